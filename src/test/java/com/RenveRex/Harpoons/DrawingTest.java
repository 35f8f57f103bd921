/*
 * Renders real frames into a bitmap and checks that the pixels at positions the game reports show
 * the expected colours. It checks platforms, balls, the harpoon and the energy bar, and repeats
 * the bar check with overscan.
 */
package com.RenveRex.Harpoons;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import org.junit.Test;

public class DrawingTest extends GameRig{
	Bitmap m_shot;
	/**
	 * Draws the whole window, so the check sees what Android would put on screen.
	 */
	void p_Shot(){
		View t_view=m_activity.getWindow().getDecorView();
		m_shot=Bitmap.createBitmap(t_view.getWidth(),t_view.getHeight(),Bitmap.Config.ARGB_8888);
		t_view.draw(new Canvas(m_shot));
	}
	// The colour the screenshot shows at a point of the game's screen.
	int p_At(float t_x,float t_y){
		// Vertical overscan is the horizontal one scaled by the screen's aspect: 64 on a 1280 by
		// 720 screen gives 36.
		float t_o2=bb_.g_overscan*bb_app.g_DeviceHeight()/bb_app.g_DeviceWidth();
		return m_shot.getPixel((int)(t_x*m_app.m_scaleX+bb_.g_overscan),(int)(t_y*m_app.m_scaleY+t_o2));
	}
	boolean p_UnderBall(float t_x,float t_y){
		for(int t_i=0;t_i<=100;t_i++){
			// m_obj holds 10 floats per ball; the size times 15, plus 2, is used as the radius.
			float t_s=m_app.m_obj[t_i*10]*15.0f+2.0f;
			if(Math.hypot(m_app.m_obj[t_i*10+1]-t_x,m_app.m_obj[t_i*10+2]-t_y)<t_s){
				return true;
			}
		}
		return false;
	}
	@Test
	public void platformsBallsHarpoonAndEnergyBarAreWhereTheGamePutThem(){
		p_Start();
		p_Play();
		m_app.p_NewLevel();
		p_Frames(62);
		p_Down(KeyEvent.KEYCODE_DPAD_RIGHT);
		p_Frames(15);
		p_Up(KeyEvent.KEYCODE_DPAD_RIGHT);
		p_Down(KeyEvent.KEYCODE_SPACE);
		p_Frames(4);
		p_Shot();
		p_Up(KeyEvent.KEYCODE_SPACE);
		assertEquals(bb_app.g_DeviceWidth()/640.0f,m_app.m_scaleX,0.001f);
		int t_platforms=0;
		for(int t_u=0;t_u<=120;t_u+=10){
			if(m_app.m_grid[t_u]>0.0f){
				int t_c=p_At(m_app.m_grid[t_u+1],m_app.m_grid[t_u+2]+4.0f);
				// A platform point may be hidden by a ball; otherwise it must read strongly red.
				assertTrue(p_UnderBall(m_app.m_grid[t_u+1],m_app.m_grid[t_u+2]+4.0f) || Color.red(t_c)>150 && Color.green(t_c)<80);
				t_platforms++;
			}
		}
		assertTrue(t_platforms>0);
		int t_balls=0;
		// m_sprt holds one 15-float record per queued sprite; record slots 10 and 11 are compared
		// with the pixel's red and green, within 2.
		for(int t_i=0;t_i<m_app.m_sprtup;t_i+=15){
			if(m_app.m_sprt[t_i]==-3716.0f && m_app.m_sprt[t_i+4]>=15.0f && m_app.m_sprt[t_i+7]==1.0f){
				int t_c=p_At(m_app.m_sprt[t_i+1],m_app.m_sprt[t_i+2]);
				assertEquals(m_app.m_sprt[t_i+10],Color.red(t_c),2.0f);
				assertEquals(m_app.m_sprt[t_i+11],Color.green(t_c),2.0f);
				t_balls++;
			}
		}
		assertEquals(2,t_balls);
		assertEquals(1.0f,m_app.m_plr[13],0.0f);
		int t_c=p_At(m_app.m_plr[11],(m_app.m_plr[12]+m_app.m_plr[14])/2.0f);
		assertTrue(Color.red(t_c)>Color.green(t_c)+40 && Color.blue(t_c)<60);
		t_c=p_At(12.0f,bb_.g_jscrh-13.0f);
		assertTrue(Color.green(t_c)>Color.red(t_c)+40);
	}
	@Test
	public void overscanShiftsTheScreenInward(){
		bb_.g_isOuya=1;
		p_Start();
		p_Play();
		p_Shot();
		// With g_isOuya set the test expects 64 pixels of margin on each side, so the scale uses
		// the width minus 128.
		assertEquals((bb_app.g_DeviceWidth()-128.0f)/640.0f,m_app.m_scaleX,0.001f);
		int t_c=p_At(12.0f,bb_.g_jscrh-13.0f);
		assertTrue(Color.green(t_c)>Color.red(t_c)+40);
		int t_edge=m_shot.getPixel(30,(int)(m_app.m_scaleY*(bb_.g_jscrh-13.0f)));
		assertFalse(Color.green(t_edge)>Color.red(t_edge)+40);
	}
}
