/*
 * Base class for the game's tests. p_Start builds GameActivity through its full start-up, and
 * p_Frames advances the paused main looper, so m_tick updates and redraws run as they would on a
 * device. Helpers turn game coordinates into MotionEvents and key codes into KeyEvents and send
 * them through the Activity's dispatch methods, so GameActivity's own translation is exercised.
 * p_Drawn and p_Saved read back what the game queued and stored.
 */
package com.RenveRex.Harpoons;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

// Runs GameActivity as Android does, frame by frame, and drives it with Android's own key and touch
// events. Positions are given in the game's screen units and turned into device pixels here.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameRig{
	ActivityController<GameActivity> m_controller;
	GameActivity m_activity;
	c_MyApp m_app;

	@Before
	public void p_Reset(){
		// The game keeps its state in statics, which outlive one test in the same JVM, so flags
		// and input tables are cleared before every test.
		bb_.g_isOuya=0;
		bb_.g_overscan=0.0f;
		bb_.g_DebugMode=0;
		bb_.g_iCadeControls=0;
		bb_.g_J_On_Able=0;
		bb_.g_AccelerometerControls=0;
		for(int[] t_a:new int[][]{bb_input.g_Keys,bb_input.g_KeyHits,bb_input.g_Joy,bb_input.g_JoyHits,bb_input.g_Touch,bb_input.g_TouchHits}){
			Arrays.fill(t_a,0);
		}
		bb_input.g_StickX=0.0f;
		bb_input.g_StickY=0.0f;
		bb_audio.g_Pool=null;
		// Real draw traversals make invalidate() reach onDraw, so p_OnRender runs each frame.
		ShadowView.setUseRealDrawTraversals(true);
		ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
		ShadowMediaPlayer.setMediaInfoProvider(t_source->new ShadowMediaPlayer.MediaInfo(100000,0));
	}
	@After
	public void p_Restore(){
		ShadowView.setUseRealDrawTraversals(false);
		ShadowChoreographer.reset();
	}
	void p_Start(){
		// setup() runs create, start and resume and makes the view visible; 40 frames then pass
		// before any test acts.
		m_controller=Robolectric.buildActivity(GameActivity.class).setup();
		m_activity=m_controller.get();
		m_app=(c_MyApp)bb_app.g_App;
		p_Frames(40);
	}
	// Starts the game and opens the options from the menu wheel, waiting for them to slide in.
	void p_Options(){
		p_Start();
		p_Key(KeyEvent.KEYCODE_DPAD_LEFT);
		p_Key(KeyEvent.KEYCODE_ENTER);
		p_Frames(35);
	}
	void p_Frames(int t_n){
		// Advances 17 ms of looper time per frame, so 62 frames is 1054 ms; how many ticks run in
		// that time depends on 1000/bb_app.g_UpdateRate.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(t_n*17L));
	}
	void p_Down(int t_code){
		m_activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,t_code));
	}
	void p_Up(int t_code){
		m_activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,t_code));
	}
	void p_Key(int t_code){
		p_Down(t_code);
		p_Frames(2);
		p_Up(t_code);
		p_Frames(2);
	}
	// One pointer per pair of game coordinates; the action applies to the last one.
	void p_Touch(int t_action,float... t_xy){
		int t_n=t_xy.length/2;
		MotionEvent.PointerProperties[] t_props=new MotionEvent.PointerProperties[t_n];
		MotionEvent.PointerCoords[] t_coords=new MotionEvent.PointerCoords[t_n];
		for(int t_i=0;t_i<t_n;t_i++){
			t_props[t_i]=new MotionEvent.PointerProperties();
			t_props[t_i].id=t_i;
			t_coords[t_i]=new MotionEvent.PointerCoords();
			// Game units to device pixels: x times scaleX plus overscan, and y times scaleY plus
			// overscan scaled by height over width.
			t_coords[t_i].x=t_xy[t_i*2]*m_app.m_scaleX+bb_.g_overscan;
			t_coords[t_i].y=t_xy[t_i*2+1]*m_app.m_scaleY+bb_.g_overscan*bb_app.g_DeviceHeight()/bb_app.g_DeviceWidth();
		}
		if(t_n>1 && t_action!=MotionEvent.ACTION_MOVE){
			// With more than one pointer, DOWN and UP become the pointer variants for the last
			// index: two pointers and ACTION_DOWN give ACTION_POINTER_DOWN with index 1 shifted by
			// ACTION_POINTER_INDEX_SHIFT.
			t_action=(t_action==MotionEvent.ACTION_DOWN ? MotionEvent.ACTION_POINTER_DOWN : MotionEvent.ACTION_POINTER_UP)|(t_n-1)<<MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		}
		long t_now=SystemClock.uptimeMillis();
		m_activity.dispatchTouchEvent(MotionEvent.obtain(t_now,t_now,t_action,t_n,t_props,t_coords,0,0,1,1,0,0,0,0));
	}
	// The gamepad's left stick, moved to t_y.
	void p_Stick(float t_y){
		MotionEvent.PointerProperties[] t_props={new MotionEvent.PointerProperties()};
		MotionEvent.PointerCoords[] t_coords={new MotionEvent.PointerCoords()};
		t_coords[0].setAxisValue(MotionEvent.AXIS_Y,t_y);
		long t_now=SystemClock.uptimeMillis();
		// Tagged SOURCE_JOYSTICK so that onGenericMotionEvent accepts it; the hat axes stay 0,
		// which releases pad buttons 8-11.
		m_activity.dispatchGenericMotionEvent(MotionEvent.obtain(t_now,t_now,MotionEvent.ACTION_MOVE,1,t_props,t_coords,0,0,1,1,0,0,InputDevice.SOURCE_JOYSTICK,0));
	}
	void p_Tap(float t_x,float t_y){
		p_Touch(MotionEvent.ACTION_DOWN,t_x,t_y);
		p_Frames(3);
		p_Touch(MotionEvent.ACTION_UP,t_x,t_y);
		p_Frames(3);
	}
	// Starts a game of the wheel's current type and waits for the level intro to end.
	void p_Play(){
		p_Key(KeyEvent.KEYCODE_ENTER);
		p_Frames(62);
		assertEquals(10,m_app.m_GameMode);
	}
	int m_heldMove=0;
	int m_heldFire=0;
	void p_Hold(int t_code,boolean t_down){
		// One held movement key and one held fire key are tracked; a new direction first releases
		// the old one, and asking again for the key already held sends nothing.
		int t_held=t_code==KeyEvent.KEYCODE_SPACE ? m_heldFire : m_heldMove;
		if(t_held!=0 && (t_held!=t_code || !t_down)){
			p_Up(t_held);
		}
		if(t_down && t_held!=t_code){
			p_Down(t_code);
		}
		if(t_code==KeyEvent.KEYCODE_SPACE){
			m_heldFire=t_down ? t_code : 0;
		}else{
			m_heldMove=t_down ? t_code : 0;
		}
	}
	int p_Balls(){
		int t_n=0;
		for(int t_i=0;t_i<=100;t_i++){
			t_n+=m_app.m_obj[t_i*10]>0.0f ? 1 : 0;
		}
		return t_n;
	}
	// Plays one frame as a player would: fires whenever it can, steps away from a ball coming
	// close when t_dodge and otherwise walks toward the nearest ball.
	void p_Bot(boolean t_dodge){
		float t_px=m_app.m_plr[1];
		float t_near=9999.0f;
		float t_flee=0.0f;
		for(int t_b=0;t_b<=100;t_b++){
			float t_s=m_app.m_obj[t_b*10]*15.0f;
			float t_dx=m_app.m_obj[t_b*10+1]-t_px;
			float t_dy=m_app.m_obj[t_b*10+2]-m_app.m_plr[2];
			// A ball whose straight-line distance is within its radius plus 50 sets t_flee to the
			// side away from it.
			if(t_dodge && t_s>0.0f && Math.sqrt(t_dx*t_dx+t_dy*t_dy)<t_s+50.0f){
				t_flee=t_dx>0.0f ? -1.0f : 1.0f;
			}
			if(t_s>0.0f && Math.abs(t_dx)-t_s<Math.abs(t_near)){
				t_near=t_dx;
			}
		}
		// Within 60 of either screen edge the flight is turned around, so the bot moves away from
		// the wall instead.
		if(t_flee!=0.0f && (t_px<60.0f || t_px>bb_.g_jscrw-60.0f)){
			t_flee=-t_flee;
		}
		float t_go=t_flee!=0.0f ? t_flee : t_near;
		// The move key stays held while fleeing or while the target is more than 90 away;
		// otherwise it is released.
		p_Hold(t_go>0.0f ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT,t_flee!=0.0f || Math.abs(t_near)>90.0f);
		// Presses fire when it is not held and releases it when it is, so fire goes down every
		// other frame.
		p_Hold(KeyEvent.KEYCODE_SPACE,m_heldFire==0);
		p_Frames(1);
	}
	List<ShadowSoundPool.Playback> p_Plays(){
		// Reads the shadow's private playedSounds list by reflection; bb_audio.g_Pool must be set.
		return ReflectionHelpers.getField(shadowOf(bb_audio.g_Pool),"playedSounds");
	}
	// Whether the last update queued t_text in the font: its glyphs in a row, spaces not drawn.
	boolean p_Drawn(String t_text){
		StringBuilder t_queued=new StringBuilder();
		for(int t_i=0;t_i<m_app.m_sprtup;t_i+=15){
			if(m_app.m_sprt[t_i]==m_app.m_J_Font){
				// The glyph index in slot 6 plus 32 gives the character, so 33 stands for 'A'.
				t_queued.append((char)(m_app.m_sprt[t_i+6]+32));
			}
		}
		return t_queued.toString().contains(t_text.replace(" ",""));
	}
	String p_Saved(){
		return bb_app.g_LoadState();
	}
}
