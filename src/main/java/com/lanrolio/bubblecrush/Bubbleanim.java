package com.lanrolio.bubblecrush;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Random;

/**
 * One particle of a burst: it flies out from a cell's centre in a random direction and dies after
 * a short life or once it leaves the screen.
 */
public class Bubbleanim {
	/** True while burst particles are running. */
	public static boolean animation = false;
	private static final int MAX_LIFE = 24;
	private static Random random = new Random();
	private float x, y, dx, dy;
	private int life;
	private Bitmap bitmap;

	public Bubbleanim(int x, int y, Bitmap bitmap) {
		this.x = x;
		this.y = y;
		this.bitmap = bitmap;
		double angle = random.nextDouble() * 2 * Math.PI;
		float speed = Splash_scale.scaleWidth(2 + random.nextInt(8));
		dx = (float) Math.cos(angle) * speed;
		dy = (float) Math.sin(angle) * speed;
		life = MAX_LIFE / 2 + random.nextInt(MAX_LIFE / 2);
		animation = true;
	}

	public void update() {
		x += dx;
		y += dy;
		life--;
	}

	public void draw(Canvas canvas) {
		canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2, y - bitmap.getHeight() / 2,
				MainActivity.clear);
	}

	public boolean isAlive() {
		return life > 0 && x >= 0 && y >= 0 && x <= Game_play.screenW && y <= Game_play.screenH;
	}
}
