package com.RenveRex.Harpoons;

import android.util.Log;
import java.util.regex.Pattern;

// Replacement of the runtime the game was written against: printing, ending the game, and the
// string and array helpers it calls. error throws c_Exit, which the start turns into finish().
class bb_std_lang{
	static final double D2R=Math.PI/180.0;
	static class c_Exit extends RuntimeException{
		c_Exit(String t_err){
			super(t_err);
		}
	}
	public static int print(String t_str){
		Log.i("Game",t_str);
		return 0;
	}
	public static int error(String t_err){
		throw new c_Exit(t_err);
	}
	public static String[] split(String t_str,String t_sep){
		return t_str.split(Pattern.quote(t_sep),-1);
	}
	public static int length(Object[] t_arr){
		return t_arr.length;
	}
	public static String slice(String t_str,int t_from){
		if(t_from<0){
			t_from=Math.max(0,t_str.length()+t_from);
		}
		return t_str.substring(Math.min(t_from,t_str.length()));
	}
}
