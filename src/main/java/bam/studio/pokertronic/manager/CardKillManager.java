/*
 * Turns a player's swipe across the card grid into a poker hand, scores it and schedules the cards
 * for removal. onSwipe first rebuilds a merged grid from the per-player matrices with buildMatrix,
 * then collects up to five adjacent cards in the swipe direction and lets processCombi rate them.
 * A valid hand fills combi4remove, and aCombiWasDone appends it to the shared pending list. A
 * CardRemoverTask thread later deletes those cards and calls combiFlight to move the remaining
 * cards into the gaps. The chain counter combis raises each hand's score.
 */
package bam.studio.pokertronic.manager;

import bam.studio.pokertronic.interfaces.World2GUI;
import bam.studio.pokertronic.model.Card;
import bam.studio.pokertronic.model.CardFlight;
import bam.studio.pokertronic.model.Combi;
import bam.studio.pokertronic.model.Combi4Remove;
import bam.studio.pokertronic.model.Matrix;
import bam.studio.pokertronic.model.Statics;

import java.util.ArrayList;

public class CardKillManager {
	private World world;
	/**
	 * One matrix per player: index 0 for player 1 and index 1 for player 2, matching the player
	 * numbers combiFlight gives its flights.
	 */
	private Matrix[] matrixs;
	/**
	 * Merged grid indexed [col][row], refilled from matrixs by buildMatrix before each swipe or
	 * click.
	 */
	private Card[][] matrix;
	private CardFlightManager flightManager;
	/**
	 * Reused for every swipe and cleared at its start; it only holds the raw run of cards before
	 * rating.
	 */
	private Combi combi = new Combi();
	/**
	 * Replaced by a new object on every swipe instead of being cleared, because earlier ones stay
	 * referenced by combis4remove and by their running CardRemoverTask.
	 */
	private Combi4Remove combi4remove = new Combi4Remove();
	/**
	 * Hands already scored whose cards are still on the grid; aCombiWasDone adds to it and
	 * CardRemoverTask removes each entry once its cards are gone.
	 */
	private ArrayList<Combi4Remove> combis4remove = new ArrayList<Combi4Remove>();
	private World2GUI world2gui;
	/**
	 * Chain counter added as combis * 10 to each score, e.g. a straight scored while combis is 2
	 * gives 300 + 20 = 320.
	 */
	private int combis = 0;
	/**
	 * Replaced on each valid hand; the previous task is only told to stop through its stopIt flag.
	 */
	private CombiResetTask crt = new CombiResetTask(0, this);

	CardKillManager(World world) {
		this.world = world;
		this.matrixs = world.getMatrixs();
		this.flightManager = world.getCardFlightManager();
		// Uses the full matrixRows in both modes; in multiplayer each player's matrix supplies
		// half of the rows.
		this.matrix = new Card[world.getSettings().matrixCols][world.getSettings().matrixRows];
		this.world2gui = world.getWorld2GUI();
	}

	public void onCardClick(byte player, int col, int row) {
		// Only refreshes the merged grid so it reflects the current matrices.
		buildMatrix();
	}

