package com.lanrolio.bubblecrush;

/**
 * Maps 480x800 design units to pixels: scaleWidth(20) on a 720-wide screen gives 30.
 */
public class Splash_scale {
	static float scaleWidth(float val) {
		return ((float) val / (float) 480) * (float) Splash.screenW;

	}

	static float scaleHeight(float val) {
		return ((float) val / (float) 800) * (float) Splash.screenH;

	}

	static float w_f(float val) {
		return scaleWidth(val);
	}

	static float h_f(float val) {
		return scaleHeight(val);
	}
}
