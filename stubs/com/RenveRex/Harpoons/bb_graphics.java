/*
 * Draws shapes and cells of images, tinting images by the current colour through a filter that is
 * rebuilt only when that colour changes.
 */
package com.RenveRex.Harpoons;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import java.io.InputStream;

// Replacement of the runtime the game was written against: drawing on the Canvas that the start's
// view hands over in onDraw, with one Paint for the colour and alpha set last, and images read
// from the assets with BitmapFactory.
class bb_graphics{
	static Canvas g_Canvas=null;
	static Paint g_Paint=new Paint(Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
	static int g_Color=0xffffff;
	static int g_Alpha=255;
	// Reused by every image draw, which runs hundreds of times a frame.
	static Rect g_Src=new Rect();
	static RectF g_Dst=new RectF();
	static LightingColorFilter g_Tint=new LightingColorFilter(0xffffff,0);
	public static int g_SetColor(float t_r,float t_g,float t_b){
		g_Color=((int)t_r&255)<<16|((int)t_g&255)<<8|((int)t_b&255);
		g_Paint.setColor(g_Alpha<<24|g_Color);
		return 0;
	}
	public static int g_SetAlpha(float t_a){
		g_Alpha=(int)(Math.max(0.0f,Math.min(1.0f,t_a))*255.0f);
		g_Paint.setColor(g_Alpha<<24|g_Color);
		return 0;
	}
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g_Canvas.drawRect(t_x,t_y,t_x+t_w,t_y+t_h,g_Paint);
		return 0;
	}
	public static int g_DrawEllipse(float t_x,float t_y,float t_rx,float t_ry){
		g_Canvas.drawOval(t_x-t_rx,t_y-t_ry,t_x+t_rx,t_y+t_ry,g_Paint);
		return 0;
	}
	public static int g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		g_Canvas.drawLine(t_x1,t_y1,t_x2,t_y2,g_Paint);
		return 0;
	}
	static c_Image g_NewImage(Bitmap t_bitmap,int t_w,int t_h,int t_frames,int t_flags){
		c_Image t_img=new c_Image();
		t_img.m_bitmap=t_bitmap;
		t_img.m_width=t_w;
		t_img.m_height=t_h;
		t_img.m_frames=t_frames;
		t_img.m_flags=t_flags;
		return t_img;
	}
	public static c_Image g_LoadImage2(String t_path,int t_w,int t_h,int t_frames,int t_flags){
		try(InputStream t_in=bb_app.g_View.getContext().getAssets().open(t_path)){
			Bitmap t_bitmap=BitmapFactory.decodeStream(t_in);
			return t_bitmap==null ? null : g_NewImage(t_bitmap,t_w,t_h,t_frames,t_flags);
		}catch(Exception t_e){
			return null;
		}
	}
	public static c_Image g_CreateImage(int t_w,int t_h,int t_frames,int t_flags){
		return g_NewImage(Bitmap.createBitmap(t_w*t_frames,t_h,Bitmap.Config.ARGB_8888),t_w,t_h,t_frames,t_flags);
	}
	public static int g_DrawImage2(c_Image t_img,float t_x,float t_y,float t_rot,float t_sx,float t_sy,int t_frame){
		int t_cols=Math.max(1,t_img.m_bitmap.getWidth()/t_img.m_width);
		int t_cx=t_frame%t_cols*t_img.m_width;
		int t_cy=t_frame/t_cols*t_img.m_height;
		// Only flag bit 1, mojo's MidHandle, is read here. Mojo's padding flags, which skip a
		// one-pixel border around each cell, have no effect in this stub.
		float t_hx=(t_img.m_flags&1)!=0 ? t_img.m_width/2.0f : 0.0f;
		float t_hy=(t_img.m_flags&1)!=0 ? t_img.m_height/2.0f : 0.0f;
		if(g_Tint.getColorMultiply()!=g_Color){
			g_Tint=new LightingColorFilter(g_Color,0);
		}
		g_Paint.setColorFilter(g_Color==0xffffff ? null : g_Tint);
		g_Src.set(t_cx,t_cy,t_cx+t_img.m_width,t_cy+t_img.m_height);
		g_Dst.set(-t_hx,-t_hy,t_img.m_width-t_hx,t_img.m_height-t_hy);
		g_Canvas.save();
		g_Canvas.translate(t_x,t_y);
		g_Canvas.rotate(-t_rot);
		g_Canvas.scale(t_sx,t_sy);
		g_Canvas.drawBitmap(t_img.m_bitmap,g_Src,g_Dst,g_Paint);
		g_Canvas.restore();
		g_Paint.setColorFilter(null);
		return 0;
	}
}
