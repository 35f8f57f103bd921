/*
 * Checks the debug keys: F1 toggles bb_.g_DebugMode and the frame-rate and scale line it draws,
 * and F2 during play sets screenshot mode and hides the score and Energy text.
 */
package com.RenveRex.Harpoons;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import org.junit.Test;

public class DebugKeysTest extends GameRig{
	@Test
	public void f1ShowsTheFpsLineAndF2HidesTheHud(){
		p_Start();
		p_Key(KeyEvent.KEYCODE_F1);
		assertEquals(1,bb_.g_DebugMode);
		assertTrue(p_Drawn(m_app.m_fpsra+":"+m_app.m_scaleX+","+m_app.m_scaleY));
		p_Key(KeyEvent.KEYCODE_F1);
		assertEquals(0,bb_.g_DebugMode);
		p_Play();
		String t_score=m_app.p_rstr(m_app.m_ShowScore,8,"0");
		assertTrue(p_Drawn(t_score));
		p_Key(KeyEvent.KEYCODE_F2);
		assertEquals(1,m_app.m_ScreenshotMode);
		assertFalse(p_Drawn(t_score));
		assertFalse(p_Drawn("Energy"));
	}
}
