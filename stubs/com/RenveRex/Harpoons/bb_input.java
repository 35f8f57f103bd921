/*
 * Holds input for the game, with touch 0 standing in for the mouse, and only pad 0 and its first
 * stick ever giving nonzero values.
 */
package com.RenveRex.Harpoons;

import java.util.ArrayDeque;

// Replacement of the runtime the game was written against: the state of keys, gamepad, touch
// pointers and tilt as the start hands over Android's events. Hits count presses since the
// previous update; the start clears them after each p_OnUpdate.
class bb_input{
	static int[] g_Keys=new int[512];
	static int[] g_KeyHits=new int[512];
	static int[] g_Joy=new int[16];
	static int[] g_JoyHits=new int[16];
	static float g_StickX=0.0f;
	static float g_StickY=0.0f;
	static int[] g_Touch=new int[10];
	static int[] g_TouchHits=new int[10];
	static float[] g_TouchXs=new float[10];
	static float[] g_TouchYs=new float[10];
	static float g_AccelXv=0.0f;
	static float g_AccelYv=0.0f;
	static boolean g_Keyboard=false;
	static ArrayDeque<Integer> g_Chars=new ArrayDeque<Integer>();
	static void g_SetKey(int[] t_state,int[] t_hits,int t_code,int t_down){
		if(t_down!=0 && t_state[t_code]==0){
			t_hits[t_code]+=1;
		}
		t_state[t_code]=t_down;
	}
	static void g_SetTouch(int t_id,int t_down,float t_x,float t_y){
		g_SetKey(g_Touch,g_TouchHits,t_id,t_down);
		g_TouchXs[t_id]=t_x;
		g_TouchYs[t_id]=t_y;
	}
	static void g_PutChar(int t_chr){
		if(g_Keyboard && t_chr>0){
			g_Chars.add(t_chr);
		}
	}
	static void g_EndUpdate(){
		java.util.Arrays.fill(g_KeyHits,0);
		java.util.Arrays.fill(g_JoyHits,0);
		java.util.Arrays.fill(g_TouchHits,0);
	}
	public static int g_KeyDown(int t_key){
		return g_Keys[t_key];
	}
	public static int g_KeyHit(int t_key){
		return g_KeyHits[t_key];
	}
	public static int g_JoyDown(int t_button,int t_pad){
		return t_pad==0 ? g_Joy[t_button] : 0;
	}
	public static int g_JoyHit(int t_button,int t_pad){
		return t_pad==0 ? g_JoyHits[t_button] : 0;
	}
	public static float g_JoyX(int t_stick,int t_pad){
		return t_pad==0 && t_stick==0 ? g_StickX : 0.0f;
	}
	public static float g_JoyY(int t_stick,int t_pad){
		return t_pad==0 && t_stick==0 ? g_StickY : 0.0f;
	}
	public static float g_MouseX(){
		return g_TouchXs[0];
	}
	public static float g_MouseY(){
		return g_TouchYs[0];
	}
	public static int g_MouseDown(int t_button){
		return t_button==0 ? g_Touch[0] : 0;
	}
	public static int g_MouseHit(int t_button){
		return t_button==0 ? g_TouchHits[0] : 0;
	}
	public static int g_TouchDown(int t_i){
		return g_Touch[t_i];
	}
	public static float g_TouchX(int t_i){
		return g_TouchXs[t_i];
	}
	public static float g_TouchY(int t_i){
		return g_TouchYs[t_i];
	}
	public static float g_AccelX(){
		return g_AccelXv;
	}
	public static float g_AccelY(){
		return g_AccelYv;
	}
	/**
	 * Mojo's EnableKeyboard also brings up the on-screen keyboard on touch devices; this stub only
	 * starts queueing the characters passed to g_PutChar.
	 */
	public static int g_EnableKeyboard(){
		g_Keyboard=true;
		return 0;
	}
	public static int g_DisableKeyboard(){
		g_Keyboard=false;
		g_Chars.clear();
		return 0;
	}
	public static int g_GetChar(){
		Integer t_chr=g_Chars.poll();
		return t_chr==null ? 0 : t_chr;
	}
}
