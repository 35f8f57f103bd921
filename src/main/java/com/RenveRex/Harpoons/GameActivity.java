/*
 * Connects the game to Android's lifecycle and input. onCreate builds a plain View, runs
 * bb_.bbMain() and posts m_tick. m_tick updates the game, ends the input frame, asks for a redraw
 * and reposts itself, and onDraw then renders into the canvas Android passes. Every input callback
 * runs on that same main thread and only writes into bb_input's static fields, so the next
 * p_OnUpdate sees whatever arrived since the last tick.
 */
package com.RenveRex.Harpoons;

import android.app.Activity;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;

// The start: the Activity that Android calls. It creates the game through bb_.bbMain(), runs
// p_OnUpdate at the game's update rate and p_OnRender from its view's onDraw, hands Android's key,
// touch, gamepad and tilt events to bb_input, suspends and resumes the game with the Activity and
// finishes when the game ends itself.
public class GameActivity extends Activity implements SensorEventListener{
	/**
	 * Null until onCreate, which reads it from bb_app.g_App right after bb_.bbMain(), so creating
	 * the app must leave it in that global.
	 */
	c_App m_app=null;
	View m_view=null;
	Handler m_handler=new Handler(Looper.getMainLooper());
	/**
	 * Set only by onPause, so the onResume that follows onCreate skips p_OnResume; only a resume
	 * after a real pause calls it.
	 */
	boolean m_suspended=false;
	final Runnable m_tick=new Runnable(){
		public void run(){
			try{
				m_app.p_OnUpdate();
			}catch(bb_std_lang.c_Exit t_e){
				// The game ends itself by throwing c_Exit out of p_OnUpdate; the return skips the
				// repost, so the loop stops along with the Activity.
				finish();
				return;
			}
			// Runs only after p_OnUpdate, so the update reads this frame's input before bb_input
			// closes the frame.
			bb_input.g_EndUpdate();
			m_view.invalidate();
			// The delay is whole milliseconds counted from the end of this update: at 60 updates a
			// second it is 16 ms, plus whatever the update itself took; an update rate of 0 would
			// throw here.
			m_handler.postDelayed(this,1000/bb_app.g_UpdateRate);
		}
	};
	@Override
	protected void onCreate(Bundle t_state){
		super.onCreate(t_state);
		m_view=new View(this){
			@Override
			protected void onDraw(Canvas t_canvas){
				bb_graphics.g_Canvas=t_canvas;
				m_app.p_OnRender();
			}
			@Override
			public boolean onTouchEvent(MotionEvent t_e){
				int t_action=t_e.getActionMasked();
				// Index of the pointer being lifted, or -1 so that none is released: with two
				// fingers down and the second lifting, ACTION_POINTER_UP gives index 1, so pointer
				// 1 is reported up and pointer 0 still down.
				int t_up=t_action==MotionEvent.ACTION_UP || t_action==MotionEvent.ACTION_POINTER_UP ? t_e.getActionIndex() : -1;
				for(int t_i=0;t_i<t_e.getPointerCount();t_i++){
					// Pointer ids of 10 or more are dropped, so only touch slots 0-9 are ever
					// written.
					if(t_e.getPointerId(t_i)<10){
						bb_input.g_SetTouch(t_e.getPointerId(t_i),t_i!=t_up && t_action!=MotionEvent.ACTION_CANCEL ? 1 : 0,t_e.getX(t_i),t_e.getY(t_i));
					}
				}
				return true;
			}
		};
		setContentView(m_view);
		// Set before bbMain, so code run while the app is created can already use the view and the
		// start time.
		bb_app.g_View=m_view;
		bb_app.g_Start=SystemClock.uptimeMillis();
		bb_.bbMain();
		m_app=bb_app.g_App;
		m_app.p_OnCreate();
		m_handler.post(m_tick);
	}
	@Override
	protected void onPause(){
		super.onPause();
		((SensorManager)getSystemService(SENSOR_SERVICE)).unregisterListener(this);
		m_suspended=true;
		m_app.p_OnSuspend();
	}
	@Override
	protected void onResume(){
		super.onResume();
		SensorManager t_sensors=(SensorManager)getSystemService(SENSOR_SERVICE);
		Sensor t_accel=t_sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if(t_accel!=null){
			// Devices without an accelerometer simply get no tilt events; the listener is removed
			// again in onPause.
			t_sensors.registerListener(this,t_accel,SensorManager.SENSOR_DELAY_GAME);
		}
		if(m_suspended){
			m_suspended=false;
			m_app.p_OnResume();
		}
	}
	@Override
	protected void onDestroy(){
		m_handler.removeCallbacks(m_tick);
		bb_audio.g_StopMusic();
		super.onDestroy();
	}
	// Android's key codes as the game reads them: letters as upper-case ASCII, 416 for Back.
	static int p_KeyCode(int t_code){
		if(t_code>=KeyEvent.KEYCODE_A && t_code<=KeyEvent.KEYCODE_Z){
			// Relies on KEYCODE_A to KEYCODE_Z being consecutive: KEYCODE_C gives 2+65 = 67, the
			// code of 'C'.
			return t_code-KeyEvent.KEYCODE_A+65;
		}
		switch(t_code){
			case KeyEvent.KEYCODE_DEL: return 8;
			case KeyEvent.KEYCODE_ENTER: return 13;
			case KeyEvent.KEYCODE_SHIFT_LEFT: case KeyEvent.KEYCODE_SHIFT_RIGHT: return 16;
			case KeyEvent.KEYCODE_CTRL_LEFT: case KeyEvent.KEYCODE_CTRL_RIGHT: return 17;
			case KeyEvent.KEYCODE_ESCAPE: return 27;
			case KeyEvent.KEYCODE_SPACE: return 32;
			case KeyEvent.KEYCODE_DPAD_LEFT: return 37;
			case KeyEvent.KEYCODE_DPAD_UP: return 38;
			case KeyEvent.KEYCODE_DPAD_RIGHT: return 39;
			case KeyEvent.KEYCODE_DPAD_DOWN: return 40;
			case KeyEvent.KEYCODE_FORWARD_DEL: return 46;
			case KeyEvent.KEYCODE_F1: return 112;
			case KeyEvent.KEYCODE_F2: return 113;
			case KeyEvent.KEYCODE_F11: return 122;
			case KeyEvent.KEYCODE_GRAVE: return 192;
			case KeyEvent.KEYCODE_BACK: return 416;
		}
		return 0;
	}
	// Gamepad buttons: 0-3 face, 4-5 shoulders, 6 back, 7 start, 14 menu; -1 for other keys.
	static int p_JoyButton(int t_code){
		switch(t_code){
			case KeyEvent.KEYCODE_BUTTON_A: return 0;
			case KeyEvent.KEYCODE_BUTTON_B: return 1;
			case KeyEvent.KEYCODE_BUTTON_X: return 2;
			case KeyEvent.KEYCODE_BUTTON_Y: return 3;
			case KeyEvent.KEYCODE_BUTTON_L1: return 4;
			case KeyEvent.KEYCODE_BUTTON_R1: return 5;
			case KeyEvent.KEYCODE_BUTTON_SELECT: return 6;
			case KeyEvent.KEYCODE_BUTTON_START: return 7;
			case KeyEvent.KEYCODE_MENU: return 14;
		}
		return -1;
	}
	/**
	 * Returns false only when neither table knows the key, so keys such as volume fall through to
	 * the Activity's default handling; known keys are consumed even when they repeat.
	 */
	boolean p_Key(KeyEvent t_e,int t_down){
		int t_key=p_KeyCode(t_e.getKeyCode());
		int t_button=p_JoyButton(t_e.getKeyCode());
		if(t_key==0 && t_button<0){
			return false;
		}
		if(t_e.getRepeatCount()==0){
			if(t_key>0){
				bb_input.g_SetKey(bb_input.g_Keys,bb_input.g_KeyHits,t_key,t_down);
			}
			if(t_button>=0){
				bb_input.g_SetKey(bb_input.g_Joy,bb_input.g_JoyHits,t_button,t_down);
			}
			if(t_down==1){
				bb_input.g_PutChar(t_e.getUnicodeChar());
			}
		}
		return true;
	}
	@Override
	public boolean onKeyDown(int t_code,KeyEvent t_e){
		return p_Key(t_e,1) || super.onKeyDown(t_code,t_e);
	}
	@Override
	public boolean onKeyUp(int t_code,KeyEvent t_e){
		return p_Key(t_e,0) || super.onKeyUp(t_code,t_e);
	}
	// The left stick, and the hat as pad buttons 8-11 (left, up, right, down).
	@Override
	public boolean onGenericMotionEvent(MotionEvent t_e){
		if((t_e.getSource()&InputDevice.SOURCE_JOYSTICK)!=InputDevice.SOURCE_JOYSTICK){
			return super.onGenericMotionEvent(t_e);
		}
		bb_input.g_StickX=t_e.getAxisValue(MotionEvent.AXIS_X);
		bb_input.g_StickY=t_e.getAxisValue(MotionEvent.AXIS_Y);
		float t_hx=t_e.getAxisValue(MotionEvent.AXIS_HAT_X);
		float t_hy=t_e.getAxisValue(MotionEvent.AXIS_HAT_Y);
		// All four hat buttons are rewritten on every joystick event, so returning the hat to
		// centre releases them; a hat x of -1 presses 8 and releases 10.
		bb_input.g_SetKey(bb_input.g_Joy,bb_input.g_JoyHits,8,t_hx<-0.5f ? 1 : 0);
		bb_input.g_SetKey(bb_input.g_Joy,bb_input.g_JoyHits,9,t_hy<-0.5f ? 1 : 0);
		bb_input.g_SetKey(bb_input.g_Joy,bb_input.g_JoyHits,10,t_hx>0.5f ? 1 : 0);
		bb_input.g_SetKey(bb_input.g_Joy,bb_input.g_JoyHits,11,t_hy>0.5f ? 1 : 0);
		return true;
	}
	// Tilt in g along the screen's axes: x to the right, y down.
	@Override
	public void onSensorChanged(SensorEvent t_e){
		// Dividing by GRAVITY_EARTH turns m/s² into g: values[0] of -4.9 gives a t_x of about 0.5.
		float t_x=-t_e.values[0]/SensorManager.GRAVITY_EARTH;
		float t_y=t_e.values[1]/SensorManager.GRAVITY_EARTH;
		// Follows the current display rotation: at ROTATION_90, t_x 0.5 and t_y 0.25 become
		// AccelXv 0.25 and AccelYv -0.5.
		switch(getWindowManager().getDefaultDisplay().getRotation()){
			case Surface.ROTATION_90: bb_input.g_AccelXv=t_y; bb_input.g_AccelYv=-t_x; break;
			case Surface.ROTATION_180: bb_input.g_AccelXv=-t_x; bb_input.g_AccelYv=-t_y; break;
			case Surface.ROTATION_270: bb_input.g_AccelXv=-t_y; bb_input.g_AccelYv=t_x; break;
			default: bb_input.g_AccelXv=t_x; bb_input.g_AccelYv=t_y;
		}
	}
	@Override
	public void onAccuracyChanged(Sensor t_sensor,int t_accuracy){
	}
}
