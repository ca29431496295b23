package com.belsavik.pokr;

import bam.studio.pokertronic.model.Statics;

/**
 * Static level tables, indexed by level number and filled by the constructor. Each new instance
 * rebuilds every table, so a later construction resets anything changed since.
 */
public class Levels {
	/**
	 * COMBI and COMBISHORT share the column order of combis2Do. COMBO shares the index of
	 * combos2Do, so COMBO[X3] is "3x" and index 0 has no multiplier.
	 */
	public static String[] COMBI, COMBISHORT, COMBO;								// lookuptables: combination names, short combination names, multiplier names
		
	// kinds of level goals
	public static final int
		GOAL   = 0,		DECK   = 1,		BOTH   = 2;

	public static int[] kindOfLevel;												// kind of goal in this level (GOAL, DECK or BOTH)
															
	/**
	 * Indices start at 1 so each Xn lines up with COMBO; index 0 of combos2Do is never targeted.
	 */
	public static final int X2 = 1, X3 = 2, X4 = 3, X5 = 4, X6 = 5,					// multiplier indices
							X7 = 6, X8 = 7, X9 = 8, X10= 9;							// for combos2Do

	/**
	 * Column 0 is Straight Flush and column 7 is Pair, following COMBI. A count of 0 means that
	 * combination or multiplier is not required.
	 */
	public static int[][] combis2Do, combos2Do;										// how many of which combination / multiplier need to be done to complete level
	/**
	 * obstaclesCount and obstaclesRows are not touched by the reset loop, so levels that never set
	 * them keep Java's default of 0.
	 */
	public static int[] points2Do, stacks2Go, obstaclesCount, obstaclesRows;		// how much points needed, how much stacks for cards and number and rows of obstacles
	