	public void onSwipe(byte player, int col, int row, byte direction) {
		combi.clear();
		combi4remove = new Combi4Remove();
		// build up the matrix first
		buildMatrix();
		// step 1: check in the desired direction up to five cards
		// step 2: if card != null than add in the card to the combi
		// step 3: if card == null stop the for loop
		int length = 0;
		// Each case counts the cells from the start cell to the grid edge, caps that at five and
		// walks until the first empty cell, so the combi is always an adjacent run that starts at
		// the touched card, in swipe order.
		switch (direction) {
		case Statics.DOWN:// down start from the actual position and down till end
			// DOWN moves toward higher row indices: with 8 rows and row 6 the run can cover rows 6
			// and 7, so length is 2.
			length = matrix[col].length - row;
			if (length > 5)
				length = 5;
			// A length of 1 means the start cell lies on the edge, leaving no room for a second
			// card.
			if (length == 1)
				return; // one field from the bottom (or lower) to swipe up
			combi.setDirection(Statics.DOWN);
			for (int i = 0; i < length; i++) {
				if (matrix[col][row + i] == null)
					break;
				combi.addCard(matrix[col][row + i]);
			}
			break;
		case Statics.LEFT:// left
			// LEFT runs toward column 0, e.g. col 2 gives length 3.
			length = col + 1;
			if (length > 5)
				length = 5;
			if (length == 1)
				return;
			combi.setDirection(Statics.LEFT);
			for (int i = 0; i < length; i++) {
				if (matrix[col - i][row] == null)
					break;
				combi.addCard(matrix[col - i][row]);
			}
			break;
		case Statics.UP:// up
			// UP runs toward row 0, the mirror of DOWN.
			length = row + 1;
			if (length > 5)
				length = 5;
			if (length == 1)
				return;
			combi.setDirection(Statics.UP);
			for (int i = 0; i < length; i++) {
				if (matrix[col][row - i] == null)
					break;
				combi.addCard(matrix[col][row - i]);
			}
			break;
		case Statics.RIGHT:// right
			// RIGHT runs toward the last column; matrix.length is the column count.
			length = matrix.length - col;
			if (length > 5)
				length = 5;
			if (length == 1)
				return;
			combi.setDirection(Statics.RIGHT);
			for (int i = 0; i < length; i++) {
				if (matrix[col + i][row] == null)
					break;
				combi.addCard(matrix[col + i][row]);
			}
			break;
		}
		// NOW THE COMBI BACK FROM SWIPE IS FETCHED and TEST IF SOMETHING WAS CHOSEN
		if (combi.length() == 0) {
			return;
		}
		// Every path through processCombi either fills combi4remove or is a foul that leaves it
		// empty, so the following check returns on a foul.
		processCombi(player);
		// SET KILLABLE FLAG OF DONE KILLS
		if (combi4remove.length() < 1)
			return;
		// Marked COMBI so later swipes count these cards as used and combiFlight leaves them in
		// place until CardRemoverTask removes them.
		for (int i = 0; i < combi4remove.length(); i++) {
			combi4remove.getCard(i).setState(Statics.CARD_STATE_COMBI);
		}
		// The task sleeps for cardKillDelay, adds the score, deletes the cards from the table and
		// the matrices, drops this combi from combis4remove and then calls combiFlight.
		Runnable runnable = new CardRemoverTask(player, this, world, combi4remove);
		// this Thread kill the cards after the given time to let the flip
		// animation fully complet first
		new Thread(runnable).start();
	}

