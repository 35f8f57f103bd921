/*
 * Plays real levels. It checks level one's single ball, intro text and tune, moving and jumping,
 * and the bot splitting balls until the level clears and the next one starts. It also checks that
 * the same game type and level always give the same layout.
 */
package com.RenveRex.Harpoons;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import org.junit.Test;

public class PlayTest extends GameRig{
	@Test
	public void levelOneBringsItsBallIntroAndTune(){
		p_Start();
		p_Key(KeyEvent.KEYCODE_DPAD_UP);
		p_Key(KeyEvent.KEYCODE_ENTER);
		assertEquals(1,m_app.m_GameType);
		assertEquals(1.0f,m_app.m_plr[20],0.0f);
		assertEquals(1,p_Balls());
		assertEquals(4.0f,m_app.m_obj[0],0.0f);
		assertTrue(p_Drawn("Level 1"));
		assertEquals("Tune_D",m_app.m_LastTune);
		assertTrue(bb_audio.g_Music.isLooping());
		assertTrue(bb_audio.g_Music.isPlaying());
		p_Frames(60);
		assertEquals(0.0f,m_app.m_plr[100],0.0f);
		assertFalse(p_Drawn("Level 1"));
		float t_energy=m_app.m_plr[103];
		p_Frames(10);
		// The intro lasts until m_plr[100] reaches 0; after that, energy is expected to fall by 10
		// over 10 frames.
		assertEquals(t_energy-10.0f,m_app.m_plr[103],0.0f);
	}
	@Test
	public void playerMovesAndJumps(){
		p_Start();
		p_Play();
		p_Down(KeyEvent.KEYCODE_DPAD_RIGHT);
		p_Frames(20);
		p_Up(KeyEvent.KEYCODE_DPAD_RIGHT);
		p_Frames(10);
		float t_x=m_app.m_plr[1];
		assertTrue(t_x>40.0f);
		assertEquals(1.0f,m_app.m_plr[5],0.0f);
		p_Key(KeyEvent.KEYCODE_DPAD_LEFT);
		assertTrue(m_app.m_plr[1]<t_x);
		assertEquals(-1.0f,m_app.m_plr[5],0.0f);
		float t_y=m_app.m_plr[2];
		p_Key(KeyEvent.KEYCODE_X);
		assertTrue(m_app.m_plr[2]<t_y-10.0f);
		p_Frames(60);
		assertEquals(t_y,m_app.m_plr[2],0.0f);
	}
	@Test
	public void harpoonSplitsBallsUntilTheLevelIsClearedAndTheNextOneStarts(){
		p_Start();
		p_Key(KeyEvent.KEYCODE_DPAD_UP);
		p_Play();
		int t_frames=0;
		while(p_Balls()==1 && t_frames++<600){
			p_Bot(true);
		}
		assertEquals(2,p_Balls());
		assertTrue(m_app.m_Score>0);
		int t_popups=0;
		for(int t_i=0;t_i<=250;t_i++){
			// Popups are m_Part records of 10 floats with 99 in slot 0; exactly one should carry
			// the score.
			t_popups+=m_app.m_Part[t_i*10]==99.0f && m_app.m_Part[t_i*10+9]==m_app.m_Score ? 1 : 0;
		}
		assertEquals(1,t_popups);
		while(p_Balls()>0 && t_frames++<6000 && m_app.m_EndofGame==0){
			p_Bot(true);
		}
		p_Hold(KeyEvent.KEYCODE_SPACE,false);
		p_Hold(KeyEvent.KEYCODE_DPAD_LEFT,false);
		assertEquals(0,p_Balls());
		int t_score=m_app.m_Score;
		p_Frames(10);
		assertTrue(m_app.m_Score>t_score);
		assertTrue(p_Drawn("Bonus : "+(int)m_app.m_plr[104]));
		p_Frames(200);
		assertEquals(2.0f,m_app.m_plr[20],0.0f);
		assertEquals("Tune_E",m_app.m_LastTune);
		assertEquals(2,p_Balls());
	}
	float[] p_Layout(){
		p_Start();
		p_Key(KeyEvent.KEYCODE_DPAD_UP);
		p_Play();
		// Tearing the Activity down stops the tick, so the layout is read from a game that is no
		// longer updating; the first 20 floats are the first two ball records.
		m_controller.pause().stop().destroy();
		float[] t_layout=new float[20];
		System.arraycopy(m_app.m_obj,0,t_layout,0,20);
		return t_layout;
	}
	@Test
	public void sameGameTypeAndLevelGiveTheSameLayout(){
		float[] t_first=p_Layout();
		assertEquals(4.0f,t_first[0],0.0f);
		// Two separate start-ups must place the balls identically, so the test fails if the layout
		// differs between runs.
		assertArrayEquals(t_first,p_Layout(),0.0f);
	}
}
