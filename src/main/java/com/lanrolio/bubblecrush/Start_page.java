/*
 * Draws the home screen each frame, or the help page while helpage is set, and turns taps on its
 * buttons into changes of shared Game_play and MainActivity state. The home screen spawns white
 * bubbles into Game_play's two bubble lists on frame counters and draws them every frame; pressing
 * play clears those lists and counters and hands over to level play. hometouch only acts while
 * hmtouch is true, and opening help sets it false.
 */
package com.lanrolio.bubblecrush;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.MotionEvent;

import java.util.Random;

public class Start_page {

	Random random = new Random();
	/**
	 * Gates hometouch; while false every tap is ignored.
	 */
	static boolean hmtouch = true;
	int ne_x, ne_y;
	Paint paint1 = new Paint();
	Paint paint2 = new Paint();
	/**
	 * When true, homepagedraw shows only the help page.
	 */
	static boolean helpage = false;

	public void homepagedraw(Canvas canv) {

		if (helpage) {

			drawhelp(canv);
		} else {

			canv.drawBitmap(Image_store.homebg, 0, 0, MainActivity.clear);

			canv.drawBitmap(Image_store.more, 0, Game_play.screenH * 0.64f, MainActivity.clear);

			canv.drawBitmap(Image_store.hometext, Game_play.screenW / 2f
					- Image_store.hometext.getWidth() / 2,
					Splash_scale.scaleHeight(20), MainActivity.clear);

			for (int m = 0; m < Game_play.whiteBubbleslist1.size(); m++) {
				if (Game_play.whiteBubbleslist1.get(m) != null) {
					Game_play.whiteBubbleslist1.get(m).draw1(canv);

				}
			}
			// The period is redrawn from 30 to 49 each frame, so spawns into whiteBubbleslist1
			// come at irregular frames; counter2 0 always spawns, since 0 modulo any period is 0.
			if (counter2 % (random.nextInt(20) + 30) == 0) {
				WhiteBubble wt1 = new WhiteBubble((int) (Game_play.screenW * 0.6875),
						ymove2, random.nextInt(5), 0, random.nextInt(5) + 1);
				Game_play.whiteBubbleslist1.add(wt1);
			}
			counter2++;

			for (int k = 0; k < Game_play.whiteBubbleslist.size(); k++) {
				if (Game_play.whiteBubbleslist.get(k) != null) {
					Game_play.whiteBubbleslist.get(k).draw(canv);

				}
			}

			// With screenW 480 a bubble spawns every 20th frame; the period is scaleWidth(20)
			// rounded down to whole frames.
			if (counter % (int) Splash_scale.scaleWidth(20) == 0) {

				// The x position is random below screenW/4 minus the bubble width and a random 0
				// to 9; at width 480 with a 60 px bubble the bound is 51 to 60. nextInt throws
				// IllegalArgumentException if that bound is not positive.
				WhiteBubble wt = new WhiteBubble(random.nextInt((int) ((Game_play.screenW / 4f)
						- Image_store.bubble1.getWidth() - random
						.nextInt(10))), ymove, random.nextInt(5),
						random.nextInt(3) + 1, random.nextInt(5) + 1);

				Game_play.whiteBubbleslist.add(wt);
			}

			counter++;
			// Draws whiteBubbleslist again, now including any bubble added just above.
			for (int k = 0; k < Game_play.whiteBubbleslist.size(); k++) {
				if (Game_play.whiteBubbleslist.get(k) != null) {
					Game_play.whiteBubbleslist.get(k).draw(canv);
				}
			}

			// A second stream into the same list from a lower start row, every scaleWidth(15)
			// frames, which is 15 at width 480.
			if (counter1 % (int) (Splash_scale.scaleWidth(15)) == 0) {
				WhiteBubble wt = new WhiteBubble(random.nextInt((int) ((Game_play.screenW / 4f) - Image_store.bubble1
						.getWidth())), ymove1, random.nextInt(5),
						random.nextInt(3) + 1, random.nextInt(5) + 1);

				Game_play.whiteBubbleslist.add(wt);
			}

			counter1++;
			canv.drawBitmap(
					Image_store.play,
					(float) ((Game_play.screenW * 0.5) - Image_store.play.getWidth() / 2),
					(float) ((Game_play.screenH * 0.5) - Image_store.play
							.getHeight() / 2), MainActivity.clear);
			
			canv.drawBitmap(Image_store.help,
					(int) (Splash_scale.scaleWidth(0)),
					(int) (Splash_scale.scaleHeight(600)), MainActivity.clear);

			// With music switched off the musicoff icon is shown.
			if (Game_play.musicoff) {
				canv.drawBitmap(Image_store.musicoff,
						(int) (Game_play.screenW * 0.83f),
						(int) (Splash_scale.scaleHeight(600)), MainActivity.clear);

			} else {
				canv.drawBitmap(Image_store.musicon,
						(int) (Game_play.screenW * 0.83f),
						(int) (Splash_scale.scaleHeight(600)), MainActivity.clear);
			}

			// The sound icon follows Game_play.soundoff the same way.
			if (Game_play.soundoff) {
				canv.drawBitmap(Image_store.soundoff,
						(int) (Game_play.screenW * 0.83f),
						(int) (Game_play.screenH * 0.64f), MainActivity.clear);

			} else {
				canv.drawBitmap(Image_store.soundon,
						(int) (Game_play.screenW * 0.83f),
						(int) (Game_play.screenH * 0.64f), MainActivity.clear);
			}

		}

	}
	
