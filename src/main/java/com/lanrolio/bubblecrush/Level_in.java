/*
 * Draws the level-complete screen and handles taps on it. onlevelcompleted paints a translucent
 * overlay, a radial image that turns 5 degrees per call, the result panel and the score text.
 * onTouchUp maps a release point to the home or next button and updates the shared Game_play and
 * MainActivity state.
 */
package com.lanrolio.bubblecrush;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class Level_in {
	public static int counter1=0,counterplay=0,j=0,counterplat2;
	public static boolean up=false;
	Rect home,next,next1;
	private int degree = 0;
	Draw_score scoreDrawer=new Draw_score();
	Paint overlayPaint = new Paint();
	public void onlevelcompleted(Canvas c)
	{
        //Draw black "blur"
        overlayPaint.setAntiAlias(true);
        overlayPaint.setSubpixelText(true);
        // Paint defaults to black, so an alpha of 200 out of 255 darkens the scene behind while
        // leaving it faintly visible.
        overlayPaint.setAlpha(200);
        next1 = new Rect(0, 0, (int) Game_play.screenW, (int) Game_play.screenH);
        c.drawRect(next1, overlayPaint);
	     
        c.save();
		// degree starts at 0 and steps by 5, so it reaches exactly 360 after 72 calls and wraps to
		// 0, and the equality test is enough.
		degree+=5;
		if (degree== 360) {
				degree = 0;
		}
		c.rotate(degree, Image_store.radial.getWidth() / 2, Image_store.radial.getHeight() / 2);
		c.drawBitmap(Image_store.radial,0,0,MainActivity.clear);
		c.restore();
			
		c.save();
			
		// With a screen height of 800 and a panel height of 599, the top is 400 - 399.33 plus
		// scaleHeight(10), so the panel sits above centre.
		c.drawBitmap(Image_store.levelcomplete1,Game_play.screenW / 2-Image_store.levelcomplete1.getWidth()/2,
				(float) (Splash_scale.scaleHeight(10)+Game_play.screenH / 2-Image_store.levelcomplete1.getHeight()/1.5),MainActivity.clear);		 
	    scoreDrawer.drawlevelandmovetext1(c);

	}
	
	/*-----------------------------------------When Screen Touched Up Event-------------------------------*/
	public void onTouchUp(int x_up,int y_up)
	{
		// The button areas are rebuilt on every release from scaled coordinates, so they follow
		// the current screen size.
		home= new Rect((int)Splash_scale.scaleWidth(70),(int)Splash_scale.scaleHeight(475), 
				(int)Splash_scale.scaleWidth(175),(int)Splash_scale.scaleHeight(580));
		next= new Rect((int)Splash_scale.scaleWidth(300),(int)Splash_scale.scaleHeight(475),
				(int)Splash_scale.scaleWidth(410),(int)Splash_scale.scaleHeight(580));
		
		MainActivity myActivity = (MainActivity)Game_play.ctx;
		
		if (home.contains(x_up, y_up)){
			// The next level is unlocked only when the finished level is the highest unlocked one,
			// so replaying an earlier level leaves gameLevel unchanged.
			if(Game_play.levelno == MainActivity.gameLevel)
			   MainActivity.gameLevel++;
			Game_play.savescore += Game_play.finalscore;
			myActivity.saveState();
			Game_play.islevelCompleted=false;
			Game_play.resetGameLevel=true;
			Game_play.isPlayingMode=false;
			Game_play.ishomepage=true;
			
			 if(!Game_play.soundoff)
			 {
				Sound.stopSound(52);
				Sound.playSound(52);
			 }
		}else if (next.contains(x_up, y_up)){
			 if(!Game_play.soundoff)
			 {
				Sound.stopSound(52);
				Sound.playSound(52);
			 }
			Game_play.savescore += Game_play.finalscore;
			myActivity.saveState();
			Game_play.islevelCompleted=false;
			Game_play.resetGameLevel=true;
			Game_play.goToNextLevel=true;
			MainActivity.displayInterstitial();
		}
	}
}
