package com.lanrolio.bubblecrush;

import java.util.Random;

/**
 * Lays out a level's board and target. The colours come from a generator seeded with the level,
 * so a level's board is the same each time it is loaded.
 */
public class Gameplay_matix {
	/** Points each level adds to the target; savescore carries the points of earlier levels. */
	static final int TARGET_PER_LEVEL = 1200;

	public void levelMatrix(short level) {
		Random random = new Random(level);
		for (int i = 0; i < Game_play.row_count; i++) {
			for (int j = 0; j < Game_play.col_count; j++) {
				Game_play.tempGameMatrix[i][j] = 1 + random.nextInt(5);
				Game_play.mainGameMatrix[i][j] = Game_play.tempGameMatrix[i][j];
			}
		}
		Game_play.target = level * TARGET_PER_LEVEL;
	}
}
