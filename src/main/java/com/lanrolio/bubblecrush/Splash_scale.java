/*
 * Maps lengths from a 480 by 800 layout to the screen; scaleWidth(20) at width 720 is 30.
 */
package com.lanrolio.bubblecrush;

public class Splash_scale {
	static float scaleWidth(float val) {
		return val / 480 * Splash.screenW;

	}

	static float scaleHeight(float val) {
		return val / 800 * Splash.screenH;

	}
}
