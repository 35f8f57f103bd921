/*
 * Once start returns, the loader is expected back at stage 0 in menu mode, with the listed images,
 * font 90 and sound 96 ready, and only the first-load jingle played.
 */
package com.RenveRex.Harpoons;

import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest extends GameRig{
	@Test
	public void loaderRunsItsStagesAndReachesTheMenuWithTheJingle(){
		p_Start();
		assertEquals(0,m_app.m_J_Loader);
		assertEquals(1,m_app.m_GameMode);
		for(int t_i:new int[]{1,5,9,85,86,90,93,94,95,96,97,98,99}){
			assertNotNull("image "+t_i,m_app.m_img[t_i]);
		}
		assertEquals(90,m_app.m_J_Font);
		assertNotNull(m_app.m_sfx[96]);
		assertEquals(1,m_app.m_FirstLoad_Jingle);
		assertEquals(1,p_Plays().size());
		assertFalse(m_activity.isFinishing());
	}
}
