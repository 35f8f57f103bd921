package com.RenveRex.Harpoons;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameType=0,m_n=0,m_Set[]=new int[25];
	int m_High[]=new int[150],m_a=0,m_ScreenshotMode=0,m_J_MusicPlaying=0;
	float m_J_R=0.0f,m_J_G=0.0f,m_J_B=0.0f;
	int m_t=0,m_s=0,m_l=0,m_m=0,m_y=0,m_d=0,m_u=0;
	float m_plr[]=new float[512];
	int m_Score=0;
	float m_scrx=0.0f,m_scry=0.0f;
	float m_grid[]=new float[5000000];
	int m_w=0;
	float m_obj[]=new float[5100];
	int m_MostParticles=250;
	float m_Part[]=new float[5100];
	int m_b=0;
	String m_LastTune="";
	int m_ShowScore=0;
	/**
	 * Each particle uses 10 floats; slot 0 is the type and 0 marks it free. The inclusive loop
	 * reaches index 2509 of 5100.
	 */
	public final int p_DoParticles(float t_fz){
		int t_ID2=0;
		p_ResetDraw();
		for(int t_apart=0;t_apart<=m_MostParticles;t_apart=t_apart+1){
			t_ID2=t_apart*10;
			if(m_Part[t_ID2+0]>0.0f){
				m_Part[t_ID2+1]=m_Part[t_ID2+1]+m_Part[t_ID2+3];
				m_Part[t_ID2+2]=m_Part[t_ID2+2]+m_Part[t_ID2+4];
				m_Part[t_ID2+5]=m_Part[t_ID2+5]+m_Part[t_ID2+6];
				p_SetRot(m_Part[t_ID2+5]);
				if(m_Part[t_ID2+0]==99.0f){
					p_SetRot(0.0f);
				}
				if(m_Part[t_ID2+0]==2.0f){
					m_Part[t_ID2+3]=m_Part[t_ID2+3]*0.950000f;
					m_Part[t_ID2+4]=m_Part[t_ID2+4]+0.200000f;
				}
				if(m_Part[t_ID2+0]==3.0f){
					m_Part[t_ID2+3]=m_Part[t_ID2+3]*0.980000f;
					m_Part[t_ID2+4]=m_Part[t_ID2+4]+0.200000f;
					if(m_Part[t_ID2+2]>m_Part[t_ID2+5]){
						m_Part[t_ID2+4]=bb_random.g_Rnd2(-3.0f,-1.0f);
					}
				}
				p_Alpha(m_Part[t_ID2+7]);
				// The clamp applies only to drawing, so stored alpha above 1 lengthens life: 1.5
				// at 0.01 per frame lasts 150 frames.
				if(m_Part[t_ID2+7]>1.0f){
					p_Alpha(1.0f);
				}
				p_SetSize(t_fz,-3717.0f);
				m_J_R=255.0f;
				m_J_G=255.0f;
				m_J_B=255.0f;
				p_Ink((int)m_Part[t_ID2+8],1.000000f);
				if(m_Part[t_ID2+0]>0.0f && m_Part[t_ID2+0]<10.0f){
					p_DrawImg(96,m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,m_Part[t_ID2+9]);
				}
				if(m_Part[t_ID2+0]==16.0f){
					p_Ink((int)m_Part[t_ID2+8],1.000000f);
					p_Rect((float)Math.floor((m_Part[t_ID2+1]-m_scrx)/16.0f)*16.0f,(float)Math.floor((m_Part[t_ID2+2]-m_scry)/16.0f)*16.0f,16.0f,16.0f);
				}
				if(m_Part[t_ID2+0]==99.0f){
					p_Text(m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,String.valueOf((int)m_Part[t_ID2+9]),1.0f,1.0f,0);
				}
				// Type 4 fades by 0.003, type 16 by 0.013, and all others by 0.01 per frame.
				if(m_Part[t_ID2+0]!=4.0f){
					m_Part[t_ID2+7]=m_Part[t_ID2+7]-0.010000f;
				}
				if(m_Part[t_ID2+0]==4.0f || m_Part[t_ID2+0]==16.0f){
					m_Part[t_ID2+7]=m_Part[t_ID2+7]-0.003000f;
				}
				if(m_Part[t_ID2+7]<0.0f){
					m_Part[t_ID2+0]=0.0f;
				}
			}
		}
		p_ResetDraw();
		return 0;
	}
	public final int p_Reseed(int t_fseed){
		bb_random.g_Seed=t_fseed;
		// This seed value means seed from the clock instead.
		if(t_fseed==-37171650){
			bb_random.g_Seed=bb_app.g_Millisecs();
		}
		// The first 21 draws after seeding are discarded.
		for(int t_fn=0;t_fn<=20;t_fn=t_fn+1){
			bb_random.g_Rnd2(0.0f,10.0f);
		}
		return 0;
	}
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
	public final int p_PlayTune(String t_fname,int t_floop){
		if(bb_.g_HasMusicStream!=0){
			// "-1" replays the last tune and "" does nothing. The tune is still recorded when
			// setting 5 blocks playback.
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
	public final int p_NewLevel(){
		// Seeding from game type and level number before the increment makes each level's layout
		// repeatable.
		p_Reseed((int)((float)(m_GameType*53)+m_plr[20]*7.0f));
		m_plr[9]=p_Rand(0.0f,15.0f);
		m_plr[12]=0.0f;
		m_plr[13]=0.0f;
		m_plr[20]+=1.0f;
		m_y=(int)(bb_.g_jscrh-96.0f);
		m_w=(int)(bb_.g_jscrw/8.0f);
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
		m_l=(int)((float)(m_GameType)*m_plr[20]);
		// Integer division: game type 1 on level 3 gives m_l 3, two balls, and the last is size
		// (3+2)%4+1 = 2.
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
		m_plr[100]=60.0f;
		// Game type 1 on level 2 gives (2+3)%5 = 0, which plays Tune_E.
		m_t=(int)((m_plr[20]+(float)(m_GameType*3))%5.0f);
		int t_16=m_t;
		if(t_16==1){
			p_PlayTune("Tune_A",1);
		}else if(t_16==2){
			p_PlayTune("Tune_B",1);
		}else if(t_16==3){
			p_PlayTune("Tune_C",1);
		}else if(t_16==4){
			p_PlayTune("Tune_D",1);
		}else{
			p_PlayTune("Tune_E",1);
		}
		return 0;
	}
	public final String p_Nth(int t_fn){
		String t_fout="";
		int t_4=t_fn;
		if(t_4==1){
			t_fout="1st";
		}else if(t_4==2){
			t_fout="2nd";
		}else if(t_4==3){
			t_fout="3rd";
		}else if(t_4==4){
			t_fout="4th";
		}else if(t_4==5){
			t_fout="5th";
		}else if(t_4==6){
			t_fout="6th";
		}else if(t_4==7){
			t_fout="7th";
		}else if(t_4==8){
			t_fout="8th";
		}else if(t_4==9){
			t_fout="9th";
		}else if(t_4==10){
			t_fout="10th";
		}else if(t_4==11){
			t_fout="11th";
		}else if(t_4==12){
			t_fout="12th";
		}else if(t_4==13){
			t_fout="13th";
		}else if(t_4==14){
			t_fout="14th";
		}else if(t_4==15){
			t_fout="15th";
		}else if(t_4==16){
			t_fout="16th";
		}else if(t_4==17){
			t_fout="17th";
		}else if(t_4==18){
			t_fout="18th";
		}else if(t_4==19){
			t_fout="19th";
		}else if(t_4==20){
			t_fout="20th";
		}else if(t_4==21){
			t_fout="21st";
		}else if(t_4==22){
			t_fout="22nd";
		}else if(t_4==23){
			t_fout="23rd";
		}else if(t_4==24){
			t_fout="24th";
		}else if(t_4==25){
			t_fout="25th";
		}else if(t_4==26){
			t_fout="26th";
		}else if(t_4==27){
			t_fout="27th";
		}else if(t_4==28){
			t_fout="28th";
		}else if(t_4==29){
			t_fout="29th";
		}else if(t_4==30){
			t_fout="30th";
		}
		return t_fout;
	}
	public final int p_ScoreDisplay(){
		// Eases the shown score toward the real one by a sixth of the gap per call; integer
		// division stops moving once the gap is under 6, so it snaps there.
		m_ShowScore+=-(m_ShowScore-m_Score)/6;
		if(bb_math.g_Abs(m_ShowScore-m_Score)<6){
			m_ShowScore=m_Score;
		}
		// The easing still runs in screenshot mode; only the drawing is skipped.
		if(m_ScreenshotMode==1){
			return 0;
		}
		p_ResetDraw();
		p_SetCol(100.0f,255.0f,100.0f,0.800000f);
		p_SetSize(2.0f,-3717.0f);
		p_Text(bb_.g_jscrw/2.0f,28.0f,p_rstr(m_ShowScore,8,"0"),1.0f,1.0f,0);
		p_SetSize(1.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,100.0f,0.800000f);
		m_a=10;
		m_b=m_High[(m_GameType-1)*10+9];
		m_m=9;
		// Scans this game type's ten scores from slot 9 up to 1; the last match is the highest
		// slot beaten or empty, and the one above it is shown as the next target. If none match,
		// it shows "11th" against slot 9.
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
}
