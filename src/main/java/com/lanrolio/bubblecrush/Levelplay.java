/*
 * Renders the start menu, with bubbles rising behind a "new game" and a "continue" button, and
 * turns taps on those buttons into Game_play mode flags. levelplaydraw runs once per frame: it
 * draws the background and the two bubble lists held in Game_play, adds bubbles on fixed frame
 * intervals, and then draws both buttons with a pulsing width. levelplaytouch records the button
 * under a press and acts on release when the lifted finger lies inside a button box. Only
 * ACTION_DOWN builds those boxes, so an ACTION_UP must not arrive before the first ACTION_DOWN.
 */
package com.lanrolio.bubblecrush;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import java.util.Random;

public class Levelplay {
	
	/**
	 * ymove and ymove1 are the scaled start heights given to new bubbles of the two lists; px and
	 * py hold the latest touch point.
	 */
	private int px, py,ymove=(int) Splash_scale.scaleHeight(600),ymove1=(int) Splash_scale.scaleHeight(650);
	private Rect newplay, continu;
	private boolean isnewplaybutton = false ;
	private boolean iscontinubutton = false;
	/**
	 * Extra width in pixels added to each side of both buttons; up says whether it is currently
	 * growing.
	 */
	private double  counterplay;
	 
	private boolean up;
	/**
	 * Frame counters: counter paces spawns for whiteBubbleslist1, counter1 paces spawns for
	 * whiteBubbleslist, and counterplat2 paces the button pulse.
	 */
	private int counter,counter1, counterplat2;

	Random random = new Random();
	public void levelplaydraw(Canvas canv)
	{
		canv.drawBitmap(Image_store.homebg1, 0, 0, MainActivity.clear);
		for (int k = 0; k < Game_play.whiteBubbleslist.size(); k++) {
			if (Game_play.whiteBubbleslist.get(k) != null) {
				Game_play.whiteBubbleslist.get(k).draw(canv);
			}
		}
		for (int k = 0; k < Game_play.whiteBubbleslist1.size(); k++) {
			if (Game_play.whiteBubbleslist1.get(k) != null) {
				Game_play.whiteBubbleslist1.get(k).draw2(canv);
			}
		}
		if (counter % 10 == 0) {
			
			// On frames 0, 10, 20 and so on, a bubble starts at a random x in [0, screenW minus
			// bubble width) at height ymove; the other three random arguments are 0 to 4, then 1
			// or 2, then 1 or 2. The screen must be wider than the bubble bitmap, or nextInt
			// throws.
			WhiteBubble wt = new WhiteBubble(
					random.nextInt((int) (Game_play.screenW - Image_store.bubble1.getWidth())),
					ymove, random.nextInt(5),
					random.nextInt(2)+1,random.nextInt(2)+1);
			Game_play.whiteBubbleslist1.add(wt);

		}
		counter++;
		for (int k = 0; k < Game_play.whiteBubbleslist.size(); k++) {
			if (Game_play.whiteBubbleslist.get(k) != null) {
				Game_play.whiteBubbleslist.get(k).draw(canv);
			}
		}
		if (counter1 % 15 == 0) {
			
			// Every 15th frame a bubble is added whose x lies only in the left quarter of the
			// screen, so screenW/4 must exceed the bubble width for nextInt to accept the bound.
			WhiteBubble wt = new WhiteBubble(
					random.nextInt((int) (Game_play.screenW /4 - Image_store.bubble1.getWidth())),
					ymove1, random.nextInt(5),
					random.nextInt(2)+1,random.nextInt(2)+1);
			Game_play.whiteBubbleslist.add(wt);

		}
		counter1++;
		counterplat2++;
		// Pulses the buttons: counterplay grows by 1 every 2nd frame up to scaleWidth(15), then
		// shrinks by 1 every 5th frame until it drops below 0. Widening is faster than narrowing.
		if (up) {
			if ((int) counterplay <= (int) Splash_scale
					.scaleWidth(15)) {
				if (counterplat2 % 2 == 0)
					++counterplay;
			} else
				up = false;
		}
		if (up == false) {
			if ((int) counterplay >= 0) {
				if (counterplat2 % 5 == 0) {
					--counterplay;
				}
			} else
				up = true;
		}

		// Drawn width is 2*scaleWidth(84) + 2*counterplay around the screen centre; with
		// counterplay 10, each side sticks out 10 pixels further.
		canv.drawBitmap(Image_store.newplay, new Rect(0, 0,
				Image_store.newplay.getWidth(),
				Image_store.newplay.getHeight()), new Rect(
				(int) (Game_play.screenW * .5 - counterplay
						- Splash_scale.scaleWidth(84)),
				(int) Splash_scale.scaleHeight(300),
				(int) (Game_play.screenW * .5) + (int) Splash_scale.scaleWidth(84)
						+ (int) counterplay, (int) Splash_scale.scaleHeight(300)
						+ (int) Splash_scale.scaleHeight(70)), MainActivity.clear);
		// Same horizontal geometry and pulse as the new-game button, placed 150 scaled units
		// lower.
		canv.drawBitmap(Image_store.continu, new Rect(0, 0,
				Image_store.continu.getWidth(),
				Image_store.continu.getHeight()), new Rect(
				(int) (Game_play.screenW * .5 - counterplay
						- Splash_scale.scaleWidth(84)),
				(int) Splash_scale.scaleHeight(450),
				(int) (Game_play.screenW * .5) + (int) Splash_scale.scaleWidth(84)
						+ (int) counterplay, (int) Splash_scale.scaleHeight(450)
						+ (int) Splash_scale.scaleHeight(70)), MainActivity.clear);
	       
	}
     public boolean levelplaytouch(MotionEvent event)
     {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			px = (int) event.getX();
			py = (int) event.getY();

			// Hit boxes are computed separately from the drawn rectangles. Their left edge sits at
			// 32% of the width and their tops at 37.5% and 55.75% of the height, and both are
			// sized to the newplay bitmap.
			newplay = new Rect(
					(int) (Game_play.screenW * 0.320), (int) (Game_play.screenH * 0.3750), (int) ((Game_play.screenW * 0.320) + Image_store.newplay.getWidth()), (int) (Game_play.screenH * 0.3750) + Image_store.newplay.getHeight());
			continu = new Rect(
					(int) (Game_play.screenW * 0.320), (int) (Game_play.screenH * 0.5575), (int) ((Game_play.screenW * 0.320) + Image_store.newplay.getWidth()), (int) (Game_play.screenH * 0.5575) + Image_store.newplay.getHeight());
			
			if (newplay.contains(px, py)) {
				
				isnewplaybutton = true;
			}
		
			else if (continu.contains(px, py)) {
				
				iscontinubutton = true;
			}
		
		}

