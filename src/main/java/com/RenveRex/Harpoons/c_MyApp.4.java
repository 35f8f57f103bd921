package com.RenveRex.Harpoons;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_KeyPadMouse=0;
	int m_MenuSelect=0;
	float m_MenuScrollAim=.0f;
	int m_GameMode=0;
	int[] m_imgd=new int[300];
	int m_J_Font=0;
	int m_GameType=0;
	int m_MenuIn=0;
	int m_n=0;
	int[] m_High=new int[150];
	int m_fpsra=0;
	int m_e=0;
	int m_fpsua=0;
	int m_mx=0;
	int m_my=0;
	int m_mdAll=0;
	int m_mdis=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	int m_BadgesOn=0;
	float m_J_Scale_X=.0f;
	float m_J_Scale_Y=.0f;
	float m_BadgesIn=.0f;
	float m_BarWide=.0f;
	int m_MenuTap=0;
	float m_dx=.0f;
	int m_CogOpt=1;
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
	float[] m_plr=new float[512];
	int m_BadgeSel=0;
	float m_credscrA=.0f;
	int m_credscrB=0;
	public final int p_Menu(){
		p_DoBG(20,80,160,-123.0f);
		if(m_MenuIn<0){
			// The cast truncates toward zero, so a negative m_MenuIn rises by exactly one per
			// frame. For example -3 becomes -2.75, which truncates to -2, and -1 becomes -0.75,
			// which truncates to 0. It then stops at 0.
			m_MenuIn=(int)((float)m_MenuIn+.25f);
		}
		m_BarWide=140.0f+m_BadgesIn;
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
		p_DrawImg(98,(bb_.g_jscrw-m_BarWide)*.5f,115.0f+(float)m_MenuIn*12.0f,0.0f);
		p_ResetDraw();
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
		p_DrawImg(97,bb_.g_jscrw-m_BarWide/2.0f,(float)(bb_.g_jscrh-48.0f),3.0f);
		// m_mdis and m_kdis are set after each action so one press cannot trigger several things
		// in the same or the next frames.
		if(p_MouseIn_Centered(bb_.g_jscrw-m_BarWide/2.0f,(float)(bb_.g_jscrh-48.0f),128.0f,128.0f)!=0 && m_mdis==0 && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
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
			// Each game type owns a block of 10 top scores at (type-1)*10, and its last scores sit
			// 30 entries further on. Type 3 reads up to index 59 at most.
			m_g=(m_GameType-1)*10;
			m_t=(int)((float)m_imgd[m_J_Font*3+1]*m_J_Scale_Y);
			m_s=(int)((bb_.g_jscrh-90.0f-bb_.g_jscrh/2.0f));
			// Score rows fill the space between the two lists. For example, a screen 480 high with
			// a font height of 20 gives (480-90-240)/20 = 7 rows, which is then clamped to 1..10.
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
				// In Java source "\\n" is the two characters backslash and n, not a newline
				// character.
				t_ftxto=t_ftxto+"\\n"+p_rstr(m_High[m_g+m_m],11," ");
				m_m=m_m+1;
			}
			if(m_CreditsOn==0 && m_OptionsOn==0 && m_MenuSelect<4){
				p_Text(20.0f+(bb_.g_jscrw-m_BarWide-(float)(m_MenuIn*4)),60.0f,t_ftxto,.0f,.0f,0);
			}
			p_SetCol(200.0f,255.0f,100.0f,1.0f);
			p_SetSize(1.5f,-3717.0f);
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
		if(m_MenuAccel!=0.0f){
			m_MenuScrollAim=m_MenuScrollAim+m_MenuAccel;
			// The spin decays to three quarters each frame and snaps to 0 below 1. A flick of 40
			// dies out after about 13 frames.
			m_MenuAccel=m_MenuAccel*.75f;
			if(bb_math.g_Abs2(m_MenuAccel)<1.0f){
				m_MenuAccel=0.0f;
			}
		}
		if(m_MenuScrollAim!=m_MenuScroll){
			// The scroll closes one eighth of the gap each frame. It snaps once within 0.5,
			// because the easing alone never lands exactly on the target.
			m_MenuScroll=m_MenuScroll-(m_MenuScroll-m_MenuScrollAim)/8.0f;
			if(bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<.5f){
				m_MenuScroll=m_MenuScrollAim;
			}
		}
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
				m_CogSpin=(m_CogSpin+.3f)%360.0f;
			}
			p_SetRot(m_CogSpin);
			p_DrawImg(95,(float)m_x,(float)m_y,8.0f);
			p_SetRot(-m_CogSpin*2.0f);
			p_DrawImg(95,(float)m_x,(float)m_y,9.0f);
			p_SetRot(m_CogSpin*4.0f);
			p_DrawImg(95,(float)m_x,(float)m_y,10.0f);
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
			// With no button down the anchor is reset. The next press then starts a fresh drag
			// instead of jumping from the last position.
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
					// Horizontal and vertical motion both feed the spin at a quarter scale.
					// Setting the flags to -1 marks a real drag: it still lets dragging continue
					// (m_mdis<1) but blocks the tap checks that need m_mdis==0.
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
			// m_MenuSet holds pairs: the even entry is drawn on the wheel, and the odd entry is
			// the description shown along the bottom.
			int t_topmen=bb_std_lang.length(bb_.g_MenuSet)/2;
			int t_MenuExit=-1;
			if(bb_.g_isOuya==1){
				t_MenuExit=-2;
			}
			m_e=m_MenuSelect;
			p_ResetDraw();
			m_d=m_MenuSelect-3;
			while(m_d<=m_MenuSelect+3){
				if(m_d>t_MenuExit && m_d<3){
					// In Java, % keeps the sign of the dividend, so m_d of -1 gives a negative
					// m_u. That is why the name lookup below only runs for m_d>-1, and why the
					// bottom text is guarded by m_MenuSelect>-1.
					m_u=m_d%t_topmen;
					// Slots are 32 degrees apart on the wheel. m_cy bulges the radius by up to
					// 67.5 at 45 degrees and falls to 0 at 0 or 90 degrees, so the item at the top
					// sticks out furthest.
					m_cx=(float)(m_d)*32.0f+48.0f+m_MenuScroll;
					m_cy=bb_math.g_Abs2(m_cx-45.0f);
					if(m_cy>45.0f){
						m_cy=45.0f;
					}
					m_cy=45.0f-m_cy;
					m_cy=m_cy*1.5f;
					if(bb_math.g_Abs2(m_MenuAccel)>.05f){
						// While the wheel spins, slot 2 leaving 30..200 or slot 0 passing 60 gets
						// a push back of 4. This stops the wheel from coasting past either end of
						// the list.
						if((m_cx<30.0f || m_cx>200.0f) && m_d==2){
							m_MenuAccel=4.0f;
						}
						if(m_cx>60.0f && m_cx<200.0f && m_d==0){
							m_MenuAccel=-4.0f;
						}
						// The slot crossing the 30..60 window becomes the selection. After a tap,
						// it only does so when it is more than one step from the current
						// selection.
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
					m_s=m_d%6;
					if(m_d>-1){
						p_DrawImg(95,m_dx,m_dy,(float)m_s);
						p_SetSize(m_J_Scale_X*1.5f,-3717.0f);
						p_Text(m_dx,m_dy,bb_.g_MenuSet[m_u*2],1.0f,1.0f,0);
					}
					if(m_d==-1){
						p_SetSize(m_J_Scale_X*2.0f,-3717.0f);
						p_SetCol(255.0f,180.0f,180.0f,-3717.0f);
						p_DrawImg(97,m_dx,m_dy,1.0f);
						p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
					}
					if(m_d==m_MenuSelect){
						m_q=m_u*2+1;
					}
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
					// Tapping an unselected item selects it and sets m_MenuTap, so the same press
					// cannot also launch it through the check above. m_MenuTap clears only once
					// m_mdis returns to 0.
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
			// Holding a direction key auto-repeats. The gap between repeats runs 30, 18, 6, then
			// stays at 3 frames, and releasing the key restarts at 30.
			if(p_PlayKey(0,1,0)==0 && p_PlayKey(8,1,0)==0){
				m_plr[21]=0.0f;
				m_plr[22]=30.0f;
			}
			if(p_PlayKey(0,1,0)!=0 || p_PlayKey(8,1,0)!=0){
				m_plr[21]=m_plr[21]-1.0f;
				if(m_plr[21]<0.0f){
					m_kdis=0;
				}
			}
			if(m_CogOpt==1){
				if(bb_.g_jscrw>600.0f && m_MenuSelect>-1){
					p_SetSize(1.5f,-3717.0f);
					p_Text(240.0f,bb_.g_jscrh-52.0f-(float)m_MenuIn*3.0f,bb_.g_MenuSet[m_q],.0f,.0f,0);
				}
				// The lower bound is t_MenuExit+1, so the exit slot -1 can only be reached when
				// t_MenuExit is -2. The upper bound is 2, matching the m_d<3 draw limit.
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
			if((p_PlayKey(10,1,0)!=0 || p_PlayKey(11,1,0)!=0 || p_PlayKey(12,1,0)!=0) && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				t_Play=1;
				p_PlaySFX(98,1.0f,1.0f,.0f);
				m_kdis=1;
			}
			// The exit slot -1 maps to game type 1, so the score lists always index m_High within
			// range.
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
						if(m_MenuSelect==-1){
							bb_std_lang.error("");
						}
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
		if(m_BadgesOn==1){
			m_credscrA=m_credscrA-.3f;
			if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(0,1)!=0){
				m_credscrA=m_credscrA-1.5f;
			}
			// Every 16 pixels of scroll moves on one credit line, and the offset wraps back into
			// 0..-16.
			if(m_credscrA<-16.0f){
				m_credscrA=m_credscrA+16.0f;
				m_credscrB=m_credscrB+1;
			}
			m_t=bb_std_lang.length(bb_.g_CreditText)-1;
			m_n=-3;
			while(m_n<=4){
				// Credit lines within 12 pixels of the centre are fully opaque and fade out by 52
				// pixels. For example, an offset of 32 gives 0.8-0.3=0.5 fade.
				float t_fp=bb_math.g_Abs2(((float)(m_n*16)+m_credscrA)/40.0f)-.3f;
				if(t_fp<0.0f){
					t_fp=0.0f;
				}
				if(t_fp>1.0f){
					t_fp=1.0f;
				}
				p_Alpha(1.0f-t_fp);
				// m_n starts at -3, so the index can go negative and is wrapped back by m_t. For
				// example, -3 with m_t of 10 gives 7.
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
			while(m_n<=10){
				p_Ink(m_n,1.0f);
				p_Alpha(.3f);
				// Eleven ovals sit 24 degrees apart on a circle of radius 100, and they turn with
				// the credit scroll.
				t_dx=bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-150.0f)+(float)Math.sin((((float)m_credscrB+-m_credscrA/16.0f)+(float)(m_n*6))*4.0f*bb_std_lang.D2R)*100.0f;
				t_dy=bb_.g_jscrh/2.0f+-(float)Math.cos((((float)m_credscrB+-m_credscrA/16.0f)+(float)(m_n*6))*4.0f*bb_std_lang.D2R)*100.0f;
				p_Oval(t_dx,t_dy,32.0f,32.0f);
				m_n=m_n+1;
			}
			if((p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || m_mdAll>0) && m_kdis==0 && m_mdis==0){
				m_BadgesOn=0;
				p_PlaySFX(99,1.0f,1.0f,.0f);
				m_kdis=1;
				m_mdis=1;
			}
			t_dx=bb_.g_jscrw-m_BarWide+bb_.g_jscrw*.3f;
			t_dy=(float)(bb_.g_jscrh-64.0f);
			p_ResetDraw();
			p_DrawImg(95,t_dx,t_dy,12.0f);
			p_Text(t_dx+32.0f,t_dy+16.0f,"Coded in",.0f,.0f,0);
			p_Text(t_dx+32.0f,t_dy+28.0f,"Monkey-X.com",.0f,.0f,0);
		}
		return 0;
	}
}
