/*
 * Builds GameActivity through its full setup, lets Robolectric's main looper run the frames for
 * the requested time, then renders the decor view into a bitmap and writes it out as a PNG.
 */
package com.RenveRex.Harpoons;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowView;

// The README's start command: runs GameActivity under Robolectric for -Dseconds (3 by default) on a
// landscape screen, logging what the game prints, and writes what the screen shows to -Dpng.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunGame{
	@Test
	public void run() throws Exception{
		ShadowLog.stream=System.out;
		// Without real draw traversals, Robolectric skips the views' drawing, and the PNG would
		// not show the game.
		ShadowView.setUseRealDrawTraversals(true);
		ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
		GameActivity t_activity=Robolectric.buildActivity(GameActivity.class).setup().get();
		// -Dseconds is parsed as a double, so 1.5 idles 1500 ms of simulated time and runs every
		// task due in that window.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long)(Double.parseDouble(System.getProperty("seconds","3"))*1000)));
		View t_view=t_activity.getWindow().getDecorView();
		Bitmap t_bitmap=Bitmap.createBitmap(t_view.getWidth(),t_view.getHeight(),Bitmap.Config.ARGB_8888);
		t_view.draw(new Canvas(t_bitmap));
		try(FileOutputStream t_out=new FileOutputStream(System.getProperty("png","screen.png"))){
			// PNG is lossless, so the quality value 100 has no effect.
			t_bitmap.compress(Bitmap.CompressFormat.PNG,100,t_out);
		}
	}
}
