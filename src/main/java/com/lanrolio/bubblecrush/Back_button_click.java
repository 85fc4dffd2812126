/*
 * Draws the pause image centred on screen and turns a finger lift on it into either resume or
 * return to home, only by setting static flags in Game_play; a lift outside both buttons changes
 * nothing. Each button first stops and replays sound 52 unless sound is off, and starts
 * MainActivity.mPlayer when music is on and it is not already playing. Home also asks for a level
 * reset and clears playing mode.
 */
package com.lanrolio.bubblecrush;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

public class Back_button_click {
      /**
       * Static and rebuilt on every backtouch call, before the action check, so the rectangles
       * always follow the current Splash_scale values.
       */
      static  Rect home,resume;
        int px = 0, py = 0;
        Paint paint=new Paint();
        
        //Draw pause screen in canvas.
        public void drawbutton(Canvas canv)
        {
            paint.setColor(Color.BLACK);
            paint.setAlpha(200);
            
            // Centring uses integer division, e.g. screenW 480 and bitmap width 300 give x = 240 -
            // 150 = 90.
            canv.drawBitmap(Image_store.paused, (((Game_play.screenW/2)-(Image_store.paused.getWidth()/2))),
        			((Game_play.screenH/2)-(Image_store.paused.getHeight()/2)),
            		MainActivity.clear);
    	}

        //On the pause screen, handle taps on the home and resume buttons.
        public boolean backtouch (MotionEvent event)
        {
            
            // Design coordinates are scaled per axis; home spans design x 60 to 170 and resume x
            // 305 to 410, both over y 475 to 580.
            home=new Rect((int)Splash_scale.scaleWidth(60), (int)Splash_scale.scaleHeight(475), (int)Splash_scale.scaleWidth(170),(int)Splash_scale.scaleHeight(580));
            resume=new Rect((int)Splash_scale.scaleWidth(305), (int)Splash_scale.scaleHeight(475), (int)Splash_scale.scaleWidth(410), (int)Splash_scale.scaleHeight(580));
        if(event.getAction()==MotionEvent.ACTION_UP)
            {
                
                px = (int) event.getX();
                py = (int) event.getY();
                
                // Resume is tested before home, so a point inside both rectangles would resume.
                if (resume.contains(px, py))
                {
                	Game_play.backbuttonpress=false;
                	 if(!Game_play.soundoff)
                     {
                     	// The same stop-then-play pair for sound 52 appears in every button branch
                     	// of this class and Dialog_out.
                     	Sound.stopSound(52);
                         Sound.playSound(52);    
                     }
                	//play music
                     if(!Game_play.musicoff)
                     {
                     	// Start is skipped if the player is already running.
                     	if(MainActivity.mPlayer.isPlaying() == false)
                     	MainActivity.mPlayer.start();
                     }
                }    
                
                else if(home.contains(px,py))
                {
                	if(!Game_play.soundoff)
                    {
                    	Sound.stopSound(52);
                        Sound.playSound(52);    
                    }
                // Four flags change together here, while resume clears only backbuttonpress.
                Game_play.resetGameLevel=true;
                Game_play.backbuttonpress=false;
                Game_play.isPlayingMode=false;
                Game_play.ishomepage = true;
                
                //play music
                if(!Game_play.musicoff)
                {
                		if(MainActivity.mPlayer.isPlaying() == false)
                			MainActivity.mPlayer.start();
                }
                }
        	
            }
            // True is returned for every event, hit or miss.
            return true;
            
        }
    }
