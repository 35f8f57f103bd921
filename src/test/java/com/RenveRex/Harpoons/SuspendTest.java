/*
 * Pausing the activity must set m_Paused, drop the update rate to 5 and save m_Set[5] as piece 5.
 * Resuming restores 60 but keeps the game paused, with PAUSED drawn.
 */
package com.RenveRex.Harpoons;

import static org.junit.Assert.*;

import org.junit.Test;

public class SuspendTest extends GameRig{
	@Test
	public void suspendPausesSlowsAndSavesThenResumeRestoresTheRate(){
		p_Start();
		p_Play();
		m_app.m_Set[5]=2;
		m_controller.pause();
		assertEquals(1,m_app.m_Paused);
		assertEquals(5,bb_app.g_UpdateRate);
		assertEquals("2",p_Saved().split("\\|")[5]);
		p_Frames(30);
		assertTrue(m_app.m_fpsu<10);
		m_controller.resume();
		assertEquals(60,bb_app.g_UpdateRate);
		assertEquals(1,m_app.m_Paused);
		assertTrue(p_Drawn("PAUSED"));
	}
}
