package com.lanrolio.bubblecrush;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * The game loop: while running it has the view draw one frame on the surface, about 30 frames a
 * second, since the screens count frames for their animations.
 */
public class Thread_class extends Thread {
	static final long FRAME_MILLIS = 33;
	private final SurfaceHolder surfaceHolder;
	private final Game_play gamePanel;
	private volatile boolean running;

	public Thread_class(SurfaceHolder surfaceHolder, Game_play gamePanel) {
		this.surfaceHolder = surfaceHolder;
		this.gamePanel = gamePanel;
		Game_play.mSurfaceHolder = surfaceHolder;
	}

	public void setRunning(boolean run) {
		running = run;
	}

	@Override
	public void run() {
		while (running) {
			long start = System.nanoTime();
			Canvas canvas = surfaceHolder.lockCanvas();
			if (canvas != null) {
				try {
					synchronized (surfaceHolder) {
						gamePanel.onDraw(canvas);
					}
				} finally {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}
			long wait = FRAME_MILLIS - (System.nanoTime() - start) / 1000000;
			if (wait > 0) {
				try {
					sleep(wait);
				} catch (InterruptedException e) {
				}
			}
		}
	}
}