		// On release the press flags are cleared first. The action then depends only on where the
		// finger is lifted, checked against the boxes from the last press.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			MainActivity main = ((MainActivity) Game_play.ctx);

			px = (int) event.getX();
			py = (int) event.getY();

			if (isnewplaybutton) {
				isnewplaybutton = false;
			}
			else if (iscontinubutton) {
				iscontinubutton = false;
			}
			
			if (newplay.contains(px, py)) {
				  if(!Game_play.soundoff)
				  {
				   Sound.stopSound(52);
				   Sound.playSound(52);
				  }
				// New game restarts at level 1 with zero score. With gameLevel and levelno both 1,
				// saveState stores "1" and "0".
				Game_play.resetGameLevel = true;
				Game_play.islevelplay = false;
				Game_play.isPlayingMode = true;
				Game_play.levelno = 1;
			      Game_play.savescore=0;
				MainActivity.gameLevel =1;
				main.saveState();
				// Zeroed spawn counters make the menu spawn one bubble in each list on its first
				// frame when it is shown again.
				counter = 0;
				counter1 = 0;
			}
			
			
			else if (continu.contains(px, py)) 
			{
				  if(!Game_play.soundoff)
				  {
				   Sound.stopSound(52);
				   Sound.playSound(52);
				  }
				// Continue leaves levelno and savescore unchanged, so play resumes from the
				// current values.
				Game_play.resetGameLevel = true;
				Game_play.islevelplay = false;
				Game_play.isPlayingMode = true;
				main.saveState();
				counter = 0;
				counter1 = 0;
			}
		
		}
		// Returns false for every event, whether or not a button was hit.
		return false;
	}
}
