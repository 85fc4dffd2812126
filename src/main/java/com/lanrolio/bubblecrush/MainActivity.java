/*
 * Hosts the game: it creates the game view, shows banner and interstitial ads, sets the fullscreen
 * and keep-screen-on flags, prepares the shared paint and font, runs the background music and
 * persists progress. Its static fields (clear, ctxContext, gameLevel, mPlayer and the
 * interstitial) are shared with other game classes. Lifecycle hooks stop and start the game view
 * and the music, with gamemusic recording whether onResume has started the music. A phone-state
 * listener pauses music during calls. Progress is kept as strings under "cLevel" and "totalscore"
 * in the activity's private preferences, and the back key moves between screens by changing
 * Game_play flags.
 */
package com.lanrolio.bubblecrush;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

	Game_play gameView;
	Thread_class gthread;
	public static Paint clear = new Paint();
	public static Context ctxContext;

	public static int cid = 100;
	static int gameLevel;
	public static String pid_game = "A19";
	public static String defaultUrl = "https://play.google.com/store/apps/developer?id=ExampleDeveloper&hl=en";
	public static String RateUrl;

	public static Typeface levelCompletetext;
	static MediaPlayer mPlayer;
	public static AudioManager audio;
	private TelephonyManager mgr;
	private boolean gamemusic;

	private static InterstitialAd interstitial;
	static AdRequest adRequest;
	private PhoneStateListener phoneStateListener;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any exception during setup is caught and ignored, so every step after the failing one is
		// skipped.
		try {
			audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			setContentView(R.layout.activity_main);

			gameView = new Game_play(this, null);
			showBannerAds();
			initFullAds();
			RateUrl = "https://play.google.com/store/apps/details?id="
					+ getApplicationContext().getPackageName();

			ctxContext = this;
			loadState();

			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

			clear.setAntiAlias(true);
			clear.setFilterBitmap(true);
			MainActivity.levelCompletetext = Typeface.createFromAsset(getAssets(), "Gudea-Bold.ttf");

			// Releasing any player still held in the static mPlayer first keeps playsound from
			// leaving an earlier player running.
			stopPlaying();
			playsound();
			
			phoneStateListener = new PhoneStateListener() {
				@Override
				public void onCallStateChanged(int state, String incomingNumber) {
					// Music pauses while ringing or off-hook; with music switched off there is no
					// player. On idle it resumes only if music is not switched off and gamemusic is
					// still true.
					if (state == TelephonyManager.CALL_STATE_RINGING) {

						if (mPlayer != null && mPlayer.isPlaying()) {
							mPlayer.pause();
							/* received call while my game running */

						}
					} else if (state == TelephonyManager.CALL_STATE_IDLE) {

						/* phone idle, my game running */
						if (!Game_play.musicoff && gamemusic && !mPlayer.isPlaying()) {
							mPlayer.start();
						}
					} else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {

						if (mPlayer != null && mPlayer.isPlaying()) {
							mPlayer.pause();
							/*
							 * user made a call while my game running
							 */

						}
					}
					super.onCallStateChanged(state, incomingNumber);
				}
			};

			mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
			if (mgr != null) {
				mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
			}
		} catch (Exception e) {

		}
	}

	@Override
	protected void onPause() {

		super.onPause();
		gameView.shutdown();

		mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);// cancelling the
															// listener

		if (!(mPlayer == null)) {
			if (mPlayer.isPlaying()) {
				mPlayer.pause();
			}
		}
		
		// Clearing gamemusic lets the next onResume start the music again.
		gamemusic = false;
	}

	@Override
	protected void onResume() {

		super.onResume();
		gameView.startup();
		// Music switched off (Game_play.musicoff) stays off; playsound follows the same rule.
		if (!(Game_play.musicoff) && !(gamemusic)) {
			if (!(mPlayer == null))
				if (mPlayer.isPlaying() == false)
					mPlayer.start();
			gamemusic = true;
		}

		mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
	}

	/**
	 * Each key is read only if present. A missing "cLevel" leaves gameLevel at 0, a missing score
	 * leaves savescore unchanged, and a stored non-numeric string would throw
	 * NumberFormatException.
	 */
	public void loadState() {
		SharedPreferences sp = getPreferences(Context.MODE_PRIVATE);

		if (sp.contains("cLevel"))
			gameLevel = Integer.parseInt(sp.getString("cLevel", null));
		if (sp.contains("totalscore"))
			Game_play.savescore = Integer.parseInt(sp.getString("totalscore", null));
	}

	/**
	 * Stores the larger of gameLevel and Game_play.levelno, so saved progress does not fall below
	 * the highest level reached. For example, gameLevel 5 and levelno 3 store "5", while gameLevel
	 * 3 and levelno 4 store "4". The score is always written, and commit writes synchronously.
	 */
	public void saveState() {
		if (gameLevel > Game_play.levelno) {
			SharedPreferences sp = getPreferences(Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = sp.edit();
			ed.putString("cLevel", String.valueOf(gameLevel));
			ed.putString("totalscore", String.valueOf(Game_play.savescore));
			ed.commit();
		} else {

			SharedPreferences sp = getPreferences(Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = sp.edit();
			ed.putString("cLevel", String.valueOf(Game_play.levelno));
			ed.putString("totalscore", String.valueOf(Game_play.savescore));
			ed.commit();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		saveState();

		if (gameView != null) {
			gameView.cleanUp();
		}

		gameView = null;
		gthread = null;
		stopPlaying();
	}
	

	/**
	 * System.exit(0) does not return normally, so finalize and finish run only if it throws.
	 */
	public void exit() {
		stopPlaying();
		saveState();
		try {
			System.exit(0);
			finalize();
		} catch (Throwable e) {

		}
		finish();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		try {
			// Repeated key events are ignored. A back press is handled by the first matching
			// screen: the help page closes, the home page shows an interstitial and the exit page,
			// and the level menu clears both bubble lists and returns home. During play, a back
			// press sets backbuttonpress unless the completed or failed overlay is showing.
			if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {

				if (Start_page.helpage) {
					Start_page.helpage = false;
					Start_page.hmtouch = true;
				} 
				else  if (Game_play.ishomepage) 
				{			
					displayInterstitial();
					Game_play.isexitpage = true;
				}
				else if (Game_play.islevelplay) {
					Game_play.whiteBubbleslist.clear();
					Game_play.whiteBubbleslist1.clear();
					Game_play.islevelplay = false;
					Game_play.ishomepage=true;
				}
				else
				{
					if (!Game_play.islevelCompleted && !Game_play.isLevelFailed) {
						Game_play.backbuttonpress = true;
					}
				}
				return true;
			} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
				audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
						AudioManager.FLAG_SHOW_UI);
				return true;
			} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
				audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
						AudioManager.FLAG_SHOW_UI);
			return true;
			}
		} catch (Exception ex) {

		}

		// Keys other than back and volume go to the default handling.
		return super.onKeyDown(keyCode, event);

	}

	/**
	 * Does nothing when there is no player. Afterwards mPlayer is null, and the null checks in
	 * onPause, onResume and the call listener depend on that.
	 */
	public static void stopPlaying() {
		if (mPlayer != null) {
			mPlayer.stop();
			mPlayer.release();
			mPlayer = null;
		}
	}

	/**
	 * Creates and starts a new looping player only while music is switched on; otherwise mPlayer
	 * is left as it was.
	 */
	public void playsound() {
		if (!Game_play.musicoff) {
			mPlayer = MediaPlayer.create(Game_play.ctx, R.raw.music);
			mPlayer.start();
			mPlayer.setLooping(true);
			mPlayer.setVolume(100, 100);
		}
	}


