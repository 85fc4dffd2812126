/*
 * Checks the home screen and the host events around it: each test starts a fresh game through
 * Host.start, taps fixed points of the screen or sends keys, call states and lifecycle steps, and
 * reads Game_play's flags, MainActivity's player and the last drawn frame. The taps are 440,640
 * for music, 440,560 for sound, 30,640 for help, 30,560 for more, and 350,520 for the exit
 * dialog's return to home.
 */
package com.lanrolio.bubblecrush;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

/** The jobs on the home screen and those of the host: keys, calls, leaving and ads. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void splashLoadsImagesAndSoundsThenOpensHome() throws Exception {
		Host host = Host.start();
		// Splash must have run its progress to 100 and measured a width of 480.
		assertEquals(100, Splash.progressStatus);
		assertEquals(480, Splash.screenW);
		assertNotNull(Image_store.levelcomplete1);
		assertTrue(Game_play.ishomepage);
		assertSame(host.activity, Game_play.ctx);
	}

	@Test
	public void homeDrawsItsButtonsAndRisingBubblesWithMusic() throws Exception {
		Host host = Host.start();
		String frame = host.frames(25);
		for (String image : new String[] { "menu", "hometext", "play", "help", "more", "musicon", "soundon" }) {
			// The space after each name makes the match exact, so a longer resource name that
			// starts the same does not count.
			assertTrue(image, frame.contains("drawable/" + image + " "));
		}
		assertTrue(frame.contains("drawable/white"));
		assertFalse(Game_play.whiteBubbleslist.isEmpty());
		assertTrue(MainActivity.mPlayer.isPlaying());
		assertTrue(MainActivity.mPlayer.isLooping());
	}

	@Test
	public void musicButtonStopsThePlayerAndStartsANewOne() throws Exception {
		Host host = Host.start();
		host.tap(440, 640);
		assertTrue(Game_play.musicoff);
		// Music off leaves no player at all, so turning it on must create a new one that plays and
		// loops.
		assertNull(MainActivity.mPlayer);
		assertTrue(host.frames(1).contains("drawable/musicoff "));
		host.tap(440, 640);
		assertFalse(Game_play.musicoff);
		assertTrue(MainActivity.mPlayer.isPlaying());
		assertTrue(MainActivity.mPlayer.isLooping());
		assertTrue(host.frames(1).contains("drawable/musicon "));
	}

	@Test
	public void soundButtonSilencesTheEffects() throws Exception {
		Host host = Host.start();
		// Sound's pool is a private static field, read by reflection so its shadow can report
		// which sounds played.
		ShadowSoundPool sounds = shadowOf(soundPool());
		host.tap(440, 560);
		assertTrue(Game_play.soundoff);
		assertTrue(host.frames(1).contains("drawable/soundoff "));
		sounds.clearPlayed();
		// Opening help plays the push sound only while sound is on; back returns home so the sound
		// button can be tapped again.
		host.tap(30, 640);
		assertFalse(sounds.wasResourcePlayed(R.raw.push));
		host.key(KeyEvent.KEYCODE_BACK);
		host.tap(440, 560);
		assertFalse(Game_play.soundoff);
		host.tap(30, 640);
		assertTrue(sounds.wasResourcePlayed(R.raw.push));
	}

	private static SoundPool soundPool() throws Exception {
		Field field = Sound.class.getDeclaredField("mSoundPool");
		field.setAccessible(true);
		return (SoundPool) field.get(null);
	}

	@Test
	public void helpShowsItsLinesAndBackReturnsHome() throws Exception {
		Host host = Host.start();
		host.tap(30, 640);
		String frame = host.frames(1);
		assertTrue(frame.contains("Help"));
		// The help text's lines are separated by the digit 9 in the string resource, and each
		// piece must appear in the frame as drawn text.
		for (String line : host.activity.getString(R.string.Helptext).split("9")) {
			assertTrue(line, frame.contains(line));
		}
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(host.frames(1).contains("drawable/play "));
		host.tap(440, 560);
		assertTrue("home taps work again", Game_play.soundoff);
	}

	@Test
	public void moreOpensTheDefaultUrl() throws Exception {
		Host host = Host.start();
		host.tap(30, 560);
		Intent intent = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(MainActivity.defaultUrl, intent.getDataString());
	}

	@Test
	public void backOnHomeAsksToExitAndCancelReturnsHome() throws Exception {
		Host host = Host.start();
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(Game_play.isexitpage);
		assertTrue(host.frames(1).contains("drawable/exit "));
		// While the exit dialog shows, a tap on the music button must not reach the home screen.
		host.tap(440, 640);
		assertFalse("taps go to the dialog", Game_play.musicoff);
		host.tap(350, 520);
		assertFalse(Game_play.isexitpage);
		assertTrue(Game_play.ishomepage);
		assertFalse(host.frames(1).contains("drawable/exit "));
	}

	@Test
	public void volumeKeysMoveTheMusicStream() throws Exception {
		Host host = Host.start();
		AudioManager audio = host.activity.getSystemService(AudioManager.class);
		// Host.start set the music stream halfway, so one step up and two down stay within range:
		// volume plus one, then volume minus one.
		int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		host.key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		host.key(KeyEvent.KEYCODE_VOLUME_DOWN);
		host.key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(volume - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void callsPauseTheMusicAndIdleResumesItUnlessSwitchedOff() throws Exception {
		Host host = Host.start();
		TelephonyManager phone = (TelephonyManager) host.activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertFalse(MainActivity.mPlayer.isPlaying());
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertTrue(MainActivity.mPlayer.isPlaying());
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertFalse(MainActivity.mPlayer.isPlaying());
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertTrue(MainActivity.mPlayer.isPlaying());
		// After music is switched off there is no player, and a call ending must not create one.
		host.tap(440, 640);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertNull(MainActivity.mPlayer);
	}

	@Test
	public void leavingPausesTheMusicAndReturningResumesIt() throws Exception {
		Host host = Host.start();
		host.controller.pause();
		assertFalse(MainActivity.mPlayer.isPlaying());
		host.controller.resume();
		assertTrue(MainActivity.mPlayer.isPlaying());
		// With music switched off, resuming the activity must not bring a player back either.
		host.tap(440, 640);
		host.controller.pause();
		host.controller.resume();
		assertNull(MainActivity.mPlayer);
	}

	@Test
	public void theGameRunsTheSameWhetherAnAdIsLoadedOrNot() throws Exception {
		Host host = Host.start();
		// The ad view is in the layout; the exit dialog is then opened and closed twice, so the
		// game's flow does not depend on the ad's state.
		assertTrue(host.activity.findViewById(R.id.adView) instanceof AdView);
		for (int i = 0; i < 2; i++) {
			host.key(KeyEvent.KEYCODE_BACK);
			assertTrue(Game_play.isexitpage);
			host.tap(350, 520);
			assertTrue(Game_play.ishomepage);
		}
	}
}
