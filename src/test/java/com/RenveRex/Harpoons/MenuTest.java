/*
 * Drives the main menu's wheel with keys and touch. It checks stepping and auto-repeat, tapping an
 * item, spinning the wheel by dragging, moving the focus left and right, starting a game, and
 * leaving with Back or Escape.
 */
package com.RenveRex.Harpoons;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.MotionEvent;
import org.junit.Test;

public class MenuTest extends GameRig{
	// Where the wheel draws item t_d, as p_Menu places it.
	float[] p_Item(int t_d){
		// Gives the angle in degrees from the index and the scroll; items near 45 degrees bulge
		// outward. With scroll 0, item 0 is at 48 degrees with radius 116+63 = 179, and item 2 is
		// at 112 degrees with radius 116.
		float t_cx=t_d*32.0f+48.0f+m_app.m_MenuScroll;
		float t_cy=(45.0f-Math.min(45.0f,Math.abs(t_cx-45.0f)))*1.5f;
		return new float[]{m_app.m_x+(float)Math.sin(t_cx*bb_std_lang.D2R)*(116.0f+t_cy),m_app.m_y-(float)Math.cos(t_cx*bb_std_lang.D2R)*(116.0f+t_cy)};
	}
	@Test
	public void upAndDownKeysMoveTheSelectionWithAutoRepeat(){
		p_Start();
		assertEquals(1,m_app.m_MenuSelect);
		p_Key(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(2,m_app.m_MenuSelect);
		p_Down(KeyEvent.KEYCODE_DPAD_UP);
		// After 10 held frames one step has been taken; by 40 frames the auto-repeat has taken
		// another.
		p_Frames(10);
		assertEquals(1,m_app.m_MenuSelect);
		p_Frames(30);
		assertEquals(0,m_app.m_MenuSelect);
		p_Up(KeyEvent.KEYCODE_DPAD_UP);
		p_Frames(30);
		assertEquals(0,m_app.m_MenuSelect);
		assertEquals(1,m_app.m_GameType);
	}
	@Test
	public void tapOnAnotherItemSelectsIt(){
		p_Start();
		p_Frames(30);
		float[] t_p=p_Item(2);
		p_Tap(t_p[0],t_p[1]);
		assertEquals(2,m_app.m_MenuSelect);
		assertEquals(1,m_app.m_GameMode);
	}
	@Test
	public void dragAcrossTheWheelSpinsIt(){
		p_Start();
		p_Frames(30);
		float t_x=m_app.m_x+180.0f;
		float t_y=m_app.m_y;
		p_Touch(MotionEvent.ACTION_DOWN,t_x,t_y);
		p_Frames(2);
		for(int t_i=1;t_i<=6;t_i++){
			// Six moves of 12 drag a point 180 to the right of the wheel centre 72 upward; on
			// release the wheel keeps spinning and settles on item 2.
			p_Touch(MotionEvent.ACTION_MOVE,t_x,t_y-t_i*12.0f);
			p_Frames(1);
		}
		p_Touch(MotionEvent.ACTION_UP,t_x,t_y-72.0f);
		assertTrue(m_app.m_MenuAccel!=0.0f);
		p_Frames(40);
		assertEquals(2,m_app.m_MenuSelect);
		assertEquals(1,m_app.m_GameMode);
	}
	@Test
	public void leftAndRightMoveTheFocus(){
		p_Start();
		assertEquals(1,m_app.m_CogOpt);
		p_Key(KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(0,m_app.m_CogOpt);
		p_Key(KeyEvent.KEYCODE_DPAD_RIGHT);
		p_Key(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals(2,m_app.m_CogOpt);
		p_Key(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals(2,m_app.m_CogOpt);
	}
	@Test
	public void enterStartsTheChosenGameType(){
		p_Start();
		p_Key(KeyEvent.KEYCODE_DPAD_DOWN);
		// The mode is expected to read 11 for one frame while Enter is down, then 10.
		p_Down(KeyEvent.KEYCODE_ENTER);
		p_Frames(1);
		assertEquals(11,m_app.m_GameMode);
		p_Frames(1);
		p_Up(KeyEvent.KEYCODE_ENTER);
		assertEquals(10,m_app.m_GameMode);
		assertEquals(3,m_app.m_GameType);
		assertEquals(1.0f,m_app.m_plr[20],0.0f);
	}
	@Test
	public void backKeyOnTheMenuEndsTheActivity(){
		p_Start();
		p_Key(KeyEvent.KEYCODE_BACK);
		assertTrue(m_activity.isFinishing());
	}
	@Test
	public void escapeOnTheMenuEndsTheActivity(){
		p_Start();
		p_Key(KeyEvent.KEYCODE_ESCAPE);
		assertTrue(m_activity.isFinishing());
	}
}
