/*
 * Each test starts the game with p_Start, then checks one rule directly: it writes fields of
 * m_app, calls one game method and compares what that method leaves behind. A key held with p_Down
 * stays down until p_Up, so a step that must not see an earlier key releases it first.
 */
package com.RenveRex.Harpoons;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.MotionEvent;
import java.util.Arrays;
import org.junit.Test;

// The game's rules, each checked through its own methods.
public class RulesTest extends GameRig{
	/**
	 * The third PlayKey argument decides whether pad buttons count: with A held, action 10 gives 1
	 * for 0 and 0 for both -1 and 1.
	 */
	@Test
	public void playKeyReadsPadsOnlyForPadControllersAndTheStickOnlyWhenAllowed(){
		p_Start();
		p_Down(KeyEvent.KEYCODE_BUTTON_A);
		assertEquals(1,m_app.p_PlayKey(10,1,0));
		assertEquals(0,m_app.p_PlayKey(10,1,-1));
		assertEquals(0,m_app.p_PlayKey(10,1,1));
		p_Up(KeyEvent.KEYCODE_BUTTON_A);
		// With the stick at 0.5, action 8 answers only when the second argument is 1. At 0.3 it
		// stays 0, so the stick's threshold is above 0.3 and at most 0.5.
		p_Stick(0.5f);
		assertEquals(1,m_app.p_PlayKey(8,1,0));
		assertEquals(0,m_app.p_PlayKey(8,0,0));
		p_Stick(0.3f);
		assertEquals(0,m_app.p_PlayKey(8,1,0));
		// The stick is zeroed so that the S checks see only the key. PlayKeyAll gives 4 for action
		// 8, and the keyboard still answers under -1, where the pad did not.
		p_Stick(0.0f);
		p_Down(KeyEvent.KEYCODE_S);
		assertEquals(4,m_app.p_PlayKeyAll(8,1));
		assertEquals(1,m_app.p_PlayKey(8,0,-1));
		p_Up(KeyEvent.KEYCODE_S);
	}
	/**
	 * Outside iCade mode, W reaches action 0 and Escape reaches 98. After p_iCade(1), W and action
	 * 98 give 0, Escape reaches 99, and the D-pad up key is what reaches action 0.
	 */
	@Test
	public void iCadeModeKeepsOneKeyPerActionAndHasNoAction98(){
		p_Start();
		p_Down(KeyEvent.KEYCODE_W);
		p_Down(KeyEvent.KEYCODE_ESCAPE);
		assertEquals(1,m_app.p_PlayKey(0,1,0));
		assertEquals(1,m_app.p_PlayKey(98,1,0));
		m_app.p_iCade(1);
		assertEquals(0,m_app.p_PlayKey(0,1,0));
		assertEquals(0,m_app.p_PlayKey(0,1,-1));
		assertEquals(0,m_app.p_PlayKey(98,1,0));
		assertEquals(1,m_app.p_PlayKey(99,1,0));
		p_Down(KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(1,m_app.p_PlayKey(0,1,0));
		// PlayKey gives back the m_but entry itself, so when that entry holds 2 it returns 2, not
		// 1.
		m_app.m_but[13]=2;
		assertEquals(2,m_app.p_PlayKey(13,1,-1));
	}
	@Test
	public void ouyaBackActionsTakeOnlyEscapeTheBackButtonAndStart(){
		bb_.g_isOuya=1;
		p_Start();
		// In Ouya mode, Delete gives no back action, Start gives only 99 and Select gives 98.
		p_Down(KeyEvent.KEYCODE_DEL);
		assertEquals(0,m_app.p_PlayKey(99,1,0));
		p_Up(KeyEvent.KEYCODE_DEL);
		p_Down(KeyEvent.KEYCODE_BUTTON_START);
		assertEquals(0,m_app.p_PlayKey(98,1,0));
		assertEquals(1,m_app.p_PlayKey(99,1,0));
		p_Up(KeyEvent.KEYCODE_BUTTON_START);
		p_Down(KeyEvent.KEYCODE_BUTTON_SELECT);
		assertEquals(1,m_app.p_PlayKey(98,1,0));
		p_Up(KeyEvent.KEYCODE_BUTTON_SELECT);
		// This is cleared again so that the Escape check below sees only the key.
		m_app.m_but[19]=1;
		assertEquals(1,m_app.p_PlayKey(99,1,-1));
		m_app.m_but[19]=0;
		p_Down(KeyEvent.KEYCODE_ESCAPE);
		assertEquals(0,m_app.p_PlayKey(99,1,-1));
		// With Ouya mode off, the same held Escape answers 99, so the 0 before came from the mode
		// alone.
		bb_.g_isOuya=0;
		assertEquals(1,m_app.p_PlayKey(99,1,-1));
	}
	@Test
	public void keyLatchHoldsWhileAKeyIsDownAndTouchLatchUntilRelease(){
		p_Start();
		p_Down(KeyEvent.KEYCODE_DPAD_LEFT);
		// Sixty frames of a held left key must leave m_CogOpt at 0 with m_kdis at 1. One frame
		// after release, m_kdis is cleared.
		p_Frames(60);
		assertEquals(0,m_app.m_CogOpt);
		assertEquals(1,m_app.m_kdis);
		p_Up(KeyEvent.KEYCODE_DPAD_LEFT);
		p_Frames(1);
		assertEquals(0,m_app.m_kdis);
		// A held touch 20 pixels from the right edge moves m_CogOpt to 2 without opening the
		// panel. m_mdis stays 1 until a frame after the release.
		p_Touch(MotionEvent.ACTION_DOWN,bb_.g_jscrw-20.0f,100.0f);
		p_Frames(10);
		assertEquals(2,m_app.m_CogOpt);
		assertEquals(1,m_app.m_mdis);
		assertEquals(0,m_app.m_BadgesOn);
		p_Touch(MotionEvent.ACTION_UP,bb_.g_jscrw-20.0f,100.0f);
		p_Frames(1);
		assertEquals(0,m_app.m_mdis);
	}
	@Test
	public void saveWritesEachBlockWithItsChecksum(){
		p_Start();
		Arrays.fill(m_app.m_Set,0);
		m_app.m_Set[1]=3;
		m_app.m_Set[2]=4;
		m_app.m_Badge[0]=true;
		m_app.m_Badge[2]=true;
		m_app.m_Badge[63]=true;
		m_app.m_High[0]=10;
		m_app.m_High[30]=20;
		m_app.m_High[19]=5;
		m_app.p_Save();
		String[] t_bits=p_Saved().split("\\|",-1);
		// The -1 limit keeps the empty piece after the final separator. The string holds 35
		// leading pieces, 8 blocks of 21 and that empty piece, 204 in all.
		assertEquals(35+8*21+1,t_bits.length);
		// With only m_Set[1]=3 and m_Set[2]=4, the settings checksum is 11, which matches 1*3+2*4.
		assertEquals("11",t_bits[25]);
		// Badges 0 and 2 set bits 0 and 2 of the first badge word, giving 5. Badge 63 alone sets
		// the top bit of the next word, Integer.MIN_VALUE.
		assertEquals("5",t_bits[26]);
		assertEquals(String.valueOf(Integer.MIN_VALUE),t_bits[27]);
		assertEquals(String.valueOf(5+Integer.MIN_VALUE),t_bits[34]);
		// A score block pairs the two lists: m_High[0] and m_High[30] are its first two pieces,
		// and its 21st piece, at 55, is 10*4+20*3=100.
		assertEquals("10",t_bits[35]);
		assertEquals("20",t_bits[36]);
		assertEquals(String.valueOf(10*4+20*3),t_bits[55]);
		// m_High[19] sits 18 pieces into the second block, which starts at 56. That block's
		// checksum, at 76, is 5*13=65.
		assertEquals("5",t_bits[56+18]);
		assertEquals(String.valueOf(5*13),t_bits[76]);
		assertEquals("",t_bits[35+8*21]);
	}
	@Test
	public void highScoreGoesBelowEqualScoresAndTheLastListShifts(){
		p_Start();
		// Game type 2 keeps its table in m_High[10..19], filled here from 1000 down to 100, and
		// its last scores in m_High[40..49], filled 1 to 10.
		m_app.m_GameType=2;
		for(int t_i=0;t_i<10;t_i++){
			m_app.m_High[10+t_i]=1000-t_i*100;
			m_app.m_High[40+t_i]=t_i+1;
		}
		// 800 ties the third entry. MyNth reports 3rd, yet LoadMenu puts the new 800 below the old
		// one, in fourth place, and 100 drops off the table.
		m_app.m_Score=800;
		assertEquals("3rd",m_app.p_MyNth());
		m_app.p_LoadMenu();
		assertArrayEquals(new int[]{1000,900,800,800,700,600,500,400,300,200},Arrays.copyOfRange(m_app.m_High,10,20));
		// The last-scores list takes the new score at its front and loses its oldest entry, 10.
		assertArrayEquals(new int[]{800,1,2,3,4,5,6,7,8,9},Arrays.copyOfRange(m_app.m_High,40,50));
		// 50 is below all ten entries: it gets no rank and the table keeps 200 last, yet the last
		// list still records 50 first.
		m_app.m_Score=50;
		assertEquals("",m_app.p_MyNth());
		m_app.p_LoadMenu();
		assertEquals(200,m_app.m_High[19]);
		assertEquals(50,m_app.m_High[40]);
	}
	@Test
	public void harpoonSplitsABallInTwoSmallerOnesAndTheSmallestVanishes(){
		p_Start();
		p_Play();
		Arrays.fill(m_app.m_obj,0.0f);
		m_app.m_plr[1]=100.0f;
		float[] t_ball={2.0f,300.0f,200.0f,1.5f,0.0f,0.0f,0.0f,3.0f};
		System.arraycopy(t_ball,0,m_app.m_obj,0,8);
		System.arraycopy(new float[]{300.0f,210.0f,1.0f,400.0f},0,m_app.m_plr,11,4);
		int t_score=m_app.m_Score;
		// Each object takes 10 floats, so the two halves land at 10 and 20. Field 0 drops from 2
		// to 1, field 3 splits into -1.5 and 1.5, field 7 carries over, the score gains 150, and
		// m_plr[13] goes from 1 to 0.
		m_app.p_Game();
		assertEquals(0.0f,m_app.m_obj[0],0.0f);
		assertEquals(1.0f,m_app.m_obj[10],0.0f);
		assertEquals(1.0f,m_app.m_obj[20],0.0f);
		assertEquals(-1.5f,m_app.m_obj[13],0.0f);
		assertEquals(1.5f,m_app.m_obj[23],0.0f);
		assertEquals(3.0f,m_app.m_obj[27],0.0f);
		assertEquals(t_score+150,m_app.m_Score);
		assertEquals(0.0f,m_app.m_plr[13],0.0f);
		Arrays.fill(m_app.m_obj,0.0f);
		// A ball whose field 0 is 1 leaves no halves when hit. In that same call the test expects
		// the score to gain 60+111 and m_plr[103] to lose 111.
		t_ball[0]=1.0f;
		System.arraycopy(t_ball,0,m_app.m_obj,0,8);
		System.arraycopy(new float[]{300.0f,100.0f,1.0f,400.0f},0,m_app.m_plr,11,4);
		float t_energy=m_app.m_plr[103];
		m_app.p_Game();
		assertEquals(0,p_Balls());
		assertEquals(t_score+150+60+111,m_app.m_Score);
		assertEquals(t_energy-111.0f,m_app.m_plr[103],0.0f);
	}
	@Test
	public void levelsBringBallsByTypeTimesLevel(){
		p_Start();
		// Each row holds the game type, the level in m_plr[20] before NewLevel, the number of
		// balls expected, and field 0 of the last ball.
		int[][] t_cases={{1,0,1,4},{2,1,2,3},{3,2,3,4},{3,0,2,2}};
		for(int[] t_case:t_cases){
			m_app.m_GameType=t_case[0];
			m_app.m_plr[20]=t_case[1];
			m_app.p_NewLevel();
			assertEquals(t_case[1]+1.0f,m_app.m_plr[20],0.0f);
			assertEquals(t_case[2],p_Balls());
			assertEquals(t_case[3],(int)m_app.m_obj[(t_case[2]-1)*10]);
			assertEquals(5000.0f,m_app.m_plr[103],0.0f);
		}
	}
	@Test
	public void textHelpersPadAndRank(){
		p_Start();
		// rstr pads on the left to the given width and, for a longer number, keeps only its
		// rightmost digits.
		assertEquals("00042",m_app.p_rstr(42,5,"0"));
		assertEquals("456",m_app.p_rstr(123456,3,"0"));
		assertEquals("         12",m_app.p_rstr(12,11," "));
		assertEquals("1st",m_app.p_Nth(1));
		assertEquals("11th",m_app.p_Nth(11));
		assertEquals("22nd",m_app.p_Nth(22));
		assertEquals("23rd",m_app.p_Nth(23));
		assertEquals("",m_app.p_Nth(31));
		// Right after start, a score of 0 in game type 1 is expected to rank 1st, with an
		// exclamation mark.
		m_app.m_GameType=1;
		m_app.m_Score=0;
		assertEquals("1st!",m_app.p_MyNth());
	}
}
