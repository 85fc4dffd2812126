/*
 * Holds one SoundPool of short sounds keyed by the numbers 51 to 63 and plays or stops them by
 * key. initSounds must run first, since playSound and stopSound use the pool, audio manager and
 * map it creates; playSound records each playback's stream id so that stopSound can stop the
 * latest one.
 */
package com.lanrolio.bubblecrush;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class Sound {

private static SoundPool mSoundPool;  
private static AudioManager  mAudioManager;  
private static Context mContext;  


// Keys are the sound ids passed to playSound and stopSound.
@SuppressLint("UseSparseArrays")
public static void initSounds(Context theContext) {  
      mContext = theContext;  
      // At most 4 streams play at once.
      mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);  
      mSoundPoolMap = new HashMap<Integer, Integer>();  
      mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);  
     
      mSoundPoolMap.put(51, mSoundPool.load(mContext, R.raw.music, 1));  
      mSoundPoolMap.put(52, mSoundPool.load(mContext, R.raw.push, 1));  
      mSoundPoolMap.put(53, mSoundPool.load(mContext, R.raw.erase2, 1));
      
      mSoundPoolMap.put(54, mSoundPool.load(mContext, R.raw.good, 1));
      mSoundPoolMap.put(55, mSoundPool.load(mContext, R.raw.amazing, 1));
      mSoundPoolMap.put(56, mSoundPool.load(mContext, R.raw.great, 1));
      mSoundPoolMap.put(57, mSoundPool.load(mContext, R.raw.excelent, 1));
      mSoundPoolMap.put(58, mSoundPool.load(mContext, R.raw.complete, 1));
      mSoundPoolMap.put(59, mSoundPool.load(mContext, R.raw.fruiteclick, 1));
      mSoundPoolMap.put(60, mSoundPool.load(mContext, R.raw.fail, 1));
      mSoundPoolMap.put(61, mSoundPool.load(mContext, R.raw.bubble, 1));
      mSoundPoolMap.put(62, mSoundPool.load(mContext, R.raw.bubble1, 1));
      mSoundPoolMap.put(63, mSoundPool.load(mContext, R.raw.bubble2, 1));
 
}  

/**
 * Does nothing while Game_play.soundoff is set; the music stream's volume index is passed as both
 * left and right volume. A key with no entry makes get return null, and unboxing it throws
 * NullPointerException.
 */
public static void playSound(int sound) { 
		int streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);  
		if (!Game_play.soundoff) {
			// Overwrites the stream id of any earlier play of the same key, so only the newest
			// stream can be stopped.
			mStreamMap.put(sound, mSoundPool.play(mSoundPoolMap.get(sound), streamVolume, streamVolume, 1, 0, 1.0f));  
		}
}

public static void  stopSound(int sound){  
	// The stream id from the sound's last play; 0, before any play, stops nothing.
	mSoundPool.stop(mStreamMap.getOrDefault(sound, 0));
}
private static HashMap<Integer, Integer> mSoundPoolMap;  
private static HashMap<Integer, Integer> mStreamMap = new HashMap<Integer, Integer>();
}
