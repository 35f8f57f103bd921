/*
 * Lets the bot play, one step down the wheel, until a life is lost and then until the game ends.
 * It then checks the game-over text, the return to the menu, and the score in both the kept and
 * the saved high-score tables.
 */
package com.RenveRex.Harpoons;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import org.junit.Test;

public class GameOverTest extends GameRig{
	@Test
	public void lastLifeEndsTheGameAndTheScoreGoesIntoTheTables(){
		p_Start();
		p_Key(KeyEvent.KEYCODE_DPAD_DOWN);
		p_Play();
		float t_lives=m_app.m_plr[50];
		int t_frames=0;
		// Frame caps stop a bot that never loses from looping forever.
		while(m_app.m_plr[50]==t_lives && t_frames++<3000){
			p_Bot(false);
		}
		assertEquals(t_lives-1.0f,m_app.m_plr[50],0.0f);
		while(m_app.m_EndofGame==0 && t_frames++<6000){
			p_Bot(false);
		}
		p_Hold(KeyEvent.KEYCODE_SPACE,false);
		p_Hold(KeyEvent.KEYCODE_DPAD_LEFT,false);
		int t_score=m_app.m_Score;
		assertTrue(t_score>0);
		assertEquals(1,m_app.m_EndofGame);
		assertNull(bb_audio.g_Music);
		p_Frames(20);
		assertTrue(p_Drawn("GAME"));
		assertTrue(p_Drawn("OVER"));
		assertTrue(p_Drawn("1st!"));
		p_Frames(80);
		assertEquals(1,m_app.m_GameMode);
		assertEquals(t_score,m_app.m_High[20]);
		assertEquals(t_score,m_app.m_High[50]);
		// The saved state splits on '|'; the score is expected in two neighbouring fields.
		String[] t_saved=p_Saved().split("\\|");
		assertEquals(String.valueOf(t_score),t_saved[35+21*2]);
		assertEquals(String.valueOf(t_score),t_saved[35+21*2+1]);
	}
}
