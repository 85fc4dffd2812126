/*
 * Animates one score number flying along a cubic Bézier curve from startPoint to endPoint, drawn
 * as outlined text that swells and then shrinks. Each paint call advances time by 0.1 and places
 * the text with GetPoint; once time passes 1 the number is added to Game_play.finalscore and the
 * whole scoreflyList is cleared.
 */
package com.lanrolio.bubblecrush;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Scorefly {
	Vector_class startPoint;
	Vector_class controlPoint1;
	Vector_class controlPoint2;
	Vector_class endPoint;
	float time;
	int index;
	boolean canMove;
	Paint paint= new Paint();
	Paint paint1= new Paint();
	static int Delay;
	int flycount;
	int row; int col;
	/**
	 * paint draws a stroked outline and paint1 the paincolor fill over it, both one fourteenth of
	 * the screen height tall.
	 */
	public Scorefly(Vector_class startPoint, Vector_class controlPoint1,
			Vector_class controlPoint2, Vector_class endPoint, int index) {
		
		paint.setTypeface(MainActivity.levelCompletetext);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(Splash_scale.scaleWidth(3));
		paint.setAntiAlias(true);
		paint.setSubpixelText(true); 
		paint.setTextSize(Game_play.screenH/14f);
		
		paint1.setTextSize(Game_play.screenH/14f);
		paint1.setAntiAlias(true);
		paint1.setSubpixelText(true); 
		paint1.setTypeface(MainActivity.levelCompletetext);
		paint1.setColor(Game_play.ctx.getResources().getColor(R.color.paincolor));
		
		this.startPoint = startPoint;
		this.controlPoint1 = controlPoint1;
		this.controlPoint2 = controlPoint2;
		this.endPoint = endPoint;
		this.time = 0;
		this.index=index;
		canMove=false;
		scale=Splash_scale.scaleWidth(20);
	}

	/**
	 * Per-frame size change: starts at scaleWidth(20) and drops by scaleWidth(4) each frame to
	 * -scaleWidth(20); at width 480 the text grows by 16, 12, 8, 4, then shrinks to 20 px under
	 * its start.
	 */
	private float scale;

	public void paint(Canvas g) {
		if (this.time < 1) {
			this.time += 0.1f;
		}
		if(scale>-Splash_scale.scaleWidth(20)){
			scale-=Splash_scale.scaleWidth(4);
			paint.setTextSize(paint.getTextSize()+scale);
			paint1.setTextSize(paint1.getTextSize()+scale);
		}
		Vector_class p = GetPoint(this.time, this.startPoint, this.controlPoint1,
				this.controlPoint2, this.endPoint);
			g.drawText(" "+index, (int) (p.X+Splash_scale.scaleWidth(10)+scale), p.Y,
					paint);
			
			g.drawText(" "+index, (int) (p.X+Splash_scale.scaleWidth(10)+scale), p.Y,
					paint1);
			
			if(time>1) {
				Game_play.finalscore+=index;
				Game_play.finalscore1=0;
				Game_play.scoreflyList.clear();
			}

	}

	/**
	 * Evaluates the cubic Bézier as a·t³ + b·t² + c·t + start, so t 0 gives startPoint and t 1
	 * gives endPoint; start (0,0), controls (0,30) and (30,30), end (30,0) at t 0.5 give (15,
	 * 22.5).
	 */
	private Vector_class GetPoint(float time, Vector_class startPoint,
			Vector_class controlPoint1, Vector_class controlPoint2,
			Vector_class endPoint) {
		final float Cube = time * time * time;
		final float Square = time * time;

		float ax, bx, cx;
		float ay, by, cy;

		// calculate coefficients of the cubic polynomial
		cx = 3.0f * (controlPoint1.X - startPoint.X);
		cy = 3.0f * (controlPoint1.Y - startPoint.Y);
		bx = 3.0f * (controlPoint2.X - controlPoint1.X) - cx;
		by = 3.0f * (controlPoint2.Y - controlPoint1.Y) - cy;
		ax = endPoint.X - startPoint.X - cx - bx;
		ay = endPoint.Y - startPoint.Y - cy - by;

		float resX = ax * Cube + bx * Square + cx * time + startPoint.X;
		float resY = ay * Cube + by * Square + cy * time + startPoint.Y;

		return new Vector_class(resX, resY);
	}

}
