/*
 * Draws a row of score numbers that drift upward and then hide themselves. setPoints must be
 * called first to store the position and numbers and set up the black outline and white fill
 * paints; each paint call then draws the row and moves it.
 */
package com.lanrolio.bubblecrush;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Scoring {
	private boolean visible;
	protected int xCord;

	protected int yCord;
	protected int yOffset;

	protected int[] index;
	Paint pp = new Paint();
	Paint wspp=new Paint();

	public void setPoints(int x, int y, int[] points, boolean Visible) {
		xCord = x;
		yCord = y;
		index = points;
		this.visible = Visible;
		
		pp.setTextSize(Game_play.screenH/18f);
		pp.setAntiAlias(true);
		pp.setSubpixelText(true); 
		pp.setTypeface(MainActivity.levelCompletetext);
		pp.setStyle(Paint.Style.STROKE);
		pp.setStrokeWidth(3);
		pp.setColor(Color.BLACK);
		
		wspp.setTextSize(Game_play.screenH/18f);
		wspp.setTypeface(MainActivity.levelCompletetext);
		wspp.setAntiAlias(true);
		wspp.setSubpixelText(true); 
		wspp.setColor(Color.WHITE);
		
	}

	public boolean isVisible() {
		return this.visible;

	}

	public void paint(Canvas g) {
		try {

			if (Game_play.isPlayingMode) {

				for (int i = 0; i < index.length; i++) {
				
					g.drawText(String.valueOf(index[i]), xCord + i*Game_play.screenW*0.06f, yCord
							- yOffset, pp);
					g.drawText(String.valueOf(index[i]), xCord + i*Game_play.screenW*0.06f, yCord
							- yOffset, wspp);

				}
				// Rises 0.625% of the screen height per frame, only while playing; at height 800
				// that is 5 px, so on frame 17 yOffset reaches 85, passes the 80 px limit and the
				// row resets and hides.
				yOffset += (int) (Game_play.screenH*0.00625f);

			}
			if (yOffset > (int) (Game_play.screenH*0.1f)) {
				yOffset = 0;
				visible = false;
			}
		} catch (Exception e) {
		}
	}
}
