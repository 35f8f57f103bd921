/*
 * Opens the options from the menu and checks the sound row's four-step cycle, closing with Escape,
 * which saves without leaving the Activity, and the iCade row's toggle.
 */
package com.RenveRex.Harpoons;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import org.junit.Test;

public class OptionsTest extends GameRig{
	void p_Open(){
		p_Options();
		assertEquals(1,m_app.m_OptionsOn);
		assertEquals(30,m_app.m_OptionsIn);
	}
	@Test
	public void soundRowCyclesTheModesAndEscapeClosesAndSaves(){
		p_Open();
		assertTrue(p_Drawn("Sound : SFX + Music"));
		p_Key(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(1,m_app.m_OptionsSelect);
		String[] t_texts={"Sound : SFX","Sound : Music","Sound : Off","Sound : SFX + Music"};
		for(int t_i=0;t_i<4;t_i++){
			p_Key(KeyEvent.KEYCODE_ENTER);
			// m_Set[5] follows (t_i+2)%4, so the presses give 2, 3, 0, 1; the extra press before
			// Escape returns it to 2, which is the value saved in field 5.
			assertEquals((t_i+2)%4,m_app.m_Set[5]);
			assertTrue(t_texts[t_i],p_Drawn(t_texts[t_i]));
		}
		p_Key(KeyEvent.KEYCODE_ENTER);
		p_Key(KeyEvent.KEYCODE_ESCAPE);
		assertEquals(0,m_app.m_OptionsOn);
		assertEquals("2",p_Saved().split("\\|")[5]);
		p_Frames(35);
		assertEquals(0,m_app.m_OptionsIn);
		assertFalse(m_activity.isFinishing());
	}
	@Test
	public void iCadeRowTurnsICadeOnAndOff(){
		p_Open();
		p_Key(KeyEvent.KEYCODE_DPAD_DOWN);
		p_Key(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(2,m_app.m_OptionsSelect);
		p_Down(KeyEvent.KEYCODE_ENTER);
		p_Frames(6);
		p_Up(KeyEvent.KEYCODE_ENTER);
		p_Frames(2);
		assertEquals(1,bb_.g_iCadeControls);
		assertTrue(p_Drawn("iCade : On"));
		p_Key(KeyEvent.KEYCODE_ENTER);
		assertEquals(0,bb_.g_iCadeControls);
	}
}
