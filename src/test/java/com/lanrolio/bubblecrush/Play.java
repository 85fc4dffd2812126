/*
 * Turns the test runner into a playable harness: main passes its arguments as one system property,
 * runs the single play test through JUnit and exits with 0 or 1. The test opens the game with a
 * live surface, so Thread_class draws on its own thread. For each comma-separated step it applies
 * the step, idles the main looper, reports any started activity and saves a picture of the screen
 * with the music and sound state.
 */
package com.lanrolio.bubblecrush;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: runs the game under Robolectric as a device would, with Robolectric as the host, and
 * replays the player's input from the command line, steps split by commas:
 * "tap X Y" (a screen point), "back", "volup", "voldown", "ring", "offhook", "idle", "pause",
 * "resume", "destroy" (close the game), "start" (open it again) and "wait N" (N more frames).
 * After each step it lets frames pass and writes the screen to target/screens/NN.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreenSurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
	private final File screens = new File("target/screens");
	private Host host;
	/**
	 * Counts pictures across the whole run, reopenings included, giving 01.png, 02.png and so on.
	 */
	private int shot;

	public static void main(String[] args) {
		// Arguments are joined with spaces and later split on commas, so a step such as tap 240
		// 400 may arrive as separate arguments.
		System.setProperty("play.steps", String.join(" ", args));
		Result result = new JUnitCore().run(Play.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		screens.mkdirs();
		open();
		// A missing property yields one empty step, which the blank check skips.
		for (String step : System.getProperty("play.steps", "").split(",")) {
			if (!step.isBlank()) {
				run(step.trim().split("\\s+"));
			}
		}
		System.out.println("Steps done; the game is still open.");
	}

	private void open() throws Exception {
		host = Host.start();
		System.out.println("Splash opened MainActivity");
		surfaceCreated();
		show("start", 30);
	}

	private void run(String[] step) throws Exception {
		TelephonyManager phone = (TelephonyManager) host.activity.getSystemService(Context.TELEPHONY_SERVICE);
		AudioManager audio = (AudioManager) host.activity.getSystemService(Context.AUDIO_SERVICE);
		// Every step except wait lets 20 frames pass before the picture.
		int frames = 20;
		switch (step[0]) {
		case "tap":
			host.tap(Float.parseFloat(step[1]), Float.parseFloat(step[2]));
			break;
		case "back":
			host.key(KeyEvent.KEYCODE_BACK);
			break;
		case "volup":
		case "voldown":
			host.key(step[0].equals("volup") ? KeyEvent.KEYCODE_VOLUME_UP : KeyEvent.KEYCODE_VOLUME_DOWN);
			System.out.println("  music volume " + audio.getStreamVolume(AudioManager.STREAM_MUSIC));
			break;
		case "ring":
		case "offhook":
		case "idle":
			shadowOf(phone).setCallState(step[0].equals("ring") ? TelephonyManager.CALL_STATE_RINGING
					: step[0].equals("offhook") ? TelephonyManager.CALL_STATE_OFFHOOK : TelephonyManager.CALL_STATE_IDLE);
			break;
		// Pausing also tears down the surface so the loop stops; resume builds it again.
		case "pause":
			host.controller.pause();
			surfaceDestroyed();
			break;
		case "resume":
			host.controller.resume();
			surfaceCreated();
			break;
		case "destroy":
			// The surface goes first, so the loop thread has ended before the activity is
			// destroyed.
			surfaceDestroyed();
			host.controller.pause().stop().destroy();
			break;
		case "start":
			// open already saves its own picture after 30 frames, so the shared one below is
			// skipped.
			open();
			return;
		case "wait":
			frames = Integer.parseInt(step[1]);
			break;
		default:
			throw new IllegalArgumentException("unknown step: " + String.join(" ", step));
		}
		ShadowLooper.idleMainLooper();
		Intent started = shadowOf(host.activity).getNextStartedActivity();
		if (started != null) {
			System.out.println("  opened " + started.getAction() + " " + started.getData());
		}
		show(String.join(" ", step), frames);
	}

	private void surfaceCreated() {
		host.view.surfaceCreated(host.view.getHolder());
	}

	private void surfaceDestroyed() {
		host.view.surfaceDestroyed(host.view.getHolder());
	}

	/** Lets frames pass, then writes the screen as it was after the last whole frame. */
	private void show(String step, int frames) throws Exception {
		// The loop draws on its own thread, so waiting frames times 33 ms lets about that many
		// frames draw.
		Thread.sleep(frames * Thread_class.FRAME_MILLIS);
		ShadowLooper.idleMainLooper();
		File file = new File(screens, String.format("%02d.png", ++shot));
		SurfaceHolder holder = host.view.getHolder();
		// Thread_class draws each frame while holding this same holder, so the picture is not
		// taken while a frame is being drawn.
		synchronized (holder) {
			try (FileOutputStream out = new FileOutputStream(file)) {
				ScreenSurface.screen().compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		System.out.println(String.format("%02d %s -> %s", shot, step, file));
		MediaPlayer music = MainActivity.mPlayer;
		System.out.println("  music " + (music == null ? "off" : music.isPlaying() ? "playing" : "paused")
				+ ", sound " + (Game_play.soundoff ? "off" : "on"));
	}
}