	/**	create level data
	 */
	public Levels() {
		
		// initialize Combination lookuptable
		COMBI = new String[8];
		COMBI[0] = "Straight Flush";
		COMBI[1] = "Flush";
		COMBI[2] = "Straight";
		COMBI[3] = "Full House";
		COMBI[4] = "Four Of A Kind";
		COMBI[5] = "Two Pair";
		COMBI[6] = "Three Of A Kind";
		COMBI[7] = "Pair";

		COMBISHORT = new String[8];
		COMBISHORT[0] = "S.Flush";
		COMBISHORT[1] = "Flush";
		COMBISHORT[2] = "Strght";
		COMBISHORT[3] = "F.House";
		COMBISHORT[4] = "Fours";
		COMBISHORT[5] = "2 Pair";
		COMBISHORT[6] = "Threes";
		COMBISHORT[7] = "Pair";
		
		COMBO = new String[10];
		COMBO[0] = "NaN";
		COMBO[1] = "2x";
		COMBO[2] = "3x";
		COMBO[3] = "4x";
		COMBO[4] = "5x";
		COMBO[5] = "6x";
		COMBO[6] = "7x";
		COMBO[7] = "8x";
		COMBO[8] = "9x";
		COMBO[9] = "10x";
		
		// initialize lookuptables (201 levels)
		int levelCount = 201;
		// 201 entries give valid levels 1 to 200. Index 0 is never assigned a goal, because lvl is
		// pre-incremented before the first level.
		kindOfLevel = new int[levelCount];
		points2Do = new int[levelCount];
		stacks2Go = new int[levelCount];
		obstaclesCount = new int[levelCount];
		obstaclesRows = new int[levelCount];
		combis2Do = new int[levelCount][8];
		combos2Do = new int[levelCount][10];
		
		// initialize all level structures empty
		int i, j;
		// Every level starts as a DECK level with one stack and no targets. Any level number not
		// listed below keeps these defaults.
		for( i=0; i<levelCount; i++) {
			kindOfLevel[i] = DECK;
			points2Do[i] = 0;
			stacks2Go[i] = 1;
			for( j=0; j<8; j++)
				combis2Do[i][j] = 0;
			for( j=0; j<10; j++)
				combos2Do[i][j] = 0;
		}
		
		// Each ++lvl numbers the levels in the order they appear in the code. Inserting or
		// removing a block shifts the number of every level after it.
		int lvl = 0;
		
		/* --- COMBINATION LEVELS --- */
		
		// single combination type
		
		++lvl; // nothing special, just to get introduced to game: Pair 8x
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 1; // nur 1 Lauf zum lernen
		combis2Do[lvl][Statics.COMBI_PAIR] = 8;
		
		++lvl; // Threes 7x
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 1;
		combis2Do[lvl][Statics.COMBI_DRILLING] = 7;
		
		++lvl; // Two Pairs 6x
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 1;
		combis2Do[lvl][Statics.COMBI_2PAIR] = 6;
		
		++lvl; // Full House 4x
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 1;
		combis2Do[lvl][Statics.COMBI_FULLHOUSE] = 4;
		
		++lvl; // Fours 3x
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 1;
		combis2Do[lvl][Statics.COMBI_POKER] = 3;
		
		++lvl; // Straight 3x
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 1;
		combis2Do[lvl][Statics.COMBI_STRAIGHT] = 3;
		
		++lvl; // Flush 6x
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 1;
		combis2Do[lvl][Statics.COMBI_FLUSH] = 6;
		
		++lvl; // Straight Flush 1x
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 1;
		combis2Do[lvl][Statics.COMBI_STRAIGHTFLUSH] = 1;
		
		// multi x types
		
		++lvl; // Pair 5x Three 4x
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 1;
		combis2Do[lvl][Statics.COMBI_PAIR] = 5;
		combis2Do[lvl][Statics.COMBI_DRILLING] = 4;
		
		++lvl; // Two Pair 4x Full House 4x with obstacles
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 2;
		combis2Do[lvl][Statics.COMBI_2PAIR] = 4;
		combis2Do[lvl][Statics.COMBI_FULLHOUSE] = 4;
		// obstaclesRows says how many rows the obstacles take; obstaclesCount says how many
		// obstacles there are.
		obstaclesRows[lvl] = 1;
		obstaclesCount[lvl] = 3;
		
		++lvl; // Threes 5x Straight 2x with 2 stacks
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 2;
		combis2Do[lvl][Statics.COMBI_DRILLING] = 5;
		combis2Do[lvl][Statics.COMBI_STRAIGHT] = 2;
		obstaclesRows[lvl] = 1;
		obstaclesCount[lvl] = 4;
		
		++lvl; // Fours 3x Full House 3x With 2 stacks
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 2;
		combis2Do[lvl][Statics.COMBI_POKER] = 3;
		combis2Do[lvl][Statics.COMBI_FULLHOUSE] = 3;
		
		++lvl; // Two Pair 3x Straight 3x With 2 stacks
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 2;
		combis2Do[lvl][Statics.COMBI_2PAIR] = 3;
		combis2Do[lvl][Statics.COMBI_STRAIGHT] = 3;
		
		++lvl; // Pair 8x Three 7x  With 2 stacks
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 2;
		combis2Do[lvl][Statics.COMBI_PAIR] = 8;
		combis2Do[lvl][Statics.COMBI_DRILLING] = 7;
		
		++lvl; // Two Pair 3x Full House 2x Straight 1x With 2 stacks
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 2;
		combis2Do[lvl][Statics.COMBI_2PAIR] = 3;
		combis2Do[lvl][Statics.COMBI_FULLHOUSE] = 2;
		combis2Do[lvl][Statics.COMBI_STRAIGHT] = 1;
		obstaclesRows[lvl] = 2;
		obstaclesCount[lvl] = 5;
		
		++lvl; // Threes 5x Full House 2x Flush 3x With 2 stacks
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 2;
		combis2Do[lvl][Statics.COMBI_DRILLING] = 5;
		combis2Do[lvl][Statics.COMBI_FULLHOUSE] = 2;
		combis2Do[lvl][Statics.COMBI_FLUSH] = 3;
		
		++lvl; // Full House 3x Flush 2x Straight 4x With 2 stacks
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 2;
		combis2Do[lvl][Statics.COMBI_FULLHOUSE] = 3;
		combis2Do[lvl][Statics.COMBI_FLUSH] = 2;
		combis2Do[lvl][Statics.COMBI_STRAIGHT] = 4;
		obstaclesRows[lvl] = 1;
		obstaclesCount[lvl] = 3;
		
		++lvl; // Threes 3x Straight Flush 2x With 2 stacks
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 2;
		combis2Do[lvl][Statics.COMBI_DRILLING] = 3;
		combis2Do[lvl][Statics.COMBI_STRAIGHTFLUSH] = 2;
		
		++lvl; // Two Pair 6x Threes 4x Full House 4x Straight Flush 1x With 2 stacks
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 2;
		combis2Do[lvl][Statics.COMBI_2PAIR] = 6;
		combis2Do[lvl][Statics.COMBI_DRILLING] = 4;
		combis2Do[lvl][Statics.COMBI_FULLHOUSE] = 4;
		combis2Do[lvl][Statics.COMBI_STRAIGHTFLUSH] = 1;
		
		++lvl; // Pair 5x Two Pair 4x Threes 3x Full House 2x Straight 1x With 2 stacks
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 2;
		combis2Do[lvl][Statics.COMBI_PAIR] = 5;
		combis2Do[lvl][Statics.COMBI_2PAIR] = 4;
		combis2Do[lvl][Statics.COMBI_DRILLING] = 3;
		combis2Do[lvl][Statics.COMBI_FULLHOUSE] = 2;
		combis2Do[lvl][Statics.COMBI_STRAIGHT] = 1;
		obstaclesRows[lvl] = 3; // 3 rows big
		obstaclesCount[lvl] = 8;
		
		// --- POINT LEVELS ---
		
		++lvl; // reach 3000 points!
		// This block and the ones after it mix point targets with combination targets. Both are
		// set on the same level wherever points2Do and combis2Do are non-zero together.
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 1;
		points2Do[lvl] = 3000;
		obstaclesRows[lvl] = 1;
		obstaclesCount[lvl] = 2;
		
		++lvl; // Flush 4x, 
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 1;
		points2Do[lvl] = 3333;
		combis2Do[lvl][Statics.COMBI_FLUSH] = 4;
		
		++lvl; // reach 5000 points!
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 1;
		points2Do[lvl] = 5000;
		obstaclesRows[lvl] = 2;
		obstaclesCount[lvl] = 5;
		
		++lvl; // Straight 7x, 
		kindOfLevel[lvl] = GOAL;
		points2Do[lvl] = 10000;
		stacks2Go[lvl] = 2;
		combis2Do[lvl][Statics.COMBI_STRAIGHT] = 7;
		
		++lvl; // Pair, Threes, Two Pair, Fours and Full House 5x each
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 5;
		points2Do[lvl] = 25000;
		combis2Do[lvl][Statics.COMBI_PAIR] = 5;
		combis2Do[lvl][Statics.COMBI_DRILLING] = 5;
		combis2Do[lvl][Statics.COMBI_2PAIR] = 5;
		combis2Do[lvl][Statics.COMBI_POKER] = 5;
		combis2Do[lvl][Statics.COMBI_FULLHOUSE] = 5;
		
		++lvl; // reach 12000 points!
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 2;
		points2Do[lvl] = 12000;
		obstaclesRows[lvl] = 2;
		obstaclesCount[lvl] = 7;
		
		++lvl; // Two Pair 8x Threes 6x Full House 4x
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 1;
		combis2Do[lvl][Statics.COMBI_2PAIR] = 8;
		combis2Do[lvl][Statics.COMBI_DRILLING] = 6;
		combis2Do[lvl][Statics.COMBI_FULLHOUSE] = 4;
		obstaclesRows[lvl] = 2;
		obstaclesCount[lvl] = 7;
	
		++lvl; // Straight Flush 2x
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 2;
		points2Do[lvl] = 12000;
		combis2Do[lvl][Statics.COMBI_STRAIGHTFLUSH] = 2;
		
		++lvl; // reach 15000 points!
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 3;
		points2Do[lvl] = 15000;
		
		++lvl; // reach 15000 points!
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 3;
		points2Do[lvl] = 15000;
		obstaclesRows[lvl] = 3;
		obstaclesCount[lvl] = 10;
			
		++lvl; // Pair 10x Two Pair 8x Threes 6x Full House 4x Straight 2x
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 3;
		points2Do[lvl] = 15000;
		combis2Do[lvl][Statics.COMBI_PAIR] = 10;
		combis2Do[lvl][Statics.COMBI_2PAIR] = 8;
		combis2Do[lvl][Statics.COMBI_DRILLING] = 6;
		combis2Do[lvl][Statics.COMBI_FULLHOUSE] = 4;
		combis2Do[lvl][Statics.COMBI_STRAIGHT] = 2;
		
		++lvl; // reach 20000 points!
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 4;
		points2Do[lvl] = 20000;
		
		++lvl; // reach 25000 points!
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 4;
		points2Do[lvl] = 25000;
		obstaclesRows[lvl] = 2;
		obstaclesCount[lvl] = 10;
		
		++lvl; // Fours 5x
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 4;
		points2Do[lvl] = 25000;
		combis2Do[lvl][Statics.COMBI_POKER] = 5;
		
		++lvl; // Two Pair 12x Threes 8x Full House 8x Straight Flush 2x
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 4;
		combis2Do[lvl][Statics.COMBI_2PAIR] = 12;
		combis2Do[lvl][Statics.COMBI_DRILLING] = 8;
		combis2Do[lvl][Statics.COMBI_FULLHOUSE] = 8;
		combis2Do[lvl][Statics.COMBI_STRAIGHTFLUSH] = 2;
		
		++lvl; // reach 30000 points!
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 4;
		points2Do[lvl] = 30000;
		obstaclesRows[lvl] = 2;
		obstaclesCount[lvl] = 8;
		
		/* --- SPECIAL LEVELS --- */
		
		++lvl; // Flush 2x
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 1;
		points2Do[lvl] = 10000;
		combis2Do[lvl][Statics.COMBI_FLUSH] = 2;
	
		++lvl; // 20000P Baby (2 STACKS)
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 2;
		points2Do[lvl] = 20000;
		
		++lvl; // 30000P is a hard level (3 STACKS)
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 3;
		points2Do[lvl] = 30000;
		
		++lvl; // Combi Multiplier 2x, 10 times
		// From here, multiplier targets use the X constants rather than bare indices, so
		// combos2Do[lvl][X2] needs ten 2x multipliers.
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 1;
		combos2Do[lvl][X2] = 10;
		
		++lvl; // Combi Multiplier 3x, 8 times
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 1;
		combos2Do[lvl][X3] = 8;
		
		++lvl; // Combi Multiplier 4x, 5 times
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 1;
		combos2Do[lvl][X4] = 5;
		obstaclesRows[lvl] = 1;
		obstaclesCount[lvl] = 3;
		
		++lvl; // Combi Multiplier 5x, 4 times (2 rows big)
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 1;
		combos2Do[lvl][X5] = 4;
		obstaclesRows[lvl] = 2;
		obstaclesCount[lvl] = 5;
		
		++lvl; // Combi Multiplier 6x, 3 times
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 1;
		combos2Do[lvl][X6] = 3;
		
		++lvl; // Combi Multiplier 7x once and Straight Flush 1x
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 1;
		combos2Do[lvl][X7] = 1;
		combis2Do[lvl][Statics.COMBI_STRAIGHTFLUSH] = 1;
		
		++lvl; // Multipliers 2x, 3x and 4x, Straight and Fours 1x
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 1;
		combos2Do[lvl][X2] = 7;
		combos2Do[lvl][X3] = 3;
		combos2Do[lvl][X4] = 1;
		combis2Do[lvl][Statics.COMBI_STRAIGHT] = 1;
		combis2Do[lvl][Statics.COMBI_POKER] = 1;
		
		++lvl; // Multipliers 5x, 6x and 7x, Full House and Two Pair 3x
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 1;
		combos2Do[lvl][X5] = 3;
		combos2Do[lvl][X6] = 2;
		combos2Do[lvl][X7] = 1;
		combis2Do[lvl][Statics.COMBI_FULLHOUSE] = 3;
		combis2Do[lvl][Statics.COMBI_2PAIR] = 3;
		
		++lvl; // Multipliers 3x and 6x, Straight and Two Pair 2x
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 1;
		combos2Do[lvl][X3] = 9;
		combos2Do[lvl][X6] = 1;
		combis2Do[lvl][Statics.COMBI_STRAIGHT] = 2;
		combis2Do[lvl][Statics.COMBI_2PAIR] = 2;
		
		++lvl; // Multipliers 3x and 6x, Two Pair, Fours and Straight 1x
		kindOfLevel[lvl] = GOAL;
		stacks2Go[lvl] = 1;
		combos2Do[lvl][X3] = 9;
		combos2Do[lvl][X6] = 1;
		combis2Do[lvl][Statics.COMBI_2PAIR] = 1;
		combis2Do[lvl][Statics.COMBI_POKER] = 1;
		combis2Do[lvl][Statics.COMBI_STRAIGHT] = 1;
	
		/* --- EXTENDED LEVELS --- */
		
		lvl = 60; // Kind of 2 Levels
		kindOfLevel[lvl] = BOTH;
		stacks2Go[lvl] = 3;
		obstaclesRows[lvl] = 3; // 3 rows big
		obstaclesCount[lvl] = 8;

	}		
}
