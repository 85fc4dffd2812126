package com.lanrolio.bubblecrush;

/**
 * A point on the screen in pixels, as used for the score fly's curve.
 */
public class Vector_class {
	public float X, Y;

	public Vector_class(float x, float y) {
		X = x;
		Y = y;
	}
}
