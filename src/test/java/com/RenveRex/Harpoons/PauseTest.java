/*
 * Pauses a game with Escape or the on-screen icon. It checks that play and music stop, that Enter
 * slides the pause away and restarts the music, that Quit ends the game, and that sound changes
 * made in the options over the pause take effect.
 */
package com.RenveRex.Harpoons;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import org.junit.Test;

public class PauseTest extends GameRig{
	void p_Pause(){
		p_Start();
		p_Play();
		p_Key(KeyEvent.KEYCODE_ESCAPE);
		p_Frames(20);
		assertEquals(1,m_app.m_Paused);
		assertTrue(p_Drawn("PAUSED"));
		assertFalse(bb_audio.g_Music.isPlaying());
	}
	@Test
	public void escapePausesAndResumeSlidesOutWithMusic(){
		p_Pause();
		float t_energy=m_app.m_plr[103];
		p_Frames(10);
		// Energy must not change over 10 paused frames and must fall once play resumes.
		assertEquals(t_energy,m_app.m_plr[103],0.0f);
		p_Key(KeyEvent.KEYCODE_ENTER);
		assertEquals(-1,m_app.m_PausedMove);
		p_Frames(30);
		assertEquals(0,m_app.m_Paused);
		assertTrue(bb_audio.g_Music.isPlaying());
		assertTrue(m_app.m_plr[103]<t_energy);
	}
	@Test
	public void pauseIconPausesAndQuitEndsTheGame(){
		p_Start();
		p_Play();
		p_Tap(16.0f,16.0f);
		assertEquals(1,m_app.m_Paused);
		p_Frames(20);
		p_Key(KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(-1,m_app.m_PausedMenu);
		p_Key(KeyEvent.KEYCODE_ENTER);
		assertEquals(1,m_app.m_EndofGame);
		assertEquals(-1,m_app.m_EndReason);
		p_Frames(20);
		assertTrue(p_Drawn("Quit"));
		assertTrue(p_Drawn("Game"));
		p_Frames(90);
		assertEquals(1,m_app.m_GameMode);
	}
	@Test
	public void optionsOverThePauseMenuRestartMusic(){
		p_Pause();
		p_Key(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(1,m_app.m_PausedMenu);
		p_Key(KeyEvent.KEYCODE_ENTER);
		assertEquals(1,m_app.m_OptionsOn);
		p_Frames(35);
		p_Key(KeyEvent.KEYCODE_DPAD_DOWN);
		p_Key(KeyEvent.KEYCODE_ENTER);
		// Sound mode 2 is expected to drop the music, and mode 3 to start Tune_B again.
		assertEquals(2,m_app.m_Set[5]);
		assertNull(bb_audio.g_Music);
		p_Key(KeyEvent.KEYCODE_ENTER);
		assertEquals(3,m_app.m_Set[5]);
		assertEquals("Tune_B",m_app.m_LastTune);
		assertNotNull(bb_audio.g_Music);
	}
}
