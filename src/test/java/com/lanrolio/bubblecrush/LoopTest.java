/*
 * Starts the real game loop by announcing the surface, waits up to five seconds for home frames to
 * spawn two bubbles, then destroys the surface and checks that the loop thread has ended.
 */
package com.lanrolio.bubblecrush;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The game loop, on a surface whose canvas draws as a device's does. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreenSurface.class)
public class LoopTest {

	@Test
	public void aSurfaceStartsTheLoopThatDrawsFramesUntilItIsDestroyed() throws Exception {
		Host host = Host.start();
		host.view.surfaceCreated(host.view.getHolder());
		for (int i = 0; i < 500 && Game_play.whiteBubbleslist.size() < 2; i++) {
			Thread.sleep(10);
		}
		assertTrue("home frames spawn bubbles", Game_play.whiteBubbleslist.size() >= 2);
		assertSame(host.view.getHolder(), Game_play.mSurfaceHolder);
		host.view.surfaceDestroyed(host.view.getHolder());
		assertFalse(host.view.thread.isAlive());
		// If any frame were drawn after the surface is gone, the bubble count would grow during
		// the next 200 ms.
		int spawned = Game_play.whiteBubbleslist.size();
		Thread.sleep(200);
		assertEquals(spawned, Game_play.whiteBubbleslist.size());
		host.controller.pause().stop().destroy();
	}
}
