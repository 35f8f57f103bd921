/*
 * Runs a two-dimensional arcade game in which a harpoon fired straight up splits bouncing balls,
 * together with its wheel menu, pause and options overlays, staged asset loading and saved
 * settings and scores. Each update, p_OnUpdate reads mouse, touch, keys, joysticks and virtual
 * buttons into shared fields and dispatches on m_GameMode. Menu and game code then queue draw
 * commands through p_DrawImg, p_Rect, p_Oval, p_Line and p_Text into m_sprt, and p_OnRender
 * replays that queue in device pixels. The scale and virtual screen size are computed in
 * p_OnRender and used by the next update to map pointer positions back. Clearing with p_CLS2D,
 * usually through p_DoBG, empties the queue; settings, badges and scores persist through p_Save
 * and p_Load as one checksummed '|'-separated string.
 */
package com.RenveRex.Harpoons;

/**
 * Game state lives in flat arrays with a stride of 10 floats per entry: stars, objects and
 * particles each use slots at index n*10 to n*10+9.
 */
// Per-frame update, touch button handling, badge pop-ups, on-screen and accelerometer
// controls, the debug overlay and the HTTP completion callback.
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_TotalWords=0;
	int m_wlb=0;
	/**
	 * Prompt style for the glyph escapes in p_Text: 0 keyboard, 1 pad, 2 touch. p_Menu sets it
	 * from the input that started the game, and g_isOuya forces 1 every update.
	 */
	int m_KeyPadMouse=0;
	int m_J_Fullscreen=0;
	int m_FirstLoad_Jingle=0;
	/**
	 * Index of the selected wheel item on the main menu: -1 is the exit item and 0 to 2 are game
	 * types. p_Menu turns it into m_GameType as m_MenuSelect+1, clamped to 1..3.
	 */
	int m_MenuSelect=0;
	/**
	 * Target angle offset of the menu wheel, kept at -32 degrees per item so that the selected
	 * item rests at 48 degrees; m_MenuScroll eases toward it.
	 */
	float m_MenuScrollAim=.0f;
	String m_URLData="N/A";
	/**
	 * The outstanding request; p_OnHttpRequestComplete compares a completed request with it by
	 * reference and ignores any other.
	 */
	c_HttpRequest m_get_req=null;
	int m_GotURL=0;
	/**
	 * Values dispatched in p_OnUpdate: 1 menu, 2 record the finished game's score and return to 1,
	 * 4 quit confirmation, 5 reload through p_WaitStart(0), 10 playing, 11 set up a new game and
	 * switch to 10. Values below 10 count as outside a game for suspend, resume and the sound
	 * option.
	 */
	int m_GameMode=0;
	public final c_MyApp m_MyApp_new(){
		super.m_App_new();
		return this;
	}
	/**
	 * Starts an asynchronous GET to t_URL with t_Data appended after "?" and returns at once.
	 * m_URLData reads "N/A" and m_GotURL reads 0 until p_OnHttpRequestComplete fills them in.
	 */
	public final int p_GetURL(String t_URL,String t_Data){
		m_URLData="N/A";
		m_get_req=(new c_HttpRequest()).m_HttpRequest_new2("GET",t_URL+"?"+t_Data,this);
		m_get_req.p_Send();
		bb_std_lang.print("Requesting URL");
		m_GotURL=0;
		return 0;
	}
	int m_J_WW=0;
	int m_J_WH=0;
	float m_J_AX_Level=.0f;
	float m_J_AY_Level=.0f;
	float m_J_CLS_R=.0f;
	float m_J_CLS_G=.0f;
	float m_J_CLS_B=.0f;
	float m_J_CLS_A=.0f;
	/**
	 * Asset scale factor 1, 2 or 4 chosen from the device size. m_J_RetinaD is its reciprocal and
	 * is multiplied into image draw sizes and hit boxes, so larger artwork still covers the same
	 * virtual area.
	 */
	int m_J_Retina=0;
	float m_J_RetinaD=.0f;
	c_Image[] m_img=new c_Image[100];
	// three entries per image: width, height, frame count
	int[] m_imgd=new int[300];
	/**
	 * Loads t_file plus "-hd" (factor 2) or "-hd2" (factor 4) and ".png", cut into frames of the
	 * logical size times m_J_Retina. At factor 2, p_LoadImg(1,"gfx",36,36,64,1) loads "gfx-hd.png"
	 * as 64 frames of 72×72 and records 72, 72 and 64 in m_imgd[3..5]. The recorded sizes are
	 * therefore in artwork pixels, and p_Button scales them back with m_J_RetinaD.
	 */
	public final int p_LoadImg(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags){
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		m_img[t_fi]=null;
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*t_width,m_J_Retina*t_height,t_frames,t_flags);
		m_imgd[t_fi*3]=m_J_Retina*t_width;
		m_imgd[t_fi*3+1]=m_J_Retina*t_height;
		m_imgd[t_fi*3+2]=t_frames;
		return 0;
	}
	int m_J_Font=0;
	/**
	 * Loads a 128-frame glyph sheet whose cells are 16 artwork pixels times m_J_Retina, but
	 * records t_fw and t_fh unscaled in m_imgd. p_Text uses those entries as the glyph advance and
	 * the line height in virtual pixels. It also makes t_fi the current font through m_J_Font.
	 */
	public final int p_LoadFont(int t_fi,String t_file,int t_fw,int t_fh){
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*16,m_J_Retina*16,128,1);
		m_imgd[t_fi*3]=t_fw;
		m_imgd[t_fi*3+1]=t_fh;
		m_imgd[t_fi*3+2]=128;
		m_J_Font=t_fi;
		return 0;
	}
	/**
	 * Current stage of p_Loader; 0 means no loading is pending and p_OnUpdate runs the current
	 * mode.
	 */
	int m_J_Loader=0;
	int m_GameType=0;
	int m_MenuIn=0;
	int m_ToSprites=0;
	/**
	 * Resets the clear colour to opaque black and picks the asset scale from the device size: a
	 * side over 630 gives 2, over 1230 gives 4, and g_UseHDImages 0 forces 1. It then loads the
	 * logo and font that the loading screen needs and sets m_J_Loader to 1, so p_OnUpdate runs
	 * p_Loader from its first stage.
	 */
	public final int p_Reload(){
		m_J_CLS_R=.0f;
		m_J_CLS_G=.0f;
		m_J_CLS_B=.0f;
		m_J_CLS_A=1.0f;
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
		if(bb_.g_UseHDImages==0){
			m_J_Retina=1;
			m_J_RetinaD=1.0f;
		}
		p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
		p_LoadFont(90,"fonts/shadow_editundo",7,10);
		m_J_Loader=1;
		return 0;
	}
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	int m_n=0;
	/**
	 * Badge pop-up slots: m_BadgeGet holds the badge ID shown in a slot and m_BadgeTick its age in
	 * frames, where 0 marks the slot idle. p_ShowBadges advances and draws slots 0 to 12.
	 */
	int[] m_BadgeGet=new int[15];
	int[] m_BadgeTick=new int[15];
	/**
	 * One flag per badge, saved by p_Save as eight 32-bit words.
	 */
	boolean[] m_Badge=new boolean[256];
	/**
	 * Virtual buttons that p_PlayKey reads alongside keys and joysticks. A value of 1 comes from
	 * an on-screen control and is cleared at the next update. A value of 2 comes from the
	 * g_iCadeControls letter mapping and lasts until its release letter arrives. Slot 19 counts as
	 * back.
	 */
	int[] m_but=new int[20];
	/**
	 * Saved settings. The shown code uses slot 5 for the sound mode (0 off, 1 effects and music, 2
	 * effects, 3 music), slots 10 and 11 for the on-screen D-pad position from the left and bottom
	 * edges, slot 12 for its size in tenths, and slot 14 for the overscan margin.
	 */
	int[] m_Set=new int[25];
	/**
	 * Score tables: entries (type-1)*10 to +9 hold the ten best scores for game types 1 to 3, and
	 * the same offsets plus 30 hold the ten most recent scores, newest first.
	 */
	int[] m_High=new int[150];
	/**
	 * Maps the rotating channel counter of p_PlaySFX to an audio channel number; p_OnCreate sets
	 * it to the identity.
	 */
	int[] m_chan=new int[33];
	// saved state: settings, badge bitfields and highscores, each block followed by a checksum
	public final int p_Load(){
		// Reads the state back in the order p_Save writes it: fields 0–24 are settings with their
		// checksum at 25, fields 26–33 are badge words with a checksum at 34, then each game type
		// has twenty fields alternating best and recent score followed by a checksum. A block is
		// applied only when enough fields exist, and a block that fails its checksum is reset
		// instead of being half-applied.
		String t_out=bb_app.g_LoadState();
		int t_sum=0;
		String[] t_bits=bb_std_lang.split(t_out,"|");
		int t_fc=0;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		if(bb_std_lang.length(t_bits)>24){
			for(int t_fn=0;t_fn<=24;t_fn=t_fn+1){
				m_Set[t_fn]=Integer.parseInt(t_bits[t_fn].trim());
				// The settings checksum weights each value by its index. With only m_Set[5]=1 and
				// m_Set[10]=64, the stored sum is 5+640=645; a mismatch zeroes every setting and
				// restores sound mode 1.
				t_sum=t_sum+m_Set[t_fn]*t_fn;
			}
			t_fc=t_fc+25;
			int t_fv=Integer.parseInt(t_bits[t_fc].trim());
			t_fc+=1;
			if(t_sum==t_fv){
				bb_std_lang.print("Settings Loaded");
			}
			if(t_sum!=t_fv){
				bb_std_lang.print("Settings Checksum Invalid");
				for(int t_fn=0;t_fn<=24;t_fn=t_fn+1){
					m_Set[t_fn]=0;
				}
				m_Set[5]=1;
			}
		}
		// Fills in defaults for values that are missing or too small after loading: D-pad position
		// at least 64 from its edges, size 10 (1.0×) when below 8, and overscan 64 when unset.
		if(m_Set[10]<64){
			m_Set[10]=64;
		}
		if(m_Set[11]<64){
			m_Set[11]=64;
		}
		if(m_Set[12]<8){
			m_Set[12]=10;
		}
		if(m_Set[14]<1){
			m_Set[14]=64;
		}
		// g_isOuya decides whether the saved overscan is used; otherwise overscan is forced to 0
		// and the setting to 1.
		if(bb_.g_isOuya==1){
			bb_.g_overscan=(float)(m_Set[14]);
		}
		if(bb_.g_isOuya==0){
			m_Set[14]=1;
			bb_.g_overscan=0.0f;
		}
		// Badge block: bit b of word w is badge w*32+b, so badge 33 is bit 1 of word 1. The
		// checksum is the plain sum of the eight words in int arithmetic, which is how p_Save
		// computes it too.
		if(bb_std_lang.length(t_bits)>t_fc+8){
			t_sum=0;
			int t_fw=0;
			while(t_fw<=7){
				int t_fv=Integer.parseInt(t_bits[t_fc+t_fw].trim());
				int t_fb=0;
				while(t_fb<=31){
					m_Badge[t_fw*32+t_fb]=((t_fv>>t_fb&1)!=0);
					t_fb+=1;
				}
				t_sum+=t_fv;
				t_fw+=1;
			}
			t_fc+=8;
			int t_fv=Integer.parseInt(t_bits[t_fc].trim());
			t_fc+=1;
			if(t_sum==t_fv){
				bb_std_lang.print("Badges Loaded");
			}
			if(t_sum!=t_fv){
				bb_std_lang.print("Badge Checksum Invalid");
				for(int t_fb=0;t_fb<=255;t_fb=t_fb+1){
					m_Badge[t_fb]=false;
				}
			}
		}
		// Reads three score groups, one per game type. Best scores are weighted by slot+4 and
		// recent ones by group+slot+3, so slot 0 of group 0 adds best×4 plus recent×3.
		for(int t_fg=0;t_fg<=2;t_fg=t_fg+1){
			if(bb_std_lang.length(t_bits)>t_fc+20){
				t_sum=0;
				for(int t_fh=0;t_fh<=9;t_fh=t_fh+1){
					m_High[t_fg*10+t_fh]=Integer.parseInt(t_bits[t_fh*2+t_fc].trim());
					t_sum=t_sum+m_High[t_fg*10+t_fh]*(t_fh+4);
					m_High[t_fg*10+t_fh+30]=Integer.parseInt(t_bits[t_fh*2+t_fc+1].trim());
					t_sum=t_sum+m_High[t_fg*10+t_fh+30]*(t_fg+t_fh+3);
				}
				t_fc+=20;
				int t_fv=Integer.parseInt(t_bits[t_fc].trim());
				t_fc+=1;
				// A failed checksum clears only that game type's best and recent lists.
				if(t_sum!=t_fv){
					for(int t_fh=0;t_fh<=9;t_fh=t_fh+1){
						m_High[t_fg*10+t_fh]=0;
						m_High[t_fg*10+t_fh+30]=0;
					}
				}
			}
		}
		bb_std_lang.print("Highscores Loaded");
		return 0;
	}
	int m_BankLoader=0;
	c_DataBuffer m_BankFile=null;
	int m_BankLoaded=0;
	/**
	 * Sets the start-up state once. g_isOuya gets a 64-pixel overscan and pad prompts, the menu
	 * starts on item 1, a request goes out when g_J_On_Allow is 1, and updates run 60 times per
	 * second. Defaults are written before p_Load so that saved values override them, and p_Reload
	 * starts the staged asset loading.
	 */
	@Override
	public final int p_OnCreate(){
		m_TotalWords=0;
		m_wlb=0;
		if(bb_.g_isOuya==1){
			bb_.g_overscan=64.0f;
			m_KeyPadMouse=1;
		}
		m_J_Fullscreen=0;
		m_FirstLoad_Jingle=0;
		m_MenuSelect=1;
		// -(1×32) = -32 places item 1 at the wheel's resting angle on the first frame, so the
		// wheel does not spin toward it.
		m_MenuScrollAim=(float)(-(m_MenuSelect*32));
		if(bb_.g_J_On_Allow==1){
			p_GetURL("http://games.example/housecall.php","hello=1&gameID="+String.valueOf(bb_.g_GameNum));
		}
		m_GameMode=1;
		bb_app.g_SetUpdateRate(60);
		m_J_WW=bb_app.g_DeviceWidth();
		m_J_WH=bb_app.g_DeviceHeight();
		m_J_AX_Level=0.0f;
		m_J_AY_Level=0.0f;
		p_Reload();
		m_GameType=2;
		// -32 makes the menu slide in; p_Menu raises the value by 1 per frame.
		m_MenuIn=-32;
		m_ToSprites=50;
		m_Paused=0;
		m_PausedMove=-1;
		m_PausedIn=-64;
		m_n=0;
		do{
			m_BadgeGet[m_n]=0;
			m_BadgeTick[m_n]=0;
			m_n+=1;
		}while(!(m_n>14));
		m_n=0;
		do{
			m_Badge[m_n]=false;
			m_n+=1;
		}while(!(m_n>127));
		m_n=0;
		do{
			m_but[m_n]=0;
			m_n+=1;
		}while(!(m_n>18));
		m_n=0;
		do{
			m_Set[m_n]=0;
			m_n+=1;
		}while(!(m_n>24));
		// Sound mode 1, effects and music, is the default when no valid save exists.
		m_Set[5]=1;
		m_n=0;
		do{
			m_High[m_n]=0;
			m_n+=1;
		}while(!(m_n>30));
		// p_Load runs after the defaults above, so any block that is missing or rejected keeps
		// these values.
		p_Load();
		m_n=0;
		do{
			m_chan[m_n]=m_n;
			m_n+=1;
		}while(!(m_n>32));
		return 0;
	}
	int m_J_MusicPlaying=0;
	int m_lmsr=0;
	int m_fpsr=0;
	int m_fpsra=0;
	float m_scaleX=.0f;
	float m_scaleY=.0f;
	int m_r=0;
	int m_Orientation=0;
	/**
	 * Draws the frame queued by the last update. It fills the device with the clear colour,
	 * recomputes the scale from virtual to device pixels and replays m_sprt in order. A change in
	 * device size sets m_J_Loader to 1, so the next update reloads assets at the new scale.
	 */
	@Override
	public final int p_OnRender(){
		// Frame rate from the gap between renders, smoothed as nine parts old to one part new: at
		// 60 fps a single 30 fps frame gives (540+30)/10 = 57. A zero gap keeps the previous
		// reading.
		if(bb_app.g_Millisecs()-m_lmsr>0){
			m_fpsr=(int)(1000.0f/(float)(bb_app.g_Millisecs()-m_lmsr));
		}
		m_fpsra=(int)((float)(m_fpsra*9+m_fpsr)/10.0f);
		m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(m_J_CLS_R,m_J_CLS_G,m_J_CLS_B);
		bb_graphics.g_SetAlpha(m_J_CLS_A);
		bb_graphics.g_DrawRect(-1.0f,-1.0f,(float)(bb_app.g_DeviceWidth()+2),(float)(bb_app.g_DeviceHeight()+2));
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		if(m_J_WW!=bb_app.g_DeviceWidth() || m_J_WH!=bb_app.g_DeviceHeight()){
			m_J_Loader=1;
			m_J_WW=bb_app.g_DeviceWidth();
			m_J_WH=bb_app.g_DeviceHeight();
		}
		if(m_J_WW==1920 && m_J_WH!=1080){
		}
		// Portrait devices enlarge the reference size by 1.5, which lowers the scale and fits more
		// virtual pixels across the narrow side.
		float t_multi=1.0f;
		if(bb_app.g_DeviceHeight()>bb_app.g_DeviceWidth()){
			t_multi=1.5f;
		}
		m_scaleX=(float)(bb_app.g_DeviceWidth())-bb_.g_overscan*2.0f;
		m_scaleX/=bb_.g_rawscrw*t_multi;
		m_scaleY=(float)(bb_app.g_DeviceHeight())-bb_.g_overscan*2.0f;
		m_scaleY/=bb_.g_rawscrh*t_multi;
		float t_rscaleX=(float)(bb_app.g_DeviceWidth())/(bb_.g_rawscrw*t_multi);
		float t_rscaleY=(float)(bb_app.g_DeviceHeight())/(bb_.g_rawscrh*t_multi);
		m_r=1;
		// Both axes end up with the larger of the two fits: r becomes 1 when scaleX is larger and
		// 2 when scaleY is larger, and the closeness-to-1 test only matters on a tie. For a
		// 480×320 reference on a 960×800 device with no overscan, scaleX=2 and scaleY=2.5, so 2.5
		// is used and g_jscrw×g_jscrh becomes 384×320.
		if(bb_math.g_Abs2(m_scaleY-1.0f)<bb_math.g_Abs2(m_scaleX-1.0f)){
			m_r=2;
		}
		if(m_scaleX>m_scaleY){
			m_r=1;
		}
		if(m_scaleY>m_scaleX){
			m_r=2;
		}
		if(m_r==2){
			m_scaleX=m_scaleY;
			t_rscaleX=t_rscaleY;
			bb_.g_jscrw=(float)(bb_app.g_DeviceWidth())/t_rscaleX;
			bb_.g_jscrh=(float)(bb_app.g_DeviceHeight())/t_rscaleX;
		}
		if(m_r==1){
			m_scaleY=m_scaleX;
			bb_.g_jscrw=(float)(bb_app.g_DeviceWidth())/t_rscaleX;
			bb_.g_jscrh=(float)(bb_app.g_DeviceHeight())/t_rscaleX;
		}
		// m_Orientation 0 marks a portrait virtual screen; p_PauseMenu uses it to rearrange its
		// buttons.
		m_Orientation=1;
		if(bb_.g_jscrh>bb_.g_jscrw){
			m_Orientation=0;
		}
		// The vertical margin is the horizontal overscan scaled by height over width, so 64 on a
		// 1920×1080 screen gives 36.
		float t_overscanY=bb_.g_overscan*((float)(bb_app.g_DeviceHeight())/(float)(bb_app.g_DeviceWidth()));
		// sprite queue: 15 floats per entry; negative type codes draw rectangles, ellipses and lines
		if(m_sprtup>0){
			// Entry layout: 0 image index or shape code, 1–2 position, 3 rotation, 4–5 scale for
			// images or width and height for shapes (the end point for lines), 6 frame, 7 alpha,
			// 10–12 colour. Virtual coordinates become device pixels as value×scale plus the
			// overscan margin.
			for(int t_fn=0;t_fn<=m_sprtup-15;t_fn=t_fn+15){
				bb_graphics.g_SetAlpha(m_sprt[t_fn+7]);
				bb_graphics.g_SetColor(m_sprt[t_fn+10],m_sprt[t_fn+11],m_sprt[t_fn+12]);
				if(m_sprt[t_fn]==-3717.0f){
					bb_graphics.g_DrawRect(m_sprt[t_fn+1]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+2]*m_scaleY+t_overscanY,m_sprt[t_fn+4]*m_scaleX,m_sprt[t_fn+5]*m_scaleY);
				}else{
					if(m_sprt[t_fn]==-3716.0f){
						bb_graphics.g_DrawEllipse(m_sprt[t_fn+1]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+2]*m_scaleY+t_overscanY,m_sprt[t_fn+4]*m_scaleX,m_sprt[t_fn+5]*m_scaleY);
					}else{
						if(m_sprt[t_fn]==-3715.0f){
							bb_graphics.g_DrawLine(m_sprt[t_fn+1]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+2]*m_scaleY+t_overscanY,m_sprt[t_fn+4]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+5]*m_scaleY+t_overscanY);
						}else{
							// Image sizes are also multiplied by m_J_RetinaD to cancel the
							// enlarged artwork. At factor 2, a 72-pixel frame at sprite scale 1
							// and screen scale 2 covers 72×2×0.5 = 72 device pixels, the same as
							// its 36-pixel logical frame. Negative indexes and empty image slots
							// are skipped.
							if(m_sprt[t_fn]>-1.0f && m_img[(int)(m_sprt[t_fn])]!=null){
								bb_graphics.g_DrawImage2(m_img[(int)(m_sprt[t_fn])],m_sprt[t_fn+1]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+2]*m_scaleY+t_overscanY,m_sprt[t_fn+3],m_sprt[t_fn+4]*m_scaleX*m_J_RetinaD,m_sprt[t_fn+5]*m_scaleY*m_J_RetinaD,(int)(m_sprt[t_fn+6]));
							}
						}
					}
				}
			}
		}
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	/**
	 * Turns the g_iCadeControls letter mapping on (1) or off (0). Turning it on enables keyboard
	 * characters and empties the buffer, so earlier typing is not read as button letters by
	 * p_OnUpdate. Turning it off clears virtual buttons 0–18 so none stays held.
	 */
	public final int p_iCade(int t_fn){
		if(t_fn==1){
			bb_input.g_EnableKeyboard();
			bb_.g_iCadeControls=1;
			// drain pending key presses
			do{
				m_a=bb_input.g_GetChar();
			}while(!(m_a==0));
		}
		if(t_fn==0){
			bb_input.g_DisableKeyboard();
			bb_.g_iCadeControls=0;
			for(int t_fr=0;t_fr<=18;t_fr=t_fr+1){
				m_but[t_fr]=0;
			}
		}
		return 0;
	}
	/**
	 * Next free float index in m_sprt, always a multiple of 15; p_CLS2D resets it to 0.
	 */
	int m_sprtup=0;
	/**
	 * Draw queue filled during p_OnUpdate and replayed by p_OnRender: 37500 floats hold 2500
	 * entries of 15.
	 */
	float[] m_sprt=new float[37500];
	int m_a=0;
	int m_e=0;
	int[] m_WordBank=new int[5];
	int m_wlbyte=0;
	int m_ScreenshotMode=0;
	int m_lmsu=0;
	int m_fpsu=0;
	int m_fpsua=0;
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mwy=0;
	int m_md=0;
	/**
	 * 1 while the mouse button or any touch is down this update; m_mdAll2 holds the mouse-hit
	 * state.
	 */
	int m_mdAll=0;
	int m_mdAll2=0;
	/**
	 * Up to ten touch points in virtual coordinates, refreshed each update; a released point has
	 * m_td 0 and coordinates -3717.
	 */
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0;//stops repeats on mouse/touch
	int m_mdel=0;
	int m_kdis=0;//stops repeats on keyboard/gamepad
	/**
	 * Overlay flags; while any of them is 1, p_Menu ignores wheel and play input.
	 */
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	int m_BadgesOn=0;
	float m_bgraim=.0f;
	float m_bggaim=.0f;
	float m_bgbaim=.0f;
	float m_bgr=.0f;
	float m_bgg=.0f;
	float m_bgb=.0f;
	float m_J_ClipA=.0f;
	float m_J_ClipB=.0f;
	float m_J_ClipC=.0f;
	float m_J_ClipD=.0f;
	float m_J_Scale_X=.0f;
	float m_J_Scale_Y=.0f;
	float m_J_Rot=.0f;
	float m_J_R=.0f;
	float m_J_G=.0f;
	float m_J_B=.0f;
	float m_J_A=.0f;
	int m_J_Blend=0;
	/**
	 * Extra width of the menu's right-hand bar. p_OnUpdate eases it toward g_jscrw-140 while the
	 * badges panel is open and back to 0 afterwards.
	 */
	float m_BadgesIn=.0f;
	float m_BarWide=.0f;
	int m_MenuTap=0;
	float m_dx=.0f;
	/**
	 * Menu area with focus: 0 the options cog, 1 the game wheel, 2 the right-hand bar. p_Menu's
	 * play action opens options, starts a game or opens the badges panel accordingly.
	 */
	int m_CogOpt=1;
	c_Sound[] m_sfx=new c_Sound[100];
	int m_LChan=0;
	int m_g=0;
	int m_t=0;
	int m_s=0;
	int m_l=0;
	int m_m=0;
	float m_MenuAccel=.0f;
	float m_MenuScroll=.0f;
	int m_y=0;
	int m_x=0;
	float m_CogSpin=.0f;
	int m_mcx=0;
	int m_mcy=0;
	int m_d=0;
	int m_u=0;
	float m_cx=.0f;
	float m_cy=.0f;
	float m_dy=.0f;
	int m_q=0;
	/**
	 * Player state as p_Game uses it: 1–2 position, 4 vertical speed, 5 facing, 6 walk frame, 7
	 * ground grace frames, 8 at-wall flag, 9 background frame, 11–14 harpoon, 19 fire cooldown, 20
	 * level, 50 lives, 99 hit timer, 100 intro timer, 101 clear timer, 103 energy, 104 bonus. On
	 * the menu, slots 21 and 22 hold key-repeat timers instead.
	 */
	float[] m_plr=new float[512];
	int m_BadgeSel=0;
	float m_credscrA=.0f;
	int m_credscrB=0;
	int m_Score=0;
	int m_wr=0;
	/**
	 * Camera offset and its target; p_Game moves the offset 1/8 of the way each frame, and
	 * particles are drawn relative to it.
	 */
	float m_scrx=.0f;
	float m_aimx=.0f;
	float m_scry=.0f;
	float m_aimy=.0f;
	/**
	 * Analogue input in -1..1 from p_AnalogueControl, positive right and down; the *2 pair holds
	 * the ramped values for direction keys.
	 */
	float m_ControlX=.0f;
	float m_ControlY=.0f;
	float m_ControlY2=.0f;
	float m_ControlX2=.0f;
	int m_MostStars=100;
	/**
	 * Star field, 10 floats per star: 0 frame, 1–2 position, 3 depth (used both as speed factor
	 * and alpha), 5 rotation, 6 spin.
	 */
	float[] m_Star=new float[5100];
	/**
	 * Platform table, 10 floats per platform: 0 type (0 none, 1 narrow, 2 wide), 1 centre x, 2 top
	 * y. p_NewLevel and p_Game use entries 0 to 12.
	 */
	float[] m_grid=new float[5000000];
	int m_w=0;
	/**
	 * Ball table, 10 floats per ball over 101 slots: 0 size 1–4 (0 free), 1–2 centre, 3–4
	 * velocity, 7 colour for p_Ink.
	 */
	float[] m_obj=new float[5100];
	int m_i=0;
	int m_f=0;
	int m_MostParticles=250;
	/**
	 * Particle table, 10 floats each: 0 type (0 free), 1–2 position, 3–4 velocity, 5 rotation (the
	 * bounce floor for type 3), 6 spin, 7 remaining life used as alpha, 8 colour, 9 frame or
	 * displayed value.
	 */
	float[] m_Part=new float[5100];
	int m_EndofGame=0;
	int m_b=0;
	String m_LastTune="";
	int m_ShowScore=0;
	int m_PausedMenu=0;
	int m_o=0;
	float m_PauseRot=.0f;
	float m_PauseRotB=.0f;
	/**
	 * Pause screen pattern state; m_PauseBit keeps a trail of 102 points as x,y pairs.
	 */
	float m_PausePulse=25.0f;
	float m_PauseRotC=.0f;
	float m_PauseWave=25.0f;
	float[] m_PauseBit=new float[512];
	/**
	 * -1 marks a quit from the pause menu, which p_GameOver shows as "Quit Game" instead of "GAME
	 * OVER".
	 */
	int m_EndReason=0;
	int m_Ending=0;
	int m_OptionsIn=0;
	/**
	 * The options panel's own repeat locks. They are needed because p_OptionBox holds m_kdis and
	 * m_mdis at 1 every frame to block the screens underneath.
	 */
	int m_Okdis=0;
	int m_Omdis=0;
	int m_OptionsSelect=0;
	int m_ToTileNum=0;
	int m_DPadX=0;
	int m_DPadY=0;
	float m_DPadZ=.0f;
	float m_J_AX=.0f;
	float m_J_AY=.0f;
	float m_J_AXU=.0f;
	float m_J_AYU=.0f;
		/**
		 * Writes settings, badges and score tables into one '|'-separated string in the layout
		 * p_Load reads, and stores it with g_SaveState. Each block ends with a checksum that uses
		 * the same weights p_Load checks.
		 */
		public final int p_Save(){
			String t_out="";
			int t_sum=0;
			int t_fn=0;
			do{
				t_out=t_out+String.valueOf(m_Set[t_fn])+"|";
				t_sum=t_sum+m_Set[t_fn]*t_fn;
				t_fn=t_fn+1;
			}while(!(t_fn>24));
			t_out=t_out+String.valueOf(t_sum)+"|";
			t_sum=0;
			int t_fw=0;
			do{
				// Pack 32 badges into one bit field
				int t_fv=0;
				int t_fb=0;
				do{
					// Badge 31 of a word lands in the sign bit, so a word can be negative;
					// Integer.parseInt in p_Load reads the sign back.
					t_fv+=(m_Badge[t_fw*32+t_fb]?1:0)<<t_fb;
					t_fb=t_fb+1;
				}while(!(t_fb>31));
				t_out=t_out+String.valueOf(t_fv)+"|";
				t_sum+=t_fv;
				t_fw=t_fw+1;
			}while(!(t_fw>7));
			t_out=t_out+String.valueOf(t_sum)+"|";
			t_sum=0;
			c_StringStack t_buf=new c_StringStack().m_StringStack_new2();
			int t_fg=0;
			// Writes eight score groups, each as ten best/recent pairs followed by that group's
			// checksum.
			do{
				for(int t_fh=0;t_fh<=9;t_fh=t_fh+1){
					t_buf.p_Push7(String.valueOf(m_High[t_fg*10+t_fh]));
					t_buf.p_Push7("|");
					t_sum+=m_High[t_fg*10+t_fh]*(t_fh+4);
					t_buf.p_Push7(String.valueOf(m_High[t_fg*10+t_fh+30]));
					t_buf.p_Push7("|");
					t_sum+=m_High[t_fg*10+t_fh+30]*(t_fg+t_fh+3);
				}
				t_buf.p_Push7(String.valueOf(t_sum));
				t_buf.p_Push7("|");
				t_sum=0;
				t_fg=t_fg+1;
			}while(!(t_fg>7));
			t_out=t_out+t_buf.p_Join("");
			if(bb_.g_DebugMode==1){
				bb_std_lang.print(t_out);
			}
			bb_app.g_SaveState(t_out);
			return 0;
		}
		/**
		 * Called when the app goes to the background. It leaves the letter mapping, and a running
		 * game is paused with its overlay already fully open (m_PausedIn at half the screen
		 * height). The update rate drops to 5 and everything is saved; outside a game the pause
		 * state is cleared instead.
		 */
		@Override
		public final int p_OnSuspend(){
			p_iCade(0);
			if(m_GameMode<10){
				m_Paused=0;
				m_PausedMove=0;
				m_PausedIn=0;
			}
			if(m_GameMode>9){
				m_Paused=1;
				m_PausedMove=1;
				m_PausedIn=(int)(bb_.g_jscrh/2.0f);
			}
			bb_app.g_SetUpdateRate(5);
			p_Save();
			return 0;
		}
		/**
		 * Applies the same pause rule as p_OnSuspend, so a game in progress comes back paused and
		 * waits for input. It then restores 60 updates per second and keeps the letter mapping
		 * off.
		 */
		@Override
		public final int p_OnResume(){
			if(m_GameMode<10){
				m_Paused=0;
				m_PausedMove=0;
				m_PausedIn=0;
			}
			if(m_GameMode>9){
				m_Paused=1;
				m_PausedMove=1;
				m_PausedIn=(int)(bb_.g_jscrh/2.0f);
			}
			bb_app.g_SetUpdateRate(60);
			p_iCade(0);
			return 0;
		}
		public final int p_BankLoad(){
			return 0;
		}
		public final int p_FullscreenFlip(){
			return 0;
		}
		/**
		 * Returns 0 for controller -1, which p_PlayKey uses for keyboard-only checks.
		 */
		public final float p_StickY(int t_fStick,int t_fController){
			if(t_fController>-1){
				return bb_input.g_JoyY(t_fStick,t_fController);
			}
			return 0.0f;
		}
		public final float p_StickX(int t_fStick,int t_fController){
			if(t_fController>-1){
				return bb_input.g_JoyX(t_fStick,t_fController);
			}
			return 0.0f;
		}
		/**
		 * Reports whether logical button t_fn is held on controller t_fController. It ORs fixed
		 * keys, that joystick's button, the left stick beyond 0.4 (directions only, when
		 * t_fAllowStick is 1) and the m_but virtual button. p_AnalogueControl reads 0, 3, 5 and 8
		 * as up, left, right and down; 10–15 are actions; 98 and 99 are back, and on g_isOuya 98
		 * leaves out one joystick button.
		 */
		public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
			int t_fout=0;
			if(t_fController>-1){
				if(bb_.g_iCadeControls==0){
					if(t_fn==0){
						if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || p_StickY(0,t_fController)<-0.4f && t_fAllowStick==1 || m_but[0]!=0){
							t_fout=1;
						}
					}else{
						if(t_fn==3){
							if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || p_StickX(0,t_fController)<-0.4f && t_fAllowStick==1 || m_but[3]!=0){
								t_fout=1;
							}
						}else{
							if(t_fn==5){
								if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || p_StickX(0,t_fController)>0.4f && t_fAllowStick==1 || m_but[5]!=0){
									t_fout=1;
								}
							}else{
								if(t_fn==8){
									if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || p_StickY(0,t_fController)>0.4f && t_fAllowStick==1 || m_but[8]!=0){
										t_fout=1;
									}
								}else{
									if(t_fn==10){
										if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
											t_fout=1;
										}
									}else{
										if(t_fn==11){
											if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
												t_fout=1;
											}
										}else{
											if(t_fn==12){
												if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
													t_fout=1;
												}
											}else{
												if(t_fn==13){
													if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
														t_fout=1;
													}
												}else{
													if(t_fn==14){
														if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
															t_fout=1;
														}
													}else{
														if(t_fn==15){
															if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
																t_fout=1;
															}
														}else{
															if(t_fn==98){
																if(bb_.g_isOuya==0){
																	if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																		t_fout=1;
																	}
																}else{
																	if(bb_.g_isOuya==1){
																		if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6,t_fController)!=0){
																			t_fout=1;
																		}
																	}
																}
															}else{
																if(t_fn==99){
																	if(bb_.g_isOuya==0){
																		if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																			t_fout=1;
																		}
																	}else{
																		if(bb_.g_isOuya==1){
																			if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0){
																				t_fout=1;
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// Letter keys are left out here because the letter mapping in p_OnUpdate consumes
				// those characters.
				if(bb_.g_iCadeControls==1){
					if(t_fn==0){
						if(bb_input.g_KeyDown(38)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || m_but[0]!=0){
							t_fout=1;
						}
					}else{
						if(t_fn==3){
							if(bb_input.g_KeyDown(37)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || m_but[3]!=0){
								t_fout=1;
							}
						}else{
							if(t_fn==5){
								if(bb_input.g_KeyDown(39)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || m_but[5]!=0){
									t_fout=1;
								}
							}else{
								if(t_fn==8){
									if(bb_input.g_KeyDown(40)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || m_but[8]!=0){
										t_fout=1;
									}
								}else{
									if(t_fn==10){
										if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
											t_fout=1;
										}
									}else{
										if(t_fn==11){
											if(bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
												t_fout=1;
											}
										}else{
											if(t_fn==12){
												if(bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
													t_fout=1;
												}
											}else{
												if(t_fn==13){
													if(bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
														t_fout=1;
													}
												}else{
													if(t_fn==14){
														if(bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
															t_fout=1;
														}
													}else{
														if(t_fn==15){
															if(bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
																t_fout=1;
															}
														}else{
															if(t_fn==99){
																if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																	t_fout=1;
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// Controller -1 checks keys and virtual buttons only. Some branches return the raw
			// m_but value, which can be 2, so callers test for non-zero rather than 1.
			if(t_fController==-1){
				if(bb_.g_iCadeControls==0){
					if(t_fn==0){
						if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || m_but[0]!=0){
							t_fout=1;
						}
					}else{
						if(t_fn==3){
							if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || m_but[3]!=0){
								t_fout=1;
							}
						}else{
							if(t_fn==5){
								if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || m_but[5]!=0){
									t_fout=1;
								}
							}else{
								if(t_fn==8){
									if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || m_but[8]!=0){
										t_fout=1;
									}
								}else{
									if(t_fn==10){
										if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
											t_fout=1;
										}
									}else{
										if(t_fn==11){
											if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
												t_fout=1;
											}
										}else{
											if(t_fn==12){
												if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
													t_fout=1;
												}
											}else{
												if(t_fn==13){
													if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || m_but[13]!=0){
														t_fout=1;
													}
												}else{
													if(t_fn==14){
														if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || m_but[14]!=0){
															t_fout=1;
														}
													}else{
														if(t_fn==15){
															if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || m_but[15]!=0){
																t_fout=1;
															}
														}else{
															if(t_fn==99){
																if(bb_.g_isOuya==0){
																	if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																		t_fout=1;
																	}
																}else{
																	if(bb_.g_isOuya==1){
																		t_fout=m_but[19];
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				if(bb_.g_iCadeControls==1){
					if(t_fn==0){
						if(bb_input.g_KeyDown(38)!=0 || m_but[0]!=0){
							t_fout=1;
						}
					}else{
						if(t_fn==3){
							if(bb_input.g_KeyDown(37)!=0 || m_but[3]!=0){
								t_fout=1;
							}
						}else{
							if(t_fn==5){
								if(bb_input.g_KeyDown(39)!=0 || m_but[5]!=0){
									t_fout=1;
								}
							}else{
								if(t_fn==8){
									if(bb_input.g_KeyDown(40)!=0 || m_but[8]!=0){
										t_fout=1;
									}
								}else{
									if(t_fn==10){
										if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
											t_fout=1;
										}
									}else{
										if(t_fn==11){
											if(bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
												t_fout=1;
											}
										}else{
											if(t_fn==12){
												if(bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
													t_fout=1;
												}
											}else{
												if(t_fn==13){
													t_fout=m_but[13];
												}else{
													if(t_fn==14){
														t_fout=m_but[14];
													}else{
														if(t_fn==15){
															t_fout=m_but[15];
														}else{
															if(t_fn==99){
																if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																	t_fout=1;
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			return t_fout;
		}
		/**
		 * Sums p_PlayKey over controllers 0–3. Keys and virtual buttons are checked once per
		 * controller, so a single held key returns 4; callers only compare the result with 0.
		 */
		public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
			int t_fout=0;
			for(int t_fstick=0;t_fstick<=3;t_fstick=t_fstick+1){
				t_fout+=p_PlayKey(t_fn,t_fAllowStick,t_fstick);
			}
			return t_fout;
		}
		/**
		 * Restores the draw state that each queued sprite copies: scale 1, no rotation, white,
		 * opaque, blend 1. Callers run it between elements so that one element's size or colour
		 * does not carry into the next.
		 */
		public final int p_ResetDraw(){
			m_J_Scale_X=1.0f;
			m_J_Scale_Y=1.0f;
			m_J_Rot=.0f;
			m_J_R=255.0f;
			m_J_G=255.0f;
			m_J_B=255.0f;
			m_J_A=1.0f;
			m_J_Blend=1;
			return 0;
		}
		/**
		 * Starts a new frame: clip to the whole virtual screen, set the clear colour (kept when
		 * t_fr is -3717 or less), reset the draw state and empty the sprite queue. Without the
		 * reset of m_sprtup, the queue would still hold the previous frame's commands and would
		 * fill until p_DrawImg drops new ones.
		 */
		public final int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
			m_J_ClipA=0.0f;
			m_J_ClipB=0.0f;
			m_J_ClipC=bb_.g_jscrw;
			m_J_ClipD=bb_.g_jscrh;
			if(t_fr>-3717.0f){
				m_J_CLS_R=t_fr;
				m_J_CLS_G=t_fg;
				m_J_CLS_B=t_fb;
				m_J_CLS_A=t_fa;
			}
			p_ResetDraw();
			m_sprtup=0;
			return 0;
		}
		/**
		 * Clears with a colour that moves 1/8 of the gap toward the requested one per call, so
		 * switching screens fades: red 20 toward 0 goes 17.5, then 15.3 and so on. A channel of
		 * -123 or less keeps its previous target; alpha -123 means 1, and other alphas are clamped
		 * to 0..1.
		 */
		public final int p_DoBG(int t_fr,int t_fg,int t_fb,float t_fa){
			if(t_fr>-123){
				m_bgraim=(float)(t_fr);
			}
			if(t_fg>-123){
				m_bggaim=(float)(t_fg);
			}
			if(t_fb>-123){
				m_bgbaim=(float)(t_fb);
			}
			m_bgr-=(m_bgr-m_bgraim)/8.0f;
			m_bgg-=(m_bgg-m_bggaim)/8.0f;
			m_bgb-=(m_bgb-m_bgbaim)/8.0f;
			if(t_fa==-123.0f){
				t_fa=1.0f;
			}
			if(t_fa<0.0f){
				t_fa=0.0f;
			}
			if(t_fa>1.0f){
				t_fa=1.0f;
			}
			p_CLS2D(m_bgr,m_bgg,m_bgb,t_fa);
			return 0;
		}
		/**
		 * Sets the sprite scale; a t_fy of -3717 or less makes the scale uniform. Negative values
		 * flip the sprite, which p_Game uses to face the player left.
		 */
		public final int p_SetSize(float t_fx,float t_fy){
			m_J_Scale_X=t_fx;
			m_J_Scale_Y=t_fx;
			if(t_fy>-3717.0f){
				m_J_Scale_Y=t_fy;
			}
			return 0;
		}
		public final int p_Alpha(float t_fa){
			m_J_A=t_fa;
			return 0;
		}
		/**
		 * Queues image t_fi, frame t_ff, at virtual point (t_fx, t_fy) with the current scale,
		 * rotation, alpha and colour; nothing is drawn until p_OnRender.
		 */
		public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
			// Each sprite takes 15 floats, so 37500 floats hold 2500 sprites. The last start that
			// fits is 37485, which uses slots up to 37499. Draws beyond that are dropped without
			// notice.
			if(m_sprtup<=37485){
				m_sprt[m_sprtup]=(float)(t_fi);
				m_sprt[m_sprtup+1]=t_fx;
				m_sprt[m_sprtup+2]=t_fy;
				m_sprt[m_sprtup+6]=t_ff;
				m_sprt[m_sprtup+4]=m_J_Scale_X;
				m_sprt[m_sprtup+5]=m_J_Scale_Y;
				m_sprt[m_sprtup+3]=m_J_Rot;
				m_sprt[m_sprtup+7]=m_J_A;
				m_sprt[m_sprtup+10]=m_J_R;
				m_sprt[m_sprtup+11]=m_J_G;
				m_sprt[m_sprtup+12]=m_J_B;
				m_sprt[m_sprtup+13]=(float)(m_J_Blend);
				m_sprtup+=15;
			}
			return 0;
		}
		/**
		 * Colour in 0..255. Alpha changes only when t_fa is above -3717, so p_SetCol(r,g,b,-3717)
		 * keeps the current alpha.
		 */
		public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa){
			m_J_R=t_fr;
			m_J_G=t_fg;
			m_J_B=t_fb;
			if(t_fa>-3717.0f){
				m_J_A=t_fa;
			}
			return 0;
		}
	// Queues a rectangle in the sprite buffer (15 floats per entry).
	public final int p_Rect(float t_x,float t_y,float t_w,float t_h){
		if(m_sprtup<=37485){
			m_sprt[m_sprtup]=-3717.0f;
			m_sprt[m_sprtup+1]=t_x;
			m_sprt[m_sprtup+2]=t_y;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+4]=t_w;
			m_sprt[m_sprtup+5]=t_h;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup+=15;
		}
		return 0;
	}
	/**
	 * Returns 1 when any pressed touch point lies strictly inside the box whose top-left corner is
	 * (t_px, t_py); points on the edges do not count.
	 */
	public final int p_MouseIn(float t_px,float t_py,float t_pw,float t_ph){
		int t_mi=0;
		for(int t_i=0;t_i<=9;t_i=t_i+1){
			if(m_td[t_i]!=0){
				if(m_tx[t_i]>t_px){
					if(m_ty[t_i]>t_py){
						if(m_tx[t_i]<t_px+t_pw){
							if(m_ty[t_i]<t_py+t_ph){
								t_mi=1;
							}
						}
					}
				}
			}
		}
		return t_mi;
	}
	/**
	 * Plays effect t_sfx only in sound modes 1 and 2 and only if the sound is loaded. Channels
	 * rotate through 0–23 and the chosen one is stopped first, so a 25th effect in a row cuts off
	 * the first.
	 */
	public final int p_PlaySFX(int t_sfx,float t_rate,float t_volume,float t_pan){
		if(m_Set[5]==1 || m_Set[5]==2){
			if(m_sfx[t_sfx]!=null){
				m_LChan=(m_LChan+1)%24;
				if(m_LChan<0){
					m_LChan=0;
				}
				if(m_LChan>31){
					m_LChan=0;
				}
				bb_audio.g_StopChannel(m_chan[m_LChan]);
				bb_audio.g_PlaySound(m_sfx[t_sfx],m_chan[m_LChan],0);
				bb_audio.g_SetChannelRate(m_chan[m_LChan],t_rate);
				bb_audio.g_SetChannelVolume(m_chan[m_LChan],t_volume);
				bb_audio.g_SetChannelPan(m_chan[m_LChan],t_pan);
			}
		}
		return 0;
	}
	/**
	 * Same test with a centred box: p_MouseIn_Centered(100,100,64,64) accepts points strictly
	 * between 68 and 132 on both axes.
	 */
	public final int p_MouseIn_Centered(float t_px,float t_py,float t_pw,float t_ph){
		int t_mi=0;
		for(int t_i=0;t_i<=9;t_i=t_i+1){
			if(m_td[t_i]!=0){
				if(m_tx[t_i]>t_px-t_pw*0.5f){
					if(m_ty[t_i]>t_py-t_ph*0.5f){
						if(m_tx[t_i]<t_px+t_pw*0.5f){
							if(m_ty[t_i]<t_py+t_ph*0.5f){
								t_mi=1;
							}
						}
					}
				}
			}
		}
		return t_mi;
	}
	/**
	 * Right-aligns t_what in t_length characters by prefixing t_length+1 copies of t_pad and
	 * keeping the last t_length characters, so p_rstr(42,8,"0") gives "00000042". Longer numbers
	 * lose their leading digits: 123456789 in width 8 gives "23456789".
	 */
	public final String p_rstr(int t_what,int t_length,String t_pad){
		String t_str=t_pad;
		for(int t_i=1;t_i<=t_length;t_i=t_i+1){
			t_str=t_str+t_pad;
		}
		t_str=t_str+String.valueOf(t_what);
		return bb_std_lang.slice(t_str,-t_length);
	}
	/**
	 * Queues t_txt as font glyphs along the current rotation. t_mh sets horizontal alignment (0
	 * left, 1 centred, 2 right) and t_ls shifts vertically (1 centred on t_y, 0 half a line down,
	 * 2 half a line up); t_atlas is added to the font image index. A backslash followed by n
	 * starts a new line, and character 172 ('¬') followed by a letter draws a button glyph.
	 */
	public final int p_Text(float t_x,float t_y,String t_txt,float t_mh,float t_ls,int t_atlas){
		int t_newLine=0;
		// The leading space is measured and drawn like any character. The measuring loop stops one
		// short, so it covers as many characters as t_txt has.
		String t_txt2=" "+t_txt;
		int t_w=0;
		int t_i=0;
		for(t_i=0;t_i<=t_txt2.length()-2;t_i=t_i+1){
			// Glyph frames are character code minus 32, so 'A' (65) is frame 33 and a space is
			// frame 0. Block 140 is code 172, the escape.
			int t_block=(int)(t_txt2.charAt(t_i))-32;
			float t_iLetterSpacing=0.0f;
			// Spacing tweaks in pixels added to the font advance; they must match the ones in the
			// drawing loop or the alignment drifts.
			if(t_block==140){
				t_iLetterSpacing=2.0f;
				t_i+=1;
			}
			if(t_block==77 || t_block==87){
				t_iLetterSpacing=2.0f;
			}
			if(t_block==45 || t_block==55){
				t_iLetterSpacing=1.0f;
			}
			if(t_block==70 || t_block==73 || t_block==76){
				t_iLetterSpacing=-3.0f;
			}
			if((t_block==83 || t_block==74 || t_block==75) || (t_block==82 || t_block==84 || t_block==78 || t_block==90)){
				t_iLetterSpacing=-1.0f;
			}
			// Width in virtual pixels, truncated at each step. With the 7-pixel font at scale 1.5,
			// "ABC" counts the leading space, A and B at 10.5 each and gives 10, 20, 30.
			t_w=(int)((float)(t_w)+((float)m_imgd[m_J_Font*3]+t_iLetterSpacing)*m_J_Scale_X);
		}
		float t_ChrX=t_x;
		float t_ChrY=t_y;
		t_ls=t_ls-1.0f;
		// Moves the start back along the baseline by width × t_mh / 2; at rotation 0, sin(-90°) =
		// -1, so x moves left by that amount.
		t_ChrX=t_ChrX+(float)(Math.sin((-m_J_Rot-90.0f)*bb_std_lang.D2R))*(float)(t_w)*(t_mh/2.0f);
		t_ChrY=t_ChrY-(float)(Math.cos((-m_J_Rot-90.0f)*bb_std_lang.D2R))*(float)(t_w)*(t_mh/2.0f);
		// Moves the start across the baseline by half the line height times (t_ls-1).
		t_ChrX=t_ChrX+(float)(Math.sin((-m_J_Rot)*bb_std_lang.D2R))*((float)m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(t_ls/2.0f);
		t_ChrY=t_ChrY-(float)(Math.cos((-m_J_Rot)*bb_std_lang.D2R))*((float)m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(t_ls/2.0f);
		float t_StartX=t_ChrX;
		float t_StartY=t_ChrY;
		for(t_i=0;t_i<=t_txt2.length()-1;t_i=t_i+1){
			int t_block=(int)(t_txt2.charAt(t_i))-32;
			float t_iLetterSpacing=0.0f;
			// Escape code: the next character selects a controller/button glyph.
			if(t_block==140){
				t_i+=1;
				t_iLetterSpacing=4.0f;
				t_block=(int)(t_txt2.charAt(t_i));
				if(t_block==74){
					t_block=96;
					if(bb_app.g_Millisecs()%500<200){
						if(m_KeyPadMouse==1){
							t_block=109;
						}
					}
				}else{
					if(t_block==75){
						t_block=97;
						if(bb_app.g_Millisecs()%500<200){
							if(m_KeyPadMouse==1){
								t_block=109;
							}
						}
					}else{
						if(t_block==76){
							t_block=98;
							if(bb_app.g_Millisecs()%500<200){
								if(m_KeyPadMouse==1){
									t_block=109;
								}
							}
						}else{
							if(t_block==73){
								t_block=99;
								if(bb_app.g_Millisecs()%500<200){
									if(m_KeyPadMouse==1){
										t_block=109;
									}
								}
							}else{
								if(t_block==85){
									t_block=100;
									t_iLetterSpacing=6.0f;
									if(bb_app.g_Millisecs()%500<200){
										if(m_KeyPadMouse==1){
											t_block=110;
										}
									}
								}else{
									if(t_block==79){
										t_block=101;
										t_iLetterSpacing=6.0f;
										if(bb_app.g_Millisecs()%500<200){
											if(m_KeyPadMouse==1){
												t_block=110;
											}
										}
									}else{
										if(t_block==81){
											t_block=102;
										}else{
											if(t_block==69){
												t_block=103;
											}else{
												if(t_block==70){
													t_block=104;
												}else{
													if(t_block==87){
														t_block=105;
														if(bb_app.g_Millisecs()%500<200){
															if(m_KeyPadMouse==1){
																t_block=104;
															}
														}
													}else{
														if(t_block==83){
															t_block=106;
															if(bb_app.g_Millisecs()%500<200){
																if(m_KeyPadMouse==1){
																	t_block=104;
																}
															}
														}else{
															if(t_block==65){
																t_block=107;
																if(bb_app.g_Millisecs()%500<200){
																	if(m_KeyPadMouse==1){
																		t_block=104;
																	}
																}
															}else{
																if(t_block==68){
																	t_block=108;
																	if(bb_app.g_Millisecs()%500<200){
																		if(m_KeyPadMouse==1){
																			t_block=104;
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				if(m_KeyPadMouse==0){
					t_block+=16;
				}
			}
			if(t_block==77 || t_block==87){
				t_iLetterSpacing=2.0f;
			}
			if(t_block==45 || t_block==55){
				t_iLetterSpacing=1.0f;
			}
			if(t_block==70 || t_block==73 || t_block==76){
				t_iLetterSpacing=-3.0f;
			}
			if((t_block==83 || t_block==74 || t_block==75) || (t_block==82 || t_block==84 || t_block==78 || t_block==90)){
				t_iLetterSpacing=-1.0f;
			}
			// Backslash then n ends a line. The pen returns to the start, moves down t_newLine
			// line heights and one advance to the right to match the leading space on the first
			// line. Block -32 then keeps the marker from being drawn or advancing the pen.
			if(t_txt2.charAt(t_i)==92 && t_txt2.charAt(t_i+1)==110){
				t_i+=1;
				t_block=-32;
				t_ChrX=t_StartX;
				t_ChrY=t_StartY;
				t_newLine+=1;
				t_ChrX=t_ChrX+(float)(Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R))*(((float)m_imgd[m_J_Font*3+1]+t_iLetterSpacing)*m_J_Scale_Y*(float)(t_newLine));
				t_ChrX=t_ChrX+(float)(Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R))*(((float)m_imgd[m_J_Font*3]+t_iLetterSpacing)*m_J_Scale_X);
				t_ChrY=t_ChrY-(float)(Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R))*(((float)m_imgd[m_J_Font*3]+t_iLetterSpacing)*m_J_Scale_X);
				t_ChrY=t_ChrY-(float)(Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R))*(((float)m_imgd[m_J_Font*3+1]+t_iLetterSpacing)*m_J_Scale_Y*(float)(t_newLine));
			}
			// Frame 0 (space) is not drawn but still advances the pen.
			if(t_block>0 && t_block<128){
				p_DrawImg(m_J_Font+t_atlas,t_ChrX,t_ChrY,t_block);
			}
			if(t_block>-32){
				t_ChrX=t_ChrX+(float)(Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R))*(((float)m_imgd[m_J_Font*3]+t_iLetterSpacing)*m_J_Scale_X);
				t_ChrY=t_ChrY-(float)(Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R))*(((float)m_imgd[m_J_Font*3]+t_iLetterSpacing)*m_J_Scale_X);
			}
		}
		return 0;
	}
	/**
	 * Stores the angle negated in m_J_Rot, which each queued sprite copies; p_Text negates it
	 * again when placing glyphs.
	 */
	public final int p_SetRot(float t_rot){
		m_J_Rot=-t_rot;
		return 0;
	}
	/**
	 * Tests touch points against a circle through the corners of the w×h box: radius² =
	 * (w/2)²+(h/2)², so 64×64 gives 2048, a radius of about 45 pixels. Points on the circle count
	 * as inside.
	 */
	public final int p_MouseIn_Radius(float t_px,float t_py,float t_pw,float t_ph){
		int t_mi=0;
		float t_r=t_pw/2.0f;
		float t_halfH=t_ph/2.0f;
		t_r=t_r*t_r+t_halfH*t_halfH;
		for(int t_i=0;t_i<=9;t_i=t_i+1){
			if(m_td[t_i]!=0){
				if((m_tx[t_i]-t_px)*(m_tx[t_i]-t_px)+(m_ty[t_i]-t_py)*(m_ty[t_i]-t_py)<=t_r){
					t_mi=1;
				}
			}
		}
		return t_mi;
	}
	/**
	 * Sets the draw colour from palette entry t_col (1 red, 2 orange, 3 yellow, 4 green, 5 cyan, 6
	 * blue, 7 violet, 8 pink, 9 white, anything else dark grey), scaled by brightness t_v and
	 * clamped to 0..255. p_Ink(2,1) gives 255, 127.5 and 25.5. Alpha is left unchanged.
	 */
	public final int p_Ink(int t_col,float t_v){
		float t_r=0.0f;
		float t_g=0.0f;
		float t_b=0.0f;
		if(t_col==1){
			t_r=1.0f;
			t_g=0.1f;
			t_b=0.1f;
		}else{
			if(t_col==2){
				t_r=1.0f;
				t_g=0.5f;
				t_b=0.1f;
			}else{
				if(t_col==3){
					t_r=1.0f;
					t_g=1.0f;
					t_b=0.1f;
				}else{
					if(t_col==4){
						t_r=0.1f;
						t_g=1.0f;
						t_b=0.1f;
					}else{
						if(t_col==5){
							t_r=0.1f;
							t_g=1.0f;
							t_b=1.0f;
						}else{
							if(t_col==6){
								t_r=0.1f;
								t_g=0.1f;
								t_b=1.0f;
							}else{
								if(t_col==7){
									t_r=0.5f;
									t_g=0.1f;
									t_b=1.0f;
								}else{
									if(t_col==8){
										t_r=1.0f;
										t_g=0.1f;
										t_b=0.5f;
									}else{
										if(t_col==9){
											t_r=1.0f;
											t_g=1.0f;
											t_b=1.0f;
										}else{
											t_r=0.3f;
											t_g=0.3f;
											t_b=0.3f;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		t_r=t_v*t_r;
		t_g=t_v*t_g;
		t_b=t_v*t_b;
		t_r=t_r*255.0f;
		t_g=t_g*255.0f;
		t_b=t_b*255.0f;
		if(t_r<0.0f){
			t_r=0.0f;
		}
		if(t_r>255.0f){
			t_r=255.0f;
		}
		if(t_g<0.0f){
			t_g=0.0f;
		}
		if(t_g>255.0f){
			t_g=255.0f;
		}
		if(t_b<0.0f){
			t_b=0.0f;
		}
		if(t_b>255.0f){
			t_b=255.0f;
		}
		m_J_R=t_r;
		m_J_G=t_g;
		m_J_B=t_b;
		return 0;
	}
	/**
	 * Queues an ellipse with shape code -3716 in the same layout as p_Rect; t_w and t_h become the
	 * DrawEllipse size.
	 */
	public final int p_Oval(float t_x,float t_y,float t_w,float t_h){
		if(m_sprtup<=37485){
			m_sprt[m_sprtup]=-3716.0f;
			m_sprt[m_sprtup+1]=t_x;
			m_sprt[m_sprtup+2]=t_y;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+4]=t_w;
			m_sprt[m_sprtup+5]=t_h;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup+=15;
		}
		return 0;
	}
	// Returns "name|detail" for a badge.
	public final String p_BadgeID(int t_ID){
		if(t_ID==0){
			return "Test Badge|This is a Test Badge which has no purpose.";
		}
		return "Odd Badge|This badge hasn't been defined!";
	}
	/**
	 * Name half of the p_BadgeID string.
	 */
	public final String p_BadgeName(int t_ID){
		String[] t_parts= bb_std_lang.split(p_BadgeID(t_ID),"|");
		return t_parts[0];
	}
	/**
	 * Detail half of the p_BadgeID string.
	 */
	public final String p_BadgeDetail(int t_ID){
		String[] t_parts= bb_std_lang.split(p_BadgeID(t_ID),"|");
		return t_parts[1];
	}
	/**
	 * Runs one frame of the main menu: logo, score tables, the rotating game wheel at bottom left
	 * with the options cog at its centre, and the right-hand bar, which widens into the badges
	 * panel. Input comes from touch, wheel drags and p_PlayKey, and m_mdis and m_kdis are set
	 * after each action so that one press does one thing. Playing with focus on the wheel sets
	 * m_GameMode to 11.
	 */
	public final int p_Menu(){
		p_DoBG(20,80,160,-123.0f);
		// Rises by 1 per frame: -32 + 0.25 = -31.75, which the int cast truncates toward zero to
		// -31, so the slide-in takes 32 frames.
		if(m_MenuIn<0){
			m_MenuIn=(int)((float)m_MenuIn+.25f);
		}
		m_BarWide=140.0f+m_BadgesIn;
		// Back quits the app through error with an empty message, except on g_isOuya, where back
		// or key 27 opens the quit confirmation in mode 4.
		if(m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0){
			if(bb_.g_isOuya==0){
				bb_std_lang.error("");
			}
		}
		if(m_kdis==0 && m_mdis==0 && (p_PlayKeyAll(98,1)!=0 || (bb_input.g_KeyDown(27))!=0)){
			if(bb_.g_isOuya==1){
				m_GameMode=4;
				m_kdis=1;
				m_mdis=1;
			}
		}
		// A tap marker lasts only while the press that set it is held; p_OnUpdate clears m_mdis on
		// release, which clears m_MenuTap here.
		if(m_mdis==0){
			m_MenuTap=0;
		}
		p_ResetDraw();
		p_SetSize(3.0f,-3717.0f);
		p_SetSize(1.5f,-3717.0f);
		p_Alpha(.75f);
		p_SetSize(2.0f,-3717.0f);
		p_Alpha(.5f);
		p_SetSize(1.5f,-3717.0f);
		p_Alpha(1.0f);
		// The logo slides down with m_MenuIn, 12 pixels per step.
		p_DrawImg(98,(bb_.g_jscrw-m_BarWide)*.5f,115.0f+(float)m_MenuIn*12.0f,0.0f);
		p_ResetDraw();
		// The right-hand bar starts at m_dx and slides in with m_MenuIn; its divider and backing
		// are stronger when the bar has focus (m_CogOpt 2).
		m_dx=bb_.g_jscrw-m_BarWide-(float)m_MenuIn*8.0f;
		p_SetCol(255.0f,255.0f,255.0f,.2f);
		if(m_CogOpt==2){
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
		}
		p_Rect(m_dx-2.0f,-128.0f,3.0f,bb_.g_jscrh+128.0f);
		p_SetCol(0.0f,0.0f,0.0f,.45f);
		if(m_CogOpt==2){
			p_SetCol(0.0f,0.0f,0.0f,.75f);
		}
		p_Rect(m_dx,-128.0f,m_BarWide+32.0f,bb_.g_jscrh+128.0f);
		if(m_mdis==0 && m_kdis==0){
			// A first touch on the bar moves focus there; a later touch while it has focus sets
			// t_Play, which opens the badges panel further down.
			if(p_MouseIn(m_dx,-128.0f,m_BarWide+32.0f,bb_.g_jscrh)!=0){
				if(m_CogOpt!=2){
					p_PlaySFX(99,1.0f,1.0f,.0f);
					m_CogOpt=2;
					m_kdis=1;
					m_mdis=1;
				}
			}
		}
		int t_Play=0;
		p_SetCol(100.0f,255.0f,100.0f,.5f);
		if(m_CogOpt!=1){
			p_SetCol(100.0f,255.0f,100.0f,.0f);
		}
		p_SetSize(3.0f,3.0f);
		// The play icon at the bottom of the bar starts the selected game when tapped with no
		// overlay open.
		p_DrawImg(97,bb_.g_jscrw-m_BarWide/2.0f,bb_.g_jscrh-48.0f,3.0f);
		if(p_MouseIn_Centered(bb_.g_jscrw-m_BarWide/2.0f,bb_.g_jscrh-48.0f,128.0f,128.0f)!=0 && m_mdis==0 && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			t_Play=1;
			m_CogOpt=1;
			m_mdis=1;
			p_PlaySFX(98,1.0f,1.0f,.0f);
		}
		if(p_MouseIn(m_dx,-128.0f,m_BarWide+32.0f,bb_.g_jscrh)!=0 && m_CogOpt==2 && m_mdis==0 && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			p_PlaySFX(99,1.0f,1.0f,.0f);
			m_CogOpt=2;
			m_kdis=1;
			m_mdis=1;
			t_Play=1;
		}
		if(m_GameType>0){
			p_SetCol(255.0f,200.0f,100.0f,1.0f);
			p_SetSize(1.5f,-3717.0f);
			// m_g is the first best-score slot for the selected type. m_l is how many lines fit
			// between y 90 and half the screen: at g_jscrh 320 with a 10-pixel font at 1.5×,
			// floor(70/15) = 4 gives "Top 4". It is kept between 1 and 10.
			m_g=(m_GameType-1)*10;
			m_t=(int)((float)m_imgd[m_J_Font*3+1]*m_J_Scale_Y);
			m_s=(int)((bb_.g_jscrh-90.0f-bb_.g_jscrh/2.0f));
			m_l=(int)((float)Math.floor((float)(m_s/m_t)));
			if(m_l<1){
				m_l=1;
			}
			if(m_l>10){
				m_l=10;
			}
			String t_ftxto="Top "+String.valueOf(m_l);
			if(m_l==1){
				t_ftxto="Highscore";
			}
			m_m=0;
			while(m_m<=m_l-1){
				// "\\n" is the two-character line break p_Text recognises; each score is
				// right-aligned in 11 spaces.
				t_ftxto=t_ftxto+"\\n"+p_rstr(m_High[m_g+m_m],11," ");
				m_m=m_m+1;
			}
			if(m_CreditsOn==0 && m_OptionsOn==0 && m_MenuSelect<4){
				p_Text(20.0f+(bb_.g_jscrw-m_BarWide-(float)(m_MenuIn*4)),60.0f,t_ftxto,.0f,.0f,0);
			}
			p_SetCol(200.0f,255.0f,100.0f,1.0f);
			p_SetSize(1.5f,-3717.0f);
			// Recent scores are the same slots plus 30.
			m_g=m_g+30;
			t_ftxto="Last "+String.valueOf(m_l);
			if(m_l==1){
				t_ftxto="Last";
			}
			m_m=0;
			while(m_m<=m_l-1){
				t_ftxto=t_ftxto+"\\n"+p_rstr(m_High[m_g+m_m],11," ");
				m_m=m_m+1;
			}
			if(m_CreditsOn==0 && m_OptionsOn==0 && m_MenuSelect<4){
				p_Text(20.0f+(bb_.g_jscrw-m_BarWide-(float)(m_MenuIn*4)),20.0f+bb_.g_jscrh/2.0f,t_ftxto,.0f,.0f,0);
			}
		}
		p_ResetDraw();
		// Drag momentum moves the target angle and decays to 3/4 each frame, dropping to 0 below
		// 1. A flick of 40 adds 40, 30, 22.5 and so on, about 156 degrees in all, nearly five
		// items at 32 each.
		if(m_MenuAccel!=0.0f){
			m_MenuScrollAim=m_MenuScrollAim+m_MenuAccel;
			m_MenuAccel=m_MenuAccel*.75f;
			if(bb_math.g_Abs2(m_MenuAccel)<1.0f){
				m_MenuAccel=0.0f;
			}
		}
		if(m_MenuScrollAim!=m_MenuScroll){
			// The shown angle moves 1/8 of the gap toward the target each frame and snaps when
			// within 0.5.
			m_MenuScroll=m_MenuScroll-(m_MenuScroll-m_MenuScrollAim)/8.0f;
			if(bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<.5f){
				m_MenuScroll=m_MenuScrollAim;
			}
		}
		// The wheel centre sits at the bottom left and moves in with m_MenuIn.
		m_y=(int)(bb_.g_jscrh-64.0f-(float)m_MenuIn*8.0f);
		m_x=m_MenuIn*12+38;
		if(m_OptionsOn==0 && m_CreditsOn==0 && m_BadgesOn==0){
			p_SetCol(255.0f,255.0f,255.0f,.25f);
			if(m_CogOpt==0){
				p_SetCol(255.0f,255.0f,255.0f,.8f);
			}
			p_SetRot(0.0f);
			p_SetSize(.5f,-3717.0f);
			p_DrawImg(85,(float)m_x,(float)m_y,1.0f);
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(1.5f,-3717.0f);
			if(m_CogOpt==0){
				// While the cog has focus its gears turn at 0.3, -0.6 and 1.2 degrees per frame.
				m_CogSpin=(m_CogSpin+.3f)%360.0f;
			}
			p_SetRot(m_CogSpin);
			p_DrawImg(95,(float)m_x,(float)m_y,8.0f);
			p_SetRot(-m_CogSpin*2.0f);
			p_DrawImg(95,(float)m_x,(float)m_y,9.0f);
			p_SetRot(m_CogSpin*4.0f);
			p_DrawImg(95,(float)m_x,(float)m_y,10.0f);
			// Tapping the cog's 64-pixel centre opens options.
			if(p_MouseIn_Centered((float)m_x,(float)m_y,64.0f,64.0f)!=0 && m_mdis==0 && m_kdis==0 && m_OptionsOn==0 && m_CreditsOn==0 && m_BadgesOn==0){
				m_OptionsOn=1;
				m_mdis=1;
				p_PlaySFX(99,1.0f,1.0f,.0f);
				m_CogOpt=0;
			}
			p_SetCol(255.0f,255.0f,255.0f,.25f);
			if(m_CogOpt==1){
				p_SetCol(255.0f,255.0f,255.0f,.8f);
			}
			p_SetSize(1.5625f,-3717.0f);
			p_SetRot(m_MenuScroll);
			p_DrawImg(85,(float)m_x,(float)m_y,3.0f);
			// m_mcx -1 means no drag is in progress; releasing the pointer resets it.
			if(m_mdAll==0){
				m_mcx=-1;
			}
			// Dragging around the wheel spins the menu
			if(p_MouseIn_Centered((float)m_x,(float)m_y,500.0f,500.0f)!=0 && p_MouseIn_Centered((float)m_x,(float)m_y,64.0f,64.0f)==0 && m_mdis<1){
				if(m_mcx==-1){
					m_mcx=m_mx;
					m_mcy=m_my;
				}
				if(m_mcx>-1){
					// Drag speed is the pointer's movement since the last frame, x plus y,
					// quartered and subtracted from the momentum, then limited to ±40. A drag over
					// 4 pixels (|dx| above 1) sets both locks to -1: tap checks, which need 0,
					// treat that as busy, while this drag check, which needs below 1, keeps
					// running.
					m_dx=(float)(m_mcx-m_mx+(m_mcy-m_my))*.25f;
					m_MenuAccel=m_MenuAccel-m_dx;
					if(m_MenuAccel<-40.0f){
						m_MenuAccel=-40.0f;
					}
					if(m_MenuAccel>40.0f){
						m_MenuAccel=40.0f;
					}
					if(bb_math.g_Abs2(m_dx)>1.0f){
						m_mdis=-1;
						m_kdis=-1;
					}
					m_CogOpt=1;
					m_mcx=m_mx;
					m_mcy=m_my;
				}
			}
			// g_MenuSet holds name/description pairs, so it has twice as many entries as there are
			// menu items.
			int t_topmen=bb_std_lang.length(bb_.g_MenuSet)/2;
			// The exit item -1 passes the m_d > t_MenuExit test only on g_isOuya, where t_MenuExit
			// is -2; elsewhere items 0–2 are drawn.
			int t_MenuExit=-1;
			if(bb_.g_isOuya==1){
				t_MenuExit=-2;
			}
			m_e=m_MenuSelect;
			p_ResetDraw();
			m_d=m_MenuSelect-3;
			// Draws the selected item and up to three on each side, none beyond item 2.
			while(m_d<=m_MenuSelect+3){
				if(m_d>t_MenuExit && m_d<3){
					m_u=m_d%t_topmen;
					// Item angle: 32 degrees per item plus 48 plus the scroll, so the selected
					// item rests at 48 degrees. The radial bulge is 1.5 × (45 minus the distance
					// from 45°, capped at 45): the selected item gets (45-3)×1.5 = 63 and sits 179
					// pixels out, and its neighbour at 80° gets 15 and sits at 131.
					m_cx=(float)(m_d)*32.0f+48.0f+m_MenuScroll;
					m_cy=bb_math.g_Abs2(m_cx-45.0f);
					if(m_cy>45.0f){
						m_cy=45.0f;
					}
					m_cy=45.0f-m_cy;
					m_cy=m_cy*1.5f;
					// While the wheel spins, the end items push it back: item 2 when outside
					// 30°–200°, item 0 when between 60° and 200°. Any item passing through 30°–60°
					// becomes selected with a click; while a tap selection is pending, only items
					// more than one step away can take over.
					if(bb_math.g_Abs2(m_MenuAccel)>.05f){
						if((m_cx<30.0f || m_cx>200.0f) && m_d==2){
							m_MenuAccel=4.0f;
						}
						if(m_cx>60.0f && m_cx<200.0f && m_d==0){
							m_MenuAccel=-4.0f;
						}
						if(m_cx>30.0f && m_cx<60.0f){
							if(m_d!=m_e){
								if(m_MenuTap==0 || bb_math.g_Abs(m_MenuSelect-m_d)>1){
									m_MenuSelect=m_d;
									p_PlaySFX(99,1.0f,1.0f,.0f);
								}
							}
						}
					}
					m_dx=(float)m_x+(float)Math.sin((m_cx)*bb_std_lang.D2R)*(116.0f+m_cy);
					m_dy=(float)m_y-(float)Math.cos((m_cx)*bb_std_lang.D2R)*(116.0f+m_cy);
					p_SetSize(.75f,-3717.0f);
					p_Alpha(1.0f);
					if(m_MenuSelect==m_d){
						p_SetSize(1.0f+m_cy/60.0f,-3717.0f);
						p_Alpha(1.0f);
						p_SetSize(1.75f,-3717.0f);
					}
					if(m_CogOpt!=1){
						p_Alpha(.3f);
					}
					p_SetRot((m_cx-55.0f)/2.0f);
					// The wheel icon is frame (item mod 6), and the label is the item's g_MenuSet
					// name.
					m_s=m_d%6;
					if(m_d>-1){
						p_DrawImg(95,m_dx,m_dy,(float)m_s);
						p_SetSize(m_J_Scale_X*1.5f,-3717.0f);
						p_Text(m_dx,m_dy,bb_.g_MenuSet[m_u*2],1.0f,1.0f,0);
					}
					// Item -1 draws icon frame 1 tinted pink as the exit.
					if(m_d==-1){
						p_SetSize(m_J_Scale_X*2.0f,-3717.0f);
						p_SetCol(255.0f,180.0f,180.0f,-3717.0f);
						p_DrawImg(97,m_dx,m_dy,1.0f);
						p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
					}
					// m_q indexes the selected item's description, which is shown at the bottom
					// when the screen is wider than 600.
					if(m_d==m_MenuSelect){
						m_q=m_u*2+1;
					}
					// Tapping the item that is already selected plays it once the wheel is within
					// 2 degrees of rest.
					if(p_MouseIn_Radius(m_dx,m_dy,64.0f,64.0f)!=0 && m_mdis==0 && m_mdAll>0 && m_MenuTap==0 && m_MenuSelect==m_d && bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<2.0f){
						if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
							m_MenuSelect=m_d;
							m_MenuScrollAim=-((float)(m_MenuSelect)*32.0f);
							m_CogOpt=1;
							m_mdis=1;
							p_PlaySFX(98,1.0f,1.0f,.0f);
							t_Play=1;
						}
					}
					// Tapping another item selects it and turns the wheel to it; m_MenuTap stops
					// the same press from also playing it.
					if(p_MouseIn_Radius(m_dx,m_dy,52.0f,52.0f)!=0 && m_mdis<1 && m_MenuTap==0 && m_mdAll>0){
						if(m_MenuSelect!=m_d && bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<2.0f && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
							m_MenuSelect=m_d;
							m_MenuScrollAim=-((float)(m_MenuSelect)*32.0f);
							m_CogOpt=1;
							m_mdis=-1;
							m_MenuTap=1;
							p_PlaySFX(99,1.0f,1.0f,.0f);
						}
					}
				}
				m_d=m_d+1;
			}
			p_ResetDraw();
			// Key repeat for up and down: the first press acts at once, then each repeat waits
			// m_plr[22] frames, which shrinks by 12 to a floor of 3 (30, 18, 6, 3, 3 …). Releasing
			// both keys resets the delay to 30.
			if(p_PlayKey(0,1,0)==0 && p_PlayKey(8,1,0)==0){
				m_plr[21]=0.0f;
				m_plr[22]=30.0f;
			}
			if(p_PlayKey(0,1,0)!=0 || p_PlayKey(8,1,0)!=0){
				m_plr[21]=m_plr[21]-1.0f;
				// Clearing m_kdis here lets a held key repeat; p_OnUpdate otherwise clears it only
				// when every button is up.
				if(m_plr[21]<0.0f){
					m_kdis=0;
				}
			}
			if(m_CogOpt==1){
				if(bb_.g_jscrw>600.0f && m_MenuSelect>-1){
					p_SetSize(1.5f,-3717.0f);
					p_Text(240.0f,bb_.g_jscrh-52.0f-(float)m_MenuIn*3.0f,bb_.g_MenuSet[m_q],.0f,.0f,0);
				}
				if(p_PlayKey(0,1,0)!=0 && m_kdis==0 && m_mdis==0 && m_MenuSelect>t_MenuExit+1 && m_plr[21]<1.0f && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
					m_plr[21]=m_plr[22];
					m_plr[22]=m_plr[22]-12.0f;
					if(m_plr[22]<3.0f){
						m_plr[22]=3.0f;
					}
					m_kdis=1;
					m_mdis=1;
					m_MenuSelect=m_MenuSelect-1;
					p_PlaySFX(99,1.0f,1.0f,.0f);
					m_MenuScrollAim=-((float)(m_MenuSelect)*32.0f);
				}
				if(p_PlayKey(8,1,0)!=0 && m_kdis==0 && m_mdis==0 && m_MenuSelect<2 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
					m_plr[21]=m_plr[22];
					m_plr[22]=m_plr[22]-12.0f;
					if(m_plr[22]<3.0f){
						m_plr[22]=3.0f;
					}
					m_kdis=1;
					m_mdis=1;
					m_MenuSelect=m_MenuSelect+1;
					p_PlaySFX(99,1.0f,1.0f,.0f);
					m_MenuScrollAim=-((float)(m_MenuSelect)*32.0f);
				}
			}
			// Left and right move focus between cog (0), wheel (1) and bar (2).
			if(p_PlayKey(3,1,0)!=0 && m_CogOpt>0 && m_kdis==0 && m_mdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				m_CogOpt=m_CogOpt-1;
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(99,1.0f,1.0f,.0f);
			}
			if(p_PlayKey(5,1,0)!=0 && m_CogOpt<2 && m_kdis==0 && m_mdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				m_CogOpt=m_CogOpt+1;
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(99,1.0f,1.0f,.0f);
			}
			// Action buttons 10–12 act as play on the focused area.
			if((p_PlayKey(10,1,0)!=0 || p_PlayKey(11,1,0)!=0 || p_PlayKey(12,1,0)!=0) && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				t_Play=1;
				p_PlaySFX(98,1.0f,1.0f,.0f);
				m_kdis=1;
			}
			m_GameType=m_MenuSelect+1;
			if(m_GameType<1){
				m_GameType=1;
			}
			if(m_GameType>3){
				m_GameType=3;
			}
			if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				if(t_Play==1){
					if(m_CogOpt==0){
						m_OptionsOn=1;
						m_mdis=1;
						p_PlaySFX(99,1.0f,1.0f,.0f);
						m_CogOpt=0;
						m_kdis=1;
					}
				}
				if(t_Play==1){
					if(m_CogOpt==1){
						// Playing the exit item quits the app.
						if(m_MenuSelect==-1){
							bb_std_lang.error("");
						}
						// m_KeyPadMouse records how the game was started: 2 by touch, 1 by pad, 0
						// when a keyboard action key is down. p_Text uses it to choose prompt
						// glyphs, and p_InGame uses it to dim the pause icon.
						if(m_mdAll>0){
							m_KeyPadMouse=2;
						}
						if(m_mdAll==0){
							m_KeyPadMouse=1;
							if(p_PlayKey(10,0,-1)!=0 || p_PlayKey(11,0,-1)!=0 || p_PlayKey(12,0,-1)!=0 || p_PlayKey(13,0,-1)!=0 || p_PlayKey(14,0,-1)!=0 || p_PlayKey(15,0,-1)!=0){
								m_KeyPadMouse=0;
							}
						}
						m_MenuScrollAim=-((float)(m_MenuSelect)*32.0f);
						m_mdis=1;
						m_kdis=1;
						m_GameMode=11;
					}
				}
				if(t_Play==1){
					if(m_CogOpt==2){
						m_mdis=1;
						m_kdis=1;
						m_BadgesOn=1;
						m_mdis=1;
						p_PlaySFX(99,1.0f,1.0f,.0f);
						m_kdis=1;
					}
				}
			}
		}
		p_ResetDraw();
		p_SetSize(.25f,-3717.0f);
		if(m_CogOpt==2){
			p_SetSize(.35f,-3717.0f);
		}
		p_DrawImg(93,bb_.g_jscrw-m_BarWide/2.0f,32.0f,0.0f);
		p_ResetDraw();
		if(m_BadgesOn==0){
			m_BadgeSel=0;
		}
		// Badges panel: the credits scroll 0.3 pixels per frame, or 1.8 while up or down is held.
		// Every 16 pixels the offset wraps and the first line index advances, and lines fade with
		// distance from the panel's middle.
		if(m_BadgesOn==1){
			m_credscrA=m_credscrA-.3f;
			if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(0,1)!=0){
				m_credscrA=m_credscrA-1.5f;
			}
			if(m_credscrA<-16.0f){
				m_credscrA=m_credscrA+16.0f;
				m_credscrB=m_credscrB+1;
			}
			m_t=bb_std_lang.length(bb_.g_CreditText)-1;
			m_n=-3;
			while(m_n<=4){
				float t_fp=bb_math.g_Abs2(((float)(m_n*16)+m_credscrA)/40.0f)-.3f;
				if(t_fp<0.0f){
					t_fp=0.0f;
				}
				if(t_fp>1.0f){
					t_fp=1.0f;
				}
				p_Alpha(1.0f-t_fp);
				// The line index wraps modulo length-1 and is made non-negative for the lines
				// above the first.
				m_m=(m_n+m_credscrB)%m_t;
				if(m_m<0){
					m_m=m_t+m_m;
				}
				p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-160.0f),bb_.g_jscrh/2.0f+24.0f-24.0f*t_fp+(float)(m_n*16)+m_credscrA,bb_.g_CreditText[m_m],.8f,.8f,0);
				m_n=m_n+1;
			}
			p_ResetDraw();
			p_SetSize(1.0f,-3717.0f);
			m_y=16;
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)m_y,"Debug Stats",2.0f,1.0f,0);
			m_y=m_y+16;
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)m_y,"Engine",2.0f,1.0f,0);
			m_y=m_y+12;
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)m_y,String.valueOf((int)((float)Math.floor(bb_.g_jscrw)))+"x"+String.valueOf((int)((float)Math.floor(bb_.g_jscrh))),2.0f,1.0f,0);
			m_y=m_y+16;
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)m_y,"Screen",2.0f,1.0f,0);
			m_y=m_y+12;
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)m_y,String.valueOf((int)((float)Math.floor((float)bb_app.g_DeviceWidth())))+"x"+String.valueOf((int)((float)Math.floor((float)bb_app.g_DeviceHeight()))),2.0f,1.0f,0);
			m_y=m_y+16;
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)m_y,"FPS",2.0f,1.0f,0);
			m_y=m_y+12;
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)m_y,String.valueOf((int)((float)Math.floor((float)m_fpsua)))+" : "+String.valueOf((int)((float)Math.floor((float)m_fpsra))),2.0f,1.0f,0);
			m_y=m_y+12;
			m_n=0;
			float t_dx;
			float t_dy;
			// Eleven translucent discs orbit in the palette colours, turning with the credit
			// scroll.
			while(m_n<=10){
				p_Ink(m_n,1.0f);
				p_Alpha(.3f);
				t_dx=bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-150.0f)+(float)Math.sin((((float)m_credscrB+-m_credscrA/16.0f)+(float)(m_n*6))*4.0f*bb_std_lang.D2R)*100.0f;
				t_dy=bb_.g_jscrh/2.0f+-(float)Math.cos((((float)m_credscrB+-m_credscrA/16.0f)+(float)(m_n*6))*4.0f*bb_std_lang.D2R)*100.0f;
				p_Oval(t_dx,t_dy,32.0f,32.0f);
				m_n=m_n+1;
			}
			// Any action button or touch closes the panel.
			if((p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || m_mdAll>0) && m_kdis==0 && m_mdis==0){
				m_BadgesOn=0;
				p_PlaySFX(99,1.0f,1.0f,.0f);
				m_kdis=1;
				m_mdis=1;
			}
			t_dx=bb_.g_jscrw-m_BarWide+bb_.g_jscrw*.3f;
			t_dy=bb_.g_jscrh-64.0f;
			p_ResetDraw();
			p_DrawImg(95,t_dx,t_dy,12.0f);
			p_Text(t_dx+32.0f,t_dy+16.0f,"Coded in",.0f,.0f,0);
			p_Text(t_dx+32.0f,t_dy+28.0f,"Monkey-X.com",.0f,.0f,0);
		}
		return 0;
	}
    public final int p_GC_PostScore(int t_fn,int t_fs) {
        return 0;
    }
    public final int p_GC_Badges() {
        return 0;
    }
    /**
     * Records m_Score for the finished game. It is inserted into the best list at the first slot
     * it beats strictly, with lower entries shifting down and the tenth dropped; then it is pushed
     * onto the front of the recent list and everything is saved. With best scores 500, 300, 100, a
     * score of 200 goes to slot 2, giving 500, 300, 200, 100; a score equal to an entry goes below
     * it.
     */
    public final int p_LoadMenu() {
        m_g=(m_GameType-1)*10;
        m_u=-1;
        for(m_n=0;m_n<=9;m_n=m_n+1){
            if(m_Score>m_High[m_g+m_n] && m_u==-1){
                m_u=m_n;
            }
        }
        if(m_u>-1){
            for(m_n=9;m_n>=m_u+1;m_n=m_n+-1){
                m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
            }
            m_High[m_g+m_u]=m_Score;
        }
        p_GC_PostScore(m_GameType,m_High[m_g]);
        p_GC_Badges();
        // Recent scores list follows the high score table
        m_g+=30;
        for(m_n=9;m_n>=1;m_n=m_n+-1){
            m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
        }
        m_High[m_g]=m_Score;
        p_Save();
        return 0;
    }
    /**
     * Confirmation screen for mode 4: action button 10 returns to the menu, and 11, 12 or back
     * quit. The prompts use the '¬' glyph escapes of p_Text. Buttons are read only when both locks
     * are clear, so the press that opened the screen does not answer it.
     */
    public final int p_OuyaQuit() {
        p_CLS2D(220.0f,220.0f,200.0f,-1.0f);
        p_SetCol(0.0f,0.0f,128.0f,-3717.0f);
        p_Rect(32.0f,32.0f,bb_.g_jscrw-64.0f,bb_.g_jscrh-64.0f);
        p_SetCol(255.0f,0.0f,0.0f,0.4f);
        p_Oval(bb_.g_jscrw-48.0f,bb_.g_jscrh-16.0f,3.0f,3.0f);
        p_Oval(bb_.g_jscrw-48.0f,bb_.g_jscrh-16.0f,2.0f,2.0f);
        p_Oval(bb_.g_jscrw-49.0f,bb_.g_jscrh-17.0f,1.0f,1.0f);
        p_SetSize(3.0f,-3717.0f);
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        p_SetSize(2.0f,-3717.0f);
        m_x=64;
        m_y=(int)(bb_.g_jscrh*0.3f);
        p_SetSize(3.0f,-3717.0f);
        p_Text(m_x,m_y,"Unexpected Quit",0.0f,1.0f,0);
        m_y+=36;
        p_SetSize(2.0f,-3717.0f);
        p_Text(m_x,m_y,"The player is trying to quit",0.0f,1.0f,0);
        m_y+=20;
        p_Text(m_x,m_y,"without using the lovely",0.0f,1.0f,0);
        m_y+=20;
        p_Text(m_x,m_y,"quit button on the Menu.",0.0f,1.0f,0);
        m_y+=28;
        m_y+=18;
        p_Text(m_x,m_y,"What should I do?",0.0f,1.0f,0);
        m_y+=20;
        m_y+=18;
        p_Text(m_x,m_y,"Hit \u00acK to Quit",0.0f,1.0f,0);
        m_y+=20;
        p_Text(m_x,m_y,"or \u00acJ to Ignore",0.0f,1.0f,0);
        m_y+=20;
        if(m_mdis==0 && m_kdis==0){
            if(p_PlayKeyAll(10,1)!=0){
                m_GameMode=1;
                m_kdis=1;
                m_mdis=1;
            }
            if(p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(99,1)!=0){
                bb_std_lang.error("");
            }
        }
        return 0;
    }
    /**
     * Loading screen: logo and "Loading...". With t_fn 1, three trails of eleven dots, brighter
     * toward the head, orbit at 45 %, 40 % and 35 % of the shorter side, 120 degrees apart,
     * advancing 3 degrees per call. With t_fn 0 it also restarts asset loading through p_Reload
     * and returns to the menu; mode 5 uses this.
     */
    public final int p_WaitStart(int t_fn) {
        p_DoBG(0,0,0,-123.0f);
        m_u=(int)bb_.g_jscrw;
        if(bb_.g_jscrh<bb_.g_jscrw){
            m_u=(int)bb_.g_jscrh;
        }
        m_wr+=3;
        if(t_fn==1){
            for(m_n=0;m_n<=10;m_n=m_n+1){
                p_SetCol(0.0f,125.0f,255.0f,(float)(m_n)/10.0f);
                p_Oval(bb_.g_jscrw*0.5f+(float)(Math.sin((m_wr+m_n*4)*bb_std_lang.D2R))*(float)(m_u)*0.45f,bb_.g_jscrh*0.5f-(float)(Math.cos((m_wr+m_n*4)*bb_std_lang.D2R))*(float)(m_u)*0.45f,16.0f,16.0f);
            }
        }
        p_ResetDraw();
        p_SetSize(2.0f,-3717.0f);
        p_DrawImg(93,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.48f,0.0f);
        p_ResetDraw();
        if(t_fn==1){
            for(m_n=0;m_n<=10;m_n=m_n+1){
                p_SetCol(255.0f,125.0f,0.0f,(float)(m_n)/10.0f);
                p_Oval(bb_.g_jscrw*0.5f+(float)(Math.sin((m_wr+120+m_n*4)*bb_std_lang.D2R))*(float)(m_u)*0.4f,bb_.g_jscrh*0.5f-(float)(Math.cos((m_wr+120+m_n*4)*bb_std_lang.D2R))*(float)(m_u)*0.4f,12.0f,12.0f);
            }
            for(m_n=0;m_n<=10;m_n=m_n+1){
                p_SetCol(255.0f,125.0f,0.0f,(float)(m_n)/10.0f);
                p_Oval(bb_.g_jscrw*0.5f+(float)(Math.sin((m_wr+240+m_n*4)*bb_std_lang.D2R))*(float)(m_u)*0.35f,bb_.g_jscrh*0.5f-(float)(Math.cos((m_wr+240+m_n*4)*bb_std_lang.D2R))*(float)(m_u)*0.35f,8.0f,8.0f);
            }
        }
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        p_SetSize(1.0f,-3717.0f);
        p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh-32.0f,"Loading...",1.0f,1.0f,0);
        if(t_fn==0){
            m_mdis=1;
            m_GameMode=1;
            p_Reload();
            bb_app.g_SetUpdateRate(60);
        }
        return 0;
    }
    /**
     * Builds m_ControlX and m_ControlY in -1..1 each frame from, in rising priority, a virtual
     * stick under the finger, the first joystick's left stick beyond 0.2, and the direction
     * buttons. The stick centre is set where the finger lands and the offset is divided by 72, so
     * 36 pixels to the right gives 0.5; below 0.1 on both axes counts as centred.
     */
    public final int p_AnalogueControl() {
        m_ControlX=0.0f;
        m_ControlY=0.0f;
        if(m_mdAll==0){
            m_mcx=-1;
        }
        if(m_mdAll>0){
            if(m_mcx>-1){
                m_ControlX=((float)(m_mx)-(float)(m_mcx))/72.0f;
                m_ControlY=((float)(m_my)-(float)(m_mcy))/72.0f;
                if(bb_math.g_Abs2(m_ControlX)<0.1f && bb_math.g_Abs2(m_ControlY)<0.1f){
                    m_ControlX=0.0f;
                    m_ControlY=0.0f;
                }
                // When the finger strays more than 64 pixels from the centre, the centre follows
                // at 4 pixels per frame, so the stick never needs a long drag back.
                if(m_mx<m_mcx-64){
                    m_mcx-=4;
                }
                if(m_mx>m_mcx+64){
                    m_mcx+=4;
                }
                if(m_my<m_mcy-64){
                    m_mcy-=4;
                }
                if(m_my>m_mcy+64){
                    m_mcy+=4;
                }
            }
            if(m_mcx<0){
                m_mcx=m_mx;
                m_mcy=m_my;
            }
            p_SetCol(0.0f,100.0f,250.0f,0.25f);
            p_Oval((float)(m_mcx),(float)(m_mcy),12.0f,12.0f);
            p_Oval((float)(m_mx),(float)(m_my),8.0f,8.0f);
        }
        if(bb_math.g_Abs2(p_StickX(0,0))>0.2f || bb_math.g_Abs2(p_StickY(0,0))>0.2f){
            m_ControlX=p_StickX(0,0);
            m_ControlY=p_StickY(0,0);
        }
        // Direction buttons ramp: each held frame adds 0.15 toward ±1 (full after 7 frames, then
        // clamped), and releasing returns 0.2 per frame toward 0, giving a short acceleration and
        // stop instead of a jump.
        if(p_PlayKey(0,0,0)!=0){
            m_ControlY2-=0.15f;
            m_ControlY=m_ControlY2;
        }
        if(p_PlayKey(0,0,0)==0 && m_ControlY2<0.0f){
            m_ControlY2+=0.2f;
            if(m_ControlY2>0.0f){
                m_ControlY2=0.0f;
            }
            m_ControlY=m_ControlY2;
        }
        if(p_PlayKey(8,0,0)!=0){
            m_ControlY2+=0.15f;
            m_ControlY=m_ControlY2;
        }
        if(p_PlayKey(8,0,0)==0 && m_ControlY2>0.0f){
            m_ControlY2-=0.2f;
            if(m_ControlY2<0.0f){
                m_ControlY2=0.0f;
            }
            m_ControlY=m_ControlY2;
        }
        if(p_PlayKey(3,0,0)!=0){
            m_ControlX2-=0.15f;
            m_ControlX=m_ControlX2;
        }
        if(p_PlayKey(3,0,0)==0 && m_ControlX2<0.0f){
            m_ControlX2+=0.2f;
            if(m_ControlX2>0.0f){
                m_ControlX2=0.0f;
            }
            m_ControlX=m_ControlX2;
        }
        if(p_PlayKey(5,0,0)!=0){
            m_ControlX2+=0.15f;
            m_ControlX=m_ControlX2;
        }
        if(p_PlayKey(5,0,0)==0 && m_ControlX2>0.0f){
            m_ControlX2-=0.2f;
            if(m_ControlX2<0.0f){
                m_ControlX2=0.0f;
            }
            m_ControlX=m_ControlX2;
        }
        if(m_ControlX<-1.0f){
            m_ControlX=-1.0f;
        }
        if(m_ControlX>1.0f){
            m_ControlX=1.0f;
        }
        if(m_ControlY<-1.0f){
            m_ControlY=-1.0f;
        }
        if(m_ControlY>1.0f){
            m_ControlY=1.0f;
        }
        if(m_ControlX2<-1.0f){
            m_ControlX2=-1.0f;
        }
        if(m_ControlX2>1.0f){
            m_ControlX2=1.0f;
        }
        if(m_ControlY2<-1.0f){
            m_ControlY2=-1.0f;
        }
        if(m_ControlY2>1.0f){
            m_ControlY2=1.0f;
        }
        // Debug overlay of the control value at the bottom right.
        if(bb_math.g_Abs2(m_ControlX)>0.05f || bb_math.g_Abs2(m_ControlY)>0.05f){
            if(bb_.g_DebugMode==1){
                p_SetCol(0.0f,180.0f,250.0f,0.5f);
                p_Oval(bb_.g_jscrw-64.0f,bb_.g_jscrh-64.0f,12.0f,12.0f);
                p_Oval(bb_.g_jscrw-64.0f+m_ControlX*52.0f,bb_.g_jscrh-64.0f+m_ControlY*52.0f,8.0f,8.0f);
            }
        }
        p_ResetDraw();
        return 0;
    }
    /**
     * Seeds the shared generator, where the value -37171650 selects the current time instead, then
     * discards 21 draws.
     */
    public final int p_SeedRnd(int t_fseed) {
        bb_random.g_Seed=t_fseed;
        if(t_fseed==-37171650){
            bb_random.g_Seed=bb_app.g_Millisecs();
        }
        for(int t_fn=0;t_fn<=20;t_fn=t_fn+1){
            bb_random.g_Rnd2(0.0f,10.0f);
        }
        return 0;
    }
    /**
     * Whole number from t_fa to t_fb inclusive, taken as the floor of a draw in [t_fa, t_fb+0.99):
     * p_Rand(1,7) yields 1–7 and p_Rand(0,255) a frame from 0 to 255.
     */
    public final int p_Rand(float t_fa,float t_fb) {
        return (int)((float)(Math.floor(bb_random.g_Rnd2(t_fa,0.99f+t_fb))));
    }
    /**
     * Moves and draws the star field, looping over m_MostStars+1 stars. Each star moves by (movex,
     * movey) times its depth, so deeper values (up to 0.8) move faster and look brighter. A star
     * more than 16 pixels plus overscan off screen reappears on the opposite side with a new
     * random position on the other axis, depth and frame.
     */
    public final int p_DoStars(float t_movex,float t_movey) {
        // Reseeds from the clock, so random draws later in the same frame no longer follow the
        // level seed set by p_NewLevel.
        p_SeedRnd(bb_app.g_Millisecs());
        p_ResetDraw();
        for(int t_astar=0;t_astar<=m_MostStars;t_astar=t_astar+1){
            m_Star[t_astar*10+1]+=m_Star[t_astar*10+3]*t_movex;
            m_Star[t_astar*10+2]+=m_Star[t_astar*10+3]*t_movey;
            if(m_Star[t_astar*10+1]<-(16.0f+bb_.g_overscan)){
                m_Star[t_astar*10+1]+=bb_.g_jscrw+(32.0f+bb_.g_overscan*2.0f);
                m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
                m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
                m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
            }
            if(m_Star[t_astar*10+1]>bb_.g_jscrw+(16.0f+bb_.g_overscan)){
                m_Star[t_astar*10+1]-=bb_.g_jscrw+(32.0f+bb_.g_overscan*2.0f);
                m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
                m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
                m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
            }
            if(m_Star[t_astar*10+2]<-(16.0f+bb_.g_overscan)){
                m_Star[t_astar*10+2]+=bb_.g_jscrh+(32.0f+bb_.g_overscan*2.0f);
                m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
                m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
                m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
            }
            if(m_Star[t_astar*10+2]>bb_.g_jscrh+(16.0f+bb_.g_overscan)){
                m_Star[t_astar*10+2]-=bb_.g_jscrh+(32.0f+bb_.g_overscan*2.0f);
                m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
                m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
                m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
            }
            m_Star[t_astar*10+5]+=m_Star[t_astar*10+6];
            p_Alpha(m_Star[t_astar*10+3]);
            p_SetRot(m_Star[t_astar*10+5]);
            p_DrawImg(96,m_Star[t_astar*10+1],m_Star[t_astar*10+2],m_Star[t_astar*10]);
        }
        p_ResetDraw();
        return 0;
    }
    /**
     * Returns the base index (slot×10) of the lowest free ball slot among 0..t_MaxObj, or -1 when
     * all are taken.
     */
    public final int p_FreeObj(int t_MaxObj) {
        int t_ff=-1;
        for(int t_fn=0;t_fn<=t_MaxObj;t_fn=t_fn+1){
            if(m_obj[t_fn*10]==0.0f){
                t_ff=t_fn*10;
                // Ends the search at the first free slot
                t_fn=500;
            }
        }
        return t_ff;
    }
    /**
     * Returns the base index of the highest-numbered free particle slot, because later matches
     * overwrite earlier ones, or -1 when every slot from 0 to m_MostParticles is in use.
     */
    public final int p_FreeParticle() {
        int t_fc=-1;
        for(int t_fn=0;t_fn<=m_MostParticles;t_fn=t_fn+1){
            if(m_Part[t_fn*10]==0.0f){
                t_fc=t_fn*10;
            }
        }
        return t_fc;
    }
    /**
     * Spawns a particle flying in direction t_fdirection degrees, 0 up and 90 right, at t_fpower
     * pixels per frame: direction 90 with power 4 gives velocity (4, 0). Life starts between 0.7
     * and 1.3. Nothing is spawned when no slot is free.
     */
    public final int p_ThrowParticle(float t_fx,float t_fy,int t_ftype,int t_fink,float t_fdirection,float t_fpower) {
        // -3717 stands for "not given": pick a random value
        if(t_fdirection==-3717.0f){
            t_fdirection=bb_random.g_Rnd2(0.0f,360.0f);
        }
        if(t_fpower==-3717.0f){
            t_fpower=bb_random.g_Rnd2(3.0f,8.0f);
        }
        int t_ff=p_FreeParticle();
        if(t_ff>-1){
            m_Part[t_ff]=(float)(t_ftype);
            m_Part[t_ff+1]=t_fx;
            m_Part[t_ff+2]=t_fy;
            m_Part[t_ff+3]=(float)(Math.sin(bb_std_lang.D2R*t_fdirection))*t_fpower;
            m_Part[t_ff+4]=-(float)(Math.cos(bb_std_lang.D2R*t_fdirection))*t_fpower;
            m_Part[t_ff+5]=bb_random.g_Rnd2(0.0f,360.0f);
            m_Part[t_ff+6]=bb_random.g_Rnd2(-8.0f,8.0f);
            // Type 3 bounces: slot 5, normally rotation, becomes its floor, up to 16 pixels from
            // the start height, and it does not spin.
            if(t_ftype==3){
                m_Part[t_ff+5]=m_Part[t_ff+2]+bb_random.g_Rnd2(-16.0f,16.0f);
                m_Part[t_ff+6]=0.0f;
            }
            m_Part[t_ff+7]=bb_random.g_Rnd2(0.7f,1.3f);
            m_Part[t_ff+8]=(float)(t_fink);
            m_Part[t_ff+9]=(float)(p_Rand(0.0f,255.0f));
        }
        return 0;
    }
    /**
     * Spawns a particle with explicit velocity (t_fgx, t_fgy) and life t_flife+1. Slot 9 gets
     * t_fparam and slot 8 gets t_fparam2, which p_DoParticles reads as value or frame and as
     * colour.
     */
    public final int p_AddParticle(int t_fType,float t_fx,float t_fy,float t_fgx,float t_fgy,int t_fparam,int t_fparam2,int t_flife) {
        int t_ff=p_FreeParticle();
        if(t_ff>-1){
            m_Part[t_ff]=(float)(t_fType);
            m_Part[t_ff+1]=t_fx;
            m_Part[t_ff+2]=t_fy;
            m_Part[t_ff+3]=t_fgx;
            m_Part[t_ff+4]=t_fgy;
            m_Part[t_ff+5]=(float)(p_Rand(0.0f,360.0f));
            m_Part[t_ff+6]=bb_random.g_Rnd2(-7.0f,7.0f);
            m_Part[t_ff+7]=(float)(t_flife+1);
            m_Part[t_ff+8]=(float)(t_fparam2);
            m_Part[t_ff+9]=(float)(t_fparam);
        }
        return 0;
    }
    /**
     * Adds to the score and shows the amount as a yellow (colour 3) number rising 0.25 pixels per
     * frame; it starts with life 1 and loses 0.01 per frame, so it lasts about 100 frames.
     */
    public final int p_Gimme(int t_fScore,float t_fx,float t_fy) {
        m_Score+=t_fScore;
        p_AddParticle(99,t_fx,t_fy,0.0f,-0.25f,t_fScore,3,0);
        return 0;
    }
    public final int p_StopTune() {
        bb_audio.g_StopMusic();
        m_J_MusicPlaying=0;
        return 0;
    }
    /**
     * Places the player at x 0 standing on the floor, 48 pixels above the bottom, at rest and
     * facing right.
     */
    public final int p_NewLife() {
        m_plr[1]=0.0f;
        m_plr[2]=bb_.g_jscrh-32.0f-16.0f;
        m_plr[3]=0.0f;
        m_plr[4]=0.0f;
        m_plr[5]=1.0f;
        m_plr[6]=0.0f;
        return 0;
    }
	/**
	 * Moves, ages and queues every live particle relative to the camera offset at scale t_fz.
	 * Types 1–9 draw the particle sheet frame in slot 9, type 16 a 16-pixel square snapped to a
	 * 16-pixel grid, and type 99 its number upright. Alpha is the remaining life capped at 1;
	 * types lose 0.01 per frame, type 4 only 0.003 and type 16 both (0.013), and a slot frees once
	 * life drops below 0.
	 */
	public final int p_DoParticles(float t_fz){
		int t_ID=0;
		p_ResetDraw();
		for(int t_apart=0;t_apart<=m_MostParticles;t_apart=t_apart+1){
			t_ID=t_apart*10;
			if(m_Part[t_ID+0]>0.0f){
				m_Part[t_ID+1]=m_Part[t_ID+1]+m_Part[t_ID+3];
				m_Part[t_ID+2]=m_Part[t_ID+2]+m_Part[t_ID+4];
				m_Part[t_ID+5]=m_Part[t_ID+5]+m_Part[t_ID+6];
				p_SetRot(m_Part[t_ID+5]);
				if(m_Part[t_ID+0]==99.0f){
					p_SetRot(0.0f);
				}
				// Type 2 falls with drag: horizontal speed ×0.95 and 0.2 gravity per frame.
				if(m_Part[t_ID+0]==2.0f){
					m_Part[t_ID+3]=m_Part[t_ID+3]*0.950000f;
					m_Part[t_ID+4]=m_Part[t_ID+4]+0.200000f;
				}
				// Type 3 has lighter drag, and once it sinks below the floor height in slot 5 it
				// is flung back up at 1–3 pixels per frame.
				if(m_Part[t_ID+0]==3.0f){
					m_Part[t_ID+3]=m_Part[t_ID+3]*0.980000f;
					m_Part[t_ID+4]=m_Part[t_ID+4]+0.200000f;
					if(m_Part[t_ID+2]>m_Part[t_ID+5]){
						m_Part[t_ID+4]=bb_random.g_Rnd2(-3.0f,-1.0f);
					}
				}
				p_Alpha(m_Part[t_ID+7]);
				if(m_Part[t_ID+7]>1.0f){
					p_Alpha(1.0f);
				}
				p_SetSize(t_fz,-3717.0f);
				m_J_R=255.0f;
				m_J_G=255.0f;
				m_J_B=255.0f;
				p_Ink((int)m_Part[t_ID+8],1.000000f);
				if(m_Part[t_ID+0]>0.0f && m_Part[t_ID+0]<10.0f){
					p_DrawImg(96,m_Part[t_ID+1]-m_scrx,m_Part[t_ID+2]-m_scry,m_Part[t_ID+9]);
				}
				if(m_Part[t_ID+0]==16.0f){
					p_Ink((int)m_Part[t_ID+8],1.000000f);
					p_Rect((float)Math.floor((m_Part[t_ID+1]-m_scrx)/16.0f)*16.0f,(float)Math.floor((m_Part[t_ID+2]-m_scry)/16.0f)*16.0f,16.0f,16.0f);
				}
				if(m_Part[t_ID+0]==99.0f){
					p_Text(m_Part[t_ID+1]-m_scrx,m_Part[t_ID+2]-m_scry,String.valueOf((int)m_Part[t_ID+9]),1.0f,1.0f,0);
				}
				if(m_Part[t_ID+0]!=4.0f){
					m_Part[t_ID+7]=m_Part[t_ID+7]-0.010000f;
				}
				if(m_Part[t_ID+0]==4.0f || m_Part[t_ID+0]==16.0f){
					m_Part[t_ID+7]=m_Part[t_ID+7]-0.003000f;
				}
				if(m_Part[t_ID+7]<0.0f){
					m_Part[t_ID+0]=0.0f;
				}
			}
		}
		p_ResetDraw();
		return 0;
	}
	/**
	 * Adds a ball of size t_fsize (radius 15 per size step) moving sideways at 1.2–1.7 pixels per
	 * frame in direction t_fd and starting upward at 4. It is skipped when all 101 slots are full.
	 */
	public final int p_AddBall(int t_fsize,float t_fx,float t_fy,float t_fd,int t_fink){
		int t_fb=p_FreeObj(100);
		if(t_fb>-1){
			m_obj[t_fb+0]=(float)t_fsize;
			m_obj[t_fb+1]=t_fx;
			m_obj[t_fb+2]=t_fy;
			m_obj[t_fb+3]=bb_random.g_Rnd2(1.20000f,1.70000f)*t_fd;
			m_obj[t_fb+4]=-4.0f;
			m_obj[t_fb+7]=(float)t_fink;
		}
		return 0;
	}
	/**
	 * Plays sfx/<name>.ogg, looping when t_floop is set, if music streaming is available. "-1"
	 * replays the last tune and "" does nothing. The name is remembered even when music is muted
	 * (sound mode 0 or 2), so turning music back on in the options can resume it through "-1".
	 */
	public final int p_PlayTune(String t_fname,int t_floop){
		if(bb_.g_HasMusicStream!=0){
			if(t_fname.compareTo("-1")==0 && m_LastTune.compareTo("")!=0){
				t_fname=m_LastTune;
			}
			if(t_fname.compareTo("")!=0){
				m_LastTune=t_fname;
				t_fname="sfx/"+t_fname;
				t_fname=t_fname+".ogg";
				if(m_J_MusicPlaying!=0){
					bb_audio.g_StopMusic();
					m_J_MusicPlaying=0;
				}
				if(m_J_MusicPlaying==0 && (m_Set[5]==1 || m_Set[5]==3)){
					bb_audio.g_PlayMusic(t_fname,t_floop);
					m_J_MusicPlaying=1;
				}
			}
		}
		return 0;
	}
	/**
	 * Moves to the next level: seeds from the game type and the level just finished, lays
	 * platforms, refills energy to 5000, respawns the player, replaces all balls and picks the
	 * level tune. A type therefore always gets the same layout sequence; type 2 before level 1
	 * seeds with 2×53+0×7 = 106.
	 */
	public final int p_NewLevel(){
		p_SeedRnd((int)((float)(m_GameType*53)+m_plr[20]*7.0f));
		m_plr[9]=p_Rand(0.0f,15.0f);
		m_plr[12]=0.0f;
		m_plr[13]=0.0f;
		m_plr[20]+=1.0f;
		m_y=(int)(bb_.g_jscrh-96.0f);
		m_w=(int)(bb_.g_jscrw/8.0f);
		// Platforms are regenerated only when the new level number is even: level 1 after
		// p_FlushGame has none, and each odd level from 3 keeps the previous layout. Each of 13
		// entries has a 1-in-4 chance of a platform at one of seven eighths of the width. Heights
		// start 96 above the bottom, climb 32 with a 2-in-3 chance and wrap back to the bottom
		// above y 64.
		if(m_plr[20] % 2.0f==0.0f){
			m_n=0;
			while(m_n<=12){
				m_grid[m_n*10+0]=0.0f;
				m_u=m_n*10;
				if(bb_random.g_Rnd2(0.0f,12.0f)<3.0f){
					m_grid[m_u+0]=p_Rand(1.0f,2.0f);
					m_grid[m_u+1]=p_Rand(1.0f,7.0f)*(float)(m_w);
					m_grid[m_u+2]=(float)(m_y);
					if(bb_random.g_Rnd2(0.0f,12.0f)<8.0f){
						m_y-=32;
					}
					if(m_y<64){
						m_y=(int)(bb_.g_jscrh-96.0f);
					}
				}
				m_n+=1;
			}
		}
		m_plr[103]=5000.0f;
		p_NewLife();
		m_n=0;
		while(m_n<=100){
			m_obj[m_n*10+0]=0.0f;
			m_n+=1;
		}
		// Ball count grows with type×level: floor((l+6)/4) balls, all size 4 except the last,
		// whose size is ((l mod 4)+2) mod 4 + 1. Type 1 gives one size-4 ball on level 1, a 4 and
		// a 1 on level 2, a 4 and a 2 on level 3, and three balls ending with a 1 on level 6.
		m_l=(int)((float)(m_GameType)*m_plr[20]);
		m_b=(int)Math.floor((float)((m_l+6)/4));
		m_n=1;
		while(m_n<=m_b){
			m_d=1;
			if(bb_random.g_Rnd2(0.0f,6.0f)<3.0f){
				m_d=-1;
			}
			m_s=4;
			if(m_n==m_b){
				m_s=(m_l%4+2)%4+1;
			}
			p_AddBall(m_s,bb_random.g_Rnd2(128.0f,bb_.g_jscrw-128.0f),bb_random.g_Rnd2(0.1500f,0.7500f)*bb_.g_jscrh,(float)(m_d),p_Rand(1.0f,7.0f));
			m_n+=1;
		}
		// 60-frame level intro; the tune is chosen by (level + type×3) mod 5.
		m_plr[100]=60.0f;
		m_t=(int)((m_plr[20]+(float)(m_GameType*3))%5.0f);
		if(m_t==1){
			p_PlayTune("Tune_A",1);
		}else if(m_t==2){
			p_PlayTune("Tune_B",1);
		}else if(m_t==3){
			p_PlayTune("Tune_C",1);
		}else if(m_t==4){
			p_PlayTune("Tune_D",1);
		}else{
			p_PlayTune("Tune_E",1);
		}
		return 0;
	}
	/**
	 * Ordinal text for 1 to 30; any other value gives "".
	 */
	public final String p_Nth(int t_fn){
		String t_fout="";
		if(t_fn==1){
			t_fout="1st";
		}else if(t_fn==2){
			t_fout="2nd";
		}else if(t_fn==3){
			t_fout="3rd";
		}else if(t_fn==4){
			t_fout="4th";
		}else if(t_fn==5){
			t_fout="5th";
		}else if(t_fn==6){
			t_fout="6th";
		}else if(t_fn==7){
			t_fout="7th";
		}else if(t_fn==8){
			t_fout="8th";
		}else if(t_fn==9){
			t_fout="9th";
		}else if(t_fn==10){
			t_fout="10th";
		}else if(t_fn==11){
			t_fout="11th";
		}else if(t_fn==12){
			t_fout="12th";
		}else if(t_fn==13){
			t_fout="13th";
		}else if(t_fn==14){
			t_fout="14th";
		}else if(t_fn==15){
			t_fout="15th";
		}else if(t_fn==16){
			t_fout="16th";
		}else if(t_fn==17){
			t_fout="17th";
		}else if(t_fn==18){
			t_fout="18th";
		}else if(t_fn==19){
			t_fout="19th";
		}else if(t_fn==20){
			t_fout="20th";
		}else if(t_fn==21){
			t_fout="21st";
		}else if(t_fn==22){
			t_fout="22nd";
		}else if(t_fn==23){
			t_fout="23rd";
		}else if(t_fn==24){
			t_fout="24th";
		}else if(t_fn==25){
			t_fout="25th";
		}else if(t_fn==26){
			t_fout="26th";
		}else if(t_fn==27){
			t_fout="27th";
		}else if(t_fn==28){
			t_fout="28th";
		}else if(t_fn==29){
			t_fout="29th";
		}else if(t_fn==30){
			t_fout="30th";
		}
		return t_fout;
	}
	/**
	 * Draws the rolling score and the next rank to beat. The shown score closes 1/6 of the gap per
	 * frame in whole steps and snaps within 6, because integer division would never close a gap
	 * under 6: 0 toward 600 goes 100, 183, 252 and on.
	 */
	public final int p_ScoreDisplay(){
		m_ShowScore+=-(m_ShowScore-m_Score)/6;
		if(bb_math.g_Abs(m_ShowScore-m_Score)<6){
			m_ShowScore=m_Score;
		}
		// Screenshot mode still updates the rolling value but draws nothing.
		if(m_ScreenshotMode==1){
			return 0;
		}
		p_ResetDraw();
		p_SetCol(100.0f,255.0f,100.0f,0.800000f);
		p_SetSize(2.0f,-3717.0f);
		p_Text(bb_.g_jscrw/2.0f,28.0f,p_rstr(m_ShowScore,8,"0"),1.0f,1.0f,0);
		p_SetSize(1.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,100.0f,0.800000f);
		// Scans slots 9 down to 1 and keeps the last slot m that the score beats or that is empty,
		// then shows ordinal m with score High[m-1]. With a table of 500, 300, 100, 0… and a score
		// of 150 it shows "2nd 00000300", the rank and score to reach next; if nothing is beaten,
		// it shows "11th" with the tenth score.
		m_a=10;
		m_b=m_High[(m_GameType-1)*10+9];
		m_m=9;
		while(m_m>=1){
			if(m_Score>m_High[(m_GameType-1)*10+m_m] || m_High[(m_GameType-1)*10+m_m]==0){
				m_a=m_m-1;
				m_b=m_High[(m_GameType-1)*10+(m_m-1)];
			}
			m_m+=-1;
		}
		p_SetSize(1.0f,-3717.0f);
		p_Text(bb_.g_jscrw/2.0f,10.0f,p_Nth(m_a+1)+" "+p_rstr(m_b,8,"0"),1.0f,1.0f,0);
		p_ResetDraw();
		return 0;
	}

	/**
	 * Runs one frame of play after p_DoBG clears it: background, stars, platforms, balls, player,
	 * harpoon, particles, energy bar, level-clear and intro overlays, score and lives. Balls are
	 * updated and drawn in one pass and counted afterwards, so a split made this frame is counted
	 * at once. p_OnUpdate skips this while paused and adds p_GameOver once m_EndofGame is set.
	 */
	public final int p_Game() {
		p_DoBG(0,0,80,-123.0f);
		// The camera moves 1/8 of the way to its target; m_dx and m_dy are this frame's step and
		// also drive the star drift.
		m_dx = (m_scrx - m_aimx)/8.0f;
		m_dy = (m_scry - m_aimy)/8.0f;
		m_scrx -= m_dx;
		m_scry -= m_dy;
		p_AnalogueControl();
		p_SetSize(12,-3717);
		p_DrawImg(9,(float)(bb_.g_jscrw/2.0),(float)(bb_.g_jscrh/2.0),(int)m_plr[9]);

		p_ResetDraw();

		// The extra -1 keeps the stars drifting left even when the camera is still.
		p_DoStars(m_dx - 1.0f, m_dy);

		// Platforms: draw them and let the player land on top
		for(m_n = 0;m_n<=12;m_n = m_n + 1){
			m_u = m_n * 10;
			if( m_grid[m_u + 0] > 0.0f){
				m_w = 64;
				if( m_grid[m_u + 0] == 2){ m_w = 96;}
				m_x = (int)(m_grid[m_u + 1] - (m_w / 2));
				m_y = (int)m_grid[m_u + 2];
				p_SetCol(0,0,0, 0.5f); p_Rect(m_x+2,m_y+2,m_w,8);
				p_SetCol(200,40,40, 1.0f); p_Rect(m_x,m_y,m_w,8);

				// A platform catches the player when not rising faster than 0.1, within half its
				// width plus 4 horizontally, and with the feet (16 below the centre) within 4
				// pixels of its top. The player snaps onto it and gets 2 frames of ground grace
				// for jumping and firing.
				if( m_plr[4] > -0.1f){
					if( bb_math.g_Abs2(m_plr[1] - m_grid[m_u + 1]) < m_w/2+4){
						if( bb_math.g_Abs2( (m_plr[2] + 16) - m_grid[m_u + 2]) < 4){
							m_plr[2] = m_grid[m_u + 2] - 16;
							m_plr[7] = 2;
							m_plr[4] = 0;
						}
					}
				}

			}

		}

		// Balls: bounce off platforms, walls and floor; hit the player or the harpoon
		for(m_n = 0;m_n<=100;m_n = m_n + 1){
			if( m_obj[m_n * 10 + 0] > 0.0f){
				m_i = m_n * 10;
				// Radius is 15 per size step, so a size-4 ball has radius 60.
				m_s = (int)(m_obj[m_i + 0] * 15);
				for(m_m = 0;m_m<=12;m_m = m_m + 1){
					m_u = m_m * 10;

					if( m_grid[m_u + 0] > 0.0f){
						m_w = 64;
						if( m_grid[m_u + 0] == 2){ m_w = 96;}
						m_x = (int)m_grid[m_u + 1];
						m_y = (int)m_grid[m_u + 2];
						// A falling ball whose bottom is within 4 pixels of a platform top and
						// within half the platform plus 4×size horizontally bounces up at speed
						// size+4.
						if( m_obj[m_i + 4] > -0.1f){
							if( bb_math.g_Abs2( (m_obj[m_i + 2] + m_s) - m_y) < 4){
								if( bb_math.g_Abs2(m_obj[m_i + 1] - m_x) < m_w / 2 + 4 * m_obj[m_i + 0]){
									m_obj[m_i + 4] = -(m_obj[m_i + 0] + 4);
								}
							}
						}

					}

				}
				m_obj[m_i + 1] += m_obj[m_i + 3];
				// Walls reflect by forcing the sign of the sideways speed, so a ball that has
				// already turned is not turned back on the next frame.
				if( m_obj[m_i + 1] - m_s < 4){ m_obj[m_i + 3] = bb_math.g_Abs2(m_obj[m_i + 3]);}
				if( m_obj[m_i + 1] + m_s > bb_.g_jscrw - 4){ m_obj[m_i + 3] = -bb_math.g_Abs2(m_obj[m_i + 3]);}
				m_obj[m_i + 2] += m_obj[m_i + 4];
				// Gravity is 0.15 per frame, capped at 8. A floor bounce at size+4 lifts a size-4
				// ball about 8²/(2×0.15) ≈ 210 pixels and a size-1 ball about 80, so smaller
				// pieces bounce lower.
				m_obj[m_i + 4] += 0.15f;
				if( m_obj[m_i + 4] > 8){ m_obj[m_i + 4] = 8;}
				if( m_obj[m_i + 2] > (bb_.g_jscrh - 32) - m_s ){
					m_obj[m_i + 2] = (bb_.g_jscrh - 32) - m_s;
					m_obj[m_i + 4] = -(m_obj[m_i + 0] + 4);
				}


				p_SetSize(1,-3717); p_SetCol(255,255,255, 1.0f); p_Ink((int)m_obj[m_i + 7],1.0f);

				m_dx = m_obj[m_i + 1] - m_plr[1];
				m_dy = m_obj[m_i + 2] - m_plr[2];

				// Contact happens when the centres are closer than radius+8. Hits are ignored
				// while the player is at x 12 or less, which covers the spawn point 0 set by
				// p_NewLife.
				if( (float)(Math.sqrt((m_dx*m_dx)+(m_dy*m_dy))) < m_s+8){
					if( m_plr[99] == 0.0f){
						if( m_plr[1] > 12){
							p_SetCol(255,255,0, -3717.0f);
							m_plr[99] = 60;
							p_PlaySFX(10,1,1.0f,0);
							p_PlaySFX(5,bb_random.g_Rnd2(0.6f,0.9f),1.0f,0);
							p_PlaySFX(6,bb_random.g_Rnd2(0.5f,0.75f),1.0f,0);
						}
					}
				}

				if( m_plr[13] == 1){//Harpoon
					m_dx = m_obj[m_i + 1] - m_plr[11];
					// The harpoon hits a ball within one radius horizontally when its tip is above
					// the ball's centre or within one radius of it.
					if( bb_math.g_Abs2(m_dx) < (float)m_s){
						if( m_plr[12] < m_obj[m_i + 2] || bb_math.g_Abs2(m_obj[m_i + 2] - m_plr[12]) < (float)m_s){
							m_dy = m_plr[12] - m_obj[m_i + 2];
							// Points grow as balls get smaller: (5-size)×15, or ×50 when the tip
							// is within two radii of the centre, which is 15 or 50 for size 4 and
							// 60 or 200 for size 1.
							m_g = (int)((5 - m_obj[m_i + 0]) * 15);
							p_PlaySFX(p_Rand(6,9),bb_random.g_Rnd2(0.7f,1.3f),1.0f,0);
							if( (float)(Math.sqrt((m_dx*m_dx)+(m_dy*m_dy))) < m_s * 2){
								m_g = (int)((5 - m_obj[m_i + 0]) * 50);
							}
							// The harpoon is used up; a cooldown of 1 lets the player fire again
							// as soon as the button is released.
							m_plr[13] = 0;
							m_plr[19] = 1;
							// Split the ball into two smaller ones
							m_f = p_FreeObj(100);
							// The children go left and right at the parent's sideways speed and
							// start upward at 4; a size-1 ball just disappears.
							if( m_f > -1 && m_obj[m_i + 0] > 1){
								m_obj[m_f + 0] = m_obj[m_i + 0] - 1;
								m_obj[m_f + 1] = m_obj[m_i + 1];
								m_obj[m_f + 2] = m_obj[m_i + 2];
								m_obj[m_f + 3] = -bb_math.g_Abs2(m_obj[m_i + 3]);
								m_obj[m_f + 4] = -4;
								m_obj[m_f + 7] = m_obj[m_i + 7];
							}
							m_f = p_FreeObj(100);
							if( m_f > -1 && m_obj[m_i+ 0] > 1){
								m_obj[m_f + 0] = m_obj[m_i + 0] - 1;
								m_obj[m_f + 1] = m_obj[m_i + 1];
								m_obj[m_f + 2] = m_obj[m_i+ 2];
								m_obj[m_f + 3] = bb_math.g_Abs2(m_obj[m_i + 3]);
								m_obj[m_f + 4] = -4;
								m_obj[m_f + 7] = m_obj[m_i+ 7];
							}
							for(m_e = 0;m_e<=32;m_e = m_e + 1){
								p_ThrowParticle(m_obj[m_i + 1], m_obj[m_i+ 2], p_Rand(1,2),(int)m_obj[m_i+ 7], bb_random.g_Rnd2(0,360), bb_random.g_Rnd2(3,6));
							}
							p_Gimme(m_g,m_obj[m_i + 1], m_obj[m_i+ 2]);
							// The slot is freed only after the children are placed, so p_FreeObj
							// cannot hand this same slot to a child.
							m_obj[m_i + 0] = 0;

						}
					}

				}
				p_Oval(m_obj[m_i + 1],m_obj[m_i + 2],m_s,m_s);
				p_SetCol(255,255,255, 0.5f); p_SetSize(m_obj[m_i + 0]/4.0f,-3717); p_DrawImg(5,m_obj[m_i + 1],m_obj[m_i + 2],0);

			}
		}

		// Counted after the update pass, so balls popped or split this frame are included.
		int t_balls = 0;
		for(m_n = 0;m_n<=100;m_n = m_n + 1){
			if( m_obj[m_n * 10 + 0] > 0.0f){
				t_balls += 1;
			}
		}

		m_dx = m_ControlX * 4;
		m_plr[8] = 0;
		// Within 24 pixels of either edge the player cannot move further out, and m_plr[8] blocks
		// firing there.
		if( m_plr[1] < 24 || m_plr[1] > bb_.g_jscrw - 24){ m_plr[8] = 1;}
		if( m_plr[1] < 24 && m_dx < 0){ m_dx = 0.0f;}
		if( m_plr[1] > bb_.g_jscrw - 24 && m_dx > 0){ m_dx = 0.0f;}
		// Player was hit: count down, then respawn or end the game
		if( m_plr[99] > 0.0f){
			m_dx = 0.0f;
			m_plr[99] = m_plr[99] - 1.0f;
			m_plr[4] = 0;
			// Particles spray for the first 10 frames of the 60-frame hit timer.
			if( m_plr[99] > 50){
				for(m_e = 0;m_e<=4;m_e = m_e + 1){
					p_ThrowParticle(m_plr[1], m_plr[2], p_Rand(1,2), p_Rand(1,3), bb_random.g_Rnd2(0,360), bb_random.g_Rnd2(4,12));
				}
			}
			// The respawn-or-end decision is made on the timer's last frame. Lives are decremented
			// either way, so with 3 lives the game ends on the fourth hit.
			if( m_plr[99] == 1){
				if( m_plr[50] < 1 && m_EndofGame == 0){
					m_EndofGame = 1;
					p_StopTune();
				}
				if( m_plr[50] > 0){
					m_plr[99] = 0.0f;
					p_NewLife();
					for(m_e = 0;m_e<=32;m_e = m_e + 1){
						p_ThrowParticle(m_plr[1], m_plr[2], 2, p_Rand(4,5), bb_random.g_Rnd2(0,90), bb_random.g_Rnd2(3,12));
					}
				}
				m_plr[50] -= 1;
			}
		}

		// After the end, the hit timer is held at 10, which keeps the player frozen and hidden.
		if( m_EndofGame == 1){ m_plr[99] = 10;}
		m_plr[1] += m_dx;
		// The walk frame advances with speed and wraps from above 4 back to 1; standing still
		// resets it to 0.
		m_plr[6] += bb_math.g_Abs2(m_dx * 0.1f);
		if( bb_math.g_Abs2(m_dx) < 0.2f){ m_plr[6] = 0.0f;}
		if( m_plr[6] > 4){ m_plr[6] = 1;}
		if( m_dx > 0.5f){ m_plr[5] = 1;}
		if( m_dx < -0.5f){ m_plr[5] = -1;}
		m_plr[2] += m_plr[4];
		// Player gravity is 0.35. The floor is 48 pixels above the bottom, where vertical speed
		// becomes 0.25 and ground grace 2; a jump at speed 8 rises about 8²/(2×0.35) ≈ 90 pixels.
		m_plr[4] = m_plr[4] + 0.35f;
		if( m_plr[2] > bb_.g_jscrh - 32 - 16){
			m_plr[2] = bb_.g_jscrh - 32 - 16;
			m_plr[4] = 0.25f;
			m_plr[7] = 2.0f;
		}
		// Ground grace counts down each frame, so jumping and firing still work for a moment after
		// walking off a platform.
		m_plr[7]--;
		if( p_PlayKey(11,1,0) != 0){
			if( m_plr[7] > 0 && m_plr[99] == 0){
				m_plr[4] = -8;
			}
		}
		// The fire cooldown counts down to 1 and becomes 0 only when the fire button is up, so
		// holding the button does not fire repeatedly.
		if( m_plr[19] > 1){ m_plr[19]--;}
		if( p_PlayKey(10,1,0) == 0){
			if( m_plr[19] < 2){
				if( m_plr[99] == 0){m_plr[19] = 0;}
			}
		}
		// Firing needs cooldown 0, ground grace, no wall contact and no hit in progress; the
		// harpoon starts at the feet with tip and base at the same height.
		if( p_PlayKey(10,1,0) != 0){
			if( m_plr[19] == 0){
				if( m_plr[7] > 0){
					if( m_plr[8] == 0){
						if( m_plr[99] == 0){
							p_PlaySFX(p_Rand(2,5),bb_random.g_Rnd2(0.7f,1.3f),1,0);
							m_plr[19] = 60;
							m_plr[11] = m_plr[1];
							m_plr[12] = m_plr[2] + 16;
							m_plr[14] = m_plr[2] + 16;
							m_plr[13] = 1;
						}
					}
				}
			}
		}

		p_ResetDraw();

		// The tip rises 5 pixels per frame. The rope is a 2-pixel strip with a shadow and chain
		// frames every 32 pixels from tip to base, and the harpoon vanishes 64 pixels above the
		// top edge.
		if( m_plr[13] > 0){
			m_plr[12] = m_plr[12] - 5;
			p_SetCol(0,0,0, 0.5f); p_Rect(m_plr[11]-0.5f,m_plr[12]+2,2,m_plr[14]-m_plr[12]);
			p_SetCol(180,80,0, 1.0f); p_Rect(m_plr[11]-1,m_plr[12],2,m_plr[14]-m_plr[12]);
			p_SetCol(255,255,255, 1.0f);
			p_DrawImg(1,m_plr[11],m_plr[12],16);
			m_y = (int)m_plr[12];
			while(m_y <= m_plr[14]){
				p_DrawImg(1,m_plr[11],m_y,17);
				m_y = m_y + 32;
			}
			if( m_plr[12] < -64){
				m_plr[13] = 0.0f;
			}
		}
		p_ResetDraw();
		p_SetCol(255,255,255, 1.0f);
		// Sprite frame is the walk frame 0–4, plus 8 for the throwing pose during the first 40
		// frames after firing (cooldown above 20).
		m_s = (int)m_plr[6];
		if( m_s < 0){ m_s = 0;}
		if( m_s > 4){ m_s = 4;}
		if( m_plr[19] > 20){ m_s += 8;}
		p_SetSize(1,-3717);
		if( m_plr[5] == -1){ p_SetSize(-1,1);}
		if( m_plr[99] == 0){ p_DrawImg(1,m_plr[1],m_plr[2],m_s);}
		p_SetCol(50,0,0, -3717.0f); p_Rect(-64,bb_.g_jscrh-32,bb_.g_jscrw+128,8);
		p_DoParticles(1);
		// Energy drains by 1 per frame once the intro ends while balls remain; 5000 frames is
		// about 83 seconds at 60 updates per second.
		if( m_plr[100] == 0){if( t_balls > 0){ m_plr[103] = m_plr[103] - 1;}}
		p_ResetDraw();
		float t_tp = -1.0f;
		// Level cleared: move remaining energy into the score as bonus
		if( t_balls == 0){
			p_StopTune();
			m_plr[101] = m_plr[101] + 1;
			// Each frame moves up to 111 energy (100+10+1) into the score, so 5000 energy takes
			// about 45 frames. m_plr[101] is reset to 1 while transferring, so the 120-frame wait
			// before the next level starts once the energy is empty.
			if( m_plr[103] > 100){
				m_plr[103] = m_plr[103] - 100;
				m_Score += 100;
				m_plr[104] = m_plr[104] + 100;
				m_plr[101] = 1;
				t_tp = 1.0f;

			}
			if( m_plr[103] > 10){
				m_plr[103] = m_plr[103] - 10;
				m_Score += 10;
				m_plr[104] = m_plr[104] + 10;
				m_plr[101] = 1;
				t_tp = 1.0f;

			}
			if(  m_plr[103] > 0){
				m_plr[103] = m_plr[103] - 1;
				m_Score++;
				m_plr[104] = m_plr[104] + 1;
				m_plr[101] = 1;
				t_tp = 1.0f;
			}
			// The tally sound rises with the bonus at pitch bonus/1000+0.5, capped at 3, and plays
			// on about half the frames.
			if(  t_tp > -1){
				t_tp = (m_plr[104] / 1000) + 0.5f;
				if( t_tp > 3.0f){ t_tp = 3.0f;}
				if( bb_random.g_Rnd2(0,3) < 1.5f){
					p_PlaySFX(11,t_tp,1,0);
				}
			}
			p_SetSize(3,-3717); p_Text((float)(bb_.g_jscrw/2.0),0.75f * bb_.g_jscrh,"Bonus : "+String.valueOf((int)m_plr[104]),1,1,0);
			if(  m_plr[101] > 120){
				m_plr[101] = 0.0f;
				p_NewLevel();
				m_plr[104] = 0.0f;
			}
		}
		if( m_ScreenshotMode == 0){
			p_ResetDraw();
			m_s = (int)m_plr[103];
			if( m_s < 0){ m_s = 0;}
			p_SetCol(0,0,0, 0.5f); p_Rect(-64,bb_.g_jscrh-24,bb_.g_jscrw+128,64);
			// Bar width is proportional to energy: with g_jscrw 480 and 2500 energy,
			// (472/5000)×2500 = 236 pixels.
			p_SetCol(100,255,100, 0.5f); m_w = (int)((bb_.g_jscrw-8) / 5000.0f * m_plr[103]);
			if( m_w>0){
				p_Rect(4,bb_.g_jscrh-22,m_w,18);
			}
			p_SetCol(255,255,255, 1.0f);
			if(  t_balls > 0){ p_Text(8,bb_.g_jscrh-8,"Energy : "+String.valueOf(m_s),0,2,0); }
			if(  t_balls < 1){ p_Text(8,bb_.g_jscrh-8,"Level Complete",0,2,0); }
		}
		p_ResetDraw();

		// Running out of energy ends the game as well as losing the last life does.
		if( t_balls > 0){
			if( m_plr[103] < 1){
				m_plr[103] = 0.0f;
				m_EndofGame = 1;
				p_StopTune();
			}
		}



		// Level intro: fade from black with the level number sliding in
		if( m_plr[100] > 0){
			// The black cover is opaque while more than 20 frames remain and fades over the last
			// 20. The level text stays centred until 20 frames remain and then rises 16 pixels per
			// frame, 160 above centre at 10 frames left.
			m_plr[100] = m_plr[100] - 1.0f;
			p_SetCol(0,0,0, -3717.0f);
			p_Alpha(m_plr[100] / 20);
			if( m_plr[100] > 20){ p_Alpha(1.0f);}
			if( m_plr[100] < 1){ p_Alpha(0.0f);}
			p_Rect(-128,-128,bb_.g_jscrw+256,bb_.g_jscrh+256);
			p_SetCol(255,255,255, -3717.0f); p_SetSize(4,-3717);
			m_y = (int)((m_plr[100] - 20) * 16);if( m_y > 0){ m_y = 0;}
			p_Text((float)(bb_.g_jscrw/2.0),(float)(m_y+bb_.g_jscrh/2.0),"Level "+String.valueOf((int)m_plr[20]),1,1,0);

		}



		p_ScoreDisplay();

		p_ResetDraw();
		p_SetSize(0.75f,-3717);
		// Lives left; the one being lost blinks
		m_q = (int)m_plr[50];
		// The life being lost is hidden when the hit timer mod 15 is below 8, for 8 of every 15
		// frames.
		if(m_plr[99] > 0 && (m_plr[99] % 15 < 8)){m_q--;}
		if( m_ScreenshotMode == 0){
			for(m_m = 1;m_m<=m_q;m_m = m_m + 1){
				p_DrawImg(97,m_m * 16 + bb_.g_jscrw/2.0f+72,26,11);
			}
		}

		return 0;
	}

	/**
	 * Queues the image and returns 1 when any touch point lies inside its drawn box while the
	 * pointer is down. The box is the artwork size in m_imgd times m_J_RetinaD and the current
	 * scale, so at asset factor 2 a 32-pixel icon (64 in m_imgd) at scale 2 has a 64-pixel box.
	 */
	public final int p_Button(final int t_fi, final float t_fx, final float t_fy, final int t_ff){
		p_DrawImg(t_fi, t_fx, t_fy, t_ff);
		m_o = 0;
		for(int t_fn = 0; t_fn <= 9; t_fn = t_fn + 1){
			if(m_tx[t_fn] > t_fx - m_imgd[t_fi*3+0] * m_J_RetinaD * m_J_Scale_X * 0.5f && m_tx[t_fn] < t_fx + m_imgd[t_fi*3+0] * m_J_RetinaD * m_J_Scale_X * 0.5f){
				if(m_ty[t_fn] > t_fy - m_imgd[t_fi*3+1] * m_J_RetinaD * m_J_Scale_Y * 0.5f && m_ty[t_fn] < t_fy + m_imgd[t_fi*3+1] * m_J_RetinaD * m_J_Scale_Y * 0.5f){
					if(m_mdAll > 0){ m_o = 1; }
				}
			}
		}
		return m_o;
	}
	/**
	 * Queues a line with shape code -3715 from (x, y) to (w, h); the last two are the end point,
	 * not a size.
	 */
	public final int p_Line( float x,float y,float w,float h ){
		// each sprite entry takes 15 floats
		if(m_sprtup<=37485){
			m_sprt[(m_sprtup)]=-3715.0f;
			m_sprt[(m_sprtup)+1]=x;
			m_sprt[(m_sprtup)+2]=y;
			m_sprt[(m_sprtup)+6]=0;
			m_sprt[(m_sprtup)+4]=w;
			m_sprt[(m_sprtup)+5]=h;
			m_sprt[(m_sprtup)+3]=m_J_Rot;
			m_sprt[(m_sprtup)+7]=m_J_A;
			m_sprt[(m_sprtup)+10]=m_J_R;
			m_sprt[(m_sprtup)+11]=m_J_G;
			m_sprt[(m_sprtup)+12]=m_J_B;
			m_sprt[(m_sprtup)+13]=m_J_Blend;
			m_sprtup+=15;
		}
		return 0;
	}
	/**
	 * Pause overlay: darkens the frozen frame, slides a column of buttons in from the left, draws
	 * an animated line pattern and, on g_isOuya, an overscan slider. m_PausedMenu is the
	 * highlighted button for pads (0 resume, -1 quit, 1 options). Closing sets m_PausedMove to -1;
	 * the overlay slides out 24 pixels per frame, and m_Paused drops to 0 once it is off screen.
	 */
	public final int p_PauseMenu(){
		// -123 keeps the previous background colour targets, since the game is not drawn while
		// paused.
		p_DoBG(-123,-123,-123,-123);
		p_ResetDraw();
		// Darkness follows the slide: |m_PausedIn| over 80 % of the height.
		p_SetCol(0,0,0,((bb_math.g_Abs(m_PausedIn))/(bb_.g_jscrh*0.8f)));
		p_Rect(0,0,bb_.g_jscrw,bb_.g_jscrh);
		if(m_PausedMove==1 && m_PausedIn<bb_.g_jscrh/2.0f){m_PausedIn+=24;}
		if(m_PausedMove==-1 && m_PausedIn>-64){m_PausedIn-=24;}
		if(m_PausedMove==-1 && m_PausedIn<-32){m_Paused=0;}
		p_ResetDraw();
		// The pattern head combines two circular motions: a slow one of radius thisR minus the
		// wave, turning one degree per frame, and a fast one of radius m_PauseWave, turning
		// m_PausePulse degrees per frame. Up and down set the wave (0 to thisR), left and right
		// the pulse (0 to 128), and both are shown at the bottom right.
		float dx=bb_.g_jscrw/2.0f+96;
		float dy=bb_.g_jscrh/2.0f;
		float thisR=bb_.g_jscrh*0.45f;
		if((bb_.g_jscrw-96.0f)*0.45f<thisR){
			thisR=(bb_.g_jscrw-96.0f)*0.45f;
		}
		m_PauseRot=((m_PauseRot+1))%360;
		m_PauseRotB=((m_PauseRotB+m_PausePulse))%360;
		m_PauseRotC=(m_PauseRotC+1.5f)%360;
		dx+=(float)Math.sin(m_PauseRot*bb_std_lang.D2R)*(thisR-m_PauseWave);
		dy-=(float)Math.cos(m_PauseRot*bb_std_lang.D2R)*(thisR-m_PauseWave);
		dx+=(float)Math.sin(m_PauseRotB*bb_std_lang.D2R)*(m_PauseWave);
		dy-=(float)Math.cos(m_PauseRotB*bb_std_lang.D2R)*(m_PauseWave);
		if(p_PlayKeyAll(0,1)!=0){m_PauseWave-=1;}
		if(p_PlayKeyAll(8,1)!=0){m_PauseWave+=1;}
		if(m_PauseWave<0){m_PauseWave=0;}
		if(m_PauseWave>thisR){m_PauseWave=thisR;}
		if(p_PlayKeyAll(3,1)!=0){m_PausePulse-=0.25f;}
		if(p_PlayKeyAll(5,1)!=0){m_PausePulse+=0.25f;}
		if(m_PausePulse<0){m_PausePulse=0;}
		if(m_PausePulse>128){m_PausePulse=128;}
		p_SetCol(100,255,100,0.8f);
		p_Text(bb_.g_jscrw-8.0f,bb_.g_jscrh-8.0f,String.valueOf((int)(m_PauseWave))+":"+String.valueOf((int)(m_PausePulse)),2,2,0);
		// Each trail point is joined to the next and then shifted down one pair, and slots 202–203
		// take the new head, so the trail keeps the last 101 segments.
		m_PauseBit[202]=dx;
		m_PauseBit[203]=dy;
		m_n=0;
		while(m_n<=100){
			// Colours cycle with the trail index and m_PauseRotC, clamped to 0..255.
			m_r=(int)(m_n+((float)Math.sin((m_PauseRotC+(m_n*2))*bb_std_lang.D2R)*m_n));
			if(m_r<0){m_r=0;}if(m_r>255){m_r=255;}
			m_g=(int)(m_n+((float)Math.cos((m_PauseRotC+(m_n*2))*bb_std_lang.D2R)*m_n));
			if(m_g<0){m_g=0;}if(m_g>255){m_g=255;}
			m_b=(int)(m_n-((float)Math.cos((m_PauseRotC+(m_n*2))*bb_std_lang.D2R)*m_n));
			if(m_b<0){m_b=0;}if(m_b>255){m_b=255;}
			p_SetCol(m_r,m_g,m_b,1);
			p_Line(m_PauseBit[(m_n*2)],m_PauseBit[(m_n*2)+1],m_PauseBit[(m_n*2)+2],m_PauseBit[(m_n*2)+3]);
			p_Line(m_PauseBit[(m_n*2)]-0.5f,m_PauseBit[(m_n*2)+1]-0.5f,m_PauseBit[(m_n*2)+2]-0.5f,m_PauseBit[(m_n*2)+3]-0.5f);
			m_PauseBit[(m_n*2)]=m_PauseBit[(m_n*2)+2];
			m_PauseBit[(m_n*2)+1]=m_PauseBit[(m_n*2)+3];
			m_n+=1;
		}
		p_SetCol(255,255,255,1);
		p_SetSize(4,-3717);
		p_Text(96+bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f,"PAUSED",1,1,0);
		p_ResetDraw();
		if(bb_.g_isOuya==1){
			p_ResetDraw();
			p_SetSize(2,-3717);
			p_Text(bb_.g_jscrw/2.0f,m_PausedIn-150,"\u00acU <      Overscan      > \u00acO",1,1,0);
			p_SetCol(0,128,255,0.5f);
			p_SetSize(1,-3717);
			p_Rect(bb_.g_jscrw/2.0f-128,m_PausedIn-154,256,9);
			p_SetCol(255,255,0,0.75f);
			// Knob position: 96 × 2.67 ≈ 256, the full track width.
			p_Rect(bb_.g_jscrw/2.0f-132+(m_Set[14]*2.67f),m_PausedIn-154-4,8,16);	
			if(p_MouseIn_Centered(bb_.g_jscrw/2.0f,m_PausedIn-158,256,16)!=0 && m_mdis==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				if(bb_.g_overscan>1){m_Set[14]=1;}
				if(bb_.g_overscan<32){m_Set[14]=96;}
			}
			// Buttons 14 and 15 step the overscan by 16 within 1..96, and it is applied at once.
			if(p_PlayKeyAll(14,1)!=0 && m_kdis==0 && m_Set[14]>0){
				m_Set[14]-=16;
				m_kdis=1;
			}
			if(p_PlayKeyAll(15,1)!=0 && m_kdis==0 && m_Set[14]<96){
				m_Set[14]+=16;
				m_kdis=1;
			}
			if(m_Set[14]<1){m_Set[14]=1;}
			if(m_Set[14]>96){m_Set[14]=96;}
			bb_.g_overscan=m_Set[14];
		}
		// upOff is 0 when the overlay is fully open and larger while it slides, which pushes the
		// buttons off to the left.
		float upOff=bb_.g_jscrh/2.0f-m_PausedIn;
		p_SetSize(2,-3717);
		p_SetCol(255,255,255,1);
		m_x=(int)(64-upOff);
		m_y=196;
		// Resume button; pads use action button 10 while it is highlighted.
		if(p_Button(97,m_x,m_y,3)!=0 && m_mdis==0){
			m_Paused=1;m_PausedMove=-1;m_mdis=1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(m_PausedMenu==0){
			p_SetSize(2.5f,-3717);p_SetCol(255,255,100,1.0f);
			p_DrawImg(97,m_x,m_y,6);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_Paused=1;m_PausedMove=-1;m_kdis=1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(0,1)!=0 && m_kdis==0){
				m_PausedMenu=-1;m_kdis=1;
				p_PlaySFX(99,0.8f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(8,1)!=0 && m_kdis==0){
				m_PausedMenu=1;m_kdis=1;
				p_PlaySFX(99,1.2f,0.5f,0.0f);
			}	
		}
		p_SetSize(2,-3717);
		p_SetCol(255,255,255,1);
		m_x=(int)(64-upOff);
		m_y=96;
		// In portrait, the quit and options buttons move to the top centre.
		if(m_Orientation==0){
			m_x=(int)(bb_.g_jscrw/2.0f-96);
			m_y=m_PausedIn-96;
		}
		// Quit ends the game with reason -1, which p_GameOver shows as "Quit Game".
		if(p_Button(97,m_x,m_y,1)!=0 && m_mdis==0){
			m_Paused=0;m_PausedMove=-1;m_PausedIn=-64;
			m_EndofGame=1;
			m_EndReason=-1;
			m_mdis=1;
			p_PlaySFX(98,0.5f,0.5f,0.0f);
		}
		if(m_PausedMenu==-1){
			p_SetSize(2.5f,-3717);p_SetCol(255,255,100,1.0f);
			p_DrawImg(97,m_x,m_y,6);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_Paused=0;m_PausedMove=-1;m_PausedIn=-64;
				m_EndofGame=1;
				m_EndReason=-1;
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(98,0.5f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(8,1)!=0 && m_kdis==0){
				m_PausedMenu=0;m_kdis=1;
				p_PlaySFX(99,0.8f,0.5f,0.0f);
			}	
		}
		p_SetSize(1,-3717);
		p_SetCol(255,255,255,1);
		m_x=(int)(64-upOff);
		m_y=296;
		if(m_Orientation==0){
			m_x=(int)(bb_.g_jscrw/2.0f+96);
			m_y=m_PausedIn-96;
		}
		if(m_OptionsOn==0){
			m_CogSpin+=0.2f;
		}
		p_SetRot(0-(m_CogSpin*0.66f));p_DrawImg(95,m_x,m_y,8);
		p_SetRot(m_CogSpin*0.33f);p_DrawImg(95,m_x,m_y,9);
		// Options button with its turning gears; p_OptionBox draws over the pause screen while
		// options are open.
		if(p_Button(95,m_x,m_y,10)!=0 && m_mdis==0){
			m_OptionsOn=1;
			m_mdis=1;p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(m_PausedMenu==1){
			p_SetSize(2.5f,-3717);p_SetCol(255,255,100,1.0f);
			p_DrawImg(97,m_x,m_y,6);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_OptionsOn=1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(0,1)!=0 && m_kdis==0){
				m_PausedMenu=0;m_kdis=1;
				p_PlaySFX(99,0.8f,0.5f,0.0f);
			}	
		}
		// Back also closes the pause overlay.
		if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;m_PausedMove=-1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		return 0;
	}
	/**
	 * Pause handling drawn over the game each frame: back (or button 13 on g_isOuya) or the pause
	 * icon opens the overlay, and while paused p_PauseMenu runs instead of the game. Holding
	 * m_MenuIn at -32 makes the menu slide in again on return.
	 */
	public final int p_InGame(){
		p_ResetDraw();
		m_MenuIn=-32;
		if((p_PlayKeyAll(99,1)!=0 || (p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==1)) && m_Paused==0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;m_PausedMove=1;
			m_PausedMenu=0;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(m_ScreenshotMode==0){//screenshot mode is off?
			// The pause icon is dimmed unless play was started by touch.
			if(m_KeyPadMouse!=2){
				p_Alpha(0.2f);
			}
			if(p_Button(97,16,16,0)!=0 && m_Paused==0){
				m_Paused=1;m_PausedMove=1;m_mdis=1;
				m_PausedMenu=0;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			p_Alpha(1);
		}
		if(m_Paused==1){
			p_PauseMenu();
		}
		return 0;
	}
	/**
	 * Clears all 5100 floats of the ball table.
	 */
	public final int p_ResetObj(){
		for(int c=0;c<=5099;c+=1){
			m_obj[c]=0;
		}
		return 0;
	}
	/**
	 * Clears all five million floats of m_grid on every new game.
	 */
	public final int p_ResetGrid(){
		for(int c=0;c<=4999999;c+=1){
			m_grid[c]=0;
		}
		return 0;
	}
	/**
	 * Scatters m_MostStars+1 stars with random frame, position, depth, rotation and spin; max
	 * changes the count only when it is between 1 and 499.
	 */
	public final int p_ResetStars( int max ){
		p_SeedRnd(bb_app.g_Millisecs());
		if(max>0 && max<500){
			m_MostStars=max;
		}
		for(int c=0;c<=m_MostStars;c+=1){
			m_Star[(c*10)+0]=p_Rand(0,255);
			m_Star[(c*10)+1]=bb_random.g_Rnd2(-8,bb_.g_jscrw+8);//x
			m_Star[(c*10)+2]=bb_random.g_Rnd2(-8,bb_.g_jscrh+8);//y
			m_Star[(c*10)+3]=bb_random.g_Rnd2(0.2f,0.8f);
			m_Star[(c*10)+5]=bb_random.g_Rnd2(0,360);
			m_Star[(c*10)+6]=bb_random.g_Rnd2(-0.5f,0.5f);
		}
		return 0;
	}
	/**
	 * Frees particle slots 0 to m_MostParticles; max changes that limit only when it is between 1
	 * and 499.
	 */
	public final int p_ResetParticles( int max ){
		if(max>0 && max<500){
			m_MostParticles=max;
		}
		for(int c=0;c<=m_MostParticles;c+=1){
			m_Part[(c*10)]=0;
		}
		return 0;
	}
	/**
	 * Clears player slots 0 to 499.
	 */
	public final int p_ResetPlayers(){
		for(int c=0;c<=499;c+=1){
			m_plr[c]=0;
		}
		return 0;	
	}
	/**
	 * Resets everything a new game needs: balls, platforms, 100 stars, 250 particles, player
	 * slots, pause, score, ending state and camera.
	 */
	public final int p_FlushGame(){
		p_ResetObj();
		p_ResetGrid();
		p_ResetStars(100);
		p_ResetParticles(250);
		p_ResetPlayers();
		m_Paused=0;
		m_Score=0;
		m_EndofGame=0;
		m_Ending=0;
		m_EndReason=0;
		m_scrx=0;m_scry=0;
		m_aimx=0;m_aimy=0;
		return 0;
	}
	/**
	 * Mode 11 handler: switches to mode 10, starts "testmusic", resets, sets 3 lives at level 0
	 * and calls p_NewLevel, which raises the level to 1 and replaces the tune with the level's
	 * own.
	 */
	public final int p_LoadGame(){
		m_GameMode=10;
		p_PlayTune("testmusic",1);
		p_FlushGame();
		m_plr[20]=0;
		m_plr[50]=3;
		p_NewLevel();
		return 0;	
	}
	/**
	 * Returns the new rank as "1st!" to "10th" and leaves it in m_n (0 when the score makes no
	 * table), which p_GameOver reads. It tests score >= entry, so after p_LoadMenu has inserted
	 * the score it still finds its own slot while the game-over overlay fades out on the menu.
	 */
	public final String p_MyNth(){
		String out="";
		m_n=0;
		for(m_m=0;m_m<=9;m_m+=1){
			if(m_Score>=m_High[(((m_GameType-1)*10)+m_m)] && m_n==0){
				m_n=m_m+1;
			}
		}
		if(m_n==1){
			out="1st!";
		}else{
			if(m_n==2){
				out="2nd";
			}else{
				if(m_n==3){
					out="3rd";
				}else{
					if(m_n==4){
						out="4th";
					}else{
						if(m_n==5){
							out="5th";
						}else{
							if(m_n==6){
								out="6th";
							}else{
								if(m_n==7){
									out="7th";
								}else{
									if(m_n==8){
										out="8th";
									}else{
										if(m_n==9){
											out="9th";
										}else{
											if(m_n==10){
												out="10th";
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return out;
	}
    /**
     * Game-over overlay. In mode 10, m_Ending counts up: the screen darkens to 70 % over 28
     * frames, two bars and the words slide in 12 pixels per frame, and a new-highscore banner
     * appears when p_MyNth finds a rank. At frame 90 the mode becomes 2 so p_OnUpdate records the
     * score; m_Ending drops to 75 and then falls by 2 per frame on the menu, fading over about 38
     * frames. Input stays locked while it shows.
     */
    public final int p_GameOver(){
        if(m_Ending>0){
            m_kdis=1;
            m_mdis=1;
            float t_dark=(float)(m_Ending)/40.0f;
            if(t_dark>0.7f){
                t_dark=0.7f;
            }
            p_SetCol(0.0f,0.0f,0.0f,t_dark);
            p_Rect(-1.0f,-1.0f,bb_.g_jscrw+2.0f,bb_.g_jscrh+2.0f);
            m_y=m_Ending*12;
            if((float)(m_y)>bb_.g_jscrh*0.45f){
                m_y=(int)(bb_.g_jscrh*0.45f);
            }
            p_ResetDraw();
            p_SetCol(255.0f,255.0f,0.0f,0.5f);
            p_Rect(-1.0f,bb_.g_jscrh*0.45f-8.0f,(float)(m_y*2),16.0f);
            p_SetCol(255.0f,128.0f,0.0f,0.5f);
            p_Rect(bb_.g_jscrw-m_y*2,bb_.g_jscrh*0.55f-8.0f,(float)(m_y*2+1),16.0f);
            p_ResetDraw();
            p_SetSize(4.0f,-3717.0f);
            p_SetCol(255.0f,180.0f,180.0f,1.0f);
            if(m_EndReason==-1){
                p_Text(bb_.g_jscrw*0.35f,(float)(m_y),"Quit",1.0f,1.0f,0);
                p_Text(bb_.g_jscrw*0.65f,bb_.g_jscrh-m_y,"Game",1.0f,1.0f,0);
            }else{
                p_Text(bb_.g_jscrw*0.35f,(float)(m_y),"GAME",1.0f,1.0f,0);
                p_Text(bb_.g_jscrw*0.65f,bb_.g_jscrh-m_y,"OVER",1.0f,1.0f,0);
            }
            p_MyNth();
            if(m_n>0){
                p_SetSize(1.0f,-3717.0f);
                p_SetCol(0.0f,125.0f,255.0f,0.5f);
                p_Rect(bb_.g_jscrw*0.35f,(bb_.g_jscrh-m_y/1.5f)-16.0f,bb_.g_jscrw*0.3f,32.0f);
                p_SetSize(2.0f,-3717.0f);
                p_SetCol(100.0f,255.0f,100.0f,1.0f);
                p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh-(float)(m_y)/1.5f,"New Highscore\\n           "+p_MyNth(),0.5f,2.0f,0);
            }
        }
        if(m_GameMode==10){
            m_Ending+=1;
            if(m_Ending==90){
                m_GameMode=2;
                m_Ending=75;
                if(bb_.g_HasMusicStream==1){
                    p_StopTune();
                }
            }
        }
        if(m_GameMode<10){
            m_Ending-=2;
            if(m_Ending<0){
                m_Ending=0;
            }
        }
        return 0;
    }
    /**
     * Draws a filled box and reports a touch inside it with slack: 6 pixels beyond the top and
     * left edges and 12 beyond the right and bottom.
     */
    public final int p_Touch(float t_fx,float t_fy,float t_fw,float t_fh){
        p_Rect(t_fx,t_fy,t_fw,t_fh);
        int t_fo=0;
        for(int t_fn=0;t_fn<=9;t_fn++){
            if(m_td[t_fn]!=0){
                if(m_tx[t_fn]>t_fx-6.0f){
                    if(m_ty[t_fn]>t_fy-6.0f){
                        if(m_tx[t_fn]<t_fx+t_fw+12.0f){
                            if(m_ty[t_fn]<t_fy+t_fh+12.0f){
                                t_fo=1;
                            }
                        }
                    }
                }
            }
        }
        return t_fo;
    }
    /**
     * Options panel drawn over the menu or pause screen. It slides up with m_OptionsIn (0 to 30,
     * one step per frame, 24 pixels per step) and ignores input until fully in. It holds m_kdis
     * and m_mdis at 1 every frame so the screens underneath react to nothing, and uses m_Okdis and
     * m_Omdis as its own locks. Rows are 0 back, 1 sound, 2 the letter-mapping switch (not on
     * g_isOuya), and quit on g_isOuya outside a pause.
     */
    public final int p_OptionBox(){
        p_ResetDraw();
        // On g_isOuya, corner marks show the edges of the visible area.
        if(bb_.g_isOuya==1){
            p_Rect(0.0f,0.0f,16.0f,8.0f);
            p_Rect(0.0f,0.0f,8.0f,16.0f);
            p_Rect(0.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
            p_Rect(0.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
            p_Rect(bb_.g_jscrw-16.0f,0.0f,16.0f,8.0f);
            p_Rect(bb_.g_jscrw-8.0f,0.0f,8.0f,16.0f);
            p_Rect(bb_.g_jscrw-16.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
            p_Rect(bb_.g_jscrw-8.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
        }
        m_kdis=1;
        m_mdis=1;
        if(m_OptionsIn!=30){
            m_Okdis=1;
            m_Omdis=1;
        }
        p_SetCol(150.0f,75.0f,0.0f,0.85f);
        p_Rect(50.0f,(float)((30-m_OptionsIn)*24+0),bb_.g_jscrw-100.0f,bb_.g_jscrh);
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        m_CogSpin+=0.2f;
        p_SetSize(1.5f,-3717.0f);
        if(m_OptionsSelect==0){
            p_SetSize(2.0f,-3717.0f);
        }
        m_x=100-(30-m_OptionsIn)*12;
        m_y=60;
        p_SetRot(0.0f-m_CogSpin*0.66f);
        p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
        p_SetRot(m_CogSpin*0.33f);
        p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
        m_s=10;
        p_SetRot(m_CogSpin);
        m_a=p_Button(95,(float)(m_x),(float)(m_y),m_s);
        // Back also closes the panel; leaving options saves the settings.
        if(p_PlayKeyAll(99,1)!=0){
            m_a=1;
        }
        if(m_a!=0){
            if(m_Omdis==0){
                if(m_Okdis==0){
                    m_OptionsOn=0;
                    p_PlaySFX(99,1.0f,1.0f,0.0f);
                    p_Save();
                    m_kdis=1;
                    m_mdis=1;
                }
            }
        }
        p_ResetDraw();
        p_SetSize(2.0f,-3717.0f);
        p_Text((float)(m_x+76),(float)(m_y),"<[BACK]",0.0f,1.0f,0);
        if(bb_.g_isOuya==1){
            m_y=92-(30-m_OptionsIn)*12;
            p_ResetDraw();
            p_SetSize(2.0f,-3717.0f);
            p_Text(bb_.g_jscrw*0.6f,(float)(m_y),"\u00acU <      Overscan      > \u00acO",1.0f,1.0f,0);
            p_SetCol(0.0f,128.0f,255.0f,0.5f);
            p_SetSize(1.0f,-3717.0f);
            p_Rect(bb_.g_jscrw*0.6f-128.0f,(float)(m_y-5),256.0f,9.0f);
            p_SetCol(255.0f,255.0f,0.0f,0.75f);
            p_Rect(bb_.g_jscrw*0.6f-132.0f+(float)(m_Set[14])*2.67f,(float)(m_y-8),8.0f,16.0f);
            if(p_MouseIn_Centered(bb_.g_jscrw*0.6f,(float)(m_y-8),256.0f,16.0f)!=0){
                if(m_mdis==0){
                    m_mdis=1;
                    p_PlaySFX(98,1.0f,1.0f,0.0f);
                    if(bb_.g_overscan>1.0f){
                        m_Set[14]=1;
                    }
                    if(bb_.g_overscan<32.0f){
                        m_Set[14]=96;
                    }
                }
            }
            if(p_PlayKeyAll(14,1)!=0){
                if(m_Okdis==0){
                    m_Set[14]=m_Set[14]-16;
                    m_Okdis=1;
                }
            }
            if(p_PlayKeyAll(15,1)!=0){
                if(m_Okdis==0){
                    m_Set[14]=m_Set[14]+16;
                    m_Okdis=1;
                }
            }
            if(m_Set[14]<1){
                m_Set[14]=1;
            }
            if(m_Set[14]>96){
                m_Set[14]=96;
            }
            bb_.g_overscan=m_Set[14];
        }
        m_o=1;
        m_x=100;
        m_y=(30-m_OptionsIn)*24+130;
        p_SetCol(0.0f,0.0f,160.0f,0.5f);
        if(m_OptionsSelect==m_o){
            p_SetCol(0.0f,180.0f,255.0f,0.5f);
        }
        // A touch on a row selects it, and any action button on the selected row activates it.
        m_a=p_Touch((float)(m_x-16),(float)(m_y-2),bb_.g_jscrw-(m_x-16)*2,24.0f);
        if(m_a==1){
            m_OptionsSelect=m_o;
        }
        if(m_OptionsSelect==m_o){
            if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0
                    || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
                m_a=1;
            }
        }
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        p_SetSize(2.0f,-3717.0f);
        if(bb_.g_HasMusicStream==0){
            if(m_Set[5]==0){
                p_Text((float)(m_x),(float)(m_y),"Sound : Off",0.0f,0.0f,0);
            }
            if(m_Set[5]==1){
                p_Text((float)(m_x),(float)(m_y),"Sound : On",0.0f,0.0f,0);
            }
            if(m_Set[5]<0){
                m_Set[5]=0;
            }
            if(m_Set[5]>1){
                m_Set[5]=0;
            }
        }
        if(bb_.g_HasMusicStream==1){
            if(m_Set[5]==0){
                p_Text((float)(m_x),(float)(m_y),"Sound : Off",0.0f,0.0f,0);
            }
            if(m_Set[5]==1){
                p_Text((float)(m_x),(float)(m_y),"Sound : SFX + Music",0.0f,0.0f,0);
            }
            if(m_Set[5]==2){
                p_Text((float)(m_x),(float)(m_y),"Sound : SFX",0.0f,0.0f,0);
            }
            if(m_Set[5]==3){
                p_Text((float)(m_x),(float)(m_y),"Sound : Music",0.0f,0.0f,0);
            }
            if(m_Set[5]<0){
                m_Set[5]=0;
            }
            if(m_Set[5]>3){
                m_Set[5]=0;
            }
        }
        // Sound cycles 0→1→2→3→0 (off, effects and music, effects, music) when music streaming
        // exists and otherwise toggles between 0 and 1. Music stops in modes 0 and 2 and, inside a
        // game, resumes the last tune in modes 1 and 3.
        if(m_a!=0){
            if(m_Okdis==0){
                if(m_Omdis==0){
                    if(bb_.g_HasMusicStream==1){
                        m_Set[5]=(m_Set[5]+1)%4;
                        if(m_Set[5]==2 || m_Set[5]==0){
                            p_StopTune();
                        }
                        if(m_Set[5]==1 || m_Set[5]==3){
                            if(m_GameMode>9){
                                p_PlayTune("-1",1);
                            }
                        }
                    }
                    if(bb_.g_HasMusicStream==0){
                        m_Set[5]=1-m_Set[5];
                        if(m_Set[5]<0){
                            m_Set[5]=0;
                        }
                        if(m_Set[5]>1){
                            m_Set[5]=0;
                        }
                    }
                    m_Okdis=1;
                    m_Omdis=1;
                    p_PlaySFX(99,1.0f,1.0f,0.0f);
                }
            }
        }
        if(bb_.g_isOuya==0){
            m_o+=1;
            m_x=100;
            m_y+=40;
            p_SetCol(0.0f,0.0f,160.0f,0.5f);
            if(m_OptionsSelect==m_o){
                p_SetCol(0.0f,180.0f,255.0f,0.5f);
            }
            m_a=p_Touch((float)(m_x-16),(float)(m_y-2),bb_.g_jscrw-(m_x-16)*2,24.0f);
            if(m_a==1){
                m_OptionsSelect=m_o;
            }
            if(m_OptionsSelect==m_o){
                if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0
                        || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
                    m_a=1;
                }
            }
            p_SetCol(255.0f,255.0f,255.0f,1.0f);
            p_SetSize(2.0f,-3717.0f);
            if(bb_.g_iCadeControls==0){
                p_Text((float)(m_x),(float)(m_y),"iCade : Off",0.0f,0.0f,0);
            }
            if(bb_.g_iCadeControls==1){
                p_Text((float)(m_x),(float)(m_y),"iCade : On",0.0f,0.0f,0);
            }
            if(m_a!=0){
                if(m_Okdis==0 && m_Omdis==0){
                    // Toggling the letter mapping calls p_iCade to enable or disable keyboard
                    // characters and clears every virtual button so none stays stuck.
                    bb_.g_iCadeControls=1-bb_.g_iCadeControls;
                    p_iCade(bb_.g_iCadeControls);
                    m_Okdis=1;
                    m_Omdis=1;
                    p_PlaySFX(99,1.0f,1.0f,0.0f);
                    for(int t_fn=0;t_fn<=19;t_fn=t_fn+1){
                        m_but[t_fn]=0;
                    }
                }
            }
        }
        if(m_Paused==0){
            if(bb_.g_isOuya==1){
                m_o+=1;
                m_x=(int)(bb_.g_jscrw-264.0f);
                m_y+=40;
                if(m_Orientation==0){
                    m_y+=40;
                }
                p_SetCol(0.0f,0.0f,160.0f,0.5f);
                if(m_OptionsSelect==m_o){
                    p_SetCol(0.0f,180.0f,255.0f,0.5f);
                }
                m_a=p_Touch((float)(m_x-16),(float)(m_y-2),180.0f,24.0f);
                if(m_a==1){
                    m_OptionsSelect=m_o;
                }
                if(m_OptionsSelect==m_o){
                    if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0
                            || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
                        m_a=1;
                    }
                }
                p_SetCol(255.0f,255.0f,255.0f,1.0f);
                p_SetSize(2.0f,-3717.0f);
                p_Text((float)(m_x),(float)(m_y),"Quit",0.0f,0.0f,0);
                if(m_a!=0){
                    if(m_Okdis==0){
                        if(m_Omdis==0){
                            // The quit row leaves the app.
                            bb_std_lang.error("");
                        }
                    }
                }
            }
        }
        // With the back row selected, right or an action button closes the panel.
        if(m_Okdis==0){
            if(p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0){
                if(m_OptionsSelect==0){
                    m_Okdis=1;
                    m_OptionsOn=0;
                    p_PlaySFX(99,1.0f,1.0f,0.0f);
                    p_Save();
                }
            }
        }
        // Up or left and down or right move the selection within 0..m_o, one step per press.
        if(m_Okdis==0){
            if(p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0){
                if(m_OptionsSelect>0){
                    m_OptionsSelect-=1;
                    m_Okdis=1;
                    p_PlaySFX(99,1.0f,1.0f,0.0f);
                }
            }
        }
        if(m_Okdis==0){
            if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0){
                if(m_OptionsSelect<m_o){
                    m_OptionsSelect+=1;
                    m_Okdis=1;
                    p_PlaySFX(99,1.0f,1.0f,0.0f);
                }
            }
        }
        // The panel's locks reopen when the pointer is up and no logical button is held.
        if(m_mdAll==0){
            m_Omdis=0;
        }
        if(p_PlayKeyAll(0,1)==0){
            if(p_PlayKeyAll(3,1)==0){
                if(p_PlayKeyAll(5,1)==0){
                    if(p_PlayKeyAll(8,1)==0){
                        if(p_PlayKeyAll(10,1)==0){
                            if(p_PlayKeyAll(11,1)==0){
                                if(p_PlayKeyAll(12,1)==0){
                                    if(p_PlayKeyAll(13,1)==0){
                                        if(p_PlayKeyAll(14,1)==0){
                                            if(p_PlayKeyAll(15,1)==0){
                                                if(p_PlayKeyAll(16,1)==0){
                                                    if(p_PlayKeyAll(17,1)==0){
                                                        if(p_PlayKeyAll(99,1)==0){
                                                            m_Okdis=0;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        p_ResetDraw();
        return 0;
    }
    /**
     * Loads effect t_fs from a three-digit file name: 7 gives "sfx/007.wav", 42 "sfx/042.wav" and
     * 123 "sfx/123.wav".
     */
    public final int p_LoadSFX(int t_fs){
        m_sfx[t_fs]=null;
        if(t_fs<10){
            m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/00"+String.valueOf(t_fs)+".wav");
        }
        if(t_fs>9 && t_fs<100){
            m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/0"+String.valueOf(t_fs)+".wav");
        }
        if(t_fs>99){
            m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/"+String.valueOf(t_fs)+".wav");
        }
        return 0;
    }
    /**
     * Creates a blank t_width×t_height image in slot t_fi, records its size without applying
     * m_J_Retina, and remembers the slot in m_ToTileNum.
     */
    public final int p_ReserveImg(int t_fi,int t_width,int t_height){
        m_img[t_fi]=null;
        m_img[t_fi]=bb_graphics.g_CreateImage(t_width,t_height,1,1);
        m_imgd[t_fi*3]=t_width;
        m_imgd[t_fi*3+1]=t_height;
        m_imgd[t_fi*3+2]=1;
        m_ToTileNum=t_fi;
        return 0;
    }
    // Loads one batch of assets per call, stepping through m_J_Loader until all are loaded.
    public final int p_Loader(){
        // Recomputes the asset scale because a resize seen in p_OnRender sets m_J_Loader to 1
        // without going through p_Reload.
        m_J_Retina=1;
        m_J_RetinaD=1.0f;
        if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
            m_J_Retina=2;
            m_J_RetinaD=0.5f;
        }
        if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
            m_J_Retina=4;
            m_J_RetinaD=0.25f;
        }
        if(bb_.g_UseHDImages==0){
            m_J_Retina=1;
            m_J_RetinaD=1.0f;
        }
        // Sixteen stages, one per update, each loading a few images or sounds. Past the last stage
        // m_J_Loader returns to 0, and p_OnUpdate runs the current mode from the next update.
        if(m_J_Loader==1){
            p_LoadImg(97,"common/icons",32,32,16,1);
            p_LoadSFX(96);
            p_ReserveImg(81,2048,2048);
        }else{
            if(m_J_Loader==2){
                p_LoadImg(95,"common/Buttons",64,64,16,1);
                p_LoadSFX(1);
            }else{
                if(m_J_Loader==3){
                    p_LoadImg(94,"common/dpad",32,32,16,1);
                    p_LoadSFX(98);
                }else{
                    if(m_J_Loader==4){
                        p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
                        // The start-up jingle plays on the first load only, not on reloads after a
                        // resize.
                        if(m_FirstLoad_Jingle==0){
                            p_PlaySFX(96,1.0f,1.0f,0.0f);
                            m_FirstLoad_Jingle=1;
                        }
                    }else{
                        if(m_J_Loader==5){
                            p_LoadFont(90,"fonts/shadow_editundo",7,10);
                            p_LoadSFX(99);
                        }else{
                            if(m_J_Loader==6){
                                p_LoadImg(99,"menu",256,256,4,1);
                                p_LoadImg(98,"logo",256,128,1,1);
                                p_LoadSFX(95);
                            }else{
                                if(m_J_Loader==7){
                                    p_LoadImg(80,"BadgesA",64,64,64,1);
                                    p_LoadImg(96,"parts",8,8,256,1);
                                }else{
                                    if(m_J_Loader==8){
                                        p_LoadImg(85,"common/circle",256,256,4,1);
                                        p_LoadImg(86,"common/light",32,32,4,1);
                                    }else{
                                        if(m_J_Loader==9){
                                            p_LoadImg(5,"shine",128,128,1,1);
                                        }else{
                                            if(m_J_Loader==10){
                                                p_LoadImg(9,"bg",68,68,16,1);
                                            }else{
                                                if(m_J_Loader==11){
                                                    p_LoadImg(1,"gfx",36,36,64,1);
                                                }else{
                                                    if(m_J_Loader==12){
                                                        p_LoadSFX(2);
                                                        p_LoadSFX(3);
                                                    }else{
                                                        if(m_J_Loader==13){
                                                            p_LoadSFX(4);
                                                            p_LoadSFX(5);
                                                        }else{
                                                            if(m_J_Loader==14){
                                                                p_LoadSFX(6);
                                                                p_LoadSFX(7);
                                                            }else{
                                                                if(m_J_Loader==15){
                                                                    p_LoadSFX(8);
                                                                    p_LoadSFX(9);
                                                                }else{
                                                                    if(m_J_Loader==16){
                                                                        p_LoadSFX(10);
                                                                        p_LoadSFX(11);
                                                                    }else{
                                                                        m_J_Loader=0;
                                                                        p_BankLoad();
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if(m_J_Loader>0){
            m_J_Loader+=1;
        }
        // The loading animation is queued at every stage, so it keeps moving while assets arrive.
        p_WaitStart(1);
        return 0;
    }

    // Draws the image and reports whether the first touch point lies inside it while pressed.
    public final int p_Button0(int t_fi, float t_fx, float t_fy, int t_ff) {
        int t_hit = 0;
        p_DrawImg(t_fi, t_fx, t_fy, t_ff);
        if (m_tx[0] > t_fx - (float) (m_imgd[t_fi * 3]) * m_J_RetinaD * m_J_Scale_X * 0.5f && m_tx[0] < (float) (m_imgd[t_fi * 3]) * m_J_RetinaD * m_J_Scale_X * 0.5f + t_fx && m_ty[0] > t_fy - (float) (m_imgd[t_fi * 3 + 1]) * m_J_RetinaD * m_J_Scale_Y * 0.5f && m_ty[0] < (float) (m_imgd[t_fi * 3 + 1]) * m_J_RetinaD * m_J_Scale_Y * 0.5f + t_fy && m_mdAll > 0) {
            t_hit = 1;
        } else {
            t_hit = 0;
        }
        return t_hit;
    }

    /**
     * Draws badge pop-ups stacked up from the bottom, 34 pixels per slot. Each slides in from x
     * -160 at 16 pixels per frame (fully in at tick 10), holds, slides out from tick 230 and frees
     * its slot after tick 240: ticks 5 and 235 both give x -80. Only badges below 64 get an icon,
     * matching the 64 frames of image 80.
     */
    public final int p_ShowBadges() {
        p_ResetDraw();
        m_w = 160;
        m_b = 0;
        while (m_b <= 12) {
            if (m_BadgeTick[m_b] > 0) {
                m_BadgeTick[m_b] += 1;
                m_x = -m_w + m_BadgeTick[m_b] * 16;
                if (m_BadgeTick[m_b] > 240 - m_w / 16) {
                    m_x = -m_w + (240 - m_BadgeTick[m_b]) * 16;
                }
                if (m_x > 0) {
                    m_x = 0;
                }
                if (m_BadgeTick[m_b] > 240) {
                    m_BadgeTick[m_b] = 0;
                }
                p_SetCol(0.0f, 0.0f, 80.0f, 0.8f);
                p_Rect((float) (m_x), bb_.g_jscrh - (m_b + 1) * 34, 160.0f, 32.0f);
                p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
                p_Text((float) (m_x + 16), (bb_.g_jscrh - (m_b + 1) * 34) + 4.0f, p_BadgeName(m_BadgeGet[m_b]), 0.0f, 0.0f, 0);
                if (m_BadgeGet[m_b] < 64) {
                    p_SetSize(0.5f, -3717.0f);
                    p_DrawImg(80, (float) (m_x + (m_w - 16)), (bb_.g_jscrh - (m_b + 1) * 34) + 16.0f, m_BadgeGet[m_b]);
                    p_SetSize(1.0f, -3717.0f);
                }
            }
            m_b += 1;
        }
        return 0;
    }

    /**
     * Main per-frame step. It reads system keys, pumps async events, keeps music in step with
     * pause, converts pointer positions to virtual coordinates with the scale from the last render
     * and releases repeat locks, then runs either the current mode or the next loading stage.
     * After that come the letter-mapping decoder, on-screen D-pad and fire buttons, tilt input,
     * debug text and badge pop-ups, all drawn over the mode's frame.
     */
    @Override
    public final int p_OnUpdate() {
        if (m_BankLoader == 1) {
            p_BankLoad();
        }
        // Virtual button 19 counts as back in p_PlayKey; it comes from key 416, or from joystick
        // button 14 on g_isOuya.
        if (bb_.g_isOuya == 0) {
            m_but[19] = bb_input.g_KeyHit(416);
        }
        if (bb_.g_isOuya == 1) {
            if (bb_input.g_JoyHit(14, 0) > 0) {
                m_but[19] = 1;
            } else {
                m_but[19] = 0;
            }
        }
        // Key toggles for debug text, screenshot mode (which hides the HUD), fullscreen, and
        // quitting.
        if (bb_input.g_KeyHit(112) != 0) {
            bb_.g_DebugMode = 1 - bb_.g_DebugMode;
        }
        if (bb_input.g_KeyHit(113) != 0) {
            m_ScreenshotMode = 1 - m_ScreenshotMode;
        }
        if (bb_input.g_KeyHit(122) != 0) {
            p_FullscreenFlip();
        }
        if (bb_input.g_KeyHit(432) != 0) {
            bb_std_lang.error("");
        }
        // Pumps pending asynchronous events, such as the request started by p_GetURL.
        bb_asyncevent.g_UpdateAsyncEvents();
        // Music follows m_Paused on every update.
        if (bb_.g_HasMusicStream == 1) {
            if (m_Paused != 0 && m_J_MusicPlaying == 1) {
                bb_audio.g_PauseMusic();
            }
            if (m_Paused == 0 && m_J_MusicPlaying == 1) {
                bb_audio.g_ResumeMusic();
            }
        }
        if (bb_app.g_Millisecs() - m_lmsu > 0) {
            m_fpsu = (int) (1000.0f / (float) (bb_app.g_Millisecs() - m_lmsu));
        }
        m_fpsua = (int) (((float) (m_fpsua * 9) + (float) (m_fpsu)) / 10.0f);
        m_lmsu = bb_app.g_Millisecs();
        // m_mwx and m_mwy keep last frame's pointer; on the first frame of a press they take the
        // current position, so movement deltas start at 0.
        m_mwx = m_mx;
        m_mwy = m_my;
        float t_overscanY = bb_.g_overscan * ((float) (bb_app.g_DeviceHeight()) / (float) (bb_app.g_DeviceWidth()));
        // Device to virtual: subtract the overscan margin, then divide by the scale computed in
        // p_OnRender.
        m_mx = (int) ((bb_input.g_MouseX() - bb_.g_overscan) / m_scaleX);
        m_my = (int) ((bb_input.g_MouseY() - t_overscanY) / m_scaleY);
        if (m_md == 0 && bb_input.g_MouseDown(0) != 0) {
            m_mwx = m_mx;
            m_mwy = m_my;
        }
        m_mdAll = bb_input.g_MouseDown(0);
        m_mdAll2 = bb_input.g_MouseHit(0);
        int t_fn = 0;
        for (t_fn = 0; t_fn <= 9; t_fn = t_fn + 1) {
            m_td[t_fn] = 0;
            m_tx[t_fn] = -3717;
            m_ty[t_fn] = -3717;
            // Any touch counts as pointer down.
            if (bb_input.g_TouchDown(t_fn) != 0) {
                m_td[t_fn] = 1;
                m_tx[t_fn] = (int) ((bb_input.g_TouchX(t_fn) - bb_.g_overscan) / m_scaleX);
                m_ty[t_fn] = (int) ((bb_input.g_TouchY(t_fn) - t_overscanY) / m_scaleY);
                m_mdAll = 1;
            }
        }
        m_md = bb_input.g_MouseDown(0);
        // m_mdis is released here when the pointer is up, so a held press triggers one action.
        if (m_mdAll == 0) {
            m_mdis = 0;
        }
        if (m_mdel > 0) {
            m_mdel -= 1;
        }
        // g_isOuya ignores the pointer entirely and always shows pad prompts.
        if (bb_.g_isOuya == 1) {
            m_md = 0;
            m_mdAll = 0;
            m_mdis = 0;
            m_mdel = 0;
            m_KeyPadMouse = 1;
        }
        // m_kdis is released here when no logical button is held on any controller.
        if (p_PlayKeyAll(0, 1) == 0 && p_PlayKeyAll(3, 1) == 0 && p_PlayKeyAll(5, 1) == 0 && p_PlayKeyAll(8, 1) == 0 && p_PlayKeyAll(10, 1) == 0 && p_PlayKeyAll(11, 1) == 0 && p_PlayKeyAll(12, 1) == 0 && p_PlayKeyAll(13, 1) == 0 && p_PlayKeyAll(14, 1) == 0 && p_PlayKeyAll(15, 1) == 0 && p_PlayKeyAll(16, 1) == 0 && p_PlayKeyAll(17, 1) == 0 && p_PlayKeyAll(99, 1) == 0) {
            m_kdis = 0;
        }
        // On the menu, back closes the credits or badges panel; options closes itself in
        // p_OptionBox.
        if (m_kdis == 0 && m_mdis == 0 && p_PlayKeyAll(99, 1) != 0 && m_GameMode == 1 && (m_CreditsOn == 1 || m_OptionsOn == 1 || m_BadgesOn == 1)) {
            m_CreditsOn = 0;
            m_BadgesOn = 0;
            m_kdis = 1;
            m_mdis = 1;
        }
        if (m_OptionsOn == 1) {
            m_kdis = 1;
            m_mdis = 1;
        }
        // Modes run only when no loading stage is pending.
        if (m_J_Loader == 0) {
            if (m_GameMode == 1) {
                p_Menu();
            } else if (m_GameMode == 2) {
                p_LoadMenu();
                p_PlaySFX(96, 1.0f, 1.0f, 0.0f);
                m_GameMode = 1;
            } else if (m_GameMode == 4) {
                p_OuyaQuit();
            } else if (m_GameMode == 5) {
                p_WaitStart(0);
            } else if (m_GameMode == 10) {
                if (m_Paused == 0) {
                    p_Game();
                }
                p_InGame();
            } else if (m_GameMode == 11) {
                p_LoadGame();
            }
            if (m_GameMode == 10 && m_EndofGame > 0) {
                p_GameOver();
            }
            // On the menu, p_GameOver keeps fading the overlay out.
            if (m_GameMode == 1 || m_GameMode == 2) {
                p_GameOver();
            }
            // Options are still drawn while they slide out.
            if (m_OptionsOn == 1 || m_OptionsIn > 0) {
                p_OptionBox();
            }
            if (m_OptionsOn == 0 && m_OptionsIn > 0) {
                m_OptionsIn -= 1;
            }
            if (m_OptionsOn == 1 && m_OptionsIn < 30) {
                m_OptionsIn += 1;
            }
            // m_BadgesIn moves 1/8 of the gap per frame toward 0 or toward g_jscrw-140 and snaps
            // within 8.
            if (m_BadgesOn == 0 && m_BadgesIn > 0.0f) {
                m_BadgesIn -= (m_BadgesIn - 0.0f) / 8.0f;
                if (m_BadgesIn < 8.0f) {
                    m_BadgesIn = 0.0f;
                }
            }
            float t_fw = bb_.g_jscrw - 140.0f;
            if (m_BadgesOn == 1 && m_BadgesIn < t_fw) {
                m_BadgesIn -= (m_BadgesIn - t_fw) / 8.0f;
                if (bb_math.g_Abs2(m_BadgesIn - t_fw) < 8.0f) {
                    m_BadgesIn = t_fw;
                }
            }
        }
        if (m_J_Loader > 0) {
            p_Loader();
        }
        String t_letter = "";
        if (bb_.g_iCadeControls == 1) {
            // iCade sends one letter when a button is pressed and another when it is released.
            do {
                m_a = bb_input.g_GetChar();
                if (m_a > 0) {
                    t_letter = String.valueOf((char) (m_a));
                    // Press letters set the button to 2 and the paired release letter sets it to
                    // 0; for example 'W' holds direction 0 and 'E' releases it.
                    if (t_letter.compareTo("W") == 0 || t_letter.compareTo("w") == 0) {
                        m_but[0] = 2;
                    } else if (t_letter.compareTo("E") == 0 || t_letter.compareTo("e") == 0) {
                        m_but[0] = 0;
                    } else if (t_letter.compareTo("X") == 0 || t_letter.compareTo("x") == 0) {
                        m_but[8] = 2;
                    } else if (t_letter.compareTo("Z") == 0 || t_letter.compareTo("z") == 0) {
                        m_but[8] = 0;
                    } else if (t_letter.compareTo("A") == 0 || t_letter.compareTo("a") == 0) {
                        m_but[3] = 2;
                    } else if (t_letter.compareTo("Q") == 0 || t_letter.compareTo("q") == 0) {
                        m_but[3] = 0;
                    } else if (t_letter.compareTo("D") == 0 || t_letter.compareTo("d") == 0) {
                        m_but[5] = 2;
                    } else if (t_letter.compareTo("C") == 0 || t_letter.compareTo("c") == 0) {
                        m_but[5] = 0;
                    } else if (t_letter.compareTo("Y") == 0 || t_letter.compareTo("y") == 0) {
                        m_but[13] = 2;
                    } else if (t_letter.compareTo("T") == 0 || t_letter.compareTo("t") == 0) {
                        m_but[13] = 0;
                    } else if (t_letter.compareTo("U") == 0 || t_letter.compareTo("u") == 0) {
                        m_but[14] = 2;
                    } else if (t_letter.compareTo("F") == 0 || t_letter.compareTo("f") == 0) {
                        m_but[14] = 0;
                    } else if (t_letter.compareTo("I") == 0 || t_letter.compareTo("i") == 0) {
                        m_but[15] = 2;
                    } else if (t_letter.compareTo("M") == 0 || t_letter.compareTo("m") == 0) {
                        m_but[15] = 0;
                    } else if (t_letter.compareTo("O") == 0 || t_letter.compareTo("o") == 0) {
                        m_but[16] = 2;
                    } else if (t_letter.compareTo("G") == 0 || t_letter.compareTo("g") == 0) {
                        m_but[16] = 0;
                    } else if (t_letter.compareTo("H") == 0 || t_letter.compareTo("h") == 0) {
                        m_but[10] = 2;
                    } else if (t_letter.compareTo("R") == 0 || t_letter.compareTo("r") == 0) {
                        m_but[10] = 0;
                    } else if (t_letter.compareTo("J") == 0 || t_letter.compareTo("j") == 0) {
                        m_but[11] = 2;
                    } else if (t_letter.compareTo("N") == 0 || t_letter.compareTo("n") == 0) {
                        m_but[11] = 0;
                    } else if (t_letter.compareTo("K") == 0 || t_letter.compareTo("k") == 0) {
                        m_but[12] = 2;
                    } else if (t_letter.compareTo("P") == 0 || t_letter.compareTo("p") == 0) {
                        m_but[12] = 0;
                    } else if (t_letter.compareTo("L") == 0 || t_letter.compareTo("l") == 0) {
                        m_but[17] = 2;
                    } else if (t_letter.compareTo("V") == 0 || t_letter.compareTo("v") == 0) {
                        m_but[17] = 0;
                    }
                }
            } while (m_a != 0);
        }
        // A value of 1 from the on-screen controls lasts one update: it is cleared here, before
        // the controls below set it again if still touched, so it holds through the next frame's
        // mode logic. Values of 2 survive until their release letter.
        for (int t_fen = 0; t_fen <= 18; t_fen = t_fen + 1) {
            if (m_but[t_fen] == 1) {
                m_but[t_fen] = 0;
            }
        }
        // On-screen controls appear in game modes with the letter mapping off. Position and size
        // come from m_Set and are clamped to at least 32 pixels inside the screen and to 8–25
        // tenths, that is 0.8× to 2.5×.
        if (bb_.g_OnScreenControls == 1 && m_GameMode > 5 && bb_.g_iCadeControls == 0) {
            if (m_Set[10] < 32) {
                m_Set[10] = 32;
            }
            if (m_Set[10] > bb_.g_jscrw - 32.0f) {
                m_Set[10] = (int) (bb_.g_jscrw - 32.0f);
            }
            if (m_Set[11] < 32) {
                m_Set[11] = 32;
            }
            if (m_Set[11] > bb_.g_jscrh - 32.0f) {
                m_Set[11] = (int) (bb_.g_jscrh - 32.0f);
            }
            if (m_Set[12] < 8) {
                m_Set[12] = 8;
            }
            if (m_Set[12] > 25) {
                m_Set[12] = 25;
            }
            m_DPadX = m_Set[10];
            m_DPadY = (int) (bb_.g_jscrh - m_Set[11]);
            m_DPadZ = (float) (m_Set[12]) / 10.0f;
            p_ResetDraw();
            p_SetCol(255.0f, 255.0f, 255.0f, 0.6f);
            p_SetSize(m_DPadZ, -3717.0f);
            // Four direction pads sit 32×size from the centre; touching one sets its virtual
            // button for the next frame, except while paused.
            if (p_Button(94, (float) (m_DPadX) - 32.0f * m_DPadZ, (float) (m_DPadY), 4) != 0 && m_Paused == 0) {
                m_but[3] = 1;
            }
            if (p_Button(94, (float) (m_DPadX), (float) (m_DPadY) - 32.0f * m_DPadZ, 1) != 0 && m_Paused == 0) {
                m_but[0] = 1;
            }
            if (p_Button(94, (float) (m_DPadX), (float) (m_DPadY) + 32.0f * m_DPadZ, 9) != 0 && m_Paused == 0) {
                m_but[8] = 1;
            }
            if (p_Button(94, (float) (m_DPadX) + 32.0f * m_DPadZ, (float) (m_DPadY), 6) != 0 && m_Paused == 0) {
                m_but[5] = 1;
            }
            p_DrawImg(94, (float) (m_DPadX), (float) (m_DPadY), 5.0f);
            if (m_Paused > 0) {
                // While paused the D-pad can be dragged with one finger and resized with two.
                p_SetSize(3.0f, -3717.0f);
                // While paused, one finger on the enlarged centre moves the pad, with y stored
                // from the bottom edge.
                if (p_Button0(94, (float) (m_DPadX), (float) (m_DPadY), 0) != 0 && m_td[1] == 0) {
                    m_Set[10] = m_tx[0];
                    m_Set[11] = (int) (bb_.g_jscrh - m_ty[0]);
                }
                if (m_td[1] == 0) {
                    m_e = 0;
                    m_f = 0;
                }
                // Pinch: m_d is minus the horizontal finger gap in 16-pixel units, and its change
                // is subtracted from the size, so spreading the fingers 32 pixels further apart
                // adds 2 tenths (0.2×). m_e marks that the first pinch frame only records the gap.
                if (m_td[0] != 0 && m_td[1] != 0) {
                    m_d = m_tx[0] - m_tx[1];
                    if (m_tx[1] < m_tx[0]) {
                        m_d = m_tx[1] - m_tx[0];
                    }
                    m_d = m_d / 16;
                    if (m_e == 1) {
                        m_Set[12] = m_Set[12] - (m_d - m_f);
                    }
                    m_f = m_d;
                    m_e = 1;
                }
            }
            p_SetSize(1.5f * m_DPadZ, -3717.0f);
            // The fire buttons mirror the pad on the right side: button 10 sits up and to the
            // right of the mirrored point and button 11 down and to the left, 24×size away on each
            // axis.
            if (p_Button(94, bb_.g_jscrw - ((float) (m_DPadX) - 24.0f * m_DPadZ), (float) (m_DPadY) - 24.0f * m_DPadZ, 0) != 0) {
                m_but[10] = 1;
            }
            if (p_Button(94, bb_.g_jscrw - ((float) (m_DPadX) + 24.0f * m_DPadZ), (float) (m_DPadY) + 24.0f * m_DPadZ, 0) != 0) {
                m_but[11] = 1;
            }
        }
        // Tilt input relative to a calibrated level, moved a quarter of the gap per frame and
        // snapped within 0.005. The button at the bottom left stores the current tilt as the
        // level, and a dot shows the smoothed tilt at 20 pixels per unit.
        if (bb_.g_AccelerometerControls == 1 && bb_.g_iCadeControls == 0) {
            p_ResetDraw();
            p_SetSize(1.5f, -3717.0f);
            p_SetCol(255.0f, 255.0f, 255.0f, 0.8f);
            m_J_AX = -(m_J_AX_Level - bb_input.g_AccelX());
            m_J_AY = -(m_J_AY_Level - bb_input.g_AccelY());
            m_J_AXU -= (m_J_AXU - m_J_AX) / 4.0f;
            m_J_AYU -= (m_J_AYU - m_J_AY) / 4.0f;
            if (bb_math.g_Abs2(m_J_AXU - m_J_AX) < 0.005f) {
                m_J_AXU = m_J_AX;
            }
            if (bb_math.g_Abs2(m_J_AYU - m_J_AY) < 0.005f) {
                m_J_AYU = m_J_AY;
            }
            if (p_Button(97, 24.0f, bb_.g_jscrh - 24.0f, 7) != 0) {
                m_J_AX_Level = bb_input.g_AccelX();
                m_J_AY_Level = bb_input.g_AccelY();
            }
            p_SetCol(100.0f, 255.0f, 100.0f, 0.6f);
            p_SetSize(1.0f, -3717.0f);
            p_Oval(24.0f + m_J_AXU * 20.0f, bb_.g_jscrh - 24.0f + m_J_AYU * 20.0f, 4.0f, 4.0f);
        }
        // The letter mapping zeroes tilt input.
        if (bb_.g_iCadeControls == 1) {
            m_J_AX = 0.0f;
            m_J_AXU = 0.0f;
            m_J_AY = 0.0f;
            m_J_AYU = 0.0f;
        }
        if (bb_.g_DebugMode == 1 && m_GameMode != 5) {
            p_ResetDraw();
            if (bb_.g_AccelerometerControls == 1 && bb_.g_iCadeControls == 0) {
                p_Text(16.0f, 0.5f * bb_.g_jscrh, String.valueOf(m_fpsra) + ":" + String.valueOf(m_scaleX) + "," + String.valueOf(m_scaleY), 0.0f, 0.0f, 0);
            }
            if (bb_.g_AccelerometerControls == 0 || bb_.g_iCadeControls == 1) {
                p_Text(16.0f, bb_.g_jscrh - 16.0f, String.valueOf(m_fpsra) + ":" + String.valueOf(m_scaleX) + "," + String.valueOf(m_scaleY), 0.0f, 0.0f, 0);
            }
        }
        // Badge pop-ups are queued last so they sit on top.
        p_ShowBadges();
        return 0;
    }

    /**
     * Handles completion of the request started by p_GetURL: stores the response text, sets
     * m_GotURL and sets g_J_On_Able when the response is not empty. Other requests are ignored.
     */
    @Override
    public final void p_OnHttpRequestComplete(c_HttpRequest t_req) {
        if (t_req == m_get_req) {
            bb_std_lang.print("Http GET complete! " + String.valueOf(t_req.p_Status()));
            m_GotURL = 1;
            m_URLData = t_req.p_ResponseText();
            if (m_URLData.compareTo("") != 0) {
                bb_.g_J_On_Able = 1;
            }
        }
    }
}
