/*
 * Plays survival and challenge games through the real menu and game screens and checks score,
 * level, goal counts, saved highscores and stored options. The static helpers build on one
 * another: play picks the mode and starts a game, begin taps until the game runs, tap and
 * swipePair turn matrix cells into screen points through cell, and gameOverMenu picks a button
 * once the game-over menu is ready. Each read or change of game state goes through call.
 */
package com.belsavik.pokr.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import bam.studio.pokertronic.manager.Board;
import bam.studio.pokertronic.manager.World;
import bam.studio.pokertronic.model.Card;
import bam.studio.pokertronic.model.Statics;

import com.belsavik.pokr.Levels;
import com.belsavik.pokr.Pokr;
import com.belsavik.pokr.Settings;

import java.util.Stack;

import org.junit.Test;

/**
 * Survival and challenge games through the real screens, as MainMenuScreen.play() starts them,
 * and the options as the next start reads them.
 */
public class GameModesTest extends GameDriver {
	/**
	 * Player one, the player passed to Board.lay, fireCard and Board.matrix throughout.
	 */
	static final byte P1 = Statics.PLAYER_1;

	/** Sets the menu's mode button to Survival or Challenge and starts a game. */
	static GameScreen play(String mode) throws Exception {
		waitForScreen(MainMenuScreen.class);
		// The mode button carries the name of the current mode, so when the wanted name is not on
		// stage, clicking the button that shows the other name switches it.
		if (!call(() -> find(stage().getRoot(), mode) != null)) clickButton(mode.equals("Survival") ? "Challenge" : "Survival");
		clickButton("Play");
		return waitForScreen(GameScreen.class);
	}

	/** Taps through the level intro and the ready screen until the game runs. */
	static void begin(final GameScreen play) throws Exception {
		// Loops because a challenge level shows an intro and then a ready screen, and each needs
		// its own tap once the countdown ends.
		while (call(() -> play.state) != GameScreen.GameState.Running) {
			waitFor("the countdown", () -> play.count == 0);
			tap(play, 2, 2);
		}
	}

	/** A touch through the game's input processor at the centre of a matrix cell. */
	static void tap(GameScreen play, int col, int row) throws Exception {
		int[] at = cell(play, col, row);
		// A drag that starts and ends on the same point acts as a tap.
		drag(at[0], at[1], at[0], at[1]);
	}

	/**
	 * Gives the centre of a cell as {x, y}; for example, with boarderSpaceX 10, cardWidth 80 and
	 * cardBoarderX 4, column 2 gives x = 10 + 84 * 2.5 - 4 = 216, and y grows by one card height
	 * plus border per row.
	 */
	static int[] cell(final GameScreen play, final int col, final int row) throws Exception {
		return call(() -> new int[] {
				(int) (play.boarderSpaceX + (play.cardWidth + play.cardBoarderX) * (col + 0.5f) - play.cardBoarderX),
				(int) (200 * play.ppuY - play.boarderSpaceY + (play.cardHeight + play.cardBoarderY) * (row + 0.5f)) });
	}

	/** Lays a pair at the top of the column and swipes down over it. */
	static void swipePair(final GameScreen play, final int col, final int rank) throws Exception {
		// Both cards get the same rank in rows 0 and 1 of the column, so a drag over them scores
		// one pair.
		call(() -> {
			Board.lay(play.world, P1, col, 0, rank, 0);
			return Board.lay(play.world, P1, col, 1, rank, 1);
		});
		// The drag runs from the centre of row 0 to the centre of row 1, covering both laid cards.
		int[] from = cell(play, col, 0), to = cell(play, col, 1);
		drag(from[0], from[1], to[0], to[1]);
	}

	/** Taps until the game-over menu shows its buttons, then chooses one. */
	static void gameOverMenu(final GameScreen play, String button) throws Exception {
		waitFor("the countdown", () -> play.count == 0);
		tap(play, 2, 2);
		// A second tap elsewhere must leave the menu table's cell count unchanged, which shows the
		// buttons are in place before one is clicked.
		int cells = call(() -> play.table.getCells().size());
		tap(play, 0, 0);
		assertEquals(cells, (int) call(() -> play.table.getCells().size()));
		clickButton(button);
	}