	/**
	 * Rebuilds both paints and the gradient on each call. paint1 draws a stroked outline in
	 * strokeColor and paint2 fills the same text with a paincolor-to-yellow gradient that repeats
	 * mirrored every 50 px down the screen, so each text is drawn twice, outline first.
	 */
	private void drawhelp(Canvas canv) {
		paint1.setColor(Game_play.ctx.getResources().getColor(R.color.strokeColor));
		paint1.setTypeface(MainActivity.levelCompletetext);
		paint1.setStyle(Paint.Style.STROKE);
		paint1.setStrokeWidth(3);
		paint1.setAntiAlias(true);
		paint1.setSubpixelText(true);
		paint1.setTextSize(Game_play.screenW / 10f);

		paint2.setTextSize(Game_play.screenW / 10f);
		paint2.setAntiAlias(true);
		paint2.setSubpixelText(true);
		paint2.setTypeface(MainActivity.levelCompletetext);
		int[] color = { Game_play.ctx.getResources().getColor(R.color.paincolor),
				Game_play.ctx.getResources().getColor(R.color.yellow) };
		float[] position = { 0, 1 };

		Shader.TileMode tile_mode = Shader.TileMode.MIRROR;
		LinearGradient lin_grad = new LinearGradient(0, 0, 0, 50, color,
				position, tile_mode);
		paint2.setShader(lin_grad);

		canv.drawBitmap(Image_store.homebg1, 0, 0, MainActivity.clear);
		
		// Centres the title: x is half the screen width minus half the measured text width.
		canv.drawText(Game_play.ctx.getString(R.string.Help),
				(int) ((Game_play.screenW * 0.5) - (paint1
						.measureText(Game_play.ctx.getString(R.string.Help)) * 0.5)),
				(float) (Game_play.screenH * 0.13), paint1);

		canv.drawText(Game_play.ctx.getString(R.string.Help),
				(int) ((Game_play.screenW * 0.5) - (paint2
						.measureText(Game_play.ctx.getString(R.string.Help)) * 0.5)),
				(float) (Game_play.screenH * 0.13), paint2);

		paint1.setTextSize(Game_play.screenW / 22f);

		paint2.setTextSize(Game_play.screenW / 22f);

		// help text lines are separated by '9'
		String[] lines = Game_play.ctx.getString(R.string.Helptext).split("9");

		// Each line first advances yoffset by one line height, descent minus the negative ascent,
		// so the first baseline sits a full line below 25% of the height; with ascent -20 and
		// descent 5 the lines are 25 px apart.
		float yoffset = (float) (Game_play.screenH * 0.25);

		for (int i = 0; i < lines.length; i++) {

			yoffset += -paint1.ascent() + paint1.descent();

			canv.drawText(lines[i], (int) (Game_play.screenW * 0.07),
					yoffset, paint1);

			canv.drawText(lines[i], (int) (Game_play.screenW * 0.07),
					yoffset, paint2);

		}

	}

	/**
	 * Frame counters for the three bubble streams; play resets them to 0.
	 */
	private int counter, counter1, counter2;
	/**
	 * Spawn heights at 600, 650 and 670 of 800, that is 75%, 81.25% and 83.75% of the screen
	 * height, fixed when this object is built, so Splash.screenH must already be set.
	 */
	private int ymove = (int) (Splash_scale.scaleHeight(600));
	private int ymove1 = (int) (Splash_scale.scaleHeight(650));
	private int ymove2 = (int) (Splash_scale.scaleHeight(670));
	private int degree;

	/**
	 * Hit boxes, rebuilt from the current screen and bitmap sizes on every call to hometouch.
	 */
	static Rect play, moreapp, music, sound, help;

