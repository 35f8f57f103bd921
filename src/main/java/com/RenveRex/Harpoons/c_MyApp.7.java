package com.RenveRex.Harpoons;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete {
	float m_J_RetinaD = 0.0f;
	int[] m_imgd = new int[300];
	int m_n = 0;
	int m_e = 0;
	int m_ScreenshotMode = 0;
	int m_mdAll = 0;
	int[] m_tx = new int[10];
	int[] m_ty = new int[10];
	float m_J_Scale_X = 0.0f;
	float m_J_Scale_Y = 0.0f;
	float m_dx = 0.0f;
	int m_g = 0;
	int m_s = 0;
	int m_m = 0;
	int m_y = 0;
	int m_x = 0;
	int m_u = 0;
	float m_dy = 0.0f;
	int m_q = 0;
	float[] m_plr = new float[512];
	int m_Score = 0;
	float m_scrx = 0.0f;
	float m_aimx = 0.0f;
	float m_scry = 0.0f;
	float m_aimy = 0.0f;
	float m_ControlX = 0.0f;
	/**
	 * Platform table, 10 floats per slot, 13 slots used: type (0 is empty, 2 is 96 wide, other
	 * types 64), centre x, top y.
	 */
	float[] m_grid = new float[5000000];
	int m_w = 0;
	/**
	 * Ball table, 10 floats per slot, 101 slots: size (0 is free), x, y, x speed, y speed, and ink
	 * at 7.
	 */
	float[] m_obj = new float[5100];
	int m_i = 0;
	int m_f = 0;
	int m_EndofGame = 0;
	int m_o = 0;

	public final int p_Game() {
		int t_bg2 = 0;
		p_DoBG(0,0,80,-123.0f);
		// The camera eases in by 1/8 of the remaining gap each frame.
		m_dx = (m_scrx - m_aimx)/8.0f;
		m_dy = (m_scry - m_aimy)/8.0f;
		m_scrx -= m_dx;
		m_scry -= m_dy;
		p_AnalogueControl();
		t_bg2 = (int)m_plr[9];
		p_SetSize(12,-3717);
		p_DrawImg(9,(float)(bb_.g_jscrw/2.0),(float)(bb_.g_jscrh/2.0),t_bg2);

		p_ResetDraw();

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

				// Landing needs the player not rising, so a jump passes up through a platform.
				// Setting plr[7] to 2 lets a jump start after the decrement below.
				if( m_plr[4] > -0.1f){
					if( (float)bb_math.g_Abs2(m_plr[1] - m_grid[m_u + 1]) < m_w/2+4){
						if( (float)bb_math.g_Abs2( (m_plr[2] + 16) - m_grid[m_u + 2]) < 4){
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
				// The radius grows with size, e.g. size 3 gives 45 px.
				m_s = (int)(m_obj[m_i + 0] * 15);
				for(m_m = 0;m_m<=12;m_m = m_m + 1){
					m_u = m_m * 10;

					if( m_grid[m_u + 0] > 0.0f){
						m_w = 64;
						if( m_grid[m_u + 0] == 2){ m_w = 96;}
						m_x = (int)m_grid[m_u + 1];
						m_y = (int)m_grid[m_u + 2];
						if( m_obj[m_i + 4] > (float)(-0.1)){
							if( (float)bb_math.g_Abs2( (m_obj[m_i + 2] + m_s) - m_y) < 4){
								if( (float)bb_math.g_Abs2(m_obj[m_i + 1] - m_x) < m_w / 2 + 4 * m_obj[m_i + 0]){
									// Bigger balls bounce higher, e.g. size 3 gives -7.
									m_obj[m_i + 4] = -(m_obj[m_i + 0] + 4);
								}
							}
						}

					}

				}
				m_obj[m_i + 1] += m_obj[m_i + 3];
				// Abs sets a direction, so a ball still past the wall next frame does not flip
				// back.
				if( m_obj[m_i + 1] - m_s < 4){ m_obj[m_i + 3] = (float)bb_math.g_Abs2(m_obj[m_i + 3]);}
				if( m_obj[m_i + 1] + m_s > bb_.g_jscrw - 4){ m_obj[m_i + 3] = -(float)bb_math.g_Abs2(m_obj[m_i + 3]);}
				m_obj[m_i + 2] += m_obj[m_i + 4];
				m_obj[m_i + 4] += 0.15f;
				if( (float)(m_obj[m_i + 4]) > 8){ m_obj[m_i + 4] = 8;}
				if( m_obj[m_i + 2] > (bb_.g_jscrh - 32) - m_s ){
					m_obj[m_i + 2] = (bb_.g_jscrh - 32) - m_s;
					m_obj[m_i + 4] = -(m_obj[m_i + 0] + 4);
				}


				p_SetSize(1,-3717); p_SetCol(255,255,255, 1.0f); p_Ink((int)m_obj[m_i + 7],1.0f);

				m_dx = m_obj[m_i + 1] - m_plr[1];
				m_dy = m_obj[m_i + 2] - m_plr[2];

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
					if( (float)(bb_math.g_Abs2(m_dx)) < (float)m_s){
						if( m_plr[12] < m_obj[m_i + 2] || (float)bb_math.g_Abs2(m_obj[m_i + 2] - m_plr[12]) < (float)m_s){
							m_dy = m_plr[12] - m_obj[m_i + 2];
							// Points are (5 - size) * 15, or * 50 if the tip is within two radii
							// of the centre. Size 1 gives 60 or 200.
							m_g = (int)((5 - m_obj[m_i + 0]) * 15);
							p_PlaySFX(p_Rand(6,9),bb_random.g_Rnd2(0.7f,1.3f),1.0f,0);
							if( (float)(Math.sqrt((m_dx*m_dx)+(m_dy*m_dy))) < m_s * 2){
								m_g = (int)((5 - m_obj[m_i + 0]) * 50);
							}
							// Setting plr[19] to 1 lets the player fire again once the button is
							// released.
							m_plr[13] = 0;
							m_plr[19] = 1;
							// Split the ball into two smaller ones
							m_f = p_FreeObj(100);
							// Size 1 balls only vanish. Children start at y speed -4 and move
							// apart in x. A child in a later slot is moved again in this same
							// pass.
							if( m_f > -1 && m_obj[m_i + 0] > 1){
								m_obj[m_f + 0] = m_obj[m_i + 0] - 1;
								m_obj[m_f + 1] = m_obj[m_i + 1];
								m_obj[m_f + 2] = m_obj[m_i + 2];
								m_obj[m_f + 3] = -(float)bb_math.g_Abs2(m_obj[m_i + 3]);
								m_obj[m_f + 4] = -4;
								m_obj[m_f + 7] = m_obj[m_i + 7];
							}
							m_f = p_FreeObj(100);
							if( m_f > -1 && m_obj[m_i+ 0] > 1){
								m_obj[m_f + 0] = m_obj[m_i + 0] - 1;
								m_obj[m_f + 1] = m_obj[m_i + 1];
								m_obj[m_f + 2] = m_obj[m_i+ 2];
								m_obj[m_f + 3] = (float)bb_math.g_Abs2(m_obj[m_i + 3]);
								m_obj[m_f + 4] = -4;
								m_obj[m_f + 7] = m_obj[m_i+ 7];
							}
							for(m_e = 0;m_e<=32;m_e = m_e + 1){
								p_ThrowParticle(m_obj[m_i + 1], m_obj[m_i+ 2], p_Rand(1,2),(int)m_obj[m_i+ 7], bb_random.g_Rnd2(0,360), bb_random.g_Rnd2(3,6));
							}
							p_Gimme(m_g,m_obj[m_i + 1], m_obj[m_i+ 2]);
							// Size is cleared last because the particles and the score use this
							// ball's position.
							m_obj[m_i + 0] = 0;

						}
					}

				}
				p_Oval((float)m_obj[m_i + 1],(float)m_obj[m_i + 2],m_s,m_s);
				p_SetCol(255,255,255, 0.5f); p_SetSize(m_obj[m_i + 0]/4.0f,-3717); p_DrawImg(5,m_obj[m_i + 1],m_obj[m_i + 2],0);

			}
		}

		int t_balls = 0;
		for(m_n = 0;m_n<=100;m_n = m_n + 1){
			if( m_obj[m_n * 10 + 0] > 0.0f){
				t_balls += 1;
			}
		}

		m_dx = m_ControlX * 4;
		m_plr[8] = 0;
		// Close to a wall, plr[8] blocks firing.
		if( m_plr[1] < 24 || m_plr[1] > bb_.g_jscrw - 24){ m_plr[8] = 1;}
		if( m_plr[1] < 24 && m_dx < 0){ m_dx = 0.0f;}
		if( m_plr[1] > bb_.g_jscrw - 24 && m_dx > 0){ m_dx = 0.0f;}
		// Player was hit: count down, then respawn or end the game
		if( m_plr[99] > 0.0f){
			m_dx = 0.0f;
			m_plr[99] = m_plr[99] - 1.0f;
			m_plr[4] = 0;
			if( m_plr[99] > 50){
				for(m_e = 0;m_e<=4;m_e = m_e + 1){
					p_ThrowParticle(m_plr[1], m_plr[2], p_Rand(1,2), p_Rand(1,3), bb_random.g_Rnd2(0,360), bb_random.g_Rnd2(4,12));
				}
			}
			// Lives drop even on the last one, so plr[50] goes below 1 and the game ends.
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

		// plr[99] is held at 10 so the player stays hidden and cannot act after the game ends.
		if( m_EndofGame == 1){ m_plr[99] = 10;}
		m_plr[1] += m_dx;
		m_plr[6] += (float)bb_math.g_Abs2(m_dx * 0.1f);
		// The walk frame resets when nearly still and wraps from above 4 back to 1.
		if( (float)bb_math.g_Abs2(m_dx) < 0.2f){ m_plr[6] = 0.0f;}
		if( m_plr[6] > 4){ m_plr[6] = 1;}
		if( m_dx > 0.5f){ m_plr[5] = 1;}
		if( m_dx < -0.5f){ m_plr[5] = -1;}
		m_plr[2] += m_plr[4];
		m_plr[4] = m_plr[4] + 0.35f;
		if( m_plr[2] > bb_.g_jscrh - 32 - 16){
			m_plr[2] = bb_.g_jscrh - 32 - 16;
			// A small downward speed keeps the platform check passing while standing.
			m_plr[4] = 0.25f;
			m_plr[7] = 2.0f;
		}
		m_plr[7]--;
		if( p_PlayKey(11,1,0) != 0){
			if( m_plr[7] > 0 && m_plr[99] == 0){
				m_plr[4] = -8;
			}
		}
		if( m_plr[19] > 1){ m_plr[19]--;}
		// Firing only rearms on button release, so holding it fires once.
		if( p_PlayKey(10,1,0) == 0){
			if( m_plr[19] < 2){
				if( m_plr[99] == 0){m_plr[19] = (float)(0);}
			}
		}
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
		m_s = (int)m_plr[6];
		if( m_s < 0){ m_s = 0;}
		if( m_s > 4){ m_s = 4;}
		if( m_plr[19] > 20){ m_s += 8;}
		p_SetSize(1,-3717);
		if( m_plr[5] == -1){ p_SetSize(-1,1);}
		if( m_plr[99] == 0){ p_DrawImg(1,m_plr[1],m_plr[2],m_s);}
		p_SetCol(50,0,0, -3717.0f); p_Rect(-64,bb_.g_jscrh-32,bb_.g_jscrw+128,8);
		p_DoParticles(1);
		// Energy drains one per frame while balls remain, but not during the level intro.
		if( m_plr[100] == 0){if( t_balls > 0){ m_plr[103] = m_plr[103] - 1;}}
		p_ResetDraw();
		float t_tp = -1.0f;
		// Level cleared: move remaining energy into the score as bonus
		if( t_balls == 0){
			p_StopTune();
			m_plr[101] = m_plr[101] + 1;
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
			if(  t_tp > -1){
				// Pitch climbs with the bonus, e.g. 1500 gives 2.0, capped at 3.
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
			// The bar is full at 5000 energy.
			p_SetCol(100,255,100, 0.5f); m_w = (int)((float)((bb_.g_jscrw-8) / 5000.0f * m_plr[103]));
			if( m_w>0){
				p_Rect(4,bb_.g_jscrh-22,m_w,18);
			}
			p_SetCol(255,255,255, 1.0f);
			if(  t_balls > 0){ p_Text(8,bb_.g_jscrh-8,"Energy : "+String.valueOf(m_s),0,2,0); }
			if(  t_balls < 1){ p_Text(8,bb_.g_jscrh-8,"Level Complete",0,2,0); }
		}
		p_ResetDraw();

		if( t_balls > 0){
			if( m_plr[103] < 1){
				m_plr[103] = 0.0f;
				m_EndofGame = 1;
				p_StopTune();
			}
		}



		// Level intro: fade from black with the level number sliding in
		if( m_plr[100] > 0){
			m_plr[100] = m_plr[100] - 1.0f;
			p_SetCol(0,0,0, -3717.0f);
			// Alpha is countdown/20, fully opaque above 20. The title slides down 16 px per frame
			// and settles at 20.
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
		// While hit, the lost life is hidden 8 of every 15 frames.
		if(m_plr[99] > 0 && (m_plr[99] % 15 < 8)){m_q--;}
		if( m_ScreenshotMode == 0){
			for(m_m = 1;m_m<=m_q;m_m = m_m + 1){
				p_DrawImg(97,m_m * 16 + bb_.g_jscrw/2.0f+72,26,11);
			}
		}

		return 0;
	}

	/**
	 * Draws the image, then returns 1 if any of the 10 touch points lies inside its scaled box
	 * while m_mdAll > 0. m_imgd keeps 3 values per image, width first and height second.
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
}
