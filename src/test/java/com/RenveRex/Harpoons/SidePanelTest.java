/*
 * Right then Enter open the side panel from the cog, and it slides to 140 pixels from the right
 * edge. Credits and FPS figures are drawn, and any tap closes the panel and slides it back to 0.
 */
package com.RenveRex.Harpoons;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import org.junit.Test;

public class SidePanelTest extends GameRig{
	@Test
	public void panelShowsCreditsAndFiguresAndAnyPressClosesIt(){
		p_Start();
		p_Key(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals(2,m_app.m_CogOpt);
		p_Key(KeyEvent.KEYCODE_ENTER);
		assertEquals(1,m_app.m_BadgesOn);
		p_Frames(60);
		assertEquals(bb_.g_jscrw-140.0f,m_app.m_BadgesIn,0.0f);
		assertTrue(p_Drawn(bb_.g_CreditText[0]));
		assertTrue(p_Drawn("FPS"));
		assertTrue(p_Drawn(m_app.m_fpsua+" : "+m_app.m_fpsra));
		assertTrue(m_app.m_fpsua>50);
		p_Tap(100.0f,100.0f);
		assertEquals(0,m_app.m_BadgesOn);
		p_Frames(60);
		assertEquals(0.0f,m_app.m_BadgesIn,0.0f);
	}
}