	/**
	 * Checks run from the longest hand down. A case that finds no hand falls through to the next
	 * smaller case, which tests only the leading cards. A five-card run with no hand can still
	 * score as two pair, trilling or pair on its first cards, and any run that ends without a pair
	 * is a foul.
	 */
	private void processCombi(byte player) {
		if (world.debugg)
			System.out.println(getClass().getName() + " -> " + "processCombi()");
		// if more than one card of the combination is already in use this is a foul
		int countUsedCards = 0;
		for (int i = 0; i < combi.length(); i++) {
			if (combi.getCard(i).getState() == Statics.CARD_STATE_COMBI) {
				countUsedCards++;
			}
		}
		// A single shared card is allowed, so a new hand may overlap a pending hand at one card.
		if (countUsedCards > 1) {
			world2gui.playSoundFoul();
			return;
		}
		switch (combi.length()) {
		case 5:
			// straight straight flush, full house, flush, straight
			boolean flush = true, straight = true;
			// first stupid check for flush
			int suit = combi.getCard(0).getSuit();
			// The flush test compares each card's suit with the first card's suit.
			for (int i = 1; i < 5; i++) {
				if (flush == true && suit != combi.getCard(i).getSuit()) {
					flush = false;
				}
			}
			// check for straight
			// check for ace down
			boolean aceDown = ((combi.getCard(0).getRank() == 0 && combi.getCard(1).getRank() == 12) ? true : false);
			boolean lowToHigh = combi.getCard(0).getRank() < combi.getCard(1).getRank();
			if (lowToHigh == true && aceDown == false) {
				// Ascending case: each rank must be one below the next, e.g. 3, 4, 5, 6, 7; a run
				// such as 9, 10, 11, 12, 0 fails here and is accepted by the check that follows.
				straight = (combi.getCard(0).getRank() == combi.getCard(1).getRank() - 1)
						&& (combi.getCard(1).getRank() == combi.getCard(2).getRank() - 1)
						&& (combi.getCard(2).getRank() == combi.getCard(3).getRank() - 1)
						&& (combi.getCard(3).getRank() == combi.getCard(4).getRank() - 1);
				// special case ace as low card
				if (combi.getCard(4).getRank() == 0)
					straight = (combi.getCard(0).getRank() == 9) && (combi.getCard(1).getRank() == 10)
							&& (combi.getCard(2).getRank() == 11) && (combi.getCard(3).getRank() == 12);
			} else {// ace down
				if (aceDown == true)
					straight = ((aceDown) && combi.getCard(1).getRank() == combi.getCard(2).getRank() + 1)
							&& (combi.getCard(2).getRank() == combi.getCard(3).getRank() + 1)
							&& (combi.getCard(3).getRank() == combi.getCard(4).getRank() + 1);
				else { // high to low
					// Descending case, e.g. 8, 7, 6, 5, 4.
					straight = (combi.getCard(0).getRank() == combi.getCard(1).getRank() + 1)
							&& (combi.getCard(1).getRank() == combi.getCard(2).getRank() + 1)
							&& (combi.getCard(2).getRank() == combi.getCard(3).getRank() + 1)
							&& (combi.getCard(3).getRank() == combi.getCard(4).getRank() + 1);

				}
			}
			// straight flush
			if (flush == true && straight == true) {
				// Tested before flush and straight because both flags are true for a straight
				// flush.
				combi4remove.setScore(600 + combis * 10);
				combi4remove.addCard(combi.getCard(0));
				combi4remove.addCard(combi.getCard(1));
				combi4remove.addCard(combi.getCard(2));
				combi4remove.addCard(combi.getCard(3));
				combi4remove.addCard(combi.getCard(4));
				// Each scoring branch ends with the player's auto-fire countdown set to
				// autoFireInterval[player - 1]; the settings array starts at index 0 while player
				// starts at 1.
				world.setAutoCardFireTimeLeft(player, (int) (world.getAutoCardFireTimeLeft(player) * 1.4));
				world.setAutoCardFireTimeLeft(player, world.getSettings().autoFireInterval[player - 1]);
				world2gui.playSoundStraightFlush();
				combi4remove.setType(Statics.COMBI_STRAIGHTFLUSH);
				combi4remove.setCombis(combis);
				combi4remove.setPlayer(player);
				aCombiWasDone();
				return;
			}
			// flush: 0 base points, as the help page lists it, plus the chain bonus
			if (flush == true) {
				combi4remove.setScore(0 + combis * 10);
				combi4remove.addCard(combi.getCard(0));
				combi4remove.addCard(combi.getCard(1));
				combi4remove.addCard(combi.getCard(2));
				combi4remove.addCard(combi.getCard(3));
				combi4remove.addCard(combi.getCard(4));
				world.setAutoCardFireTimeLeft(player, (int) (world.getAutoCardFireTimeLeft(player) * 1.4));
				world.setAutoCardFireTimeLeft(player, world.getSettings().autoFireInterval[player - 1]);
				world2gui.playSoundFlush();
				combi4remove.setType(Statics.COMBI_FLUSH);
				combi4remove.setCombis(combis);
				combi4remove.setPlayer(player);
				aCombiWasDone();
				return;
			}
			// straight
			if (straight == true) {
				combi4remove.setScore(300 + combis * 10);
				combi4remove.addCard(combi.getCard(0));
				combi4remove.addCard(combi.getCard(1));
				combi4remove.addCard(combi.getCard(2));
				combi4remove.addCard(combi.getCard(3));
				combi4remove.addCard(combi.getCard(4));
				world.setAutoCardFireTimeLeft(player, (int) (world.getAutoCardFireTimeLeft(player) * 1.4));
				world.setAutoCardFireTimeLeft(player, world.getSettings().autoFireInterval[player - 1]);
				world2gui.playSoundStraight();
				combi4remove.setType(Statics.COMBI_STRAIGHT);
				combi4remove.setCombis(combis);
				combi4remove.setPlayer(player);
				aCombiWasDone();
				return;
			} else {
				// full house
				boolean fullHouse = ((combi.getCard(0).getRank() == combi.getCard(1).getRank()
						&& combi.getCard(0).getRank() == combi.getCard(2).getRank()
						&& combi.getCard(3).getRank() == combi.getCard(4).getRank())
						|| (combi.getCard(0).getRank() == combi.getCard(1).getRank()
								&& combi.getCard(2).getRank() == combi.getCard(3).getRank()
								&& combi.getCard(2).getRank() == combi.getCard(4).getRank()));

				// Full house is positional: either the first three ranks match and the last two
				// match, or the first two match and the last three match, e.g. 5, 5, 5, 9, 9 or 9,
				// 9, 5, 5, 5; a run such as 5, 9, 5, 9, 5 does not count.
				if (fullHouse) {
					combi4remove.setScore(240 + combis * 10);
					combi4remove.addCard(combi.getCard(0));
					combi4remove.addCard(combi.getCard(1));
					combi4remove.addCard(combi.getCard(2));
					combi4remove.addCard(combi.getCard(3));
					combi4remove.addCard(combi.getCard(4));
					world.setAutoCardFireTimeLeft(player, (int) (world.getAutoCardFireTimeLeft(player) * 1.4));
					world.setAutoCardFireTimeLeft(player, world.getSettings().autoFireInterval[player - 1]);
					world2gui.playSoundFullHouse();
					combi4remove.setType(Statics.COMBI_FULLHOUSE);
					combi4remove.setCombis(combis);
					combi4remove.setPlayer(player);
					aCombiWasDone();
					return;
				}
			}
		// Also reached by fall-through from case 5 when no five-card hand was found; it then
		// examines only cards 0 to 3, and only those go into combi4remove.
		case 4:
			// PK if true
			if (combi.getCard(0).getRank() == combi.getCard(1).getRank()
					&& combi.getCard(0).getRank() == combi.getCard(2).getRank()
					&& combi.getCard(0).getRank() == combi.getCard(3).getRank()) {
				combi4remove.setScore(120 + combis * 10);
				combi4remove.addCard(combi.getCard(0));
				combi4remove.addCard(combi.getCard(1));
				combi4remove.addCard(combi.getCard(2));
				combi4remove.addCard(combi.getCard(3));
				world.setAutoCardFireTimeLeft(player, (int) (world.getAutoCardFireTimeLeft(player) * 1.4));
				world.setAutoCardFireTimeLeft(player, world.getSettings().autoFireInterval[player - 1]);
				world2gui.playSoundPocker();
				combi4remove.setType(Statics.COMBI_POKER);
				combi4remove.setCombis(combis);
				combi4remove.setPlayer(player);
				aCombiWasDone();
				return;
			} else {
				// 2 PAIR if true
				if (combi.getCard(0).getRank() == combi.getCard(1).getRank()
						&& combi.getCard(2).getRank() == combi.getCard(3).getRank()) {
					// Two pair is positional as well, cards 0-1 and 2-3; four equal ranks were
					// already taken as four of a kind above.
					combi4remove.setScore(30 + combis * 10);
					combi4remove.addCard(combi.getCard(0));
					combi4remove.addCard(combi.getCard(1));
					combi4remove.addCard(combi.getCard(2));
					combi4remove.addCard(combi.getCard(3));
					world.setAutoCardFireTimeLeft(player, (int) (world.getAutoCardFireTimeLeft(player) * 1.4));
					world.setAutoCardFireTimeLeft(player, world.getSettings().autoFireInterval[player - 1]);
					world2gui.playSound2Pair();
					combi4remove.setType(Statics.COMBI_2PAIR);
					combi4remove.setCombis(combis);
					combi4remove.setPlayer(player);
					aCombiWasDone();
					return;
				}
			}
		// A three-card run, or a longer run that fell through, tests only its first three cards.
		case 3:
			// if true trilling otherwise try for a pair
			if (combi.getCard(0).getRank() == combi.getCard(1).getRank()
					&& combi.getCard(0).getRank() == combi.getCard(2).getRank()) {
				combi4remove.setScore(60 + combis * 10);
				combi4remove.addCard(combi.getCard(0));
				combi4remove.addCard(combi.getCard(1));
				combi4remove.addCard(combi.getCard(2));
				world.setAutoCardFireTimeLeft(player, (int) (world.getAutoCardFireTimeLeft(player) * 1.4));
				world.setAutoCardFireTimeLeft(player, world.getSettings().autoFireInterval[player - 1]);
				world2gui.playSoundDrilling();
				combi4remove.setType(Statics.COMBI_DRILLING);
				combi4remove.setCombis(combis);
				combi4remove.setPlayer(player);
				aCombiWasDone();
				return;
			}
		// Any run that reaches here without a pair on its first two cards is a foul, and a
		// one-card run goes straight to default.
		case 2:
			// PAIR
			if (combi.getCard(0).getRank() == combi.getCard(1).getRank()) {
				combi4remove.setScore(10 + combis * 10);
				combi4remove.addCard(combi.getCard(0));
				combi4remove.addCard(combi.getCard(1));
				world.setAutoCardFireTimeLeft(player, (int) (world.getAutoCardFireTimeLeft(player) * 1.4));
				world.setAutoCardFireTimeLeft(player, world.getSettings().autoFireInterval[player - 1]);
				world2gui.playSoundPair();
				combi4remove.setType(Statics.COMBI_PAIR);
				combi4remove.setCombis(combis);
				combi4remove.setPlayer(player);
				aCombiWasDone();
				return;
			}// FOUL -> makes autoplay faster
			else {
				// A foul shortens the auto-fire countdown to 70 percent, e.g. 1000 becomes 700.
				world2gui.playSoundFoul();
				// extreme faster for foul
				world.setAutoCardFireTimeLeft(player, (int) (world.getAutoCardFireTimeLeft(player) * 0.7));
				return;
			}
		default:
			// no valid number of cards -> FOUL
			world2gui.playSoundFoul();
			world.setAutoCardFireTimeLeft(player, (int) (world.getAutoCardFireTimeLeft(player) * 0.7));
			return;
		}

	}

