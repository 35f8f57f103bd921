package com.RenveRex.Harpoons;

// Replacement of the runtime the game was written against: the base of the game's app class.
// m_App_new makes this object the running app that the start drives.
class c_App{
	public final c_App m_App_new(){
		bb_app.g_App=this;
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
}
