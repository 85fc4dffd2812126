/*
 * Decodes the drawables the game draws, scales most of them to the current screen, and publishes
 * them as static Bitmap fields that other classes read directly. Building an instance stores the
 * Context in a static field and runs Load at once, so the images exist only after that constructor
 * returns. Load sets Splash.progressStatus to 0 at the start and to 100 after Sound.initSounds,
 * with no values in between. Splash.screenW must already hold the screen width, because the bubble
 * cell size is computed from it.
 */
package com.lanrolio.bubblecrush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Every Bitmap field is static, so a second construction reloads and replaces each image that Load
 * assigns.
 */
public class Image_store {
	
	/* Bitmaps */
	public static Bitmap b1,right,wrong,play,newplay,newplay1,continu,radial,next,transparent,guava,grapes,
	orange,apple,anar,mango,home,retry,help,more,musicoff,musicon,soundoff,soundon,paused,soundon1,
	soundoff1,musicon1,musicoff1,continu1,levelcomplete1,resume,quit,name,gamebg,homebg1,homebg,hometext,exit
	,good,great,excelent,amazing,failed,homedialog,exitdialog,bossprite,dialogbox,dialogbox2,guava1,guava2,guava3,guava4
	,orange1,orange2,orange3,orange4,apple1,apple2,apple3,apple4,anar1,anar2,anar3,anar4,grapes1,white1,white2,white3,
	white4,white5,radial1,allbtn;
	/**
	 * These are the side lengths of one bubble cell in pixels, set by Load from the screen width.
	 * The height copies the width, so cells are always square.
	 */
	public static float matblockwith1,matblockheight1;
	/**
	 * This array and whitebubblelight are filled by Load, and their images stay at decoded size.
	 */
	public static Bitmap[] whitebubble=new Bitmap[5];
	public static Bitmap[] whitebubblelight=new Bitmap[5];
	/**
	 * Load fills these three slots from the star1, star3 and star4 drawables in that order, at
	 * decoded size.
	 */
	public static Bitmap[] Stars=new Bitmap[3];
	/**
	 * Each ballN array holds five separately decoded copies of one bubble drawable, and each copy
	 * is scaled to its own size. The index therefore picks a size, not a colour.
	 */
	public static Bitmap[] ball1=new Bitmap[5];
	public static Bitmap[] ball2=new Bitmap[5];
	public static Bitmap[] ball3=new Bitmap[5];
	public static Bitmap[] ball4=new Bitmap[5];
	public static Bitmap[] ball5=new Bitmap[5];
	/**
	 * Load scales bubble1 to bubble5 to matblockwith1 by matblockheight1, so they match the cell
	 * size.
	 */
	public static Bitmap bubble1,bubble2,bubble3,bubble4,bubble5,star,star1,star2,star3;
	 Splash splash;
	/**
	 * The Context is static so Load can reach resources, and each new instance overwrites it.
	 */
	static Context ctx;
	/**
	 * Load runs inside the constructor, so construction blocks until every image is decoded and
	 * scaled and the sounds are initialised.
	 */
	public Image_store(Context ctx1,Splash splash1){
		ctx=ctx1;
		splash=splash1;
		Load();
	}
	public void Load(){
		// This is reset first, so a reader sees 0 for the whole load and 100 only at the end.
		Splash.progressStatus=0;
		
		/***** Getting the Matblock Width and Height  *****/
		
		/*Main Game*/
		matblockwith1=(float) (Splash.screenW*0.0958333);
		// With Splash.screenW at 480, the width is 480 × 0.0958333 = 45.999984, and the int casts
		// below truncate it to 45 pixels per side.
		matblockheight1=matblockwith1;

		//Bubble Images
		bubble1= BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble1);
		// The field is reassigned with the scaled result, so it ends up holding only the resized
		// bitmap. The true flag turns on filtering for a smoother resize.
		bubble1=Bitmap.createScaledBitmap(bubble1,(int)matblockwith1,(int) matblockheight1, true);
		