	private void buildMatrix() {
		if (world.debugg)
			System.out.println(getClass().getName() + " -> " + "buildMatrix()");
		if (world.getSettings().isSinglePlayer) {// single player
			for (int c = 0; c < world.getSettings().matrixCols; c++)
				for (int r = 0; r < world.getSettings().matrixRows; r++) {
					matrix[c][r] = matrixs[0].getCard(c, r);
				}
			return;
		}
		// multiplayer
		for (int c = 0; c < world.getSettings().matrixCols; c++)
			for (int r = 0; r < world.getSettings().matrixRows / 2; r++) {
				// Player 1's matrix fills the lower half in order and player 2's fills the upper
				// half mirrored, so both players' row 0 meet in the middle; with 8 rows, merged
				// row 4 is player 1's row 0 and merged row 3 is player 2's row 0.
				matrix[c][r + world.getSettings().matrixRows / 2] = matrixs[0].getCard(c, r);
				matrix[c][r] = matrixs[1].getCard(c, world.getSettings().matrixRows / 2 - 1 - r);
			}
	}

	// findet die waagerechten Lücken und "organisiert" sie darin um
	void combiFlight() {
		// Called by CardRemoverTask once cards are gone. Each column is scanned from row 1 upward,
		// and any card not in COMBI or obstacle state whose cell at r - 1 is empty is taken out of
		// its matrix and handed to the flight manager with its player number and column. Because
		// the scan keeps going upward, each removal empties a cell for the card above, so cards at
		// rows 1 and 2 above an empty row 0 both start flights. Row 0 never moves.
		if (world.debugg)
			System.out.println(getClass().getName() + " -> " + "combiFlight(" + ")");
		Card card = null;
		CardFlight cf = null;
		for (int c = 0; c < world.getMatrixs()[0].getColCount(); c++) {
			for (int r = 1; r < world.getMatrixs()[0].getRowCount(0); r++) {
				if (world.getMatrixs()[0].getCard(c, r) != null
						&& world.getMatrixs()[0].getCard(c, r).getState() != Statics.CARD_STATE_COMBI
						&& world.getMatrixs()[0].getCard(c, r).getState() != Statics.CARD_STATE_OBSTACLE
						&& world.getMatrixs()[0].getCard(c, r - 1) == null) {
					card = world.getMatrixs()[0].getCard(c, r);
					world.getMatrixs()[0].removeCard(card);
					cf = new CardFlight((byte) 1, card, c);
					flightManager.addFlight(cf);
				}
			}
		}

		// Player 2's matrix is scanned the same way, only in multiplayer and with flight player 2.
		if (world.isMultiPlayer()) {
			for (int c = 0; c < world.getMatrixs()[1].getColCount(); c++) {
				for (int r = 1; r < world.getMatrixs()[1].getRowCount(0); r++) {
					if (world.getMatrixs()[1].getCard(c, r) != null
							&& world.getMatrixs()[1].getCard(c, r).getState() != Statics.CARD_STATE_COMBI
							&& world.getMatrixs()[1].getCard(c, r).getState() != Statics.CARD_STATE_OBSTACLE
							&& world.getMatrixs()[1].getCard(c, r - 1) == null) {
						card = world.getMatrixs()[1].getCard(c, r);
						world.getMatrixs()[1].removeCard(card);
						cf = new CardFlight((byte) 2, card, c);
						flightManager.addFlight(cf);
					}
				}
			}
		}
	}