private void showBannerAds() {
			
			/* Call AdView for show Banner Ads */
			AdView adView = this.findViewById(R.id.adView);
			
			/* Intializing the Banner Ads Request */		
			AdRequest adRequest = new AdRequest.Builder().build();
						
					adView.loadAd(adRequest);
			}

			
				// Shows the interstitial if it is loaded, otherwise requests a new one
				public static void displayInterstitial()
				{
					 
					  // interstitial is assigned only in initFullAds, so this needs onCreate to
					  // have run first.
					  if (interstitial.isLoaded()) 
					  {
				            interstitial.show();
	                   
					  }
					  else
					  {
					      AdRequest adRequest = new AdRequest.Builder().build();

				            interstitial.loadAd(adRequest);
					  }

				}
				
				
				/**
				 * Creates the shared interstitial and starts its first load; the listener's
				 * onAdLoaded does nothing.
				 */
				private void initFullAds()
				{
					// Create the interstitial	
					interstitial = new InterstitialAd(this);					
				    interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
				    
				    adRequest= new AdRequest.Builder().build();
				    interstitial.loadAd(adRequest);

				        interstitial.setAdListener(new AdListener() {
				   
				        	@Override
				        	public void onAdLoaded() 
				        	{
							}
						});
							
				}
				
				

}
