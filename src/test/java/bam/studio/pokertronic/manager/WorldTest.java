/*
 * Drives a World through the calls the game makes and checks its matrices, hands, scores and the
 * callbacks a RecordingGUI records. Board lays cards straight into a player's matrix, so a test
 * sets up a position without flying cards there. Tests that need the world's own threads call
 * start and poll with await; the rest check what each call changes at once. The timing fields must
 * be set before world() is called, because the settings are built there, and stopWorlds stops
 * every world made through world() after each test.
 */
package bam.studio.pokertronic.manager;

import static bam.studio.pokertronic.manager.Board.fillToSecondToLastRow;
import static bam.studio.pokertronic.manager.Board.lay;
import static bam.studio.pokertronic.manager.Board.matrix;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import bam.studio.pokertronic.model.Card;
import bam.studio.pokertronic.model.MatrixObstacle;
import bam.studio.pokertronic.model.Statics;
import bam.studio.pokertronic.model.WorldSettings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;

/**
 * The world's jobs through World, as GameScreen uses it. Cards are 10 by 10 units with no
 * borders, so column c lies at x = 10c; one flight step is one unit every millisecond.
 */
public class WorldTest {
	static final byte P1 = Statics.PLAYER_1, P2 = Statics.PLAYER_2;

	RecordingGUI gui = new RecordingGUI();
	List<World> worlds = new ArrayList<World>();
	/**
	 * interval feeds both entries of the per-player interval array, which the auto-fire tests set
	 * to 0; combiBonusTime, cardKillDelay and stackCount go into the settings unchanged.
	 */
	int interval = 1000, combiBonusTime = 2000, cardKillDelay = 20, stackCount = 0;

	@After
	public void stopWorlds() {
		for (World w : worlds) w.stop();
	}

	World world(boolean single, int rows, MatrixObstacle... obstacles) {
		// rows sets the row count and the height too, 10 units a row plus 20: 10 rows give a
		// height of 120.
		WorldSettings s = new WorldSettings(single, stackCount, 50, 10 * rows + 20, 5, rows, 0, 0, 10, 10, 0, 0, 1,
				new int[] { interval, interval }, combiBonusTime, cardKillDelay);
		// The constructor that takes obstacles is used only when some are given.
		World w = obstacles.length > 0 ? new World(s, gui, obstacles) : new World(s, gui);
		worlds.add(w);
		return w;
	}

	/** Lays cards up the column from row 0, one rank each, suit 0 unless suits are given. */
	static Card[] column(World w, int col, int[] ranks, int... suits) {
		// Card i goes to row i of player 1's matrix, so ranks[0] is the card in row 0.
		Card[] cards = new Card[ranks.length];
		for (int i = 0; i < ranks.length; i++)
			cards[i] = lay(w, P1, col, i, ranks[i], suits.length > 0 ? suits[i] : 0);
		return cards;
	}

