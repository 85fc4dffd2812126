package com.lanrolio.bubblecrush;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * A decorative bubble that rises from where it is made, swaying sideways by its drift (0 rises
 * straight). Each draw moves it one step and draws it while it is still on screen.
 */
public class WhiteBubble {
	private float y;
	private int startX, kind, drift, speed, steps;

	public WhiteBubble(int x, int y, int kind, int drift, int speed) {
		this.startX = x;
		this.y = y;
		this.kind = kind;
		this.drift = drift;
		this.speed = speed;
	}

	public void draw(Canvas canvas) {
		rise(canvas, Image_store.whitebubble[kind]);
	}

	public void draw1(Canvas canvas) {
		rise(canvas, Image_store.whitebubblelight[kind]);
	}

	public void draw2(Canvas canvas) {
		Bitmap[] coloured = { Image_store.bubble1, Image_store.bubble2, Image_store.bubble3,
				Image_store.bubble4, Image_store.bubble5 };
		rise(canvas, coloured[kind]);
	}

	private void rise(Canvas canvas, Bitmap bitmap) {
		steps++;
		y -= Splash_scale.scaleHeight(speed);
		float x = startX + drift * Splash_scale.scaleWidth(8) * (float) Math.sin(steps / 10.0);
		if (y + bitmap.getHeight() > 0) {
			canvas.drawBitmap(bitmap, x, y, MainActivity.clear);
		}
	}
}
