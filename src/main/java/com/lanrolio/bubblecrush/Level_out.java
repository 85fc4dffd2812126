/*
 * Draws the level-failed overlay and handles taps on it. onlevelFailed dims the whole screen with
 * black at alpha 200 and centres the failure image. onTouchUp tests the tap against a home box and
 * a retry box. Either hit clears Game_play.isLevelFailed, sets resetGameLevel and saves progress.
 * Home also leaves playing mode for the home page, while retry keeps playing mode and asks for an
 * interstitial.
 */
package com.lanrolio.bubblecrush;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class Level_out {
	
	 Rect home, retry;
	 Rect next1;
	 Paint overlayPaint = new Paint();
	 

	 public void onlevelFailed(Canvas canv) {
		  overlayPaint.setColor(Color.BLACK);
		  overlayPaint.setAlpha(200);
		  // Full-screen rectangle in screen pixels, so the translucent black covers whatever the
		  // game drew beneath it.
		  next1 = new Rect(0, 0, (int) Game_play.screenW, (int) Game_play.screenH);
		  canv.drawRect(next1, overlayPaint);
		  canv.drawBitmap(Image_store.failed, 
				    Game_play.screenW/2 - Image_store.failed.getWidth()/2, 
				    Game_play.screenH/2 - Image_store.failed.getHeight()/2, MainActivity.clear);

	}

	 public void onTouchUp(int x_up, int y_up) 
	 {
		  MainActivity main = ((MainActivity) Game_play.ctx);
	 
		  // The boxes are rebuilt on every touch from scaled design coordinates, so they follow
		  // the current screen size; a tap outside both changes nothing.
		  home = new Rect((int) Splash_scale.scaleWidth(60),
			    (int) Splash_scale.scaleHeight(475), (int) Splash_scale.scaleWidth(170),
			    (int) Splash_scale.scaleHeight(580));
	 
		  retry = new Rect((int) Splash_scale.scaleWidth(305),
			    (int) Splash_scale.scaleHeight(475), (int) Splash_scale.scaleWidth(410),
			    (int) Splash_scale.scaleHeight(580));
	 
	if (home.contains(x_up, y_up)) 
	    {
		if(!Game_play.soundoff)
		{
		 Sound.stopSound(52);
		 Sound.playSound(52);
		}
		    Game_play.isLevelFailed = false;
		   
		    Game_play.resetGameLevel = true;
		    Game_play.isPlayingMode = false;
		    Game_play.ishomepage = true;
		    main.saveState();
	  }
	  else if (retry.contains(x_up, y_up)) 
	  {
		if(!Game_play.soundoff)
		{
		    Sound.stopSound(52);
		    Sound.playSound(52);
		}
		    Game_play.isLevelFailed = false;
		    Game_play.resetGameLevel = true;
		
				   MainActivity.displayInterstitial();
				    
	    main.saveState();

	}
}

}
