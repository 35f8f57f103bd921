/*
 * Static game settings and flags shared by the whole package, holding the values a fresh run
 * starts from; the tests reset several of them before each start.
 */
package com.RenveRex.Harpoons;

// The game's own globals, and bbMain, which creates the app.
class bb_{
	static int g_isOuya=0;
	static float g_overscan=0.0f;
	static int g_J_On_Allow=1;
	static int g_J_On_Able=0;
	static int g_GameNum=1;
	static int g_UseHDImages=0;
	static int g_DebugMode=0;
	static float g_rawscrw=640.0f;
	static float g_rawscrh=480.0f;
	/**
	 * Initialised after the raw size in declaration order, so they start at 640 by 480.
	 */
	static float g_jscrw=g_rawscrw;
	static float g_jscrh=g_rawscrh;
	static int g_iCadeControls=0;
	static int g_HasMusicStream=1;
	static int g_OnScreenControls=1;
	static int g_AccelerometerControls=0;
	// Label on the wheel, then the line shown under it, for game types 1 to 3.
	static String[] g_MenuSet=new String[]{"Single","One more ball every fourth level","Double","One more ball every second level","Triple","Balls pile up three times as fast"};
	static String[] g_CreditText=new String[]{"Thanks for playing","Pop every ball","Split them small","Mind your energy","See you next level"};
	public static int bbMain(){
		(new c_MyApp()).m_MyApp_new();
		return 0;
	}
}
