/*
 * p_Restart tears the running activity down, stores a chosen string as the saved state and starts
 * the game again, so these tests see what loading that string brings back.
 */
package com.RenveRex.Harpoons;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import org.junit.Test;

public class SavedStateTest extends GameRig{
	/**
	 * Pausing during the teardown makes the game save its own state, so t_state is written only
	 * after destroy in order to replace it.
	 */
	void p_Restart(String t_state){
		m_controller.pause().stop().destroy();
		bb_app.g_SaveState(t_state);
		p_Start();
	}
	@Test
	public void settingsBadgesAndScoresComeBackAfterARestart(){
		p_Options();
		p_Key(KeyEvent.KEYCODE_DPAD_DOWN);
		p_Key(KeyEvent.KEYCODE_ENTER);
		m_app.m_Badge[33]=true;
		m_app.m_High[11]=700;
		m_app.m_High[41]=300;
		p_Key(KeyEvent.KEYCODE_ESCAPE);
		p_Restart(p_Saved());
		assertEquals(2,m_app.m_Set[5]);
		assertTrue(m_app.m_Badge[33]);
		assertFalse(m_app.m_Badge[32]);
		assertEquals(700,m_app.m_High[11]);
		assertEquals(300,m_app.m_High[41]);
	}
	@Test
	public void aBlockWhoseChecksumFailsFallsBackToDefaults(){
		p_Start();
		m_app.m_Set[5]=3;
		m_app.m_Badge[0]=true;
		m_app.m_High[0]=500;
		m_app.m_High[10]=900;
		m_app.p_Save();
		String[] t_bits=p_Saved().split("\\|");
		t_bits[25]="1";
		// 35+21+20 is the checksum of the second score block. With the settings checksum at 25
		// also broken, both of those blocks load as defaults (m_Set[5] 1, m_Set[10] 64, m_High[10]
		// 0), while the badges and the first score block keep their values.
		t_bits[35+21+20]="1";
		p_Restart(String.join("|",t_bits));
		assertEquals(1,m_app.m_Set[5]);
		assertEquals(64,m_app.m_Set[10]);
		assertTrue(m_app.m_Badge[0]);
		assertEquals(500,m_app.m_High[0]);
		assertEquals(0,m_app.m_High[10]);
	}
}