	@Test
	public void survivalScoresWithTheLevelBonusSpeedsUpPerDeckAndSavesTheScoreAtGameOver() throws Exception {
		// six rows, where the row count takes nothing off the points
		call(() -> Pokr.singleSurvivalRows = 5);
		final GameScreen play = play("Survival");
		begin(play);
		final World first = call(() -> play.world);
		int killDelay = call(() -> play.gameSettings.cardKillDelay);
		swipePair(play, 0, 4);
		// Ten points plus a tenth of ten times the level in integer division; at level 3 that is
		// 10 + 30 / 10 = 13.
		int points = 10 + 10 * Pokr.levelSurvival / 10;
		waitFor("the pair's points", () -> Pokr.score[0] == points);
		assertEquals(1, (int) call(() -> play.stats[0][Statics.COMBI_PAIR]));

		int level = Pokr.levelSurvival;
		int interval = call(() -> play.gameSettings.autoFireInterval[0]);
		// Firing on an empty stack ends the deck, which must raise the survival level by one, cut
		// the auto-fire interval by interval / fireRatio (1000 with a ratio of 10 becomes 900) and
		// count one deck.
		call(() -> {
			play.world.setStack(new Stack<Card>());
			return play.world.fireCard(P1, 4, 4);
		});
		assertEquals(level + 1, Pokr.levelSurvival);
		assertEquals(interval - interval / play.fireRatio, (int) call(() -> play.gameSettings.autoFireInterval[0]));
		assertEquals(1, (int) call(() -> play.decks));

		// A board filled up to its second-to-last row leaves no room for the fired card, so the
		// game has to end.
		call(() -> {
			Board.fillToSecondToLastRow(play.world, P1);
			return play.world.fireCard(P1, 1, 1);
		});
		waitFor("game over", () -> play.state == GameScreen.GameState.GameOver);
		// Under key "00" the saved score, under "00s" plus the combination its count, and under
		// "00d" the number of decks.
		assertEquals(points, (int) call(() -> Settings.pokrHighscores.getInteger("00")));
		assertEquals(1, (int) call(() -> Settings.pokrHighscores.getInteger("00s" + Statics.COMBI_PAIR)));
		assertEquals(1, (int) call(() -> Settings.pokrHighscores.getInteger("00d")));

		gameOverMenu(play, "Restart");
		// Restart builds a new World but keeps the card kill delay the settings had.
		assertNotSame(first, call(() -> play.world));
		assertEquals(killDelay, (int) call(() -> play.gameSettings.cardKillDelay));
		// the new best is what the next game is measured against
		assertEquals(points, (int) call(() -> play.oldHighscore[0]));
		begin(play);
		assertEquals(0, Pokr.score[0]);
		pause(play);
		clickButton("Main Menu");
		waitForScreen(MainMenuScreen.class);
		// Sliding right from the main menu opens the score screen, which must list the saved
		// score.
		slide(1);
		waitForScreen(ScoreScreen.class);
		assertTrue(shows(Integer.toString(points)));
		slide(-1);
	}

