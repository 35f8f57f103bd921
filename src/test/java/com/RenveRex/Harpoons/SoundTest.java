/*
 * Menu moves play effects on successive channels at their own volumes, and once sound is turned
 * off in the options, moves play nothing.
 */
package com.RenveRex.Harpoons;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import org.junit.Test;

public class SoundTest extends GameRig{
	@Test
	public void effectsRotateChannelsWithTheirVolumeAndSoundOffIsSilent(){
		p_Start();
		int t_chan=m_app.m_LChan;
		p_Key(KeyEvent.KEYCODE_DPAD_DOWN);
		p_Key(KeyEvent.KEYCODE_DPAD_UP);
		// The start jingle plus two moves make 3 plays. Each move advances m_LChan by one and
		// leaves a live stream on that channel.
		assertEquals(3,p_Plays().size());
		assertEquals(t_chan+2,m_app.m_LChan);
		assertNotEquals(0,bb_audio.g_Streams[t_chan+1]);
		assertNotEquals(0,bb_audio.g_Streams[t_chan+2]);
		p_Play();
		p_Key(KeyEvent.KEYCODE_ESCAPE);
		// The effect played on Escape during play is expected at half volume.
		assertEquals(0.5f,bb_audio.g_Volumes[m_app.m_LChan],0.0f);
		p_Frames(20);
		p_Key(KeyEvent.KEYCODE_DPAD_DOWN);
		p_Key(KeyEvent.KEYCODE_ENTER);
		p_Frames(35);
		p_Key(KeyEvent.KEYCODE_DPAD_DOWN);
		for(int t_i=0;t_i<3;t_i++){
			p_Key(KeyEvent.KEYCODE_ENTER);
		}
		assertEquals(0,m_app.m_Set[5]);
		int t_plays=p_Plays().size();
		p_Key(KeyEvent.KEYCODE_DPAD_UP);
		p_Key(KeyEvent.KEYCODE_ESCAPE);
		p_Frames(30);
		assertEquals(t_plays,p_Plays().size());
	}
}