		bubble2= BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble2);
		bubble2=Bitmap.createScaledBitmap(bubble2,(int)matblockwith1,(int) matblockheight1, true);
		
		bubble3= BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble3);
		bubble3=Bitmap.createScaledBitmap(bubble3,(int)matblockwith1,(int) matblockheight1, true);
			
		bubble4= BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble4);
		bubble4=Bitmap.createScaledBitmap(bubble4,(int)matblockwith1,(int) matblockheight1, true);
		
		bubble5= BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble5);
		bubble5=Bitmap.createScaledBitmap(bubble5,(int)matblockwith1,(int) matblockheight1, true);
		
		// Star images are not scaled here, so any resizing has to happen where they are drawn.
		Stars[0]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.star1);
		Stars[1]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.star3);
		Stars[2]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.star4);
		
		whitebubble[0]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.white1);
		whitebubble[1]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.white2);
		whitebubble[2]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.white3);
		whitebubble[3]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.white4);
		whitebubble[4]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.white1);
		

		whitebubblelight[0]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.whitelight1);
		whitebubblelight[1]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.whitelight1);
		whitebubblelight[2]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.whitelight1);
		whitebubblelight[3]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.whitelight1);
		whitebubblelight[4]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.whitelight1);
		
		/********************************************************************/
		
		ball1[0]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble1);
		ball1[1]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble1);
		ball1[2]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble1);
		ball1[3]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble1);
		ball1[4]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble1);
		
		// The ball1 sizes by index are 20, 10, 15, 13 and 18 in Splash_scale units, and ball2 and
		// ball5 use the same order. ball3 and ball4 swap the first and fourth sizes (13 and 20),
		// so one index gives different sizes across arrays. Each size goes through scaleWidth and
		// scaleHeight separately, so a ball is square only when both give the same value.
		ball1[0]=Bitmap.createScaledBitmap(ball1[0],(int)Splash_scale.scaleWidth(20),(int) Splash_scale.scaleHeight(20), true);
		ball1[1]=Bitmap.createScaledBitmap(ball1[1],(int)Splash_scale.scaleWidth(10),(int) Splash_scale.scaleHeight(10), true);
		ball1[2]=Bitmap.createScaledBitmap(ball1[2],(int)Splash_scale.scaleWidth(15),(int) Splash_scale.scaleHeight(15), true);
		ball1[3]=Bitmap.createScaledBitmap(ball1[3],(int)Splash_scale.scaleWidth(13),(int) Splash_scale.scaleHeight(13), true);
		ball1[4]=Bitmap.createScaledBitmap(ball1[4],(int)Splash_scale.scaleWidth(18),(int) Splash_scale.scaleHeight(18), true);
		
		ball2[0]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble2);
		ball2[1]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble2);
		ball2[2]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble2);
		ball2[3]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble2);
		ball2[4]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble2);
		
		ball2[0]=Bitmap.createScaledBitmap(ball2[0],(int) Splash_scale.scaleWidth(20),(int)Splash_scale.scaleHeight(20), true);
		ball2[1]=Bitmap.createScaledBitmap(ball2[1],(int) Splash_scale.scaleWidth(10),(int)Splash_scale.scaleHeight(10), true);
		ball2[2]=Bitmap.createScaledBitmap(ball2[2],(int) Splash_scale.scaleWidth(15),(int)Splash_scale.scaleHeight(15), true);
		ball2[3]=Bitmap.createScaledBitmap(ball2[3],(int) Splash_scale.scaleWidth(13),(int)Splash_scale.scaleHeight(13), true);
		ball2[4]=Bitmap.createScaledBitmap(ball2[4],(int) Splash_scale.scaleWidth(18),(int)Splash_scale.scaleHeight(18), true);
		
		ball3[0]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble3);
		ball3[1]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble3);
		ball3[2]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble3);
		ball3[3]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble3);
		ball3[4]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble3);
		
		ball3[0]=Bitmap.createScaledBitmap(ball3[0],(int) Splash_scale.scaleWidth(13),(int)Splash_scale.scaleHeight(13), true);
		ball3[1]=Bitmap.createScaledBitmap(ball3[1],(int) Splash_scale.scaleWidth(10),(int)Splash_scale.scaleHeight(10), true);
		ball3[2]=Bitmap.createScaledBitmap(ball3[2],(int) Splash_scale.scaleWidth(15),(int)Splash_scale.scaleHeight(15), true);
		ball3[3]=Bitmap.createScaledBitmap(ball3[3],(int) Splash_scale.scaleWidth(20),(int)Splash_scale.scaleHeight(20), true);
		ball3[4]=Bitmap.createScaledBitmap(ball3[4],(int) Splash_scale.scaleWidth(18),(int)Splash_scale.scaleHeight(18), true);
		
		ball4[0]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble4);
		ball4[1]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble4);
		ball4[2]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble4);
		ball4[3]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble4);
		ball4[4]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble4);
		
		ball4[0]=Bitmap.createScaledBitmap(ball4[0],(int) Splash_scale.scaleWidth(13),(int)Splash_scale.scaleHeight(13), true);
		ball4[1]=Bitmap.createScaledBitmap(ball4[1],(int) Splash_scale.scaleWidth(10),(int)Splash_scale.scaleHeight(10), true);
		ball4[2]=Bitmap.createScaledBitmap(ball4[2],(int) Splash_scale.scaleWidth(15),(int)Splash_scale.scaleHeight(15), true);
		ball4[3]=Bitmap.createScaledBitmap(ball4[3],(int) Splash_scale.scaleWidth(20),(int)Splash_scale.scaleHeight(20), true);
		ball4[4]=Bitmap.createScaledBitmap(ball4[4],(int) Splash_scale.scaleWidth(18),(int)Splash_scale.scaleHeight(18), true);
		
		ball5[0]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble5);
		ball5[1]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble5);
		ball5[2]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble5);
		ball5[3]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble5);
		ball5[4]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble5);
		
		ball5[0]=Bitmap.createScaledBitmap(ball5[0],(int) Splash_scale.scaleWidth(20),(int)Splash_scale.scaleHeight(20), true);
		ball5[1]=Bitmap.createScaledBitmap(ball5[1],(int) Splash_scale.scaleWidth(10),(int)Splash_scale.scaleHeight(10), true);
		ball5[2]=Bitmap.createScaledBitmap(ball5[2],(int) Splash_scale.scaleWidth(15),(int)Splash_scale.scaleHeight(15), true);
		ball5[3]=Bitmap.createScaledBitmap(ball5[3],(int) Splash_scale.scaleWidth(13),(int)Splash_scale.scaleHeight(13), true);
		ball5[4]=Bitmap.createScaledBitmap(ball5[4],(int) Splash_scale.scaleWidth(18),(int)Splash_scale.scaleHeight(18), true);
		
		/*---------------------------------------------------------------------------------------------*/
			transparent= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.transparent);
		
		// Both sides are derived from scaleWidth, so this image keeps its proportions as the width
		// changes, whatever scaleHeight does.
		transparent=Bitmap.createScaledBitmap(transparent,(int) Splash_scale.scaleWidth(480),(int) Splash_scale.scaleWidth(495), true);
		
		// All sizes from here on go through Splash_scale.scaleWidth for width and scaleHeight for height, then
		// are truncated to int.
		play= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.play);
		play=Bitmap.createScaledBitmap(play,(int) Splash_scale.scaleWidth(152),(int) Splash_scale.scaleHeight(153), true);	
		
		radial= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.radial);	
		// radial is scaled to 480 by 480 units. Level_in rotates it about half its width and
		// height, so this size fixes the pivot of that spin.
		radial=Bitmap.createScaledBitmap(radial,(int) Splash_scale.scaleWidth(480),(int) Splash_scale.scaleHeight(480), true);
		
		radial1= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.radial1);
		radial1=Bitmap.createScaledBitmap(radial1,(int) Splash_scale.scaleWidth(351),(int) Splash_scale.scaleHeight(334), true);
		
		newplay= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.newplay);
		newplay=Bitmap.createScaledBitmap(newplay,(int) Splash_scale.scaleWidth(208),(int)Splash_scale.scaleHeight(67), true);
			
		continu= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.continu);
		continu=Bitmap.createScaledBitmap(continu,(int) Splash_scale.scaleWidth(216),(int)Splash_scale.scaleHeight(69), true);
		
		// The four praise images keep their decoded size, unlike the panels around them.
		good= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.good);
		great= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.great);
		amazing= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.amazing);
		excelent= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.excelent);
		
		gamebg= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.bg);
		// gamebg, homebg1 and homebg share the 480 by 800 size.
		gamebg=Bitmap.createScaledBitmap(gamebg,(int) Splash_scale.scaleWidth(480),(int) Splash_scale.scaleHeight(800), true);
		
		homebg1= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.bg2);
		homebg1=Bitmap.createScaledBitmap(homebg1,(int) Splash_scale.scaleWidth(480),(int) Splash_scale.scaleHeight(800), true);
		
		homebg= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.menu);
		homebg=Bitmap.createScaledBitmap(homebg,(int) Splash_scale.scaleWidth(480),(int) Splash_scale.scaleHeight(800), true);
		
		hometext= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.hometext);
		hometext=Bitmap.createScaledBitmap(hometext,(int) Splash_scale.scaleWidth(471),(int) Splash_scale.scaleHeight(229), true);

		exit= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.exit);
		// exit, failed and paused share the 417 by 442 panel size. levelcomplete1 below has the
		// same width but is 599 tall, and Level_in places it using getHeight().
		exit=Bitmap.createScaledBitmap(exit,(int) Splash_scale.scaleWidth(417),(int) Splash_scale.scaleHeight(442), true);
		
		failed= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.failed);
		failed=Bitmap.createScaledBitmap(failed,(int) Splash_scale.scaleWidth(417),(int) Splash_scale.scaleHeight(442), true);
		
		paused= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.paused);
		paused=Bitmap.createScaledBitmap(paused,(int) Splash_scale.scaleWidth(417),(int) Splash_scale.scaleHeight(442), true);
		
		levelcomplete1= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.levelcompleted);
		levelcomplete1=Bitmap.createScaledBitmap(levelcomplete1,(int) Splash_scale.scaleWidth(417),(int) Splash_scale.scaleHeight(599), true);
		
		help= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.help);
		// The small buttons come in two sizes: 75 units for help, more and the plain sound and
		// music toggles, and 85 for the toggle variants ending in 1.
		help=Bitmap.createScaledBitmap(help,(int) Splash_scale.scaleWidth(75),(int) Splash_scale.scaleHeight(75), true);
		
		more= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.more);
		more=Bitmap.createScaledBitmap(more,(int) Splash_scale.scaleWidth(75),(int) Splash_scale.scaleHeight(75), true);
				
		soundon= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.soundon);
		soundon=Bitmap.createScaledBitmap(soundon,(int) Splash_scale.scaleWidth(75),(int) Splash_scale.scaleHeight(75), true);
		
		soundoff= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.soundoff);
		soundoff=Bitmap.createScaledBitmap(soundoff,(int) Splash_scale.scaleWidth(75),(int) Splash_scale.scaleHeight(75), true);
		
		musicon= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.musicon);
		musicon=Bitmap.createScaledBitmap(musicon,(int) Splash_scale.scaleWidth(75),(int) Splash_scale.scaleHeight(75), true);
		
		musicoff= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.musicoff);
		musicoff=Bitmap.createScaledBitmap(musicoff,(int) Splash_scale.scaleWidth(75),(int) Splash_scale.scaleHeight(75), true);
		
		soundon1= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.soundon1);
		soundon1=Bitmap.createScaledBitmap(soundon1,(int) Splash_scale.scaleWidth(85),(int)Splash_scale.scaleHeight(85), true);
		
		soundoff1= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.soundoff1);
		soundoff1=Bitmap.createScaledBitmap(soundoff1,(int)Splash_scale.scaleWidth(85),(int)Splash_scale.scaleHeight(85), true);
		
		musicon1= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.musicon1);
		musicon1=Bitmap.createScaledBitmap(musicon1,(int)Splash_scale.scaleWidth(85),(int)Splash_scale.scaleHeight(85), true);
		
		musicoff1= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.musicoff1);
		musicoff1=Bitmap.createScaledBitmap(musicoff1,(int)Splash_scale.scaleWidth(85),(int)Splash_scale.scaleHeight(85), true);
					
		/*Sound*/
		Sound.initSounds(ctx);	
		// This is set only after the sounds are initialised, so 100 means every image and sound
		// load has finished.
		Splash.progressStatus=100;
		
	}	

}
