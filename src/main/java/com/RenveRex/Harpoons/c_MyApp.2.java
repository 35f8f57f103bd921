package com.RenveRex.Harpoons;

	/**
	 * The app object holds game mode, pause state, input mapping, save data, and a queue of draw
	 * records filled by p_DrawImg.
	 */
	class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
		int m_GameMode=0;
		float m_J_CLS_R=.0f;
		float m_J_CLS_G=.0f;
		float m_J_CLS_B=.0f;
		float m_J_CLS_A=.0f;
		int m_Paused=0;
		int m_PausedMove=0;
		int m_PausedIn=0;
		boolean[] m_Badge=new boolean[256];
		int[] m_but=new int[20];
		int[] m_Set=new int[25];
		int[] m_High=new int[150];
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
		public final int p_Save(){
			String t_out="";
			int t_sum=0;
			int t_fn=0;
			// Save layout, in this order: 25 settings, their checksum, 8 badge words, their sum,
			// then 8 high-score groups, each followed by its own checksum. A loader must read the
			// fields back in exactly this order.
			do{
				t_out=t_out+String.valueOf(m_Set[t_fn])+"|";
				// Each setting is weighted by its index, so index 0 never counts. Settings 3 at
				// index 1 and 4 at index 2 give 1*3 + 2*4 = 11.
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
					// Badge index fw*32+fb lands in bit fb of word fw. Badges 0 and 2 give 5.
					// Badge 31 sets the sign bit, so that word is saved as a negative number.
					t_fv+=(m_Badge[t_fw*32+t_fb]?1:0)<<t_fb;
					t_fb=t_fb+1;
				}while(!(t_fb>31));
				t_out=t_out+String.valueOf(t_fv)+"|";
				// The sum can wrap around on int overflow when several words are large or
				// negative.
				t_sum+=t_fv;
				t_fw=t_fw+1;
			}while(!(t_fw>7));
			t_out=t_out+String.valueOf(t_sum)+"|";
			t_sum=0;
			c_StringStack t_buf=new c_StringStack().m_StringStack_new2();
			int t_fg=0;
			do{
				// Group fg reads entries fg*10 to fg*10+9 and fg*10+30 to fg*10+39. Across the 8
				// groups that covers indices 0 to 109 of m_High.
				for(int t_fh=0;t_fh<=9;t_fh=t_fh+1){
					t_buf.p_Push7(String.valueOf(m_High[t_fg*10+t_fh]));
					t_buf.p_Push7("|");
					// The weights depend on position, so swapping two scores changes the checksum.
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
			String t_result=t_buf.p_Join("");
			t_out=t_out+t_result;
			if(bb_.g_DebugMode==1){
				bb_std_lang.print(t_out);
			}
			bb_app.g_SaveState(t_out);
			return 0;
		}
		@Override
		public final int p_OnSuspend(){
			p_iCade(0);
			// Modes 10 and up are forced into the paused state on suspend and resume. Lower modes
			// are always unpaused.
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
			// Drops the update rate while in the background, then writes the save.
			bb_app.g_SetUpdateRate(5);
			p_Save();
			return 0;
		}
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
			// Restores the normal 60 updates per second.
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
		public final float p_StickY(int t_fStick,int t_fController){
			float t_fout=.0f;
			// Controller -1, keyboard-only, reads as a centred stick.
			if(t_fController>-1){
				return bb_input.g_JoyY(t_fStick,t_fController);
			}
			return t_fout;
		}
		public final float p_StickX(int t_fStick,int t_fController){
			float t_fout=.0f;
			if(t_fController>-1){
				return bb_input.g_JoyX(t_fStick,t_fController);
			}
			return t_fout;
		}
		/**
		 * Returns 0 or 1 for action t_fn. Controller -1 checks only keyboard and m_but.
		 * Controllers 0 and up also check that joypad. Any controller below -1, an unlisted
		 * action, or an iCadeControls value other than 0 or 1 gives 0.
		 */
		public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
			int t_fout=0;
			if(t_fController>-1){
				if(bb_.g_iCadeControls==0){
					int t_key=t_fn;
					if(t_key==0){
						// The stick counts only when t_fAllowStick is 1, with a dead zone of 0.4
						// in either direction.
						if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || p_StickY(0,t_fController)<-0.4f && t_fAllowStick==1 || m_but[0]!=0){
							t_fout=1;
						}
					}else{
						if(t_key==3){
							if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || p_StickX(0,t_fController)<-0.4f && t_fAllowStick==1 || m_but[3]!=0){
								t_fout=1;
							}
						}else{
							if(t_key==5){
								if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || p_StickX(0,t_fController)>0.4f && t_fAllowStick==1 || m_but[5]!=0){
									t_fout=1;
								}
							}else{
								if(t_key==8){
									if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || p_StickY(0,t_fController)>0.4f && t_fAllowStick==1 || m_but[8]!=0){
										t_fout=1;
									}
								}else{
									if(t_key==10){
										if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
											t_fout=1;
										}
									}else{
										if(t_key==11){
											if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
												t_fout=1;
											}
										}else{
											if(t_key==12){
												if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
													t_fout=1;
												}
											}else{
												if(t_key==13){
													if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
														t_fout=1;
													}
												}else{
													if(t_key==14){
														if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
															t_fout=1;
														}
													}else{
														if(t_key==15){
															if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
																t_fout=1;
															}
														}else{
															// Actions 98 and 99 match on non-Ouya devices. On
															// Ouya, only 99 also accepts joypad button 7.
															if(t_key==98){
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
																if(t_key==99){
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
				// iCade mode keeps a single key per action and ignores the stick. It has no action
				// 98, so 98 always gives 0 here.
				if(bb_.g_iCadeControls==1){
					int t_key=t_fn;
					if(t_key==0){
						if(bb_input.g_KeyDown(38)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || m_but[0]!=0){
							t_fout=1;
						}
					}else{
						if(t_key==3){
							if(bb_input.g_KeyDown(37)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || m_but[3]!=0){
								t_fout=1;
							}
						}else{
							if(t_key==5){
								if(bb_input.g_KeyDown(39)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || m_but[5]!=0){
									t_fout=1;
								}
							}else{
								if(t_key==8){
									if(bb_input.g_KeyDown(40)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || m_but[8]!=0){
										t_fout=1;
									}
								}else{
									if(t_key==10){
										if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
											t_fout=1;
										}
									}else{
										if(t_key==11){
											if(bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
												t_fout=1;
											}
										}else{
											if(t_key==12){
												if(bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
													t_fout=1;
												}
											}else{
												if(t_key==13){
													if(bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
														t_fout=1;
													}
												}else{
													if(t_key==14){
														if(bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
															t_fout=1;
														}
													}else{
														if(t_key==15){
															if(bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
																t_fout=1;
															}
														}else{
															if(t_key==99){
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
			if(t_fController==-1){
				if(bb_.g_iCadeControls==0){
					int t_key=t_fn;
					if(t_key==0){
						if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || m_but[0]!=0){
							t_fout=1;
						}
					}else{
						if(t_key==3){
							if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || m_but[3]!=0){
								t_fout=1;
							}
						}else{
							if(t_key==5){
								if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || m_but[5]!=0){
									t_fout=1;
								}
							}else{
								if(t_key==8){
									if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || m_but[8]!=0){
										t_fout=1;
									}
								}else{
									if(t_key==10){
										if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
											t_fout=1;
										}
									}else{
										if(t_key==11){
											if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
												t_fout=1;
											}
										}else{
											if(t_key==12){
												if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
													t_fout=1;
												}
											}else{
												if(t_key==13){
													if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || m_but[13]!=0){
														t_fout=1;
													}
												}else{
													if(t_key==14){
														if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || m_but[14]!=0){
															t_fout=1;
														}
													}else{
														if(t_key==15){
															if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || m_but[15]!=0){
																t_fout=1;
															}
														}else{
															if(t_key==99){
																if(bb_.g_isOuya==0){
																	if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																		t_fout=1;
																	}
																}else{
																	if(bb_.g_isOuya==1){
																		// This returns the raw m_but value rather than
																		// forcing it to 1.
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
					int t_key=t_fn;
					if(t_key==0){
						if(bb_input.g_KeyDown(38)!=0 || m_but[0]!=0){
							t_fout=1;
						}
					}else{
						if(t_key==3){
							if(bb_input.g_KeyDown(37)!=0 || m_but[3]!=0){
								t_fout=1;
							}
						}else{
							if(t_key==5){
								if(bb_input.g_KeyDown(39)!=0 || m_but[5]!=0){
									t_fout=1;
								}
							}else{
								if(t_key==8){
									if(bb_input.g_KeyDown(40)!=0 || m_but[8]!=0){
										t_fout=1;
									}
								}else{
									if(t_key==10){
										if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
											t_fout=1;
										}
									}else{
										if(t_key==11){
											if(bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
												t_fout=1;
											}
										}else{
											if(t_key==12){
												if(bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
													t_fout=1;
												}
											}else{
												if(t_key==13){
													t_fout=m_but[13];
												}else{
													if(t_key==14){
														t_fout=m_but[14];
													}else{
														if(t_key==15){
															t_fout=m_but[15];
														}else{
															if(t_key==99){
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
		 * Adds up controllers 0 to 3, so the result ranges from 0 to 4. Keyboard and m_but are
		 * checked on every pass, so a single key press gives 4. Callers should test for nonzero
		 * rather than for 1.
		 */
		public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
			int t_fout=0;
			for(int t_fstick=0;t_fstick<=3;t_fstick=t_fstick+1){
				t_fout+=p_PlayKey(t_fn,t_fAllowStick,t_fstick);
			}
			return t_fout;
		}
		/**
		 * Defaults are unit scale, no rotation, colour 255 per channel, alpha 1 and blend 1.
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
		public final int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
			// The clip rectangle resets to the full screen.
			m_J_ClipA=0.0f;
			m_J_ClipB=0.0f;
			m_J_ClipC=bb_.g_jscrw;
			m_J_ClipD=bb_.g_jscrh;
			// A red value of -3717 or less keeps the previous clear colour.
			if(t_fr>-3717.0f){
				m_J_CLS_R=t_fr;
				m_J_CLS_G=t_fg;
				m_J_CLS_B=t_fb;
				m_J_CLS_A=t_fa;
			}
			p_ResetDraw();
			// Resetting the write position discards every sprite queued so far. Call this at the
			// start of a frame, before any p_DrawImg.
			m_sprtup=0;
			return 0;
		}
		public final int p_DoBG(int t_fr,int t_fg,int t_fb,float t_fa){
			// A channel of -123 or less keeps its previous target.
			if(t_fr>-123){
				m_bgraim=(float)(t_fr);
			}
			if(t_fg>-123){
				m_bggaim=(float)(t_fg);
			}
			if(t_fb>-123){
				m_bgbaim=(float)(t_fb);
			}
			// Moves 1/8 of the remaining distance on each call. Going from 0 toward 80 gives 10,
			// then 18.75.
			m_bgr-=(m_bgr-m_bgraim)/8.0f;
			m_bgg-=(m_bgg-m_bggaim)/8.0f;
			m_bgb-=(m_bgb-m_bgbaim)/8.0f;
			// An alpha of -123 means fully opaque. Other values are clamped to the range 0 to 1.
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
		public final int p_SetSize(float t_fx,float t_fy){
			m_J_Scale_X=t_fx;
			m_J_Scale_Y=t_fx;
			// A y value of -3717 or less keeps the scale uniform, using x for both axes.
			if(t_fy>-3717.0f){
				m_J_Scale_Y=t_fy;
			}
			return 0;
		}
		public final int p_Alpha(float t_fa){
			m_J_A=t_fa;
			return 0;
		}
		float[] m_sprt=new float[37500];
		int m_sprtup=0;
		public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
			// Each sprite takes 15 floats, so 37500 floats hold 2500 sprites. The last start that
			// fits is 37470, which uses slots up to 37484. Draws beyond that are dropped without
			// notice.
			if(m_sprtup<37485){
				// Record layout: 0 image, 1 x, 2 y, 3 rotation, 4 and 5 scale, 6 t_ff, 7 alpha, 10
				// to 12 colour, 13 blend. Slots 8, 9 and 14 are not written here.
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
		public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa){
			m_J_R=t_fr;
			m_J_G=t_fg;
			m_J_B=t_fb;
			// An alpha of -3717 or less keeps the current alpha.
			if(t_fa>-3717.0f){
				m_J_A=t_fa;
			}
			return 0;
		}
	}
