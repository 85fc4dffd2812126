/*
 * Drives level 1's board through Host: each test lays out the cells with Host.board, taps a cell,
 * draws frames so the burst, score fly and falling run, then reads Game_play's shared static
 * matrices and flags. NO_GROUP rows fill the parts a test does not care about, so only the cells
 * it writes can form groups. The last test calls the chain searches of Match and Matchhint
 * directly.
 */
package com.lanrolio.bubblecrush;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Play on the board: bursts, score, particles, gravity and the chain search. */
@RunWith(RobolectricTestRunner.class)
public class BoardTest {
	/** Neighbours differ across and down, so this board has no group at all. */
	static final String[] NO_GROUP = { "1352413524", "2413524135", "3524135241", "4135241352",
			"5241352413", "1352413524", "2413524135", "3524135241", "4135241352", "5241352413" };

	@Test
	public void tapOnAGroupBurstsItAndItsScoreFliesToTheTotal() throws Exception {
		// Rows 7 to 9 start with 3 and row 9 starts 3 3, so tapping (9, 0) bursts a group of four,
		// which yields 80 particles and, once the fly lands, 80 points.
		Host host = Host.play();
		Host.board("1352413511", NO_GROUP[1], NO_GROUP[2], NO_GROUP[3], NO_GROUP[4], NO_GROUP[5],
				NO_GROUP[6], "3524135241", "3135241352", "3341352413");
		host.tapCell(9, 0);
		assertEquals(99, Game_play.tempGameMatrix[7][0]);
		assertEquals(99, Game_play.tempGameMatrix[9][1]);
		assertEquals(80, Game_play.particle.size());
		assertFalse("no tap while the burst runs", Game_play.touchenable);
		assertTrue(host.frames(1).contains("drawable/good "));
		host.frames(40);
		assertEquals(80, Game_play.finalscore);
		assertTrue(Game_play.particle.isEmpty());
		assertFalse(Bubbleanim.animation);
		assertTrue(Game_play.touchenable);
		// Three cells left column 0, so row 6's first cell, the 2 of NO_GROUP[6], drops to row 9.
		assertEquals("column 0 fell by three", 2, Game_play.tempGameMatrix[9][0]);
	}

	@Test
	public void aLoneBubbleOrAnEmptyCellDoesNothing() throws Exception {
		Host host = Host.play();
		Host.board(".352413511", NO_GROUP[1], NO_GROUP[2], NO_GROUP[3], NO_GROUP[4], NO_GROUP[5],
				NO_GROUP[6], NO_GROUP[7], NO_GROUP[8], NO_GROUP[9]);
		// (5, 5) holds a 1 with no neighbour of its colour and (0, 0) is empty, so neither tap may
		// start a burst.
		host.tapCell(5, 5);
		host.tapCell(0, 0);
		assertFalse(Game_play.sprite);
		assertTrue(Game_play.particle.isEmpty());
		host.frames(20);
		assertEquals(0, Game_play.finalscore);
		assertEquals(1, Game_play.tempGameMatrix[5][5]);
	}

	@Test
	public void scoreGrowsWithTheGroupSize() throws Exception {
		Host host = Host.play();
		Host.board("1154443555", "2413524135", "3524135245", NO_GROUP[3], NO_GROUP[4], NO_GROUP[5],
				NO_GROUP[6], NO_GROUP[7], NO_GROUP[8], "3341352413");
		// Each entry is row, column and points: two 1s, three 4s and five 5s (row 0 plus column 9
		// of rows 1 and 2) score 20, 45 and 125, five times the square of the size, as the 80 for
		// four above.
		int[][] taps = { { 0, 0, 20 }, { 0, 3, 45 }, { 0, 7, 125 } };
		int total = 0;
		for (int[] tap : taps) {
			host.tapCell(tap[0], tap[1]);
			host.frames(40);
			total += tap[2];
			assertEquals(total, Game_play.finalscore);
		}
	}

	@Test
	public void bubblesFallIntoGapsAndColumnsCloseUpToTheLeft() throws Exception {
		Host host = Host.play();
		Host.board(".352413511", ".413524135", ".524135241", ".135241352", ".241352413",
				".352413524", ".413524135", ".524135241", "5135241352", "5241552413");
		// Bursting the two 5s of row 9 lets the 2 and 4 above them fall in, and row 0 of column 4
		// empties.
		host.tapCell(9, 4);
		host.frames(40);
		assertEquals(2, Game_play.tempGameMatrix[9][4]);
		assertEquals(4, Game_play.tempGameMatrix[9][5]);
		assertEquals(99, Game_play.tempGameMatrix[0][4]);
		// Column 0 holds only its two 5s, so it empties and every column to its right moves one
		// left, leaving column 9 empty and the row 0 1s in columns 7 and 8.
		host.tapCell(9, 0);
		host.frames(40);
		assertEquals(2, Game_play.tempGameMatrix[9][0]);
		for (int i = 0; i < 10; i++) {
			assertEquals(99, Game_play.tempGameMatrix[i][9]);
		}
		assertEquals(1, Game_play.tempGameMatrix[0][7]);
		assertEquals(1, Game_play.tempGameMatrix[0][8]);
		Host.board("...2213524", "...3524135", "...4135241", "...5241352", "...1352413",
				".3.2413524", ".4.3524135", ".5.4135241", ".153241352", "5251352413");
		// Column 2 holds only the 5s of rows 8 and 9; once it empties, columns 0 and 1 stay put
		// and column 3 becomes column 2.
		host.tapCell(9, 2);
		host.frames(40);
		assertEquals("columns left of the gap keep their heights", 99, Game_play.tempGameMatrix[5][0]);
		assertEquals(3, Game_play.tempGameMatrix[5][1]);
		assertEquals(2, Game_play.tempGameMatrix[0][2]);
		assertEquals(1, Game_play.tempGameMatrix[9][2]);
	}

	@Test
	public void aChainJoinsTouchingCellsOfOneColourOnly() throws Exception {
		Host.start();
		Host.board("1233333333", "1333333333", "1133333333", "3313333333", "3333333333",
				"3333333333", "3333333333", "3333333333", "3333333333", "3333333333");
		Match match = new Match();
		// The arguments pair colour 1 with the cell at row 0, column 0; the search should mark the
		// four 1s of the L, leave the diagonal 1 at (3, 2) as 99 and set the flag.
		match.checkChain(1, 0, 0);
		assertTrue(Match.islockboxAnimation);
		int marked = 0;
		for (int[] row : Match.temp2) {
			for (int cell : row) {
				marked += cell == 1 ? 1 : 0;
			}
		}
		assertEquals("the L, not the diagonal or the other colour", 4, marked);
		assertEquals(1, Match.temp2[2][1]);
		assertEquals(99, Match.temp2[3][2]);
		match = new Match();
		match.checkChain(1, 3, 2);
		assertFalse(Match.islockboxAnimation);
		Matchhint hint = new Matchhint();
		Matchhint.islockboxAnimation = false;
		// The lone 2 at (0, 1) gives no chain, while (2, 1) belongs to the L.
		hint.checkChain(2, 0, 1);
		assertFalse(Matchhint.islockboxAnimation);
		hint.checkChain(1, 2, 1);
		assertTrue(Matchhint.islockboxAnimation);
	}
}
