/*
 * Walks a user's path through the loading screen, the main menu, the score, about, option and help
 * screens, sliding and clicking between them and resizing each one. It toggles one option and
 * checks the stored preference, then starts a survival game, fires a card, pauses and leaves to
 * the main menu.
 */
package com.belsavik.pokr.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.belsavik.pokr.Pokr;
import com.belsavik.pokr.Settings;

import org.junit.Test;

/**
 * The game as a user starts it: the loading screen, every menu screen and back, an option, and a
 * survival game that is started, fired into, paused and left.
 */
public class GameStartTest extends GameDriver {

	@Test
	public void everyScreenOpensAndAGameIsPlayedAndLeft() throws Exception {
		MainMenuScreen menu = waitForScreen(MainMenuScreen.class);
		assertSame(menu, game.main);
		resizeAgain();

		slide(1);
		waitForScreen(ScoreScreen.class);
		resizeAgain();
		slide(1);
		waitForScreen(AboutScreen.class);
		resizeAgain();
		slide(-1);
		waitForScreen(ScoreScreen.class);
		slide(-1);
		waitForScreen(MainMenuScreen.class);
		slide(-1);
		waitForScreen(OptionScreen.class);
		resizeAgain();

		boolean bigSuits = Pokr.bigSuits;
		clickButton("Big Suits");
		assertEquals(!bigSuits, Pokr.bigSuits);
		// The stored preference must follow the toggle; the default passed in is the old value, so
		// a missing key would fail the check.
		assertEquals(!bigSuits, call(() -> Settings.pokrSettings.getBoolean("bigsuits", bigSuits)));

		slide(-1);
		waitForScreen(HelpScreen2.class);
		resizeAgain();
		// On the help screens clicking the first card moves on, from the second help screen to the
		// first and then to the third.
		clickCard(1);
		waitForScreen(HelpScreen.class);
		resizeAgain();
		clickCard(1);
		waitForScreen(HelpScreen3.class);
		resizeAgain();
		slide(1);
		waitForScreen(OptionScreen.class);
		slide(1);
		waitForScreen(MainMenuScreen.class);

		clickButton("Play");
		final GameScreen play = waitForScreen(GameScreen.class);
		resizeAgain();
		assertEquals(GameScreen.GameState.Ready, call(() -> play.state));
		waitFor("the countdown", () -> play.count == 0);
		// A click once the countdown ends moves the game from Ready to Running.
		click(200, 340);
		assertEquals(GameScreen.GameState.Running, call(() -> play.state));
		int stack = call(() -> play.world.getStackSize());
		// from the hand's middle card up out of the hand strip, within the screen's bottom quarter
		int handY = call(() -> (int) (play.height - play.boarderSpaceY - play.cardHeight / 2));
		int fireY = call(() -> (int) (play.height * 3 / 4 + 10));
		// The middle of five columns: two and a half card widths plus two borders past the left
		// edge, so with edge 10, width 80 and border 4 this is 10 + 200 + 8 = 218.
		int x = call(() -> (int) (play.boarderSpaceX + play.cardWidth * 2.5f + play.cardBoarderX * 2));
		drag(x, handY, x, fireY);
		// The drag fires one card, taking it off the stack, and the table view holds six cards
		// once it lands.
		assertEquals(stack - 1, (int) call(() -> play.world.getStackSize()));
		waitFor("the card's landing", () -> play.world.getCardsOnTable4View().size() == 6);

		pause(play);
		assertEquals(GameScreen.GameState.Paused, call(() -> play.state));
		assertFalse(call(() -> play.world.isRunning()));
		clickButton("Main Menu");
		waitForScreen(MainMenuScreen.class);
		// Leaving through the pause menu must stop the world, not just pause it.
		assertEquals(true, call(() -> play.world.isStoped()));
	}
}
