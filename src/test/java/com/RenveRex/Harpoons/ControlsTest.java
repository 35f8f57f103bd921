/*
 * Sends real touch, key, joystick and sensor events through GameActivity and checks the game state
 * each one produces. It covers the on-screen D-pad and its mirrored buttons, dragging and pinching
 * the D-pad while paused, gamepad menu use, tilt with recalibration, and iCade letter pairs.
 */
package com.RenveRex.Harpoons;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

public class ControlsTest extends GameRig{
	/**
	 * Holds a touch for t_frames, then allows two frames after release so the game sees the finger
	 * lift.
	 */
	void p_Press(float t_x,float t_y,int t_frames){
		p_Touch(MotionEvent.ACTION_DOWN,t_x,t_y);
		p_Frames(t_frames);
		p_Touch(MotionEvent.ACTION_UP,t_x,t_y);
		p_Frames(2);
	}
	@Test
	public void onScreenDPadAndButtonsMoveJumpAndFire(){
		p_Start();
		p_Play();
		float t_x=m_app.m_DPadX;
		float t_y=m_app.m_DPadY;
		p_Press(t_x+32.0f,t_y,20);
		assertTrue(m_app.m_plr[1]>30.0f);
		float t_px=m_app.m_plr[1];
		p_Press(t_x-32.0f,t_y,5);
		assertTrue(m_app.m_plr[1]<t_px);
		// The buttons sit mirrored across the screen from the D-pad, so x is measured from the
		// right edge; this touch is up-right of that point and the later one is down-left of it.
		p_Touch(MotionEvent.ACTION_DOWN,bb_.g_jscrw-t_x+24.0f,t_y-24.0f);
		p_Frames(1);
		assertEquals(1,m_app.m_but[10]);
		p_Frames(1);
		assertEquals(1.0f,m_app.m_plr[13],0.0f);
		p_Touch(MotionEvent.ACTION_UP,bb_.g_jscrw-t_x+24.0f,t_y-24.0f);
		p_Frames(20);
		p_Touch(MotionEvent.ACTION_DOWN,bb_.g_jscrw-t_x-24.0f,t_y+24.0f);
		p_Frames(2);
		assertTrue(m_app.m_plr[4]<0.0f);
		p_Touch(MotionEvent.ACTION_UP,bb_.g_jscrw-t_x-24.0f,t_y+24.0f);
	}
	@Test
	public void whilePausedOneFingerDragsTheDPadAndTwoResizeIt(){
		p_Start();
		p_Play();
		p_Key(KeyEvent.KEYCODE_ESCAPE);
		p_Frames(20);
		assertEquals(1,m_app.m_Paused);
		p_Touch(MotionEvent.ACTION_DOWN,m_app.m_DPadX,m_app.m_DPadY);
		p_Frames(2);
		// Eight moves of 15 across and 10 up take the finger to x 184, 144 above the bottom, which
		// the assertions expect back in m_Set[10] and m_Set[11].
		for(int t_i=1;t_i<=8;t_i++){
			p_Touch(MotionEvent.ACTION_MOVE,64.0f+t_i*15.0f,bb_.g_jscrh-64.0f-t_i*10.0f);
			p_Frames(1);
		}
		p_Touch(MotionEvent.ACTION_UP,184.0f,bb_.g_jscrh-144.0f);
		p_Frames(2);
		assertEquals(184,m_app.m_Set[10]);
		assertEquals(144,m_app.m_Set[11]);
		assertEquals(10,m_app.m_Set[12]);
		p_Touch(MotionEvent.ACTION_DOWN,150.0f,200.0f);
		// The second call adds pointer 1, which p_Touch sends as ACTION_POINTER_DOWN; spreading
		// the fingers from 100 to 200 apart is expected to take m_Set[12] from 10 to 16.
		p_Touch(MotionEvent.ACTION_DOWN,150.0f,200.0f,250.0f,200.0f);
		p_Frames(2);
		p_Touch(MotionEvent.ACTION_MOVE,100.0f,200.0f,300.0f,200.0f);
		p_Frames(2);
		assertEquals(16,m_app.m_Set[12]);
		assertEquals(184,m_app.m_Set[10]);
	}
	@Test
	public void gamepadButtonAndStickWorkLikeEnterAndArrows(){
		p_Start();
		p_Stick(1.0f);
		p_Frames(3);
		p_Stick(0.0f);
		p_Frames(3);
		assertEquals(2,m_app.m_MenuSelect);
		p_Key(KeyEvent.KEYCODE_BUTTON_A);
		p_Frames(2);
		assertEquals(10,m_app.m_GameMode);
		assertEquals(3,m_app.m_GameType);
	}
	@Test
	public void tiltMovesTheIndicatorAndRecalibrateLevelsIt(){
		SensorManager t_sensors=(SensorManager)RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Sensor t_accel=ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(t_sensors).addSensor(t_accel);
		bb_.g_AccelerometerControls=1;
		p_Start();
		// Raw values -4.9 and 2.45 come out as 0.5 g and 0.25 g; the sums of magnitudes minus 0.25
		// test for 0.5 whichever way the display rotation swaps the axes.
		shadowOf(t_sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(t_accel,new float[]{-4.9f,2.45f,7.0f}).build());
		p_Frames(30);
		assertEquals(0.5f,Math.abs(m_app.m_J_AXU)+Math.abs(m_app.m_J_AYU)-0.25f,0.01f);
		assertEquals(0.5f,Math.abs(bb_input.g_AccelX())+Math.abs(bb_input.g_AccelY())-0.25f,0.01f);
		p_Tap(24.0f,bb_.g_jscrh-24.0f);
		p_Frames(30);
		assertEquals(0.0f,m_app.m_J_AXU,0.0f);
		assertEquals(0.0f,m_app.m_J_AYU,0.0f);
		assertEquals(1,m_app.m_GameMode);
	}
	@Test
	public void iCadeLettersPressAndReleaseUp(){
		p_Start();
		m_app.p_iCade(1);
		p_Key(KeyEvent.KEYCODE_W);
		assertEquals(2,m_app.m_but[0]);
		p_Frames(2);
		assertEquals(0,m_app.m_MenuSelect);
		p_Key(KeyEvent.KEYCODE_E);
		assertEquals(0,m_app.m_but[0]);
	}
}
