package com.RenveRex.Harpoons;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

// Replacement of the runtime the game was written against: the running app, the device's size
// (the game's view, or the display before the view is laid out), the clock, the update rate the
// start keeps to, and the saved state, kept in SharedPreferences across restarts.
class bb_app{
	static c_App g_App=null;
	static View g_View=null;
	static long g_Start=0;
	static int g_UpdateRate=60;
	public static int g_DeviceWidth(){
		int t_w=g_View.getWidth();
		return t_w>0 ? t_w : g_View.getResources().getDisplayMetrics().widthPixels;
	}
	public static int g_DeviceHeight(){
		int t_h=g_View.getHeight();
		return t_h>0 ? t_h : g_View.getResources().getDisplayMetrics().heightPixels;
	}
	public static int g_Millisecs(){
		return (int)(SystemClock.uptimeMillis()-g_Start);
	}
	public static int g_SetUpdateRate(int t_hz){
		g_UpdateRate=t_hz;
		return 0;
	}
	static SharedPreferences g_Prefs(){
		return g_View.getContext().getSharedPreferences("state",Context.MODE_PRIVATE);
	}
	public static String g_LoadState(){
		return g_Prefs().getString("state","");
	}
	public static int g_SaveState(String t_state){
		g_Prefs().edit().putString("state",t_state).apply();
		return 0;
	}
}