	/**
	 * Polls every 5 ms for up to 10 seconds and fails naming what was awaited; an exception thrown
	 * by the condition ends the test.
	 */
	static void await(String what, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
			Thread.sleep(5);
		}
	}

	/* 1. Firing */

	@Test
	public void aFiredCardFliesToTheLowestFreeRowOfItsColumnAndTheHandIsDealtANewCard() throws Exception {
		final World w = world(true, 10);
		w.start();
		PlayerHand hand = w.getPlayerHand(P1);
		final Card first = hand.getCard(2);
		assertTrue(w.fireCard(P1, 2, 2));
		assertNotNull(hand.getCard(2));
		assertNotSame(first, hand.getCard(2));
		// The matrix is checked only after the GUI has heard that this card reached its end
		// position.
		await("first card", () -> gui.reached.contains(first));
		assertSame(first, matrix(w, P1).getCard(2, 0));

		// Slot 2 was refilled by the first fire, so this is the new card.
		final Card second = hand.getCard(2);
		assertTrue(w.fireCard(P1, 2, 2));
		await("second card", () -> gui.reached.contains(second));
		assertSame(second, matrix(w, P1).getCard(2, 1));
		assertEquals(2, gui.count("cardReachedEndPos"));
	}

	@Test
	public void fireClampsColumnsAndRefusesAColumnFilledToItsSecondToLastRowUnlessAllAre() {
		World w = world(true, 5);
		PlayerHand hand = w.getPlayerHand(P1);
		Card last = hand.getCard(4);
		// Slot 7 is clamped to the last slot, 4, which is refilled, and column -3 to column 0, so
		// the card is at x = 0.
		assertTrue(w.fireCard(P1, 7, -3));
		assertNotSame(last, hand.getCard(4));
		assertEquals(0f, last.getX(), 0);

		// Rows 0 to 3 of column 0 are filled, the second-to-last of five rows, so firing there is
		// refused while column 1 is still open.
		column(w, 0, new int[] { 1, 2, 3, 4 });
		assertFalse(w.fireCard(P1, 1, 0));
		assertTrue(w.fireCard(P1, 1, 1));
		// Once every column reaches row 3, firing into column 0 is accepted again.
		for (int c = 1; c < 5; c++)
			for (int r = 0; r < 4; r++)
				lay(w, P1, c, r, r, c % 4);
		assertTrue(w.fireCard(P1, 1, 0));
	}

	/* 2. Swapping */

	@Test
	public void aSwapExchangesTwoHandCardsAndACancelPutsTheCardBack() {
		World w = world(true, 5);
		PlayerHand hand = w.getPlayerHand(P1);
		Card a = hand.getCard(0), b = hand.getCard(3);
		assertTrue(w.swapStart(P1, 0));
		// The held card follows the move to x = 25.
		w.swapMove(P1, 25f, 3);
		assertEquals(25f, a.getX(), 0);
		// Finishing over slot 3 exchanges the two cards and snaps each to x = 10 times its slot: a
		// goes to 30, b to 0.
		w.swapFinish(P1, 3);
		assertSame(b, hand.getCard(0));
		assertSame(a, hand.getCard(3));
		assertEquals(30f, a.getX(), 0);
		assertEquals(0f, b.getX(), 0);
		assertEquals(-1, w.getLockedCard(P1));

		int onTable = w.getCardsOnTable().size();
		Card c = hand.getCard(1);
		// Starting a swap adds the held card to the cards on the table; cancelling takes it off
		// again and returns it to slot 1 at x = 10.
		assertTrue(w.swapStart(P1, 1));
		assertEquals(onTable + 1, w.getCardsOnTable().size());
		w.swapMove(P1, 42f, 2);
		w.swapCancel(P1);
		assertSame(c, hand.getCard(1));
		assertEquals(10f, c.getX(), 0);
		assertEquals(onTable, w.getCardsOnTable().size());
		assertEquals(-1, w.getLockedCard(P1));
	}

	/* 3. Scoring a swipe */

	/** Lays one hand up column 0 and swipes it from row 0; returns what was recorded. */
	String swipe(int[] ranks, int... suits) throws Exception {
		// A new RecordingGUI before world() means this swipe's world reports into empty lists.
		gui = new RecordingGUI();
		final World w = world(true, 10);
		column(w, 0, ranks, suits);
		w.swipeOnCardInMatrix(P1, 0, 0, Statics.DOWN);
		// A foul is recorded during the swipe call itself, with no combination to wait for.
		if (gui.count("foul") > 0) return "foul";
		// Done once every card of the first combination is destroyed and the last of them has
		// reached state WECH.
		await("removal", () -> !gui.combis.isEmpty() && gui.destroyed.size() == gui.combis.get(0).length()
				&& gui.destroyed.get(gui.destroyed.size() - 1).getState() == Statics.CARD_STATE_WECH);
		String line = gui.lines("thisCombiWasDone").get(0);
		// Only one hand is scored here, so the world's score equals that combination's score; the
		// line is the failure message.
		assertEquals(line, w.getScore(P1), gui.combis.get(0).getScore());
		// Returns the callback line, the number of cards destroyed and the first recorded call,
		// the hand's sound.
		return line + " " + gui.destroyed.size() + " " + gui.calls.get(0);
	}

	@Test
	public void eachHandScoresAsTheCodeHasIt() throws Exception {
		// thisCombiWasDone player type score chain, cards removed, first sound
		assertEquals("thisCombiWasDone 1 7 10 0 2 pair", swipe(new int[] { 5, 5 }));
		assertEquals("thisCombiWasDone 1 5 30 0 4 twoPair", swipe(new int[] { 5, 5, 8, 8 }));
		assertEquals("thisCombiWasDone 1 6 60 0 3 drilling", swipe(new int[] { 5, 5, 5 }));
		assertEquals("thisCombiWasDone 1 4 120 0 4 poker", swipe(new int[] { 5, 5, 5, 5 }));
		assertEquals("thisCombiWasDone 1 3 240 0 5 fullHouse", swipe(new int[] { 5, 5, 5, 8, 8 }, 0, 1, 2, 3, 0));
		int[] mixed = { 0, 1, 2, 3, 0 };
		assertEquals("thisCombiWasDone 1 2 300 0 5 straight", swipe(new int[] { 0, 1, 2, 3, 4 }, mixed));
		// Ranks 9, 10, 11, 12 and 0 count as a straight, and so do both descending orders below.
		assertEquals("thisCombiWasDone 1 2 300 0 5 straight", swipe(new int[] { 9, 10, 11, 12, 0 }, mixed));
		assertEquals("thisCombiWasDone 1 2 300 0 5 straight", swipe(new int[] { 4, 3, 2, 1, 0 }, mixed));
		assertEquals("thisCombiWasDone 1 2 300 0 5 straight", swipe(new int[] { 0, 12, 11, 10, 9 }, mixed));
		assertEquals("thisCombiWasDone 1 0 600 0 5 straightFlush", swipe(new int[] { 0, 1, 2, 3, 4 }));
		// Same suit with no straight gives a flush that scores 0 here.
		assertEquals("thisCombiWasDone 1 1 0 0 5 flush", swipe(new int[] { 1, 5, 9, 3, 7 }));
		// gui now holds only the flush swipe's recording, which has one combo sound.
		assertEquals("[combo 1]", gui.lines("combo").toString());
		// five cards that make no hand are tested as four, three and two, from the swipe's start
		assertEquals("thisCombiWasDone 1 7 10 0 2 pair", swipe(new int[] { 6, 6, 9, 3, 7 }, mixed));
		// The same ranks in mixed suits make no hand at five, four, three or two cards, so the
		// swipe fouls.
		assertEquals("foul", swipe(new int[] { 1, 5, 9, 3, 7 }, mixed));
	}

	@Test
	public void aFoulCutsTheAutoFireCountdownAndTwoClaimedCardsMakeAFoul() throws Exception {
		World w = world(true, 10);
		column(w, 0, new int[] { 5, 9 });
		// Ranks 5 and 9 make no pair, so the swipe fouls.
		w.swipeOnCardInMatrix(P1, 0, 0, Statics.DOWN);
		assertEquals(1, gui.count("foul"));
		// The foul cuts the 1000 ms countdown to 70%, 700.
		assertEquals(700, w.getAutoCardFireTimeLeft(P1));
		// a single card, the next cell empty
		lay(w, P1, 3, 0, 4, 0);
		w.swipeOnCardInMatrix(P1, 3, 0, Statics.DOWN);
		assertEquals(2, gui.count("foul"));
		// A second foul cuts it again: 700 times 0.7 is 490.
		assertEquals((int) (700 * 0.7), w.getAutoCardFireTimeLeft(P1));
		// the last row swiped onward leaves nothing to test
		w.swipeOnCardInMatrix(P1, 0, 9, Statics.DOWN);
		assertEquals(2, gui.count("foul"));

		// The pair in column 1 is claimed; swiping up from row 1 over those claimed cards fouls
		// and adds no second combination.
		column(w, 1, new int[] { 7, 7 });
		w.swipeOnCardInMatrix(P1, 1, 0, Statics.DOWN);
		assertEquals(1, gui.count("pair"));
		w.swipeOnCardInMatrix(P1, 1, 1, Statics.UP);
		assertEquals(3, gui.count("foul"));
		assertEquals(1, w.getCardKillManager().getCombis4remove().size());
	}

	@Test
	public void scoredCardsLeaveAfterTheKillDelayAndTheCardsAboveFallIntoTheGap() throws Exception {
		// A 300 ms kill delay keeps the scored pair in the matrix long enough for the checks just
		// after the swipe.
		cardKillDelay = 300;
		final World w = world(true, 10);
		w.start();
		// The 5s in rows 0 and 1 are the pair; 8 and 2 above them are left.
		final Card[] cards = column(w, 0, new int[] { 5, 5, 8, 2 }, 0, 1, 0, 1);
		w.swipeOnCardInMatrix(P1, 0, 0, Statics.DOWN);
		assertEquals(Statics.CARD_STATE_COMBI, cards[0].getState());
		assertSame(cards[0], matrix(w, P1).getCard(0, 0));
		// After removal the 8 and the 2 fall two rows, to rows 0 and 1, leaving row 2 empty.
		await("the fall", () -> matrix(w, P1).getCard(0, 0) == cards[2] && matrix(w, P1).getCard(0, 1) == cards[3]);
		assertNull(matrix(w, P1).getCard(0, 2));
		assertEquals(2, gui.destroyed.size());
		assertFalse(w.getCardsOnTable().contains(cards[0]));
		assertEquals(Statics.CARD_STATE_WECH, cards[1].getState());
		assertEquals(10, w.getScore(P1));
	}

	@Test
	public void aCombinationWithinTheBonusTimeContinuesTheChainWhichEndsAfterIt() throws Exception {
		// With a 400 ms bonus time, the swipe right after the first one continues the chain.
		combiBonusTime = 400;
		final World w = world(true, 10);
		for (int c = 0; c < 3; c++)
			column(w, c, new int[] { c, c }, 0, 1);
		w.swipeOnCardInMatrix(P1, 0, 0, Statics.DOWN);
		w.swipeOnCardInMatrix(P1, 1, 0, Statics.DOWN);
		assertEquals(2, w.getCardKillManager().getCombis());
		// 700 ms is past the bonus time, so the reset ends the chain and the count is back to 0.
		Thread.sleep(700);
		assertEquals(0, w.getCardKillManager().getCombis());
		w.swipeOnCardInMatrix(P1, 2, 0, Statics.DOWN);
		// a flush continues the chain too
		column(w, 3, new int[] { 1, 5, 9, 3, 7 });
		w.swipeOnCardInMatrix(P1, 3, 0, Statics.DOWN);
		// Three pairs of two cards and a flush of five make 11 destroyed cards.
		await("four removals", () -> gui.destroyed.size() == 11);
		// The scores are 10, 20 for the chained pair, 10 for the third pair and 10 for the chained
		// flush: 50.
		assertEquals(50, w.getScore(P1));
		List<String> done = gui.lines("thisCombiWasDone");
		assertTrue(done.contains("thisCombiWasDone 1 7 20 1"));
		assertTrue(done.contains("thisCombiWasDone 1 1 10 1"));
		assertEquals(2, gui.count("thisCombiWasDone 1 7 10 0"));
		assertEquals("[combo 1, combo 2, combo 1, combo 2]", gui.lines("combo").toString());
	}

	/* 4. The swipe preview */

	@Test
	public void thePreviewMarksAHandOneAndNoHandTwoAndStopClearsTheMarks() {
		World w = world(true, 10);
		Card[] col0 = column(w, 0, new int[] { 5, 5, 9 });
		Card right = lay(w, P1, 1, 0, 7, 1);
		// Downward from row 0 the two 5s make a pair and are marked ISCOMBI; the 9 above them is
		// not marked.
		w.cardSwipeViewStart(P1, 0, 0, Statics.DOWN);
		assertEquals(Statics.CARD_MARKUP_STATE_ISCOMBI, col0[0].getMarkState());
		assertEquals(Statics.CARD_MARKUP_STATE_ISCOMBI, col0[1].getMarkState());
		assertEquals(Statics.CARD_MARKUP_STATE_NONE, col0[2].getMarkState());

		// To the right, the 5 and the 7 make no hand; the new preview also clears the marks of the
		// one before it.
		w.cardSwipeViewStart(P1, 0, 0, Statics.RIGHT);
		assertEquals(Statics.CARD_MARKUP_STATE_NOCOMBI, col0[0].getMarkState());
		assertEquals(Statics.CARD_MARKUP_STATE_NOCOMBI, right.getMarkState());
		assertEquals(Statics.CARD_MARKUP_STATE_NONE, col0[1].getMarkState());

		w.cardSwipeViewStop(P1);
		assertEquals(Statics.CARD_MARKUP_STATE_NONE, col0[0].getMarkState());
		assertEquals(Statics.CARD_MARKUP_STATE_NONE, right.getMarkState());

		w.cardSwipeViewCardPressed(P1, 0, 2);
		assertEquals(Statics.CARD_MARKUP_STATE_ISPRESSED, col0[2].getMarkState());
		w.cardSwipeViewStop(P1);
		assertEquals(Statics.CARD_MARKUP_STATE_NONE, col0[2].getMarkState());
	}

	/* 5. Auto-fire */

	@Test
	public void whenTheCountdownRunsOutTheWorldFiresByItselfNeverFromTheLockedColumn() throws Exception {
		// With interval 0 the countdown runs out at once, so the world keeps firing by itself.
		interval = 0;
		World w = world(true, 10);
		// Slot 2 is held in a swap before start, and no recorded auto-fire may name column 2.
		assertTrue(w.swapStart(P1, 2));
		w.start();
		await("twelve auto-fires", () -> gui.count("autofireWasDone") >= 12);
		w.stop();
		for (String line : gui.lines("autofireWasDone"))
			assertFalse(line, line.equals("autofireWasDone 1 2"));
	}

	@Test
	public void autoFireWaitsWhileOnlyTheLockedColumnIsFreeAndFiresThereOnceItIsLetGo() throws Exception {
		interval = 0;
		final World w = world(true, 5);
		// All columns are filled to row 3, then column 2 is emptied, so only column 2 can take a
		// card.
		fillToSecondToLastRow(w, P1);
		for (int r = 0; r < 4; r++)
			matrix(w, P1).removeCard(2, r);
		assertTrue(w.swapStart(P1, 2));
		w.start();
		// The time left dropping below -3 shows the countdown ran on without firing into the
		// locked column.
		await("the countdown running on", () -> w.getAutoCardFireTimeLeft(P1) < -3);
		assertEquals(0, gui.count("autofireWasDone"));
		// Releasing the swap frees column 2, and the waiting auto-fire goes there.
		w.swapCancel(P1);
		await("an auto-fire into column 2", () -> gui.count("autofireWasDone 1 2") > 0);
	}

	/* 6. Game over */

	@Test
	public void aFullColumnEndsAOnePlayerGame() throws Exception {
		final World w = world(true, 5);
		fillToSecondToLastRow(w, P1);
		w.start();
		// Column 0 is already filled to the second-to-last row, so this card fills it and the game
		// ends with both scores 0.
		assertTrue(w.fireCard(P1, 0, 0));
		await("game over", () -> gui.count("gameOver") == 1);
		assertEquals("gameOver 0 0", gui.lines("gameOver").get(0));
		assertFalse(w.isRunning());
	}

	@Test
	public void inVersusEachPlayerIsOutAloneAndTheGameEndsWhenBothAre() throws Exception {
		final World w = world(false, 10);
		w.start();
		// Player 1's matrix is filled while the world runs; player 1 goes out alone, further fires
		// are refused, and the game goes on.
		fillToSecondToLastRow(w, P1);
		assertTrue(w.fireCard(P1, 0, 0));
		await("player 1 out", () -> gui.count("gameOverP1") == 1);
		assertTrue(w.isGameOver(P1));
		assertTrue(w.isRunning());
		assertFalse(w.fireCard(P1, 1, 1));
		assertEquals(0, gui.count("gameOver"));

		fillToSecondToLastRow(w, P2);
		assertTrue(w.fireCard(P2, 0, 0));
		await("both out", () -> gui.count("gameOver") == 1);
		assertFalse(w.isRunning());
	}

	/* 7. The stack */

	@Test
	public void aDeckIs52DistinctCardsAndAnEmptyStackDealsANewDeck() {
		World w = world(true, 5);
		// A stack built straight on the world, with nothing dealt from it yet.
		CardStack stack = new CardStack(w);
		Set<Integer> seen = new HashSet<Integer>();
		for (int i = 0; i < 52; i++) {
			Card c = stack.pickUpCard();
			assertTrue(c.getSuit() >= 0 && c.getSuit() < 4 && c.getRank() >= 0 && c.getRank() < 13);
			// suit times 13 plus rank gives each card a number from 0 to 51, so 52 numbers seen
			// means 52 different cards.
			seen.add(c.getSuit() * 13 + c.getRank());
		}
		assertEquals(52, seen.size());
		assertEquals(0, gui.count("lastCardPlayedFromStack"));
		// The 53rd pick finds the deck used up: a new deck is dealt, the end of the stack is
		// reported once and the count goes to 2.
		assertNotNull(stack.pickUpCard());
		assertEquals(1, gui.count("lastCardPlayedFromStack"));
		assertEquals(2, stack.actualStackCount());
	}

	@Test
	public void withAStackCountLimitTheHandRunsEmpty() {
		// stackCount 1 with an empty stack set: after five fires the stack's end has been reported
		// once, the sixth fire plays the hand's last card and a seventh is refused.
		stackCount = 1;
		World w = world(true, 10);
		w.setStack(new Stack<Card>());
		for (int c = 0; c < 5; c++)
			assertTrue(w.fireCard(P1, c, c));
		assertEquals(1, gui.count("lastCardPlayedFromStack"));
		assertEquals(0, w.getStackSize());
		assertEquals(0, gui.count("lastCardPlayedFromHand"));
		assertTrue(w.fireCard(P1, 0, 0));
		assertEquals(1, gui.count("lastCardPlayedFromHand 1"));
		assertTrue(w.getPlayerHand(P1).isEmpty());
		assertFalse(w.fireCard(P1, 0, 0));
	}

	/* 8. Obstacles */

	@Test
	public void obstaclesStandAtTheirRowsAndColumnsForTheirPlayer() {
		// A MatrixObstacle takes a row and then a column, so (0, 1) stands at column 1, row 0, and
		// (2, 3) at x = 30.
		World w = world(true, 5, new MatrixObstacle(0, 1), new MatrixObstacle(2, 3));
		Card a = matrix(w, P1).getCard(1, 0), b = matrix(w, P1).getCard(3, 2);
		assertEquals(Statics.CARD_STATE_OBSTACLE, a.getState());
		assertEquals(Statics.CARD_STATE_OBSTACLE, b.getState());
		assertEquals(30f, b.getX(), 0);
		assertTrue(w.getCardsOnTable().contains(b));

		World v = world(false, 10, new MatrixObstacle(1, 2, P2), new MatrixObstacle(0, 4, P1));
		assertEquals(Statics.CARD_STATE_OBSTACLE, matrix(v, P2).getCard(2, 1).getState());
		assertEquals(Statics.CARD_STATE_OBSTACLE, matrix(v, P1).getCard(4, 0).getState());
		// In versus each obstacle stands only in the matrix of the player it names.
		assertNull(matrix(v, P1).getCard(2, 1));
		assertNull(matrix(v, P2).getCard(4, 0));
	}

	/* 9. Versus */

	@Test
	public void inVersusPlayerTwoFiresDownIntoItsHalfAndScoresAreKeptPerPlayer() throws Exception {
		// A 1 ms bonus time ends the chain before player 2's pair, so that pair scores 10 and not
		// 20.
		combiBonusTime = 1;
		final World w = world(false, 10);
		w.start();
		final Card fired = w.getPlayerHand(P2).getCard(1);
		float startY = fired.getY();
		assertTrue(w.fireCard(P2, 1, 1));
		await("player 2's card", () -> gui.reached.contains(fired));
		assertSame(fired, matrix(w, P2).getCard(1, 0));
		// Player 2's card flies with falling y, toward its half.
		assertTrue(fired.getY() < startY);

		// the board: player 2's rows 4..0 above player 1's rows 0..4
		lay(w, P1, 3, 0, 6, 0);
		lay(w, P2, 3, 0, 6, 1);
		w.swipeOnCardInMatrix(P1, 3, 4, Statics.DOWN);
		await("player 1's pair", () -> w.getScore(P1) == 10);
		lay(w, P2, 4, 0, 2, 0);
		lay(w, P2, 4, 1, 2, 1);
		w.swipeOnCardInMatrix(P2, 4, 3, Statics.DOWN);
		await("player 2's pair", () -> w.getScore(P2) == 10);
		// Player 2's pair leaves player 1's score unchanged.
		assertEquals(10, w.getScore(P1));
	}
}
