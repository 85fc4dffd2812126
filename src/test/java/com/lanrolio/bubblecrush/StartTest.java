package com.lanrolio.bubblecrush;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashLoadsEverythingAndOpensHome() throws Exception {
		Host host = Host.start();
		assertEquals(480, Splash.screenW);
		assertEquals(800, Splash.screenH);
		assertNotNull(Image_store.bubble5);
		assertTrue(Game_play.ishomepage);
		assertTrue(MainActivity.mPlayer.isPlaying());
		host.frames(3);
		assertFalse(Game_play.whiteBubbleslist.isEmpty());
	}
}
