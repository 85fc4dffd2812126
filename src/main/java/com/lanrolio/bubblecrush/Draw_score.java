/*
 * Draws the level number, score and target as outlined text, each string drawn twice at one point:
 * first with paint1 in stroke style for the outline, then with paint2 filled on top. gametext
 * places them at the top of the play screen; drawlevelandmovetext1 places score and target
 * mid-screen with a vertical yellow-to-green gradient fill. Both paints are shared fields, so
 * settings carry between the two methods: paint1's colour is set only in drawlevelandmovetext1,
 * and the shader it puts on paint2 is never cleared in gametext.
 */
package com.lanrolio.bubblecrush;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

//this class deals with the font in the game under game score.

public class Draw_score {

	Paint paint2 = new Paint();
	Paint paint1 = new Paint();

	public void gametext(Canvas c) 
	{
		paint1.setTypeface(MainActivity.levelCompletetext);
		paint1.setStyle(Paint.Style.STROKE);
		paint1.setStrokeWidth( Splash_scale.scaleWidth(3));
	    paint1.setAntiAlias(true);
	    paint1.setSubpixelText(true);
	    // Size scales with width, e.g. screenW 480 gives 48 px here and 32 px for score and
	    // target.
	    paint1.setTextSize(Game_play.screenW / 10);
		
		paint2.setTextSize(Game_play.screenW / 10);
		paint2.setAntiAlias(true);
		paint2.setSubpixelText(true);
		paint2.setTypeface(MainActivity.levelCompletetext);
		paint2.setColor(Game_play.ctx.getResources().getColor(
				R.color.paincolor));
		// Horizontal centring subtracts half the measured width, e.g. screenW 480 and a 40 px
		// string give x = 240 - 20 = 220.
		c.drawText("" + Game_play.levelno,(int)((Game_play.screenW*0.50) - (paint1.measureText("" + Game_play.levelno) * 0.5)),
        		(float) (Game_play.screenH*0.13), paint1);
		c.drawText("" + Game_play.levelno,(int)((Game_play.screenW*0.50) - (paint2.measureText("" + Game_play.levelno) * 0.5)),
        		(float) (Game_play.screenH*0.13), paint2);
		paint1.setTextSize(Game_play.screenW / 15);
		paint2.setTextSize(Game_play.screenW / 15);
		// The score shown is savescore plus finalscore, centred at 83% of width and 9.5% of
		// height.
		c.drawText("" + (Game_play.savescore + Game_play.finalscore),(int)((Game_play.screenW*0.83) - (paint1.measureText("" + (Game_play.savescore + Game_play.finalscore)) * 0.5)),
        		(float) (Game_play.screenH*0.095), paint1);
		c.drawText("" + (Game_play.savescore + Game_play.finalscore),(int)((Game_play.screenW*0.83) - (paint2.measureText("" + (Game_play.savescore + Game_play.finalscore)) * 0.5)),
        		(float) (Game_play.screenH*0.095), paint2);
		// Target sits at 16.5% of width, mirroring the score's 83% position on the other side.
		c.drawText(""+ Game_play.target,(int)(( Game_play.screenW*0.165)- (paint1.measureText("" +  Game_play.target)* 0.5)),
		(float) (Game_play.screenH*0.095), paint1);
		c.drawText(""+ Game_play.target,(int)(( Game_play.screenW*0.165)- (paint2.measureText("" +  Game_play.target)* 0.5)),
	 	(float) (Game_play.screenH*0.095), paint2);
	}
	
	public void drawlevelandmovetext1(Canvas c) 
	{
		paint1.setColor(Game_play.ctx.getResources().getColor(R.color.strokeColor));
		paint1.setTypeface(MainActivity.levelCompletetext);
		paint1.setStyle(Paint.Style.STROKE);
		paint1.setStrokeWidth( Splash_scale.scaleWidth(3));
	    paint1.setAntiAlias(true);
	    paint1.setSubpixelText(true);
	    paint1.setTextSize(Game_play.screenW / 15);
	    
	    paint2.setTextSize(Game_play.screenW / 15);
		paint2.setAntiAlias(true);
		paint2.setSubpixelText(true);
		paint2.setTypeface(MainActivity.levelCompletetext);
	    
	    int[] colors = { Game_play.ctx.getResources().getColor(R.color.yellow),Game_play.ctx.getResources().getColor(R.color.deepgreen) };
	    float[] position = {0f, 1.0f};
	    Shader.TileMode tile_mode = Shader.TileMode.MIRROR;   //Shader for the gradient property
	    // The gradient runs from y 0 to 50 px and MIRROR reverses it each band, so text at 44% of
	    // height gets whichever part of the 100 px cycle falls at that y.
	    LinearGradient lin_grad = new LinearGradient(0, 0, 0, 50, colors, position, tile_mode);
	    paint2.setShader(lin_grad);//set shader for diffrent color
	    
		// Score and target share a centre at 62.5% of width, at 44% and 52% of height.
		c.drawText("" + (Game_play.savescore + Game_play.finalscore),(int)((Game_play.screenW*0.625) - (paint1.measureText("" + (Game_play.savescore + Game_play.finalscore)) * 0.5)),
        		(float) (Game_play.screenH*0.44), paint1);
		c.drawText("" + (Game_play.savescore + Game_play.finalscore),(int)((Game_play.screenW*0.625) - (paint2.measureText("" + (Game_play.savescore + Game_play.finalscore)) * 0.5)),
        		(float) (Game_play.screenH*0.44), paint2);
		c.drawText(""+ Game_play.target,(int)(( Game_play.screenW*0.625)- (paint1.measureText("" +  Game_play.target)* 0.5)),
		(float) (Game_play.screenH*0.52), paint1);
		c.drawText(""+ Game_play.target,(int)(( Game_play.screenW*0.625)- (paint2.measureText("" +  Game_play.target)* 0.5)),
		(float) (Game_play.screenH*0.52), paint2);
	}
	
}
