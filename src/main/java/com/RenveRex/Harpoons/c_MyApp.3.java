package com.RenveRex.Harpoons;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_KeyPadMouse=0;
	int[] m_imgd=new int[300];
	int m_J_Font=0;
	int[] m_Set=new int[25];
	int[] m_chan=new int[33];
	int m_sprtup=0;
	float[] m_sprt=new float[37500];
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	float m_J_Scale_X=0.0f;
	float m_J_Scale_Y=0.0f;
	float m_J_Rot=0.0f;
	float m_J_R=0.0f;
	float m_J_G=0.0f;
	float m_J_B=0.0f;
	float m_J_A=0.0f;
	int m_J_Blend=0;
	c_Sound[] m_sfx=new c_Sound[100];
	int m_LChan=0;
	// Queues a rectangle in the sprite buffer (15 floats per entry).
	public final int p_Rect(float t_x,float t_y,float t_w,float t_h){
		// The bound is 37500 minus one 15-float entry, so the whole entry always fits. When the
		// buffer is full the shape is dropped without notice. Slots 8, 9 and 14 are not written
		// here.
		if(m_sprtup<37485){
			// Only this first value differs between p_Rect and p_Oval entries.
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
	public final int p_MouseIn(float t_px,float t_py,float t_pw,float t_ph){
		int t_mi=0;
		// Checks all ten touch slots. Any active touch strictly inside the box returns 1, and
		// touches exactly on an edge are excluded.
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
	public final int p_PlaySFX(int t_sfx,float t_rate,float t_volume,float t_pan){
		// Plays only when setting 5 is 1 or 2. t_sfx must be within 0..99.
		if(m_Set[5]==1 || m_Set[5]==2){
			if(m_sfx[t_sfx]!=null){
				// Rotates through channels 0..23, so a new sound cuts off whatever was playing on
				// that channel 24 calls earlier.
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
	 * Keeps the last t_length characters of the padded number. For example, (42,5,"0") gives
	 * "00042". A longer number loses its leftmost digits: (123456,3,"0") gives "456".
	 */
	public final String p_rstr(int t_what,int t_length,String t_pad){
		String t_str=t_pad;
		for(int t_i=1;t_i<=t_length;t_i=t_i+1){
			t_str=t_str+t_pad;
		}
		t_str=t_str+String.valueOf(t_what);
		return bb_std_lang.slice(t_str,-t_length);
	}
	public final int p_Text(float t_x,float t_y,String t_txt,float t_mh,float t_ls,int t_atlas){
		int t_newLine=0;
		String t_txt2=" "+t_txt;
		int t_w=0;
		int t_i=0;
		// Measures the same number of characters as t_txt has, from the leading space up to the
		// next-to-last character. Two of the three m_imgd values per font serve as glyph width and
		// line height.
		for(t_i=0;t_i<=t_txt2.length()-2;t_i=t_i+1){
			int t_block=(int)(t_txt2.charAt(t_i))-32;
			float t_iLetterSpacing=0.0f;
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
			t_w=(int)((float)(t_w)+((float)m_imgd[m_J_Font*3]+t_iLetterSpacing)*m_J_Scale_X);
		}
		float t_ChrX=t_x;
		float t_ChrY=t_y;
		// t_mh and t_ls set the alignment. t_mh scales a shift of half the measured width along
		// the text direction. t_ls minus 1 scales a shift of half a line height across it.
		t_ls=t_ls-1.0f;
		t_ChrX=t_ChrX+(float)(Math.sin((-m_J_Rot-90.0f)*bb_std_lang.D2R))*(float)(t_w)*(t_mh/2.0f);
		t_ChrY=t_ChrY-(float)(Math.cos((-m_J_Rot-90.0f)*bb_std_lang.D2R))*(float)(t_w)*(t_mh/2.0f);
		t_ChrX=t_ChrX+(float)(Math.sin((-m_J_Rot)*bb_std_lang.D2R))*((float)m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(t_ls/2.0f);
		t_ChrY=t_ChrY-(float)(Math.cos((-m_J_Rot)*bb_std_lang.D2R))*((float)m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(t_ls/2.0f);
		float t_StartX=t_ChrX;
		float t_StartY=t_ChrY;
		// The leading space from t_txt2 is never drawn, because block 0 fails the draw test, but
		// it still advances the cursor by one glyph.
		for(t_i=0;t_i<=t_txt2.length()-1;t_i=t_i+1){
			int t_block=(int)(t_txt2.charAt(t_i))-32;
			float t_iLetterSpacing=0.0f;
			// Escape code: the next character selects a controller/button glyph.
			if(t_block==140){
				t_i+=1;
				t_iLetterSpacing=4.0f;
				t_block=(int)(t_txt2.charAt(t_i));
				int t_key=t_block;
				if(t_key==74){
					t_block=96;
					if(bb_app.g_Millisecs()%500<200){
						if(m_KeyPadMouse==1){
							t_block=109;
						}
					}
				}else{
					if(t_key==75){
						t_block=97;
						if(bb_app.g_Millisecs()%500<200){
							if(m_KeyPadMouse==1){
								t_block=109;
							}
						}
					}else{
						if(t_key==76){
							t_block=98;
							if(bb_app.g_Millisecs()%500<200){
								if(m_KeyPadMouse==1){
									t_block=109;
								}
							}
						}else{
							if(t_key==73){
								t_block=99;
								if(bb_app.g_Millisecs()%500<200){
									if(m_KeyPadMouse==1){
										t_block=109;
									}
								}
							}else{
								if(t_key==85){
									t_block=100;
									t_iLetterSpacing=6.0f;
									if(bb_app.g_Millisecs()%500<200){
										if(m_KeyPadMouse==1){
											t_block=110;
										}
									}
								}else{
									if(t_key==79){
										t_block=101;
										t_iLetterSpacing=6.0f;
										if(bb_app.g_Millisecs()%500<200){
											if(m_KeyPadMouse==1){
												t_block=110;
											}
										}
									}else{
										if(t_key==81){
											t_block=102;
										}else{
											if(t_key==69){
												t_block=103;
											}else{
												if(t_key==70){
													t_block=104;
												}else{
													if(t_key==87){
														t_block=105;
														if(bb_app.g_Millisecs()%500<200){
															if(m_KeyPadMouse==1){
																t_block=104;
															}
														}
													}else{
														if(t_key==83){
															t_block=106;
															if(bb_app.g_Millisecs()%500<200){
																if(m_KeyPadMouse==1){
																	t_block=104;
																}
															}
														}else{
															if(t_key==65){
																t_block=107;
																if(bb_app.g_Millisecs()%500<200){
																	if(m_KeyPadMouse==1){
																		t_block=104;
																	}
																}
															}else{
																if(t_key==68){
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
				// Offsets by 16 to pick the other glyph set.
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
			// A backslash followed by the letter n breaks the line. Block -32 stops it from being
			// drawn or advancing the cursor.
			if(t_txt2.charAt(t_i)==92 && t_txt2.charAt(t_i+1)==110){
				t_i+=1;
				t_block=-32;
				t_ChrX=t_StartX;
				t_ChrY=t_StartY;
				t_newLine+=1;
				t_ChrX=t_ChrX+(float)(Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R))*(((float)m_imgd[m_J_Font*3+1]+t_iLetterSpacing)*m_J_Scale_Y*(float)(t_newLine));
				// Adds one glyph width so each new line lines up past the slot used by the leading
				// space.
				t_ChrX=t_ChrX+(float)(Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R))*(((float)m_imgd[m_J_Font*3]+t_iLetterSpacing)*m_J_Scale_X);
				t_ChrY=t_ChrY-(float)(Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R))*(((float)m_imgd[m_J_Font*3+1]+t_iLetterSpacing)*m_J_Scale_Y*(float)(t_newLine));
			}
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
	public final int p_SetRot(float t_rot){
		// Stored negated, and every sin/cos call negates it again.
		m_J_Rot=-t_rot;
		return 0;
	}
	public final int p_MouseIn_Radius(float t_px,float t_py,float t_pw,float t_ph){
		int t_mi=0;
		float t_r=t_pw/2.0f;
		float t_halfH=t_ph/2.0f;
		// The radius reaches the corners of the w by h box. For w=6 and h=8, r² is 9+16=25, so the
		// radius is 5. Points on the circle count as inside.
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
	 * Colours 1 to 9 are presets and any other value gives grey 0.3. t_v scales the colour before
	 * it is mapped to 0..255 and clamped. For colour 2 with v=0.5, the result is 127.5, 63.75 and
	 * 12.75.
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
	public final int p_Oval(float t_x,float t_y,float t_w,float t_h){
		if(m_sprtup<37485){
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
		// Every string must contain "|", because p_BadgeDetail reads the second part.
		int t_key=t_ID;
		if(t_key==0){
			return "Test Badge|This is a Test Badge which has no purpose.";
		}
		return "Odd Badge|This badge hasn't been defined!";
	}
	public final String p_BadgeName(int t_ID){
		String[] t_parts= bb_std_lang.split(p_BadgeID(t_ID),"|");
		return t_parts[0];
	}
	public final String p_BadgeDetail(int t_ID){
		String[] t_parts= bb_std_lang.split(p_BadgeID(t_ID),"|");
		return t_parts[1];
	}
}
