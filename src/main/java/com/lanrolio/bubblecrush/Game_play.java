/*
 * Runs the bubble-popping game on a SurfaceView. The constructor records the screen size and board
 * offsets, and surfaceCreated starts a Thread_class with this view. onDraw picks the home page,
 * level selection or gamePlay from static mode flags. The board lives in static tempGameMatrix,
 * where 1 to 5 pick a bubble image and 99 marks an empty cell; other classes share it and the
 * score, level and flag fields. A tap released on the board runs Match.checkChain, empties the
 * chain, scores it and spawns particles. Each frame, gamePlay settles the board, asks Matchhint
 * for any remaining chain and, when none is left, plays the final burst and decides completion or
 * failure against target.
 */
package com.lanrolio.bubblecrush;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;

public class Game_play extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * Screen size in pixels, read from display metrics in the constructor; the popup, score-fly
	 * path and dimming overlay are placed as fractions of these.
	 */
	public static float screenW;
	public static float screenH;
	Thread_class thread;
	public static Scoring points = new Scoring();
	static Context ctx;
	public static int newx = 0;
	public static int newy;
	public static int initx;
	public static int inity;
	static Gameplay_matix gameMatrix = new Gameplay_matix();
	static Random random = new Random();

	/**
	 * Gates board taps. It is cleared after a chain is popped and set again once fewer than 39
	 * particles remain, or by resetGameLevel.
	 */
	public static boolean touchenable;
	public static boolean down;
	public static boolean balldown;
	public static boolean ballburst;
	/**
	 * Board x offset, 2.08333% of screen width; on a 1080 px wide screen that is 22.5, truncated
	 * to 22.
	 */
	public static int leftgap;
	public static float topgap;
	public static boolean fruite;
	public static float advtop;

	public static boolean horizontaline;
	public static boolean islinemove;

	public static int current_row;
	public static int current_col;
	/**
	 * Current level number. gameLevel wraps it back to 1 when it equals 76.
	 */
	public static int levelno = 1;
	/**
	 * Board size. The three matrices below are allocated from these values when the class
	 * initialises, so changing them later does not resize the arrays.
	 */
	public static int row_count = 10;
	public static int col_count = 10;
	public static int downX = 0;
	public static int downY = 0;
	public static int upX = 0;
	public static int upY = 0;
	Rect rect;

	public static boolean isjellysprite;
	Vector_class tempVector1 = new Vector_class(0, 0);
	Vector_class tempVector2 = new Vector_class(0, 0);
	public static int finalscore;
	Level_in levelCompleteScreen = new Level_in();
	Canvas can = new Canvas();
	Start_page startPage = new Start_page();
	Dialog_out exitDialog = new Dialog_out();
	Levelplay levelPlayScreen = new Levelplay();
	Back_button_click backButtonHandler = new Back_button_click();
	private Level_out levelFailedScreen = new Level_out();
	public static int countStar = 0;
	/**
	 * Score the level must reach. At the end of a level it is compared against savescore +
	 * finalscore.
	 */
	public static int target = 0;
	static boolean isResetButton = false;
	static boolean goToNextLevel = false;
	static boolean isexitpage = false;
	static boolean backbuttonpress = false;
	static boolean isReset = false;
	static boolean ishomepage = false;
	static boolean resetGameLevel = false;
	public static SurfaceHolder mSurfaceHolder;
	static boolean isstonesprite;
	/**
	 * True while a burst's particles are running. It blocks sifting, the chain scan and the
	 * end-of-level counter, and is cleared in the particle loop.
	 */
	public static boolean sprite;
	/**
	 * Score carried across levels; gameLevel zeroes it only when levels wrap, and resetGameLevel
	 * leaves it alone.
	 */
	public static int savescore = 0;
	/**
	 * Points for the most recent popped group, handed to the Scorefly that animates them.
	 */
	static int finalscore1 = 0;
	static boolean musicoff;
	static boolean isPlayingMode = false;
	static boolean isPageLevel = false;
	static boolean islevelCompleted = false;
	static boolean isLevelFailed = false;
	/**
	 * Set when a group of 4 to 20 cells is popped; gamePlay then grows the rating popup and clears
	 * the flag when it is done.
	 */
	public static boolean showimage = false;
	static boolean islevelplay = false;
	static boolean soundoff = false;
	Paint paint = new Paint();
	Paint paint2 = new Paint();
	Back_button_click backButtonOverlay = new Back_button_click();
	/**
	 * Count of cells emptied by pops, added to once per emptied cell. gamePlay resets it to 0 only
	 * when the popup finishes.
	 */
	public static int totalpoint1;
	Draw_score scoreDrawer = new Draw_score();
	Scoring scoring = new Scoring();
	/**
	 * Frame counters: counter spawns a background bubble every 20 frames, counter1 every 30, and
	 * counterplay is the popup's growing half-size in pixels.
	 */
	private int counter;
	private int counter1;
	private int counterplay;

	/**
	 * Burst particles. Each emptied cell adds 20, and dead ones are removed while drawing.
	 */
	static ArrayList<Bubbleanim> particle = new ArrayList<Bubbleanim>();
	public static ArrayList<Scorefly> scoreflyList = new ArrayList<Scorefly>();
	/**
	 * Background bubbles drawn behind the board; resetGameLevel clears this list and
	 * whiteBubbleslist1.
	 */
	public static ArrayList<WhiteBubble> whiteBubbleslist = new ArrayList<WhiteBubble>();
	public static ArrayList<WhiteBubble> whiteBubbleslist1 = new ArrayList<WhiteBubble>();
	public static ArrayList<WhiteBubble> whiteBubbleslist2 = new ArrayList<WhiteBubble>();
	private boolean soundsimple;
	private boolean soundsimple1;
	
	/**
	 * The board as drawn. A cell value of 1 to 5 selects bubble1 to bubble5, and 99 is empty and
	 * draws nothing.
	 */
	public static int[][] tempGameMatrix = new int[row_count][col_count];
	/**
	 * Copy of the board taken just before cells are set to 99, so the particle colour can still be
	 * read after a cell is emptied.
	 */
	public static int[][] virtualGameMatrix = new int[row_count][col_count];
	/**
	 * In this class mainGameMatrix is only read, for the 98 marker in hasMoreSift and
	 * siftDownward.
	 */
	public static int[][] mainGameMatrix = new int[row_count][col_count];
	/**
	 * Set when ACTION_DOWN lands inside the board; ACTION_UP only pops a chain if it is set, and
	 * it is cleared after a successful pop.
	 */
	private boolean downtouch;
	public static int movecurrent_row, movecurrent_col;
	public static int leftmoves = 0;
	private Rect playrect;

	public static int movey;
	/**
	 * Cell under the release point, computed in ACTION_UP from the board offsets and cell size.
	 */
	public static int downcurrent_row, downcurrent_col;

	public static int movex = 0;
	/**
	 * Starting y positions for background bubbles, scaled from 750 and 700 units.
	 */
	private int ymove1 = (int) Splash_scale.scaleHeight(750);
	private int ymove = (int) Splash_scale.scaleHeight(700);
	Rect board_rect;
	/**
	 * lastburst turns true once no chain is left; lastburstcount then counts idle frames, bursting
	 * the board at 5 and deciding the result at 10.
	 */
	private boolean lastburst = false;
	private int lastburstcount;
	private float left;
	private float top;
	private float left1;
	private float top1;
	/**
	 * Score-fly path points. startpos ends up at the last emptied cell in row-major order, with x
	 * taken as j times the cell width and no leftgap added.
	 */
	static Vector_class startpos;
	static Vector_class middle1;
	static Vector_class middle2;
	static Vector_class finalpos;
	static Vector_class currentpos;
	static Vector_class startpos1;
	static Vector_class finalpos1;
	Matchhint matchHint = new Matchhint();

	/**
	 * Sets ishomepage so the first frames show the start page. It also registers this view for
	 * surface callbacks, which start and stop the drawing thread.
	 */
	public Game_play(Context context, AttributeSet attrs) {
		super(context, attrs);
		ctx = context;
		getHolder().addCallback(this);
		setFocusable(true);
		DisplayMetrics mDisplayMetrics = context.getResources().getDisplayMetrics();
		screenW = mDisplayMetrics.widthPixels;
		screenH = mDisplayMetrics.heightPixels;
		ishomepage = true;
		topgap = Splash_scale.scaleWidth(177);
		leftgap = (int) (screenW * 0.0208333);
	}

	/**
	 * Nothing to do here, because sizes come from the display metrics read in the constructor.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	/**
	 * A Java Thread can be started only once, so each new surface gets a fresh Thread_class;
	 * surfaceDestroyed stops and joins the previous one.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		thread = new Thread_class(getHolder(), this);
		thread.setRunning(true);
		thread.start();

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		try {
			if (ishomepage) {
				startPage.homepagedraw(canvas);
			} else if (islevelplay) {
				levelPlayScreen.levelplaydraw(canvas);
			} else if (isPlayingMode) {
				// The resetGameLevel flag is consumed here, so the new level is built just before
				// its first frame is drawn.
				if (resetGameLevel) {
					resetGameLevel = false;
					resetGameLevel();
				}
				gamePlay(canvas);
			}
			if (isexitpage) {
				exitDialog.dialog_Canvas(canvas);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Draws one play frame in a fixed order: background, background bubbles, board, sifting, score
	 * text, score-flies, particles, rating popup, end-of-level checks, then any result screen or
	 * back-button overlay. Cells a pop emptied are still 99 in this frame and are filled only by
	 * later sift steps.
	 */
	public void gamePlay(Canvas canvas) {
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(screenH / 12);
		paint.setAntiAlias(true);
		paint.setColor(Color.BLACK);
		canvas.drawBitmap(Image_store.gamebg, 0, 0, MainActivity.clear);

		for (int i = 0; i < whiteBubbleslist.size(); i++) {
			if (whiteBubbleslist.get(i) != null) {
				whiteBubbleslist.get(i).draw(canvas);
			}
		}

		// Runs on frame 0 and every 20th frame after. It adds a bubble at a random x that keeps
		// the bubble image inside the screen width, with random further arguments in 0–4, 1–2 and
		// 1–5.
		if (counter % 20 == 0) {
			WhiteBubble whiteBubble = new WhiteBubble(
					random.nextInt((int) (screenW - Image_store.bubble1.getWidth())),
					ymove, random.nextInt(5), random.nextInt(2) + 1,
					random.nextInt(5) + 1);

			whiteBubbleslist.add(whiteBubble);
		}
		counter++;

		for (int j = 0; j < whiteBubbleslist.size(); j++) {
			if (whiteBubbleslist.get(j) != null) {
				whiteBubbleslist.get(j).draw(canvas);
			}
		}

		// Every 30th frame, adds a bubble whose x is limited to the left quarter of the screen,
		// starting from ymove1.
		if (counter1 % 30 == 0) {
			WhiteBubble whiteBubble = new WhiteBubble(
					random.nextInt((int) ((screenW / 4) - Image_store.bubble1
							.getWidth())), ymove1, random.nextInt(5),
							random.nextInt(2) + 1, random.nextInt(5) + 1);
			whiteBubbleslist.add(whiteBubble);

		}
		counter1++;

		// Translucent layer behind the board, drawn at a y scaled from 160.
		canvas.drawBitmap(Image_store.transparent, 0,
				Splash_scale.scaleWidth(160), MainActivity.clear);
		// Cell (i, j) is drawn at leftgap + j * cell width, topgap + i * cell height. For example,
		// with leftgap 22, topgap 177 and 100 px cells, cell (2, 3) goes to (322, 377).
		for (int i = 0; i < row_count; i++) {
			for (int j = 0; j < col_count; j++) {
				left = leftgap + (j * Image_store.matblockwith1);
				top = topgap + (i * Image_store.matblockheight1);
				if (tempGameMatrix[i][j] == 1) {
					canvas.drawBitmap(Image_store.bubble1, left, top, MainActivity.clear);
				}
				if (tempGameMatrix[i][j] == 2) {
					canvas.drawBitmap(Image_store.bubble2, left, top, MainActivity.clear);
				}
				if (tempGameMatrix[i][j] == 3) {
					canvas.drawBitmap(Image_store.bubble3, left, top, MainActivity.clear);
				}
				if (tempGameMatrix[i][j] == 4) {
					canvas.drawBitmap(Image_store.bubble4, left, top, MainActivity.clear);
				}
				if (tempGameMatrix[i][j] == 5) {
					canvas.drawBitmap(Image_store.bubble5, left, top, MainActivity.clear);
				}
			}
		}
		// Sifting pauses during a burst. Columns shift left only once nothing can fall, because
		// siftLeft treats a column with a 99 bottom cell as empty, and that only holds after
		// gravity has settled.
		if (!sprite) {
			siftDownward(canvas);
			if (!hasMoreSift()) {
				siftLeft(canvas);
			}
		}

		scoreDrawer.gametext(canvas);
		for (int i = 0; i < scoreflyList.size(); i++) {
			if (scoreflyList.get(i) != null)
				scoreflyList.get(i).paint(canvas);
		}

		// Once a removal leaves fewer than 39 particles, touch is re-enabled and sprite drops even
		// though particles are still fading. An empty list also clears Bubbleanim.animation.
		for (int i = 0; i < particle.size(); i++) {
			if (particle.get(i).isAlive()) {
				particle.get(i).draw(canvas);
				particle.get(i).update();
			} else {
				particle.remove(i);
				if (particle.size() < 39) {
					sprite = false;
					touchenable = true;
				}
				if (particle.size() == 0) {
					Bubbleanim.animation = false;
					particle.clear();
				}
			}
		}

		if (showimage) {
			// The popup grows by Splash_scale.scaleWidth(15) per frame until counterplay passes 0.34375 *
			// screenW, about 371 px on a 1080 px wide screen. After that it is hidden and its
			// counters reset.
			if (counterplay <= 0.34375 * screenW) {

				counterplay = (int) (counterplay + (Splash_scale.scaleWidth(15)));

				// Picks the popup by group size: 4–5 good, 6–7 amazing, 8–10 great and 11 or more
				// excelent. Each is centred at half the width, at 0.4 of the height for the first
				// two and 0.3 for the last two, with a half-size of scaleWidth(10) + counterplay.
				if (totalpoint1 >= 4 && totalpoint1 <= 5) {
					canvas.drawBitmap(
							Image_store.good,
							new Rect(0, 0, Image_store.good.getWidth(), Image_store.good
									.getHeight()), new Rect(
											(int) ((0.5 * screenW)
													- (Splash_scale.scaleWidth(10)) - counterplay),
													(int) ((0.4 * screenH)
															- (Splash_scale.scaleWidth(10)) - counterplay),
															(int) ((0.5 * screenW)
																	+ (Splash_scale.scaleWidth(10)) + counterplay),
																	(int) ((0.4 * screenH)
																			+ (Splash_scale.scaleWidth(10)) + counterplay)),
																			MainActivity.clear);
					// soundsimple lets the popup sound play once per popup; it is cleared when the
					// popup ends, or by resetGameLevel.
					if (soundsimple == false) {
						if (!soundoff) {
							Sound.stopSound(54);
							Sound.playSound(54);
						}
						soundsimple = true;
					}

				} else if (totalpoint1 >= 6 && totalpoint1 <= 7) {
					canvas.drawBitmap(
							Image_store.amazing,
							new Rect(0, 0, Image_store.amazing.getWidth(),
									Image_store.amazing.getHeight()), new Rect(
											(int) ((0.5 * screenW)
													- (Splash_scale.scaleWidth(10)) - counterplay),
													(int) ((0.4 * screenH)
															- (Splash_scale.scaleWidth(10)) - counterplay),
															(int) ((0.5 * screenW)
																	+ (Splash_scale.scaleWidth(10)) + counterplay),
																	(int) ((0.4 * screenH)
																			+ (Splash_scale.scaleWidth(10)) + counterplay)),
																			MainActivity.clear);

					if (soundsimple == false) {
						if (!soundoff) {
							Sound.stopSound(55);
							Sound.playSound(55);
						}
						soundsimple = true;
					}

				} else if (totalpoint1 >= 8 && totalpoint1 <= 10) {
					canvas.drawBitmap(
							Image_store.great,
							new Rect(0, 0, Image_store.great.getWidth(),
									Image_store.great.getHeight()), new Rect(
											(int) ((0.5 * screenW)
													- (Splash_scale.scaleWidth(10)) - counterplay),
													(int) ((0.3 * screenH)
															- (Splash_scale.scaleWidth(10)) - counterplay),
															(int) ((0.5 * screenW)
																	+ (Splash_scale.scaleWidth(10)) + counterplay),
																	(int) ((0.3 * screenH)
																			+ (Splash_scale.scaleWidth(10)) + counterplay)),
																			MainActivity.clear);
					if (soundsimple == false) {
						if (!soundoff) {
							Sound.stopSound(56);
							Sound.playSound(56);
						}
						soundsimple = true;
					}

				}

				else if (totalpoint1 >= 11) {
					canvas.drawBitmap(
							Image_store.excelent,
							new Rect(0, 0, Image_store.excelent.getWidth(),
									Image_store.excelent.getHeight()), new Rect(
											(int) ((0.5 * screenW)
													- (Splash_scale.scaleWidth(10)) - counterplay),
													(int) ((0.3 * screenH)
															- (Splash_scale.scaleWidth(10)) - counterplay),
															(int) ((0.5 * screenW)
																	+ (Splash_scale.scaleWidth(10)) + counterplay),
																	(int) ((0.3 * screenH)
																			+ (Splash_scale.scaleWidth(10)) + counterplay)),
																			MainActivity.clear);
					if (soundsimple == false) {
						if (!soundoff) {
							Sound.stopSound(57);
							Sound.playSound(57);
						}
						soundsimple = true;
					}

				}

			} else {
				// Popup finished: clearing totalpoint1 here is what starts the next group's count
				// from zero.
				totalpoint1 = 0;
				showimage = false;
				counterplay = 0;
				soundsimple = false;
			}

		}
		// Once the board has settled, look for any remaining chain
		if (sprite == true || hasMoreSift() == true) {

		} else {
			// Runs only on a settled board with no burst running. The flag is cleared first so
			// that only this scan can leave it true.
			Matchhint.islockboxAnimation = false;
			for (int i = 0; i < row_count; i++) {
				for (int j = 0; j < col_count; j++) {
					// Empty cells are skipped; every other cell is passed to checkChain with its
					// value and position.
					if (tempGameMatrix[i][j] != 99) {
						// The scan stops calling checkChain as soon as one cell reports a chain.
						if (Matchhint.islockboxAnimation == false) {

							matchHint.checkChain(tempGameMatrix[i][j], i, j);
						}
					}
				}
			}

			// No cell has a chain left, so the level is over. lastburst stays true until
			// resetGameLevel clears it.
			if (Matchhint.islockboxAnimation == false) {
				if (lastburst == false) {
					lastburst = true;
				}
			}
		}
		// This is the end-of-level sequence. lastburstcount only advances on frames with no burst
		// running. At 5 the remaining bubbles are turned into particles and sprite goes true, and
		// counting pauses until fewer than 39 particles remain. At 10 the result below is decided.
		if (lastburst == true && sprite != true) {
			lastburstcount++;
			// At idle frame 5 the whole board is copied to virtualGameMatrix and emptied.
			// soundsimple ensures the burst sound starts only once, not once per cell.
			if (lastburstcount == 5) {
				if (Matchhint.islockboxAnimation == false) {
					for (int i = 0; i < row_count; i++) {
						for (int j = 0; j < col_count; j++) {
							virtualGameMatrix[i][j] = tempGameMatrix[i][j];
							tempGameMatrix[i][j] = 99;
							if (soundsimple == false) {
								if (!soundoff) {
									Sound.stopSound(61);
									Sound.playSound(61);
								}
								soundsimple = true;
							}

						}
					}

					// Every non-empty cell from the copy becomes 20 particles, starting half a
					// cell width in from the cell's corner, with an image picked at random from
					// its colour's five. A full 10 by 10 board yields 2000 particles.
					for (int i = 0; i < row_count; i++) {
						for (int j = 0; j < col_count; j++) {
							left1 = leftgap + (j * Image_store.matblockwith1) + (Image_store.matblockwith1 / 2.0F);
							top1 = topgap + (i * Image_store.matblockwith1) + (Image_store.matblockwith1 / 2.0F);

							if (virtualGameMatrix[i][j] == 1) {

								for (int it1 = 0; it1 < 20; it1++) {
									Bubbleanim anim = new Bubbleanim((int) left1,
											(int) top1,
											Image_store.ball1[random.nextInt(5)]);
									particle.add(anim);

								}
							} else if (virtualGameMatrix[i][j] == 2) {

								for (int it1 = 0; it1 < 20; it1++) {
									Bubbleanim anim = new Bubbleanim((int) left1,
											(int) top1,
											Image_store.ball2[random.nextInt(5)]);
									particle.add(anim);

								}
							}

							else if (virtualGameMatrix[i][j] == 3) {

								for (int it1 = 0; it1 < 20; it1++) {
									Bubbleanim anim = new Bubbleanim((int) left1,
											(int) top1,
											Image_store.ball3[random.nextInt(5)]);
									particle.add(anim);

								}
							} else if (virtualGameMatrix[i][j] == 4) {

								for (int it1 = 0; it1 < 20; it1++) {
									Bubbleanim anim = new Bubbleanim((int) left1,
											(int) top1,
											Image_store.ball4[random.nextInt(5)]);
									particle.add(anim);

								}
							} else if (virtualGameMatrix[i][j] == 5) {

								for (int it1 = 0; it1 < 20; it1++) {
									Bubbleanim anim = new Bubbleanim((int) left1,
											(int) top1,
											Image_store.ball5[random.nextInt(5)]);
									particle.add(anim);

								}
							}

						}
					}

					// Stops lastburstcount until the particle loop drops sprite, which happens
					// once fewer than 39 particles remain.
					sprite = true;

				}
			}

		}

		// Completion is checked first, so reaching the target wins. The failed branch also
		// requires islevelCompleted to be unset. Both wait until lastburstcount reaches 10 and the
		// final burst has released sprite.
		if (((savescore + finalscore >= target) && lastburst == true
				&& sprite != true && lastburstcount >= 10)) {
			islevelCompleted = true;

		} else if (savescore + finalscore < target
				&& (islevelCompleted != true) && lastburst == true
				&& sprite != true && lastburstcount >= 10) {
			isLevelFailed = true;

		}

		// soundsimple1 plays the result sound once, while the result screen itself is redrawn
		// every frame. With no result set, a back-button press dims the board with 150-alpha black
		// before drawing the buttons.
		if (islevelCompleted) {
			if (soundsimple1 == false) {
				if (!soundoff) {
					Sound.stopSound(58);
					Sound.playSound(58);
				}
				soundsimple1 = true;
			}
			levelCompleteScreen.onlevelcompleted(canvas);
		} else if (isLevelFailed) {
			if (soundsimple1 == false) {
				if (!soundoff) {
					Sound.stopSound(60);
					Sound.playSound(60);
				}
				soundsimple1 = true;
			}
			levelFailedScreen.onlevelFailed(canvas);
		} else if (backbuttonpress) {
			paint.setColor(Color.BLACK);
			paint.setAlpha(150);
			canvas.drawRect(0, 0, screenW, screenH, paint);

			backButtonOverlay.drawbutton(canvas);
		}
	}

	/**
	 * Levels run up to 75. Exactly 76 wraps to level 1 and zeroes the carried score, then the
	 * level number is passed to gameMatrix.levelMatrix as a short.
	 */
	public static void gameLevel() {

		if (levelno == 76) {
			levelno = 1;
			savescore = 0;
		}

		gameMatrix.levelMatrix((short) levelno);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Board hit area, rebuilt on every event: ten cells wide and ten cells tall, starting at
		// the board offsets.
		playrect = new Rect(leftgap, (int) topgap, (int) (leftgap + (10 * Image_store.matblockwith1)), (int) topgap
				+ (int) (10 * Image_store.matblockheight1));
		// Touch routing mirrors onDraw, except that the exit dialog takes input first. An active
		// back-button overlay consumes taps before play does.
		if (isexitpage) {
			exitDialog.onTouchEvent(event);
		} else if (ishomepage) {
			System.out.println("tester===in==");
			startPage.hometouch(event);
		} else if (islevelplay) {
			levelPlayScreen.levelplaytouch(event);
		} else if (backbuttonpress) {
			backButtonHandler.backtouch(event);
		} else if (isPlayingMode) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:

				downX = (int) event.getX();
				downY = (int) event.getY();

				// A press only arms downtouch. The pop happens on release, which must also fall on
				// the board and find downtouch set.
				if (!islevelCompleted && !isLevelFailed && touchenable) {

					if (playrect.contains(downX, downY)) {
						// Cells marked 1 in Match.temp2 by an earlier chain are set to 99 here,
						// and Match.islockboxAnimation is cleared. Both happen before the release
						// runs checkChain again.
						for (int i = 0; i < row_count; i++) {
							for (int j = 0; j < col_count; j++) {
								if (Match.temp2[i][j] == 1) {
									Match.temp2[i][j] = 99;
								}
							}
						}
						Match.islockboxAnimation = false;
						downtouch = true;
					}
				}
				break;

			case MotionEvent.ACTION_MOVE:
				break;

			case MotionEvent.ACTION_UP:

				upX = (int) event.getX();
				upY = (int) event.getY();
				if (!islevelCompleted && !isLevelFailed && !backbuttonpress && touchenable) {

					if (playrect.contains(upX, upY)) {
						// Converts the release point to a cell. For example, with topgap 177, a
						// 100 px cell height and upY 430, the row is (430 - 177) / 100 = 2.53,
						// truncated to 2.
						downcurrent_row = (int) ((upY - topgap) / Image_store.matblockheight1);
						downcurrent_col = (int) ((upX - leftgap) / Image_store.matblockwith1);
						if (downtouch) {
							// Tapping an empty cell never starts a chain check.
							if (tempGameMatrix[downcurrent_row][downcurrent_col] != 99) {
								Match ck = new Match();
								ck.checkChain(
										tempGameMatrix[downcurrent_row][downcurrent_col],
										downcurrent_row, downcurrent_col);
							}

							// islockboxAnimation was cleared on ACTION_DOWN, so here it is true
							// only if this release's checkChain found a chain.
							if (Match.islockboxAnimation) {
								sprite = true;
								for (int i = 0; i < row_count; i++) {
									for (int j = 0; j < col_count; j++) {
										// Each cell is copied before being emptied, so the
										// particle loop below can still read its colour.
										virtualGameMatrix[i][j] = tempGameMatrix[i][j];
										// Every cell marked 1 in Match.temp2 is emptied and
										// counted into totalpoint1, and startpos follows the last
										// such cell.
										if (Match.temp2[i][j] == 1) {
											tempGameMatrix[i][j] = 99;
											startpos = new Vector_class(j
													* Image_store.matblockwith1, topgap
													+ (i * Image_store.matblockheight1));
											totalpoint1 = totalpoint1 + 1;
										}
									}

								}
								// Scores the group. A group of n cells scores 10n when n is below
								// 3, and 5n² from 3 to 20: 3 gives 45, and 6 gives 6 * 30 = 180.
								// Groups of 4 or more also raise the popup. A count above 20
								// matches no branch, so no score-fly is added. Every score-fly
								// flies from startpos through (0.2W, H/2) to (0.8W, 0.1H).
								if (totalpoint1 < 3) {

									finalscore1 = (totalpoint1 * 10);
									middle1 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									middle2 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									finalpos = new Vector_class(
											(int) (screenW * 0.8), (int) (screenH * 0.1));

									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2, finalpos,
											finalscore1);
									scoreflyList.add(scorefly);

									if (!soundoff) {
										Sound.stopSound(62);
										Sound.playSound(62);
									}
								} else if (totalpoint1 == 3) {

									finalscore1 = (totalpoint1 * 15);
									middle1 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									middle2 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									finalpos = new Vector_class(
											(int) (screenW * 0.8), (int) (screenH * 0.1));

									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2, finalpos,
											finalscore1);
									scoreflyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(63);
										Sound.playSound(63);
									}
								} else if (totalpoint1 == 4) {

									finalscore1 = (totalpoint1 * 20);
									middle1 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									middle2 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									finalpos = new Vector_class(
											(int) (screenW * 0.8), (int) (screenH * 0.1));

									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2, finalpos,
											finalscore1);
									scoreflyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;
								} else if (totalpoint1 == 5) {

									finalscore1 = (totalpoint1 * 25);
									middle1 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									middle2 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									finalpos = new Vector_class(
											(int) (screenW * 0.8), (int) (screenH * 0.1));

									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2, finalpos,
											finalscore1);
									scoreflyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;

								} else if (totalpoint1 == 6) {

									finalscore1 = (totalpoint1 * 30);
									middle1 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									middle2 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									finalpos = new Vector_class(
											(int) (screenW * 0.8), (int) (screenH * 0.1));

									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2, finalpos,
											finalscore1);
									scoreflyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;

								} else if (totalpoint1 == 7) {

									finalscore1 = (totalpoint1 * 35);
									middle1 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									middle2 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									finalpos = new Vector_class(
											(int) (screenW * 0.8), (int) (screenH * 0.1));

									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2, finalpos,
											finalscore1);
									scoreflyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;

								} else if (totalpoint1 == 8) {

									finalscore1 = (totalpoint1 * 40);
									middle1 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									middle2 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									finalpos = new Vector_class(
											(int) (screenW * 0.8), (int) (screenH * 0.1));

									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2, finalpos,
											finalscore1);
									scoreflyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;

								} else if (totalpoint1 == 9) {

									finalscore1 = (totalpoint1 * 45);
									middle1 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									middle2 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									finalpos = new Vector_class(
											(int) (screenW * 0.8), (int) (screenH * 0.1));

									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2, finalpos,
											finalscore1);
									scoreflyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;

								} else if (totalpoint1 == 10) {

									finalscore1 = (totalpoint1 * 50);
									middle1 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									middle2 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									finalpos = new Vector_class(
											(int) (screenW * 0.8), (int) (screenH * 0.1));

									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2, finalpos,
											finalscore1);
									scoreflyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;

								} else if (totalpoint1 == 11) {

									finalscore1 = (totalpoint1 * 55);
									middle1 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									middle2 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									finalpos = new Vector_class(
											(int) (screenW * 0.8), (int) (screenH * 0.1));

									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2, finalpos,
											finalscore1);
									scoreflyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;

								} else if (totalpoint1 == 12) {

									finalscore1 = (totalpoint1 * 60);
									middle1 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									middle2 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									finalpos = new Vector_class(
											(int) (screenW * 0.8), (int) (screenH * 0.1));

									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2, finalpos,
											finalscore1);
									scoreflyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;

								} else if (totalpoint1 == 13) {

									finalscore1 = (totalpoint1 * 65);
									middle1 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									middle2 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									finalpos = new Vector_class(
											(int) (screenW * 0.8), (int) (screenH * 0.1));

									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2, finalpos,
											finalscore1);
									scoreflyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;

								} else if (totalpoint1 == 14) {

									finalscore1 = (totalpoint1 * 70);
									middle1 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									middle2 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									finalpos = new Vector_class(
											(int) (screenW * 0.8), (int) (screenH * 0.1));

									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2, finalpos,
											finalscore1);
									scoreflyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;

								} else if (totalpoint1 == 15) {

									finalscore1 = (totalpoint1 * 75);
									middle1 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									middle2 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									finalpos = new Vector_class(
											(int) (screenW * 0.8), (int) (screenH * 0.1));

									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2, finalpos,
											finalscore1);
									scoreflyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;

								} else if (totalpoint1 == 16) {

									finalscore1 = (totalpoint1 * 80);
									middle1 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									middle2 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									finalpos = new Vector_class(
											(int) (screenW * 0.8), (int) (screenH * 0.1));

									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2, finalpos,
											finalscore1);
									scoreflyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;

								} else if (totalpoint1 == 17) {

									finalscore1 = (totalpoint1 * 85);
									middle1 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									middle2 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									finalpos = new Vector_class(
											(int) (screenW * 0.8), (int) (screenH * 0.1));

									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2, finalpos,
											finalscore1);
									scoreflyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;

								} else if (totalpoint1 == 18) {

									finalscore1 = (totalpoint1 * 90);
									middle1 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									middle2 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									finalpos = new Vector_class(
											(int) (screenW * 0.8), (int) (screenH * 0.1));

									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2, finalpos,
											finalscore1);
									scoreflyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;

								} else if (totalpoint1 == 19) {

									finalscore1 = (totalpoint1 * 95);
									middle1 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									middle2 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									finalpos = new Vector_class(
											(int) (screenW * 0.8), (int) (screenH * 0.1));

									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2, finalpos,
											finalscore1);
									scoreflyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;

								} else if (totalpoint1 == 20) {

									finalscore1 = (totalpoint1 * 100);
									middle1 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									middle2 = new Vector_class(
											(int) (screenW * 0.2), (screenH / 2));
									finalpos = new Vector_class(
											(int) (screenW * 0.8), (int) (screenH * 0.1));

									Scorefly scorefly = new Scorefly(
											startpos, middle1, middle2, finalpos,
											finalscore1);
									scoreflyList.add(scorefly);
									if (!soundoff) {
										Sound.stopSound(61);
										Sound.playSound(61);
									}
									showimage = true;

								}

								// Spawns 20 particles at each popped cell, taking the colour from
								// virtualGameMatrix because tempGameMatrix already holds 99 there.
								for (int i = 0; i < row_count; i++) {
									for (int j = 0; j < col_count; j++) {
										left1 = leftgap
												+ (j * Image_store.matblockwith1) + (Image_store.matblockwith1 / 2.0F);
										top1 = topgap
												+ (i * Image_store.matblockwith1) + (Image_store.matblockwith1 / 2.0F);

										if (Match.temp2[i][j] == 1) {
											if (virtualGameMatrix[i][j] == 1) {

												for (int it1 = 0; it1 < 20; it1++) {
													Bubbleanim anim = new Bubbleanim(
															(int) left1,
															(int) top1,
															Image_store.ball1[random
															                  .nextInt(5)]);
													particle.add(anim);

												}
											} else if (virtualGameMatrix[i][j] == 2) {

												for (int it1 = 0; it1 < 20; it1++) {
													Bubbleanim anim = new Bubbleanim(
															(int) left1,
															(int) top1,
															Image_store.ball2[random
															                  .nextInt(5)]);
													particle.add(anim);
												}
											}

											else if (virtualGameMatrix[i][j] == 3) {

												for (int it1 = 0; it1 < 20; it1++) {
													Bubbleanim anim = new Bubbleanim(
															(int) left1,
															(int) top1,
															Image_store.ball3[random
															                  .nextInt(5)]);
													particle.add(anim);
												}
											} else if (virtualGameMatrix[i][j] == 4) {

												for (int it1 = 0; it1 < 20; it1++) {
													Bubbleanim anim = new Bubbleanim(
															(int) left1,
															(int) top1,
															Image_store.ball4[random
															                  .nextInt(5)]);
													particle.add(anim);
												}
											} else if (virtualGameMatrix[i][j] == 5) {

												for (int it1 = 0; it1 < 20; it1++) {
													Bubbleanim anim = new Bubbleanim(
															(int) left1,
															(int) top1,
															Image_store.ball5[random
															                  .nextInt(5)]);
													particle.add(anim);
												}
											}
										}

									}
								}
								// Blocks further taps until the burst thins out; the particle loop
								// in gamePlay turns touchenable back on.
								downtouch = false;
								touchenable = false;
							}
						}
					}
				}

				// Result screens get the release point. If goToNextLevel is set straight after,
				// the next level loads on this touch thread.
				if (islevelCompleted) {
					levelCompleteScreen.onTouchUp(upX, upY);
					if (goToNextLevel) {
						goToNextLevel = false;
						nextLevel();
					}
				} else if (isLevelFailed) {
					levelFailedScreen.onTouchUp(upX, upY);

				}
				// Runs after every release, whether or not anything was popped.
				reset();

				break;
			}
		}
		return true;
	}

	private void reset() {
		downX = 0;
		downY = 0;
		upX = 0;
		upY = 0;
	}

	/**
	 * Asks the thread to stop, then joins it and retries after any interrupt, so this method does
	 * not return while the drawing thread is still running.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		thread.setRunning(false);
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}

	}

	// 99 marks an empty cell; true while some bubble can still fall into the cell below it
	private boolean hasMoreSift() {

		// Starts at the second-to-last row because the bottom row has nothing below it. A cell
		// counts as able to fall when the cell below is 99 and mainGameMatrix does not hold 98
		// there.
		for (int i = row_count - 2; i > -1; i--) {
			for (int j = 0; j < col_count; j++) {
				if (tempGameMatrix[i][j] != 99) {
					if(tempGameMatrix[i + 1][j] == 99) {
						if(mainGameMatrix[i + 1][j] != 98 ) {
							return true;
						}
					}
				}
			}
		}
		return false;

	}

	/**
	 * Moves each falling bubble down by at most one row per call. The scan runs bottom-up, so a
	 * bubble moved into row i + 1 is not visited again in the same pass; a bubble in row 0 above
	 * nine empty rows takes nine frames to land.
	 */
	private void siftDownward(Canvas canvas) {
		if (hasMoreSift()) {
			for (int i = row_count - 2; i > -1; i--) {
				for (int j = 0; j < col_count; j++) {
					if (tempGameMatrix[i][j] != 99) {
						if (tempGameMatrix[i + 1][j] == 99 && mainGameMatrix[i + 1][j] != 98) {
							tempGameMatrix[i + 1][j] = tempGameMatrix[i][j];
							tempGameMatrix[i][j] = 99;
						}
					}
				}
			}
		}
	}

	// True when the bottom row has an empty cell left of an occupied one
	private boolean hasSiftLeft() {
		// Column 0 has no left neighbour, so it can only be the gap, never the column being moved.
		for (int j = 0; j < col_count; j++) {
			if (tempGameMatrix[row_count - 1][j] != 99) {
				if (j - 1 > -1) {
					if (tempGameMatrix[row_count - 1][j - 1] == 99) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	private void siftLeft(Canvas canvas) {
		if (hasSiftLeft()) {
			// Scanning left to right, an empty column j-1 (its bottom cell is 99 once nothing can
			// fall) pulls column j into it, and then column j+1 into the column just vacated.
			// Everything to the right of a gap shifts one column per frame. The bottom cell is
			// moved last, so it still tells whether column j-1 was empty.
			for (int j = 0; j < col_count; j++) {
				for (int i = 0; i < row_count; i++) {
						if ((j - 1) > -1) {
							if (tempGameMatrix[row_count - 1][j - 1] == 99) {
								tempGameMatrix[i][j - 1] = tempGameMatrix[i][j];
								tempGameMatrix[i][j] = 99;
							}
						}
				}
			}
		}
	}

	/**
	 * Unlocks the next level in MainActivity.gameLevel when levelno passes it, then loads the
	 * board. Counters and result flags are not touched here; resetGameLevel clears those.
	 */
	public static void nextLevel() {
		levelno++;
		if (levelno > (MainActivity.gameLevel)) {
			MainActivity.gameLevel = MainActivity.gameLevel + 1;
		}
		gameLevel();
	}

	/**
	 * Reached only through the resetGameLevel flag in onDraw. It loads the level and clears
	 * per-level counters, flags and background bubbles. savescore, totalpoint1 and showimage are
	 * left as they are.
	 */
	private void resetGameLevel() {

		gameLevel();
		finalscore = 0;
		soundsimple = false;
		soundsimple1 = false;
		finalscore1 = 0;
		lastburst = false;
		particle.clear();
		lastburstcount = 0;
		touchenable = true;
		islevelCompleted = false;
		isLevelFailed = false;
		whiteBubbleslist.clear();
		whiteBubbleslist1.clear();
	}

	/**
	 * Returns to the home page. mSurfaceHolder must be set before this runs, because synchronizing
	 * on null throws NullPointerException.
	 */
	public void cleanUp() {

		synchronized (mSurfaceHolder) {
			isPlayingMode = false;
			ishomepage = true;
		}
	}

	/**
	 * Only clears the running flag and does not wait for the thread, unlike surfaceDestroyed.
	 */
	public void shutdown() {

		thread.setRunning(false);

	}

	/**
	 * Creates a thread but does not start it. surfaceCreated creates and starts its own thread,
	 * overwriting this one.
	 */
	public void startup() {
		thread = new Thread_class(getHolder(), this);
	}
}
