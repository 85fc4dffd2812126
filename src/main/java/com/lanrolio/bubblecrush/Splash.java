/*
 * Full-screen start activity that records the screen size for Splash_scale and then builds an
 * Image_store on a background thread. If progressStatus is 100 once that constructor returns, it
 * opens MainActivity and closes itself.
 */
package com.lanrolio.bubblecrush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

public class Splash extends Activity {
	static int screenH, screenW;
	protected static int progressStatus = 0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which follows.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.splash);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Set before thread1 starts, so Splash_scale gives real sizes from then on.
		screenW = dm.widthPixels;
		screenH = dm.heightPixels;

		thread1();
	}

	public synchronized void thread1() {
		try {
			Thread thread1 = new Thread(new Runnable() {

				public void run() {
					Image_store is = new Image_store(getApplicationContext(),
							Splash.this);
					if (progressStatus == 100) {

						Intent i = new Intent(Splash.this, MainActivity.class);
						startActivity(i);
						finish();
					}
				}
			});
			thread1.start();
		} catch (Exception e) {
		}

	}
}
