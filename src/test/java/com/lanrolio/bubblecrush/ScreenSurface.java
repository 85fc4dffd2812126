package com.lanrolio.bubblecrush;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's surface for a SurfaceView, as a device gives it: lockCanvas hands out a canvas over
 * one screen-sized bitmap (Robolectric's own holder returns null).
 */
@Implements(SurfaceView.class)
public class ScreenSurface extends ShadowSurfaceView {
	static Bitmap screen;

	private final SurfaceHolder holder = new FakeSurfaceHolder() {
		@Override
		public Canvas lockCanvas() {
			return new Canvas(screen());
		}
	};

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}

	static synchronized Bitmap screen() {
		if (screen == null) {
			DisplayMetrics dm = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
			screen = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
		}
		return screen;
	}
}
