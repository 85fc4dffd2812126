/*
 * Dims the whole screen and draws the exit image centred over it, then on a finger lift checks two
 * scaled button rectangles. The left one clears isexitpage and calls exit on the MainActivity held
 * in Game_play.ctx; the right one cancels back to the home page. Both play sound 52 unless sound
 * is off.
 */
package com.lanrolio.bubblecrush;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

public class Dialog_out {
    int px = 0, py = 0;
    Paint paint=new Paint();
    private Rect right,wrong;
    
    //Draw dialog background in canvas.
    public void dialog_Canvas(Canvas canv)
    {
    	paint.setColor(Color.BLACK);
        paint.setAlpha(200);
        
        // Black at alpha 200 of 255 darkens the game behind the dialog.
        canv.drawRect(0f, 0f, Game_play.screenW, Game_play.screenH,paint);// draw the black rect on back
        
        canv.drawBitmap(Image_store.exit, (((Game_play.screenW/2)-(Image_store.exit.getWidth()/2))),
    			((Game_play.screenH/2)-(Image_store.exit.getHeight()/2)),
        		MainActivity.clear);
    }
   
   //After dialog background click on OK and Cancel buttons.
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction()==MotionEvent.ACTION_UP)
        {
            px = (int) event.getX();
            py = (int) event.getY();
            
        // Same design coordinates as the pause buttons: right is the left button (x 60 to 170) and
        // wrong the right one (x 305 to 410).
        right=new Rect((int)Splash_scale.scaleWidth(60), (int)Splash_scale.scaleHeight(475), (int)Splash_scale.scaleWidth(170),(int)Splash_scale.scaleHeight(580));
        wrong=new Rect((int)Splash_scale.scaleWidth(305), (int)Splash_scale.scaleHeight(475), (int)Splash_scale.scaleWidth(410), (int)Splash_scale.scaleHeight(580));
            
        if (right.contains(px, py))//confirm exit
        { 
        	if(!Game_play.soundoff )
               {
               	Sound.stopSound(52);
                   Sound.playSound(52);    
               }
            // The flag is cleared before exit is called.
            Game_play.isexitpage = false;
            ((MainActivity) Game_play.ctx).exit();
        }    
        
        else if(wrong.contains(px,py))//cancel, back to home page
        {
        	if(!Game_play.soundoff )
            {
            	Sound.stopSound(52);
                Sound.playSound(52);    
            }
        	
        Game_play.isexitpage = false;
        Game_play.ishomepage=true;
        }
    }
     // False is returned for every event, including a handled tap.
     return false;
    }
    
}