	/**
	 * Runs before onSwipe marks the new cards COMBI, so the only COMBI card in the new hand is one
	 * it shares with a pending hand. That card is taken out of every older pending combi, so only
	 * the newest combi's CardRemoverTask removes it.
	 */
	private void aCombiWasDone() {
		// entferne ALLE combis die == release und zugeweisene silvercards haben welche
		// soeben deaktiviert worden sind!
		for (int i = 0; i < combi4remove.length(); i++) {
			for (Combi4Remove c : combis4remove) {
				if (combi4remove.getCard(i).getState() == Statics.CARD_STATE_COMBI)
					c.removeCard(combi4remove.getCard(i));

			}
		}
		// adde combi zur liste
		combis4remove.add(combi4remove);
		// Incremented after the score was set, so the hand just scored used the count from before
		// this one.
		combis++;
		// make sound..
		world2gui.playSoundCombo(combis);
		// stop the running combi reset task
		crt.stopIt = true;
		// just once restarttime
		crt = new CombiResetTask(world.getSettings().combiBonusTime, this);
		// The new task gets combiBonusTime; the earlier task was flagged to stop but not waited
		// for.
		crt.start();

	}

	public int getCombis() {
		return combis;
	}

	public void setCombis(int combis) {
		this.combis = combis;
	}

	Combi4Remove getCombi4remove() {
		return combi4remove;
	}

	ArrayList<Combi4Remove> getCombis4remove() {
		return combis4remove;
	}
}
