package com.RenveRex.Harpoons;

/**
 * Game state lives in flat arrays with a stride of 10 floats per entry: stars, objects and
 * particles each use slots at index n*10 to n*10+9.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    int m_GameMode=0;
    int m_GameType=0;
    int m_n=0;
    int[] m_High=new int[150];
    int m_J_MusicPlaying=0;
    int m_mx=0;
    int m_my=0;
    int m_mdAll=0;
    int m_mdis=0;
    int m_kdis=0;
    int m_g=0;
    int m_y=0;
    int m_x=0;
    int m_mcx=0;
    int m_mcy=0;
    int m_u=0;
    float[] m_plr=new float[512];
    int m_Score=0;
    int m_wr=0;
    float m_ControlX=0.0f;
    float m_ControlY=0.0f;
    float m_ControlY2=0.0f;
    float m_ControlX2=0.0f;
    int m_MostStars=100;
    float[] m_Star=new float[5100];
    float[] m_obj=new float[5100];
    int m_MostParticles=250;
    float[] m_Part=new float[5100];
    public final int p_GC_PostScore(int t_fn,int t_fs) {
        return 0;
    }
    public final int p_GC_Badges() {
        return 0;
    }
    public final int p_LoadMenu() {
        // m_High holds ten scores per game type starting at (GameType-1)*10, and a recent-scores
        // list 30 entries further on. For example, type 2 uses 10..19 and 20+... no: type 2 uses
        // 10..19, with its recent list at 40..49. GameType must be at least 1.
        m_g=(m_GameType-1)*10;
        m_u=-1;
        for(m_n=0;m_n<=9;m_n=m_n+1){
            // Takes the first slot the score strictly beats, so a tie ranks below the existing
            // entry.
            if(m_Score>m_High[m_g+m_n] && m_u==-1){
                m_u=m_n;
            }
        }
        if(m_u>-1){
            // Shifts lower entries down one place from the insert point; the old tenth score falls
            // off.
            for(m_n=9;m_n>=m_u+1;m_n=m_n+-1){
                m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
            }
            m_High[m_g+m_u]=m_Score;
        }
        // Posts the table's top entry, which may not be this score.
        p_GC_PostScore(m_GameType,m_High[m_g]);
        p_GC_Badges();
        // Recent scores list follows the high score table
        m_g+=30;
        // The recent list is always shifted, whatever the score, so its oldest entry is dropped.
        for(m_n=9;m_n>=1;m_n=m_n+-1){
            m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
        }
        m_High[m_g]=m_Score;
        p_Save();
        return 0;
    }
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
        // Acts only while both input-disable flags are clear. Setting them on return stops the
        // same press from also acting in the next mode.
        if(m_mdis==0 && m_kdis==0){
            if(p_PlayKeyAll(10,1)!=0){
                m_GameMode=1;
                m_kdis=1;
                m_mdis=1;
            }
            if(p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(99,1)!=0){
                // Keys 11, 12 and 99 raise an error with an empty message instead of returning.
                bb_std_lang.error("");
            }
        }
        return 0;
    }
    public final int p_WaitStart(int t_fn) {
        p_DoBG(0,0,0,-123.0f);
        // m_u is the smaller screen side, so the 0.45 ring radius keeps the spinners on screen in
        // portrait or landscape.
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
        // Only the t_fn==0 call does the reload, switches to mode 1 and sets 60 updates per
        // second. The t_fn==1 call only draws.
        if(t_fn==0){
            m_mdis=1;
            m_GameMode=1;
            p_Reload();
            bb_app.g_SetUpdateRate(60);
        }
        return 0;
    }
    public final int p_AnalogueControl() {
        m_ControlX=0.0f;
        m_ControlY=0.0f;
        if(m_mdAll==0){
            // An m_mcx of -1 means no touch anchor, so the next press places a new one.
            m_mcx=-1;
        }
        if(m_mdAll>0){
            if(m_mcx>-1){
                // Dividing by 72 means a finger 72 px from the anchor gives full deflection before
                // clamping. Under 0.1 on both axes counts as rest.
                m_ControlX=((float)(m_mx)-(float)(m_mcx))/72.0f;
                m_ControlY=((float)(m_my)-(float)(m_mcy))/72.0f;
                if(bb_math.g_Abs2(m_ControlX)<0.1f && bb_math.g_Abs2(m_ControlY)<0.1f){
                    m_ControlX=0.0f;
                    m_ControlY=0.0f;
                }
                // Once the finger is more than 64 px away, the anchor trails it by 4 px per frame.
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
            // On the first frame of a press the anchor is set here, after the deflection step, so
            // that frame's output is zero.
            if(m_mcx<0){
                m_mcx=m_mx;
                m_mcy=m_my;
            }
            p_SetCol(0.0f,100.0f,250.0f,0.25f);
            p_Oval((float)(m_mcx),(float)(m_mcy),12.0f,12.0f);
            p_Oval((float)(m_mx),(float)(m_my),8.0f,8.0f);
        }
        // Stick input beyond 0.2 replaces any touch input.
        if(bb_math.g_Abs2(p_StickX(0,0))>0.2f || bb_math.g_Abs2(p_StickY(0,0))>0.2f){
            m_ControlX=p_StickX(0,0);
            m_ControlY=p_StickY(0,0);
        }
        // Held keys ramp the axis by 0.15 per frame, so full speed takes about 7 frames. On
        // release it returns toward 0 by 0.2 per frame and stops exactly at 0.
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
        // The ramped values are clamped as well, so a long hold cannot build past ±1.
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
    public final int p_SeedRnd(int t_fseed) {
        bb_random.g_Seed=t_fseed;
        // -37171650 means "seed from the clock".
        if(t_fseed==-37171650){
            bb_random.g_Seed=bb_app.g_Millisecs();
        }
        // Draws and discards 21 values right after seeding.
        for(int t_fn=0;t_fn<=20;t_fn=t_fn+1){
            int t_fC=(int)bb_random.g_Rnd2(0.0f,10.0f);
        }
        return 0;
    }
    public final int p_Rand(float t_fa,float t_fb) {
        // Adding 0.99 lets the floor reach fb, so the result is an integer from fa to fb. For
        // example, Rand(0,255) gives 0..255.
        return (int)((float)(Math.floor(bb_random.g_Rnd2(t_fa,0.99f+t_fb))));
    }
    public final int p_DoStars(float t_movex,float t_movey) {
        // Reseeds from the clock on every call, so star respawns depend on time.
        p_SeedRnd(bb_app.g_Millisecs());
        p_ResetDraw();
        // The loop bound is inclusive, so it updates MostStars+1 stars (101 by default).
        for(int t_astar=0;t_astar<=m_MostStars;t_astar=t_astar+1){
            m_Star[t_astar*10+1]+=m_Star[t_astar*10+3]*t_movex;
            m_Star[t_astar*10+2]+=m_Star[t_astar*10+3]*t_movey;
            // A star more than 16+overscan past an edge jumps a full span to the far side, keeping
            // the same margin. With width 640 and overscan 0, x below -16 gains 672.
            if(m_Star[t_astar*10+1]<-(16.0f+bb_.g_overscan)){
                m_Star[t_astar*10+1]+=bb_.g_jscrw+(32.0f+bb_.g_overscan*2.0f);
                m_Star[t_astar*10+2]=(float)(bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f));
                m_Star[t_astar*10+3]=(float)(bb_random.g_Rnd2(0.2f,0.8f));
                m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
            }
            if(m_Star[t_astar*10+1]>bb_.g_jscrw+(16.0f+bb_.g_overscan)){
                m_Star[t_astar*10+1]-=bb_.g_jscrw+(32.0f+bb_.g_overscan*2.0f);
                m_Star[t_astar*10+2]=(float)(bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f));
                m_Star[t_astar*10+3]=(float)(bb_random.g_Rnd2(0.2f,0.8f));
                m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
            }
            if(m_Star[t_astar*10+2]<-(16.0f+bb_.g_overscan)){
                m_Star[t_astar*10+2]+=bb_.g_jscrh+(32.0f+bb_.g_overscan*2.0f);
                m_Star[t_astar*10+1]=(float)(bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f));
                m_Star[t_astar*10+3]=(float)(bb_random.g_Rnd2(0.2f,0.8f));
                m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
            }
            if(m_Star[t_astar*10+2]>bb_.g_jscrh+(16.0f+bb_.g_overscan)){
                m_Star[t_astar*10+2]-=bb_.g_jscrh+(32.0f+bb_.g_overscan*2.0f);
                m_Star[t_astar*10+1]=(float)(bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f));
                m_Star[t_astar*10+3]=(float)(bb_random.g_Rnd2(0.2f,0.8f));
                m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
            }
            m_Star[t_astar*10+5]+=m_Star[t_astar*10+6];
            // Slot 3 is used as both the parallax speed and the alpha.
            p_Alpha(m_Star[t_astar*10+3]);
            p_SetRot(m_Star[t_astar*10+5]);
            p_DrawImg(96,m_Star[t_astar*10+1],m_Star[t_astar*10+2],(float)(m_Star[t_astar*10]));
        }
        p_ResetDraw();
        return 0;
    }
    public final int p_FreeObj(int t_MaxObj) {
        int t_ff=-1;
        for(int t_fn=0;t_fn<=t_MaxObj;t_fn=t_fn+1){
            // Returns the array offset (slot*10), not the slot number, or -1 when no slot is free.
            if(m_obj[t_fn*10]==0.0f){
                t_ff=t_fn*10;
                // Ends the search at the first free slot
                t_fn=500;
            }
        }
        return t_ff;
    }
    public final int p_FreeParticle() {
        int t_fc=-1;
        // There is no early exit, so this returns the highest free slot's offset. It returns -1
        // when all 251 are in use, and the new particle is then silently dropped.
        for(int t_fn=0;t_fn<=m_MostParticles;t_fn=t_fn+1){
            if(m_Part[t_fn*10]==0.0f){
                t_fc=t_fn*10;
            }
        }
        return t_fc;
    }
    public final int p_ThrowParticle(float t_fx,float t_fy,int t_ftype,int t_fink,float t_fdirection,float t_fpower) {
        // -3717 stands for "not given": pick a random value
        if(t_fdirection==-3717.0f){
            t_fdirection=(float)(bb_random.g_Rnd2(0.0f,360.0f));
        }
        if(t_fpower==-3717.0f){
            t_fpower=(float)(bb_random.g_Rnd2(3.0f,8.0f));
        }
        int t_ff=p_FreeParticle();
        if(t_ff>-1){
            m_Part[t_ff]=(float)(t_ftype);
            m_Part[t_ff+1]=t_fx;
            m_Part[t_ff+2]=t_fy;
            // Direction 0 points up: sin gives x and -cos gives y. For example, 90° with power 5
            // gives a velocity of (5,0).
            m_Part[t_ff+3]=(float)(Math.sin(bb_std_lang.D2R*t_fdirection))*t_fpower;
            m_Part[t_ff+4]=-(float)(Math.cos(bb_std_lang.D2R*t_fdirection))*t_fpower;
            m_Part[t_ff+5]=(float)(bb_random.g_Rnd2(0.0f,360.0f));
            m_Part[t_ff+6]=(float)(bb_random.g_Rnd2(-8.0f,8.0f));
            if(t_ftype==3){
                // Type 3 reuses slot 5 as a y position near its start instead of a rotation.
                m_Part[t_ff+5]=m_Part[t_ff+2]+(float)(bb_random.g_Rnd2(-16.0f,16.0f));
                m_Part[t_ff+6]=0.0f;
            }
            m_Part[t_ff+7]=(float)(bb_random.g_Rnd2(0.7f,1.3f));
            m_Part[t_ff+8]=(float)(t_fink);
            m_Part[t_ff+9]=(float)(p_Rand(0.0f,255.0f));
        }
        return 0;
    }
    public final int p_AddParticle(int t_fType,float t_fx,float t_fy,float t_fgx,float t_fgy,int t_fparam,int t_fparam2,int t_flife) {
        int t_ff=p_FreeParticle();
        if(t_ff>-1){
            m_Part[t_ff]=(float)(t_fType);
            m_Part[t_ff+1]=t_fx;
            m_Part[t_ff+2]=t_fy;
            m_Part[t_ff+3]=t_fgx;
            m_Part[t_ff+4]=t_fgy;
            m_Part[t_ff+5]=(float)(p_Rand(0.0f,360.0f));
            m_Part[t_ff+6]=(float)(bb_random.g_Rnd2(-7.0f,7.0f));
            // Life is stored plus one, so a life of 0 is stored as 1.
            m_Part[t_ff+7]=(float)(t_flife+1);
            // Note the order: param2 goes to slot 8 and param to slot 9.
            m_Part[t_ff+8]=(float)(t_fparam2);
            m_Part[t_ff+9]=(float)(t_fparam);
        }
        return 0;
    }
    public final int p_Gimme(int t_fScore,float t_fx,float t_fy) {
        m_Score+=t_fScore;
        // Spawns a type 99 particle that carries the points value and drifts up 0.25 per frame.
        p_AddParticle(99,t_fx,t_fy,0.0f,-0.25f,t_fScore,3,0);
        return 0;
    }
    public final int p_StopTune() {
        bb_audio.g_StopMusic();
        m_J_MusicPlaying=0;
        return 0;
    }
    public final int p_NewLife() {
        m_plr[1]=0.0f;
        // Places the player 48 px above the bottom edge.
        m_plr[2]=bb_.g_jscrh-32.0f-16.0f;
        m_plr[3]=0.0f;
        m_plr[4]=0.0f;
        m_plr[5]=1.0f;
        m_plr[6]=0.0f;
        return 0;
    }
}
