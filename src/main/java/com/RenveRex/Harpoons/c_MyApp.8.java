package com.RenveRex.Harpoons;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_KeyPadMouse=0;
	int m_GameMode=0;
	int m_GameType=0;
	int m_MenuIn=0;
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	int m_n=0;
	int[] m_Set=new int[25];
	int[] m_High=new int[150];
	int m_r=0;
	int m_Orientation=0;
	int m_sprtup=0;
	float[] m_sprt=new float[37500];
	int m_ScreenshotMode=0;
	int m_mdis=0;//stops repeats on mouse/touch
	int m_kdis=0;//stops repeats on keyboard/gamepad
	int m_OptionsOn=0;
	float m_J_Rot=0;
	float m_J_R=0;
	float m_J_G=0;
	float m_J_B=0;
	float m_J_A=0;
	int m_J_Blend=0;
	int m_g=0;
	int m_m=0;
	int m_y=0;
	int m_x=0;
	float m_CogSpin=0;
	float[] m_plr=new float[512];
	int m_Score=0;
	float m_scrx=0;
	float m_aimx=0;
	float m_scry=0;
	float m_aimy=0;
	int m_MostStars=100;
	float[] m_Star=new float[5100];
	float[] m_grid=new float[5000000];
	float[] m_obj=new float[5100];
	int m_MostParticles=250;
	float[] m_Part=new float[5100];
	int m_EndofGame=0;
	int m_b=0;
	int m_PausedMenu=0;
	float m_PauseRot=0;
	float m_PauseRotB=0;
	float m_PausePulse=25;
	float m_PauseRotC=0;
	float m_PauseWave=25;
	float[] m_PauseBit=new float[512];
	int m_EndReason=0;
	int m_Ending=0;
	public final int p_Line( float x,float y,float w,float h ){
		// each sprite entry takes 15 floats
		if(m_sprtup<37485){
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
	public final int p_PauseMenu(){
		p_DoBG(-123,-123,-123,-123);
		p_ResetDraw();
		// Overlay alpha grows as the menu slides in. With jscrh=600 and PausedIn=300, alpha is
		// 300/480=0.625.
		p_SetCol(0,0,0,((bb_math.g_Abs(m_PausedIn))/(bb_.g_jscrh*0.8f)));
		p_Rect(0,0,bb_.g_jscrw,bb_.g_jscrh);
		if(m_PausedMove==1 && m_PausedIn<bb_.g_jscrh/2.0f){m_PausedIn+=24;}
		if(m_PausedMove==-1 && m_PausedIn>-64){m_PausedIn-=24;}
		// The slide-out only clears m_Paused once PausedIn drops below -32, so the menu leaves the
		// screen before gameplay resumes.
		if(m_PausedMove==-1 && m_PausedIn<-32){m_Paused=0;}
		p_ResetDraw();
		float dx=bb_.g_jscrw/2.0f+96;
		float dy=bb_.g_jscrh/2.0f;
		float thisR=bb_.g_jscrh*0.45f;
		// The radius is the smaller of the two limits. At 1280x720, 0.45*720=324 beats
		// 0.45*1184=532.8.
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
		// The newest point goes in pair 101 (indices 202 and 203) before the loop. Each pass then
		// copies pair n+1 into pair n, so points age toward index 0 and form a 101-segment trail.
		m_PauseBit[202]=dx;
		m_PauseBit[203]=dy;
		m_n=0;
		while(m_n<=100){
			m_r=(int)(m_n+((float)Math.sin((m_PauseRotC+(m_n*2))*bb_std_lang.D2R)*m_n));
			// The channels can go negative (n minus up to n), so they are clamped into 0..255.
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
		p_SetSize(4,-1*(6400-2683));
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
			// 96*2.67 is about 256, so the handle travels the full 256-pixel bar.
			p_Rect(bb_.g_jscrw/2.0f-132+(m_Set[14]*2.67f),m_PausedIn-154-4,8,16);	
			if(p_MouseIn_Centered(bb_.g_jscrw/2.0f,m_PausedIn-158,256,16)!=0 && m_mdis==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				if(bb_.g_overscan>1){m_Set[14]=1;}
				if(bb_.g_overscan<32){m_Set[14]=96;}
			}
			if(p_PlayKeyAll(14,1)!=0 && m_kdis==0 && m_Set[14]>0){
				m_Set[14]-=16;
				m_kdis=1;
			}
			if(p_PlayKeyAll(15,1)!=0 && m_kdis==0 && m_Set[14]<96){
				m_Set[14]+=16;
				m_kdis=1;
			}
			// Steps of 16 can leave the value outside 1..96 (for example 1-16), so it is clamped
			// before being copied into overscan.
			if(m_Set[14]<1){m_Set[14]=1;}
			if(m_Set[14]>96){m_Set[14]=96;}
			bb_.g_overscan=m_Set[14];
		}
		// upOff is 0 when the menu is fully in (PausedIn = jscrh/2), putting the buttons at x=64.
		float upOff=bb_.g_jscrh/2.0f-m_PausedIn;
		p_SetSize(2,-3717);
		p_SetCol(255,255,255,1);
		m_x=(int)(64-upOff);
		m_y=196;
		if(p_Button(97,m_x,m_y,3)!=0 && m_mdis==0){
			m_Paused=1;m_PausedMove=-1;m_mdis=1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		// m_PausedMenu selects the highlighted button: -1 is quit, 0 is resume, 1 is options.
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
		if(m_Orientation==0){
			m_x=(int)(bb_.g_jscrw/2.0f-96);
			m_y=m_PausedIn-96;
		}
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
		if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;m_PausedMove=-1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		return 0;
	}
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
	public final int p_ResetObj(){
		for(int c=0;c<=5099;c+=1){
			m_obj[c]=0;
		}
		return 0;
	}
	public final int p_ResetGrid(){
		for(int c=0;c<=4999999;c+=1){
			m_grid[c]=0;
		}
		return 0;
	}
	public final int p_ResetStars( int max ){
		// The generator is seeded from the clock, so each reset gives a different star field.
		p_SeedRnd(bb_app.g_Millisecs());
		// max is capped below 500 so index c*10+6 stays under the 5100 floats. Slot 4 of each
		// record is never set here.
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
	public final int p_ResetParticles( int max ){
		if(max>0 && max<500){
			m_MostParticles=max;
		}
		// Only the first float of each 10-float record is zeroed. The loop is inclusive, so
		// MostParticles+1 records are touched.
		for(int c=0;c<=m_MostParticles;c+=1){
			m_Part[(c*10)]=0;
		}
		return 0;
	}
	public final int p_ResetPlayers(){
		// Only indices 0..499 are cleared, so 500..511 keep their values.
		for(int c=0;c<=499;c+=1){
			m_plr[c]=0;
		}
		return 0;	
	}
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
	public final int p_LoadGame(){
		m_GameMode=10;
		p_PlayTune("testmusic",1);
		p_FlushGame();
		// These must be set after FlushGame, which zeroes m_plr.
		m_plr[20]=0;
		m_plr[50]=3;
		p_NewLevel();
		return 0;	
	}
	public final String p_MyNth(){
		String out="";
		m_n=0;
		for(m_m=0;m_m<=9;m_m+=1){
			// Each game type owns 10 consecutive entries starting at (GameType-1)*10. GameType
			// must be 1 to 15 to stay inside the 150 slots. The m_n==0 test keeps only the first
			// entry the score reaches.
			if(m_Score>=m_High[(((m_GameType-1)*10)+m_m)] && m_n==0){
				m_n=m_m+1;
			}
		}
		// If the score reaches none of the 10 entries, m_n stays 0 and an empty string is
		// returned.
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
}
