package com.lanrolio.bubblecrush;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part, as a device does it, for the tests and the start: launches Splash and follows
 * it to MainActivity, answers MediaPlayer for the raw sounds, sets the music volume halfway and
 * delivers touches and keys.
 */
class Host {
	final ActivityController<MainActivity> controller;
	final MainActivity activity;
	final Game_play view;

	private Host(ActivityController<MainActivity> controller) {
		this.controller = controller;
		activity = controller.get();
		view = activity.findViewById(R.id.gameView1);
	}

	/** Starts the game as a new process would: launcher first, then what it opens. */
	static Host start() throws InterruptedException {
		newProcess();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, 0);
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		Intent next = null;
		for (int i = 0; i < 6000 && next == null; i++) {
			Thread.sleep(10);
			next = shadowOf(splash).getNextStartedActivity();
		}
		if (next == null) {
			throw new IllegalStateException("Splash opened nothing");
		}
		return new Host(Robolectric.buildActivity(MainActivity.class, next).setup());
	}

	/** The game's static state as a freshly started process has it. */
	static void newProcess() {
		Game_play.levelno = 1;
		Game_play.savescore = 0;
		Game_play.finalscore = 0;
		Game_play.finalscore1 = 0;
		Game_play.totalpoint1 = 0;
		Game_play.target = 0;
		Game_play.musicoff = false;
		Game_play.soundoff = false;
		Game_play.isexitpage = false;
		Game_play.backbuttonpress = false;
		Game_play.islevelplay = false;
		Game_play.isPlayingMode = false;
		Game_play.islevelCompleted = false;
		Game_play.isLevelFailed = false;
		Game_play.resetGameLevel = false;
		Game_play.goToNextLevel = false;
		Game_play.sprite = false;
		Game_play.touchenable = false;
		Game_play.showimage = false;
		Game_play.particle.clear();
		Game_play.scoreflyList.clear();
		Game_play.whiteBubbleslist.clear();
		Game_play.whiteBubbleslist1.clear();
		Bubbleanim.animation = false;
		MainActivity.gameLevel = 0;
		MainActivity.mPlayer = null;
		Start_page.helpage = false;
		Start_page.hmtouch = true;
		Splash.progressStatus = 0;
	}

	/** Starts the game and taps Play, then New game, so level 1's board is loaded. */
	static Host play() throws InterruptedException {
		Host host = start();
		host.tap(240, 400);
		host.tap(240, 330);
		host.frames(1);
		return host;
	}

	/** Lays out the board: one string a row, digits for colours and '.' for an empty cell. */
	static void board(String... rows) {
		for (int i = 0; i < rows.length; i++) {
			for (int j = 0; j < rows[i].length(); j++) {
				char cell = rows[i].charAt(j);
				Game_play.tempGameMatrix[i][j] = cell == '.' ? 99 : cell - '0';
				Game_play.mainGameMatrix[i][j] = Game_play.tempGameMatrix[i][j];
			}
		}
	}

	/** Taps the centre of a board cell. */
	void tapCell(int row, int col) {
		tap(33 + 46 * col, 200 + 46 * row);
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	private void touch(int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	void key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Draws frames through the game's own onDraw, as the loop does, and tells what the last one
	 * drew (Robolectric's record of the canvas: bitmaps by resource name, and text).
	 */
	String frames(int count) {
		Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		Canvas canvas = null;
		for (int i = 0; i < count; i++) {
			canvas = new Canvas(screen);
			view.onDraw(canvas);
		}
		ShadowCanvas drawn = shadowOf(canvas);
		StringBuilder text = new StringBuilder(drawn.getDescription());
		for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
			text.append('\n').append(drawn.getDrawnTextEvent(i).text);
		}
		return text.toString();
	}
}
