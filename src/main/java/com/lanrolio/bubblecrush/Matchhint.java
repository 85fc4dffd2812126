/*
 * Runs the same same-value neighbour search as Match but uses its own static temp2, row, col and
 * flag, so a hint check leaves Match's marks untouched. Unlike Match, the constructor does not
 * reset islockboxAnimation and checkChain increments no counter. Nothing in this class sets the
 * flag back to false.
 */
package com.lanrolio.bubblecrush;

public class Matchhint {

	public int r, c, boxNo;
	public int totCount = 0;
	private boolean hasMore;
	public static int row, col;
	public static int[][] temp2 = new int[10][10];//dummy array to store chained element
	public static int totalpoint = 0;

	public static boolean islockboxAnimation = false;



	/**
	 * Also zeroes Game_play.totalpoint1, as Match's constructor does.
	 */
	Matchhint() {
		row = Game_play.row_count;
		col = Game_play.col_count;
		 temp2 = new int[row][col];
		Game_play.totalpoint1 =0;
		
	}

	private void initarr() {
		for (int r = 0; r < row; r++) {
			for (int c = 0; c < col; c++) {
				temp2[r][c] = 99;
			}
		}
	}

	/**
	 * Passes repeat until the number of neighbour hits in a pass equals the previous pass's
	 * number. For example, a 2×2 block of equal cells starting at (0,0) gives 8 hits per pass and
	 * stops after the second pass.
	 */
	protected void checkChain(int boxNo, int r, int c) {
		initarr();
		temp2[r][c] = 1;
		totCount = 0;
		int count=0;
		hasMore = true;
		while (hasMore == true) {
		   count = 0;
			for (int i = 0; i < row; i++) {
				for (int j = 0; j < col; j++) {
					if (Game_play.tempGameMatrix[i][j] == boxNo)//in for loop it will check color if match then process proceed
					{
						if (temp2[i][j] == 1) {
							try {
								// Bounds are tested before each neighbour lookup; any index error
								// from a smaller matrix is swallowed by the catch.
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
								if ((j + 1) <= col - 1
										&& Game_play.tempGameMatrix[i][j + 1] == boxNo) {
									temp2[i][j + 1] = 1;
									count++;
								}
							
							} catch (Exception ex) {
                                
							}
						}
					}
				}
				
			}
			if (count > 0 && count > totCount)//if found 1 or more color more than 1 times then hasmore = true
			{
				hasMore = true;
			} 
			else if (totCount == count)//if no more same color found then hasmore = false
			{
				hasMore = false;
			}
			totCount = count; 
		}
		// Group size is the number of cells marked 1; the 2×2 example gives 4.
		totCount = 0;
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				if (temp2[i][j] == 1) {
					totCount++;
				}
			}
		}
		// Only a group of two or more cells counts as a match here.
		if (totCount > 1) {
			islockboxAnimation = true;

		}
	}
}
