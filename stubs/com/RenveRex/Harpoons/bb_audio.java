/*
 * Plays sound effects on numbered channels and streams music, keeping each channel's latest stream
 * id next to its volume and pan.
 */
package com.RenveRex.Harpoons;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;

// Replacement of the runtime the game was written against: sound effects through a SoundPool, one
// stream per channel with its own volume and pan, and music streamed from the assets by a
// MediaPlayer.
class bb_audio{
	static SoundPool g_Pool=null;
	static int[] g_Streams=new int[32];
	static float[] g_Volumes=new float[32];
	static float[] g_Pans=new float[32];
	static MediaPlayer g_Music=null;
	static boolean g_MusicPaused=false;
	public static c_Sound g_LoadSound(String t_path){
		if(g_Pool==null){
			g_Pool=new SoundPool.Builder().setMaxStreams(32).build();
		}
		try(AssetFileDescriptor t_fd=bb_app.g_View.getContext().getAssets().openFd(t_path)){
			c_Sound t_sound=new c_Sound();
			t_sound.m_id=g_Pool.load(t_fd,1);
			return t_sound;
		}catch(Exception t_e){
			return null;
		}
	}
	static int g_ApplyVolume(int t_channel){
		float t_pan=g_Pans[t_channel];
		float t_vol=g_Volumes[t_channel];
		g_Pool.setVolume(g_Streams[t_channel],t_vol*Math.min(1.0f,1.0f-t_pan),t_vol*Math.min(1.0f,1.0f+t_pan));
		return 0;
	}
	public static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		g_Volumes[t_channel]=1.0f;
		g_Pans[t_channel]=0.0f;
		// Mojo plays with the channel's stored volume, pan and rate and first stops the channel's
		// earlier stream; this stub resets volume and pan, plays at rate 1 and leaves any earlier
		// stream running.
		g_Streams[t_channel]=g_Pool.play(t_sound.m_id,1.0f,1.0f,1,(t_flags&1)!=0 ? -1 : 0,1.0f);
		return 0;
	}
	public static int g_StopChannel(int t_channel){
		if(g_Streams[t_channel]!=0){
			g_Pool.stop(g_Streams[t_channel]);
			g_Streams[t_channel]=0;
		}
		return 0;
	}
	public static int g_SetChannelRate(int t_channel,float t_rate){
		g_Pool.setRate(g_Streams[t_channel],t_rate);
		return 0;
	}
	public static int g_SetChannelVolume(int t_channel,float t_volume){
		g_Volumes[t_channel]=t_volume;
		return g_ApplyVolume(t_channel);
	}
	public static int g_SetChannelPan(int t_channel,float t_pan){
		g_Pans[t_channel]=t_pan;
		return g_ApplyVolume(t_channel);
	}
	public static int g_PlayMusic(String t_path,int t_flags){
		g_StopMusic();
		MediaPlayer t_player=new MediaPlayer();
		try(AssetFileDescriptor t_fd=bb_app.g_View.getContext().getAssets().openFd(t_path)){
			t_player.setDataSource(t_fd.getFileDescriptor(),t_fd.getStartOffset(),t_fd.getLength());
			t_player.setLooping((t_flags&1)!=0);
			t_player.prepare();
			t_player.start();
			g_Music=t_player;
		}catch(Exception t_e){
			t_player.release();
		}
		return 0;
	}
	public static int g_StopMusic(){
		if(g_Music!=null){
			g_Music.stop();
			g_Music.release();
			g_Music=null;
		}
		g_MusicPaused=false;
		return 0;
	}
	public static int g_PauseMusic(){
		if(g_Music!=null && !g_MusicPaused){
			g_Music.pause();
			g_MusicPaused=true;
		}
		return 0;
	}
	public static int g_ResumeMusic(){
		if(g_Music!=null && g_MusicPaused){
			g_Music.start();
			g_MusicPaused=false;
		}
		return 0;
	}
}
