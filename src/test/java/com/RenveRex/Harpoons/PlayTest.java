package com.RenveRex.Harpoons;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import org.junit.Test;

public class PlayTest extends GameRig{
	int m_heldMove=0;
	int m_heldFire=0;
	void p_Hold(int t_code,boolean t_down){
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
	// close and otherwise walks toward the nearest ball.
	void p_Bot(){
		float t_px=m_app.m_plr[1];
		float t_near=9999.0f;
		float t_flee=0.0f;
		for(int t_b=0;t_b<=100;t_b++){
			float t_s=m_app.m_obj[t_b*10]*15.0f;
			float t_dx=m_app.m_obj[t_b*10+1]-t_px;
			float t_dy=m_app.m_obj[t_b*10+2]-m_app.m_plr[2];
			if(t_s>0.0f && Math.sqrt(t_dx*t_dx+t_dy*t_dy)<t_s+50.0f){
				t_flee=t_dx>0.0f ? -1.0f : 1.0f;
			}
			if(t_s>0.0f && Math.abs(t_dx)-t_s<Math.abs(t_near)){
				t_near=t_dx;
			}
		}
		if(t_flee!=0.0f && (t_px<60.0f || t_px>bb_.g_jscrw-60.0f)){
			t_flee=-t_flee;
		}
		float t_go=t_flee!=0.0f ? t_flee : t_near;
		p_Hold(t_go>0.0f ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT,t_flee!=0.0f || Math.abs(t_near)>90.0f);
		p_Hold(KeyEvent.KEYCODE_SPACE,m_heldFire==0);
		p_Frames(1);
	}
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
			p_Bot();
		}
		assertEquals(2,p_Balls());
		assertTrue(m_app.m_Score>0);
		int t_popups=0;
		for(int t_i=0;t_i<=250;t_i++){
			t_popups+=m_app.m_Part[t_i*10]==99.0f && m_app.m_Part[t_i*10+9]==m_app.m_Score ? 1 : 0;
		}
		assertEquals(1,t_popups);
		while(p_Balls()>0 && t_frames++<6000 && m_app.m_EndofGame==0){
			p_Bot();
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
		m_controller.pause().stop().destroy();
		float[] t_layout=new float[20];
		System.arraycopy(m_app.m_obj,0,t_layout,0,20);
		return t_layout;
	}
	@Test
	public void sameGameTypeAndLevelGiveTheSameLayout(){
		float[] t_first=p_Layout();
		assertEquals(4.0f,t_first[0],0.0f);
		assertArrayEquals(t_first,p_Layout(),0.0f);
	}
}