	@SuppressWarnings("deprecation")
	public boolean hometouch(MotionEvent e) {

		play = new Rect((int) ((Game_play.screenW * 0.5) - Image_store.play.getWidth() / 2),
				(int) (Game_play.screenH * 0.4),
				(int) (Game_play.screenW * 0.5 + Image_store.play.getWidth() / 2),
				(int) (Game_play.screenH * 0.4) + Image_store.play.getHeight());

		moreapp = new Rect((int) (Game_play.screenW * 0.0f),
				(int) (0.67f * Game_play.screenH), Image_store.more.getWidth(),
				(int) (0.67f * Game_play.screenH) + Image_store.more.getHeight());

		help = new Rect(0, (int) (0.76f * Game_play.screenH),
				Image_store.help.getWidth(),
				(int) (0.76f * Game_play.screenH) + Image_store.help.getHeight());

		music = new Rect(
				(int) (0.83f * Game_play.screenW),
				(int) (0.76f * Game_play.screenH),
				(int) (0.83f * Game_play.screenW + Image_store.more.getWidth()),
				(int) (0.76f * Game_play.screenH) + Image_store.help.getHeight());
		sound = new Rect(
				(int) (0.83f * Game_play.screenW),
				(int) (0.67f * Game_play.screenH),
				(int) (0.83f * Game_play.screenW + Image_store.more.getWidth()),
				(int) (0.67f * Game_play.screenH) + Image_store.help.getHeight());

		System.out.println("aaaaaaaaaaa");

		if (hmtouch) {

			// Only a finger lift counts, and the boxes are tested in order, so where they overlap
			// the first match wins.
			if (e.getAction() == MotionEvent.ACTION_UP) {
				ne_x = (int) e.getX();
				ne_y = (int) e.getY();

				System.out.println("ne_x==u==" + ne_x);
				System.out.println("ne_y==uy==" + ne_y);

				if (play.contains(ne_x, ne_y)) {

					System.out.println("ne_x====" + ne_x);
					System.out.println("ne_y====" + ne_y);
					// Stopping key 52 before playing restarts the click instead of overlapping it.
					if (Game_play.soundoff==false){
					Sound.stopSound(52);
					Sound.playSound(52);
					}
					// Leaving home: counters and both bubble lists are cleared so the home screen
					// restarts empty, and levelno is raised to MainActivity.gameLevel when that is
					// at least as high.
					Game_play.ishomepage = false;
					counter2 = 0;
					counter1 = 0;
					counter = 0;
					Game_play.whiteBubbleslist.clear();
					Game_play.whiteBubbleslist1.clear();
					Game_play.islevelplay = true;
					if (MainActivity.gameLevel >= Game_play.levelno)
					{
						Game_play.levelno=MainActivity.gameLevel;
					}
				} else if (moreapp.contains(ne_x, ne_y)) {
					if (Game_play.soundoff==false){
						Sound.stopSound(52);
						Sound.playSound(52);
						}
					Intent in = new Intent(Intent.ACTION_VIEW, Uri
							.parse(MainActivity.defaultUrl));
					Game_play.ctx.startActivity(in);
				} else if (music.contains(ne_x, ne_y)) {
					// When music is off, this tap calls stopPlaying and then starts a new looping
					// player.
					if (Game_play.musicoff) {
						Game_play.musicoff = false;
						MainActivity.stopPlaying();
						MainActivity.mPlayer = MediaPlayer.create(Game_play.ctx,
								R.raw.music);
						MainActivity.mPlayer.start();
						MainActivity.mPlayer.setLooping(true);
						if (Game_play.soundoff==false){
							Sound.stopSound(52);
							Sound.playSound(52);
							}
					} else {
						// Turning music off plays the click first, then stops the player.
						if (Game_play.soundoff==false)
						{
						Sound.stopSound(52);
						Sound.playSound(52);
						}
						MainActivity.stopPlaying();
						Game_play.musicoff = true;
					}

				} else if (sound.contains(ne_x, ne_y)) {
					// Turning sound on plays no click; turning it off plays the click while
					// soundoff is still false, then sets it.
					if (Game_play.soundoff) {
						Game_play.soundoff = false;
					} else {
						if (Game_play.soundoff==false){
							Sound.stopSound(52);
							Sound.playSound(52);
							}
						Game_play.soundoff = true;
					}

				} else if (help.contains(ne_x, ne_y)) {
					if (Game_play.soundoff==false){
						Sound.stopSound(52);
						Sound.playSound(52);
						}
					// From here hometouch ignores taps and the help page is drawn.
					helpage = true;
					hmtouch = false;
				}
			}
		}

		// Every event is reported as handled.
		return true;
	}

}