	@Test
	public void challengeLevelsCountTheirGoalsDownAndFinishOrEndIncomplete() throws Exception {
		final GameScreen play = play("Challenge");
		// Choosing Challenge sets gameMode to 1 and starts at level 1, whose goal is eight pairs,
		// shown also on the first chip.
		assertEquals(1, Pokr.gameMode);
		assertEquals(1, Pokr.level);
		assertEquals(GameScreen.GameState.ReadyLevel, call(() -> play.state));
		assertEquals(8, (int) call(() -> play.combis2Do[1][Statics.COMBI_PAIR]));
		assertEquals(8, (int) call(() -> play.chips.get(0).count));
		begin(play);

		swipePair(play, 0, 4);
		// Eleven points is the pair's ten plus the level-1 bonus, and both the goal and its chip
		// drop to seven.
		waitFor("the pair's points", () -> Pokr.score[0] == 11);
		assertEquals(7, (int) call(() -> play.combis2Do[1][Statics.COMBI_PAIR]));
		assertEquals(7, (int) call(() -> play.chips.get(0).count));

		// the last pair the level asks for
		call(() -> play.combis2Do[1][Statics.COMBI_PAIR] = 1);
		swipePair(play, 1, 7);
		// Scoring the last asked-for pair ends the level, moves on to level 2 and stores 2 under
		// "level".
		waitFor("the level's end", () -> play.state == GameScreen.GameState.LevelDone);
		assertEquals(2, Pokr.level);
		// a multiplier goal past the first six still keeps the level open
		call(() -> play.combos2Do[1][Levels.X7] = 1);
		assertFalse(call(() -> play.checkFinishLevel(1)));
		assertEquals(2, (int) call(() -> Settings.pokrSettings.getInteger("level")));
		waitFor("the countdown", () -> play.count == 0);
		clickButton("Continue");
		// Continue loads the next level's goals from the Levels table and returns to the ready
		// state.
		assertEquals(GameScreen.GameState.ReadyLevel, call(() -> play.state));
		assertEquals(Levels.combis2Do[2][Statics.COMBI_DRILLING], (int) call(() -> play.combis2Do[2][Statics.COMBI_DRILLING]));
		begin(play);

		// Six cards fired on an empty stack leave player one's hand empty while the level's goals
		// are still open.
		call(() -> {
			play.world.setStack(new Stack<Card>());
			for (int c : new int[] { 0, 1, 2, 3, 4, 0 })
				play.world.fireCard(P1, c, c);
			return null;
		});
		assertEquals(GameScreen.PlayerState.handIsZero, call(() -> play.play1));
		tap(play, 2, 3);
		// With goals left and no cards, the tap ends the game with the incomplete-level message.
		waitFor("the level's end", () -> play.state == GameScreen.GameState.GameOver);
		assertTrue(call(() -> play.label.getText().toString().startsWith("Level incomplete!")));
		gameOverMenu(play, "Main Menu");

		// a saved level with obstacles
		call(() -> Pokr.level = 10);
		final GameScreen ten = play("Challenge");
		int obstacles = 0;
		// Only row 0 of the five columns is checked, and its obstacle cards must match the count
		// the Levels table gives for level 10.
		for (int c = 0; c < 5; c++) {
			final int col = c;
			Card card = call(() -> Board.matrix(ten.world, P1).getCard(col, 0));
			if (card != null && card.getState() == Statics.CARD_STATE_OBSTACLE) obstacles++;
		}
		assertEquals(Levels.obstaclesCount[10], obstacles);
		begin(ten);
		pause(ten);
		clickButton("Main Menu");
		waitForScreen(MainMenuScreen.class);
	}

	@Test
	public void theOptionsStoredAreTheOnesTheNextStartReads() throws Exception {
		waitForScreen(MainMenuScreen.class);
		slide(-1);
		waitForScreen(OptionScreen.class);
		// Each option button is clicked once and two cards are chosen, so every value differs from
		// a fresh start.
		for (String button : new String[] { "Card Color", "Card Background", "Card Suits", "Card Style", "Picture Figures",
				"Big Suits", "Card Rank", "Rows" })
			clickButton(button);
		clickCard(1);
		clickCard(3);
		Object[] chosen = settings();
		// Every value is scrambled in memory, then a LoadingScreen is built and disposed so it
		// reads them back from storage.
		call(() -> {
			Pokr.sound = !Pokr.sound;
			Pokr.music = !Pokr.music;
			Pokr.bigSuits = !Pokr.bigSuits;
			Pokr.cardSuit = Pokr.cardSuitVariant = Pokr.singleDouble = Pokr.figures = Pokr.language = -1;
			Pokr.singleSurvivalRows = -1;
			new LoadingScreen(game, null).dispose();
			return null;
		});
		// The text forms must match, which proves storage held what the option screen set.
		assertEquals(java.util.Arrays.toString(chosen), java.util.Arrays.toString(settings()));
		slide(1);
		waitForScreen(MainMenuScreen.class);
	}

	/**
	 * A snapshot of the options LoadingScreen restores, in a fixed order so two snapshots compare
	 * item by item.
	 */
	static Object[] settings() {
		return new Object[] { Pokr.sound, Pokr.music, Pokr.cardSuit, Pokr.cardSuitVariant, Pokr.singleDouble,
				Pokr.figures, Pokr.bigSuits, Pokr.language, Pokr.singleSurvivalRows };
	}
}
