/*
 * Walks a level from loading to its end with the same Host taps as play: 240,400 opens Play's
 * menu, 240,330 starts a new game and 240,480 continues the saved level, while 350,520 and 100,520
 * are the right and left buttons of the pause, complete and failed dialogs. Progress is read back
 * from the activity's private preferences, where cLevel and totalscore are kept as strings.
 */
package com.lanrolio.bubblecrush;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Level select, the level's end and what follows it, pause and the saved progress. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {

	private static SharedPreferences saved(Host host) {
		return host.activity.getPreferences(Context.MODE_PRIVATE);
	}

	/** Leaves a row of bubbles and no group on the board and lets the end of the level play out. */
	private static String endLevel(Host host) {
		// Row 9 is NO_GROUP's last row, so no group is left; the last of 60 frames is returned so
		// callers can look for the dialog drawn at the end.
		Host.board("..........", "..........", "..........", "..........", "..........",
				"..........", "..........", "..........", "..........", BoardTest.NO_GROUP[9]);
		return host.frames(60);
	}

	@Test
	public void newGameStartsLevelOneAndContinueTheSavedLevel() throws Exception {
		Host host = Host.start();
		host.tap(240, 400);
		assertTrue(host.frames(1).contains("drawable/newplay "));
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(Game_play.ishomepage);
		// gameLevel and savescore stand for progress unlocked earlier; Continue must load that
		// level with a target of 3 × 1200 = 3600 and keep the 1800 points.
		MainActivity.gameLevel = 3;
		Game_play.savescore = 1800;
		host.tap(240, 400);
		host.tap(240, 480);
		host.frames(1);
		assertEquals(3, Game_play.levelno);
		assertEquals(1800, Game_play.savescore);
		assertEquals(3 * Gameplay_matix.TARGET_PER_LEVEL, Game_play.target);
		host.key(KeyEvent.KEYCODE_BACK);
		// Back pauses and 100,520 goes home; New game must then reset to level 1 with no score and
		// save both.
		host.tap(100, 520);
		host.tap(240, 400);
		host.tap(240, 330);
		host.frames(1);
		assertEquals(1, Game_play.levelno);
		assertEquals(0, Game_play.savescore);
		assertEquals("1", saved(host).getString("cLevel", null));
		assertEquals("0", saved(host).getString("totalscore", null));
	}

	@Test
	public void aLevelLoadsTheSameBoardEachTimeAndLaterTargetsAreHigher() throws Exception {
		Host.play();
		int[][] first = new int[10][];
		for (int i = 0; i < 10; i++) {
			// Copied because later loads write the same shared arrays; every cell must be a colour
			// from 1 to 5.
			first[i] = Game_play.tempGameMatrix[i].clone();
			for (int cell : first[i]) {
				assertTrue(cell >= 1 && cell <= 5);
			}
		}
		int target = Game_play.target;
		Game_play.gameLevel();
		assertArrayEquals(first, Game_play.tempGameMatrix);
		assertArrayEquals(first, Game_play.mainGameMatrix);
		Game_play.levelno = 2;
		Game_play.gameLevel();
		assertFalse(java.util.Arrays.deepEquals(first, Game_play.tempGameMatrix));
		assertTrue(Game_play.target > target);
	}

	@Test
	public void noGroupLeftWithTheTargetReachedCompletesTheLevel() throws Exception {
		Host host = Host.play();
		// A carried score equal to the target is enough, while one point short, in the next test,
		// fails the level.
		Game_play.savescore = Game_play.target;
		assertTrue(endLevel(host).contains("drawable/levelcompleted "));
		assertTrue(Game_play.islevelCompleted);
		assertEquals("the rest burst", 99, Game_play.tempGameMatrix[9][9]);
	}

	@Test
	public void noGroupLeftShortOfTheTargetFailsTheLevel() throws Exception {
		Host host = Host.play();
		Game_play.savescore = Game_play.target - 1;
		assertTrue(endLevel(host).contains("drawable/failed "));
		assertTrue(Game_play.isLevelFailed);
		assertFalse(Game_play.islevelCompleted);
	}

	@Test
	public void aBoardClearedToNothingEndsTheLevel() throws Exception {
		Host host = Host.play();
		// The only group, two 1s worth 20 points, is far short of level 1's 1200, and bursting it
		// leaves an empty board.
		Host.board("..........", "..........", "..........", "..........", "..........",
				"..........", "..........", "..........", "..........", "11........");
		host.tapCell(9, 0);
		host.frames(60);
		assertTrue(Game_play.isLevelFailed);
	}

	@Test
	public void levelCompleteHomeUnlocksTheNextLevelAndNextPlaysIt() throws Exception {
		Host host = Host.play();
		// 1300 points meet level 1's target of 1200; going home from the completed dialog carries
		// them into savescore and unlocks level 2.
		Game_play.finalscore = 1300;
		endLevel(host);
		host.tap(100, 520);
		assertTrue(Game_play.ishomepage);
		assertEquals(2, MainActivity.gameLevel);
		assertEquals(1300, Game_play.savescore);
		assertEquals("2", saved(host).getString("cLevel", null));
		assertEquals("1300", saved(host).getString("totalscore", null));
		host.tap(240, 400);
		host.tap(240, 480);
		host.frames(1);
		assertEquals(2, Game_play.levelno);
		// Level 2's target is 2400, and 1300 carried plus 1200 earned reach it; Next then starts
		// level 3 with 2500 carried and a 3600 target.
		Game_play.finalscore = 1200;
		endLevel(host);
		assertTrue(Game_play.islevelCompleted);
		host.tap(350, 520);
		host.frames(1);
		assertEquals(3, Game_play.levelno);
		assertEquals(2500, Game_play.savescore);
		assertEquals(3 * Gameplay_matix.TARGET_PER_LEVEL, Game_play.target);
		assertFalse(Game_play.islevelCompleted);
		assertTrue(Game_play.isPlayingMode);
	}

	@Test
	public void afterTheLastLevelComesLevelOneWithTheScoreCleared() throws Exception {
		Host.start();
		// After level 75, nextLevel starts again at level 1, clears the carried score and sets
		// level 1's target.
		Game_play.levelno = 75;
		MainActivity.gameLevel = 75;
		Game_play.savescore = 70000;
		Game_play.nextLevel();
		assertEquals(1, Game_play.levelno);
		assertEquals(0, Game_play.savescore);
		assertEquals(Gameplay_matix.TARGET_PER_LEVEL, Game_play.target);
	}

	@Test
	public void levelFailedRetryLoadsTheLevelAgainAndHomeSaves() throws Exception {
		Host host = Host.play();
		int[][] level = new int[10][];
		for (int i = 0; i < 10; i++) {
			level[i] = Game_play.tempGameMatrix[i].clone();
		}
		endLevel(host);
		// Retry, at 350,520 of the failed dialog, must load the same seeded board again.
		host.tap(350, 520);
		host.frames(1);
		assertFalse(Game_play.isLevelFailed);
		assertTrue(Game_play.isPlayingMode);
		assertArrayEquals(level, Game_play.tempGameMatrix);
		// Failing at level 2 and going home saves 2, since saveState keeps the higher of the
		// unlocked and played levels.
		Game_play.levelno = 2;
		endLevel(host);
		host.tap(100, 520);
		assertTrue(Game_play.ishomepage);
		assertEquals("2", saved(host).getString("cLevel", null));
	}

	@Test
	public void backDuringPlayPausesResumeGoesOnAndHomeLeaves() throws Exception {
		Host host = Host.play();
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(Game_play.backbuttonpress);
		assertTrue(host.frames(1).contains("drawable/paused "));
		host.tap(350, 520);
		assertFalse(Game_play.backbuttonpress);
		assertTrue(Game_play.isPlayingMode);
		assertFalse(host.frames(1).contains("drawable/paused "));
		host.key(KeyEvent.KEYCODE_BACK);
		host.tap(100, 520);
		assertFalse(Game_play.isPlayingMode);
		assertTrue(Game_play.ishomepage);
		assertTrue(MainActivity.mPlayer.isPlaying());
	}

	@Test
	public void progressIsSavedOnCloseAndReadOnTheNextStart() throws Exception {
		Host host = Host.play();
		Game_play.levelno = 4;
		Game_play.savescore = 2500;
		// Closing the activity saves progress; Host.start resets every static as a new process
		// would, so the values below can only come from the preferences.
		host.controller.pause().stop().destroy();
		host = Host.start();
		assertEquals(4, MainActivity.gameLevel);
		assertEquals(2500, Game_play.savescore);
		host.tap(240, 400);
		host.tap(240, 480);
		host.frames(1);
		assertEquals(4, Game_play.levelno);
	}

	@Test
	public void saveStateKeepsTheHigherOfTheUnlockedAndThePlayedLevel() throws Exception {
		Host host = Host.start();
		MainActivity.gameLevel = 5;
		Game_play.levelno = 3;
		// saveState writes the higher of gameLevel and levelno: 5 over 3, then 3 over 2.
		host.activity.saveState();
		assertEquals("5", saved(host).getString("cLevel", null));
		MainActivity.gameLevel = 2;
		host.activity.saveState();
		assertEquals("3", saved(host).getString("cLevel", null));
	}
}
