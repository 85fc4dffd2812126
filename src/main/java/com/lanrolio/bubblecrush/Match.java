/*
 * Finds the group of cells joined up, down, left or right to a start cell that hold the same value
 * in Game_play.tempGameMatrix. Cells in the group are marked 1 in the static temp2 grid and all
 * other cells 99. The constructor sizes temp2 to Game_play's row and column counts and resets
 * shared flags, so it must run before checkChain. A group of more than one cell sets
 * islockboxAnimation and increments totCount1.
 */
package com.lanrolio.bubblecrush;

public class Match {

	public int r, c, boxNo;
	public int totCount = 0;
	private boolean hasMore;
	public static int row, col;
	public static int[][] temp2 = new int[10][10];// dummy array to store
													// chained element
	public static int totalpoint = 0;
	public static int totCount1;
	public static boolean islockboxAnimation = false;

	Match() {
		row = Game_play.row_count;
		col = Game_play.col_count;
		temp2 = new int[row][col];
		Game_play.totalpoint1 = 0;
		islockboxAnimation = false;

	}

	private void initarr() {
		for (int r = 0; r < row; r++) {
			for (int c = 0; c < col; c++) {
				temp2[r][c] = 99;
			}
		}
	}

	/**
	 * Grows the marks by full-grid passes. Each pass marks the same-valued neighbours of marked
	 * cells, and count tallies every neighbour hit, including cells already marked. Example: three
	 * equal cells at (0,0), (0,1) and (0,2) give 4 hits in pass one and 4 again in pass two, so
	 * the loop stops.
	 */
	protected void checkChain(int boxNo, int r, int c) {
		initarr();
		temp2[r][c] = 1;
		totCount = 0;
		int count = 0;
		hasMore = true;
		while (hasMore == true) {
			count = 0;
			for (int i = 0; i < row; i++) {
				for (int j = 0; j < col; j++) {
					if (Game_play.tempGameMatrix[i][j] == boxNo)// in for loop it
																// will check
																// color if
																// match then
																// process
																// proceed
					{
						if (temp2[i][j] == 1) {
							try {
								// Bounds are checked before indexing; the catch ignores any index
								// error from a matrix smaller than row by col.
								if ((i - 1) >= 0 && Game_play.tempGameMatrix[i - 1][j] == boxNo) {
									temp2[i - 1][j] = 1;
									count++;
								}
								if ((i + 1) <= row - 1 && Game_play.tempGameMatrix[i + 1][j] == boxNo) {
									temp2[i + 1][j] = 1;
									count++;
								}
								if ((j - 1) >= 0 && Game_play.tempGameMatrix[i][j - 1] == boxNo) {
									temp2[i][j - 1] = 1;
									count++;
								}
								if ((j + 1) <= col - 1 && Game_play.tempGameMatrix[i][j + 1] == boxNo) {
									temp2[i][j + 1] = 1;
									count++;
								}

							} catch (Exception ex) {

							}
						}
					}
				}

			}
			if (count > 0 && count > totCount)// if found 1 or more color more
												// than 1 times then hasmore =
												// true
			{
				hasMore = true;
			} else if (totCount == count)// if no more same color found then
											// hasmore = false
			{
				hasMore = false;
			}
			totCount = count;
		}
		// Recounts the marks to get the group size, start cell included; the three-cell example
		// gives 3.
		totCount = 0;
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				if (temp2[i][j] == 1) {
					totCount++;
				}
			}
		}
		// A lone cell gives 1 and changes nothing.
		if (totCount > 1) {
			islockboxAnimation = true;
			totCount1++;

		}
	}
}
