/*
 * Runs with g_isOuya set. It checks the default overscan of 64, Escape opening a quit prompt
 * instead of leaving, the overscan slider and Quit row in the options, and an exit slot at -1 on
 * the wheel.
 */
package com.RenveRex.Harpoons;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import org.junit.Test;

public class OuyaTest extends GameRig{
	@Test
	public void backOpensUnexpectedQuitWhereEnterReturnsAndButtonOneQuits(){
		bb_.g_isOuya=1;
		p_Start();
		assertEquals(64.0f,bb_.g_overscan,0.0f);
		p_Key(KeyEvent.KEYCODE_ESCAPE);
		assertEquals(4,m_app.m_GameMode);
		assertTrue(p_Drawn("Unexpected Quit"));
		p_Key(KeyEvent.KEYCODE_ENTER);
		assertEquals(1,m_app.m_GameMode);
		assertFalse(m_activity.isFinishing());
		p_Key(KeyEvent.KEYCODE_ESCAPE);
		assertEquals(4,m_app.m_GameMode);
		// From the prompt, Enter returns to the menu while BUTTON_B, which is pad button 1,
		// finishes the Activity.
		p_Key(KeyEvent.KEYCODE_BUTTON_B);
		assertTrue(m_activity.isFinishing());
	}
	@Test
	public void optionsShowTheOverscanSliderAndTheQuitRow(){
		bb_.g_isOuya=1;
		p_Options();
		assertTrue(p_Drawn("Overscan"));
		assertTrue(p_Drawn("Quit"));
		// U is expected to lower the overscan to 48 and each O to raise it by 12: 48 plus 4 times
		// 12 is 96.
		p_Key(KeyEvent.KEYCODE_U);
		assertEquals(48,m_app.m_Set[14]);
		assertEquals(48.0f,bb_.g_overscan,0.0f);
		for(int t_i=0;t_i<4;t_i++){
			p_Key(KeyEvent.KEYCODE_O);
		}
		assertEquals(96,m_app.m_Set[14]);
		assertEquals(96.0f,bb_.g_overscan,0.0f);
		assertEquals(1,m_app.m_OptionsOn);
		p_Key(KeyEvent.KEYCODE_DPAD_DOWN);
		p_Key(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(2,m_app.m_OptionsSelect);
		p_Key(KeyEvent.KEYCODE_ENTER);
		assertTrue(m_activity.isFinishing());
	}
	@Test
	public void exitSlotOnTheWheelQuits(){
		bb_.g_isOuya=1;
		p_Start();
		p_Key(KeyEvent.KEYCODE_DPAD_UP);
		p_Key(KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(-1,m_app.m_MenuSelect);
		p_Key(KeyEvent.KEYCODE_ENTER);
		assertTrue(m_activity.isFinishing());
	}
}
