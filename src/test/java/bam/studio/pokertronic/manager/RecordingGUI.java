/*
 * Records every World2GUI callback a World makes, in the order it arrives, so tests can wait on
 * and inspect them. Each callback adds a line of its name and arguments, and some also keep the
 * card or combination passed. count and lines filter those lines by a name or by a leading part of
 * a line.
 */
package bam.studio.pokertronic.manager;

import bam.studio.pokertronic.interfaces.World2GUI;
import bam.studio.pokertronic.model.Card;
import bam.studio.pokertronic.model.Combi4Remove;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Test-only World2GUI: records each callback as a line, "name arg arg...", and the cards and
 * combinations handed over.
 */
class RecordingGUI implements World2GUI {
	/**
	 * Vector, because world threads append while the test thread reads and copies the lists.
	 */
	final List<String> calls = new Vector<String>();
	final List<Card> reached = new Vector<Card>();
	final List<Card> destroyed = new Vector<Card>();
	final List<Combi4Remove> combis = new Vector<Combi4Remove>();

	private void call(String line) {
		calls.add(line);
	}

	/**
	 * A name matches a whole line or the start of one followed by a space, so it may include
	 * leading arguments: count("autofireWasDone 1 2") counts only player 1's fires into column 2,
	 * and "combo" does not match "combos".
	 */
	int count(String name) {
		int n = 0;
		// Iterating a copy means a line appended by a world thread during the loop cannot throw
		// ConcurrentModificationException.
		for (String c : new ArrayList<String>(calls))
			if (c.equals(name) || c.startsWith(name + " ")) n++;
		return n;
	}

	/** The lines recorded for name, in order. */
	List<String> lines(String name) {
		List<String> out = new ArrayList<String>();
		for (String c : new ArrayList<String>(calls))
			if (c.equals(name) || c.startsWith(name + " ")) out.add(c);
		return out;
	}

	public void gameOverP1(int points) { call("gameOverP1 " + points); }
	public void gameOverP2(int points) { call("gameOverP2 " + points); }
	public void gameOver(int points1, int points2) { call("gameOver " + points1 + " " + points2); }
	public void lastCardPlayedFromStack() { call("lastCardPlayedFromStack"); }
	public void lastCardPlayedFromHand(byte player) { call("lastCardPlayedFromHand " + player); }
	public void thisCombiWasDone(byte player, byte combiCode, Combi4Remove combi, int combos) {
		combis.add(combi);
		// The score is read when the callback arrives, so the line keeps the value the world
		// reported at that moment.
		call("thisCombiWasDone " + player + " " + combiCode + " " + combi.getScore() + " " + combos);
	}
	public void cardReachedEndPos(Card card) { reached.add(card); call("cardReachedEndPos"); }
	public void cardDestroyed(Card card) { destroyed.add(card); call("cardDestroyed"); }
	public void aCombiApeared(Vector<Card> cards) { call("aCombiApeared"); }
	public void autofireWasDone(byte player, int col, Card card) { call("autofireWasDone " + player + " " + col); }
	public void playSoundStraightFlush() { call("straightFlush"); }
	public void playSoundStraight() { call("straight"); }
	public void playSoundFlush() { call("flush"); }
	public void playSoundFullHouse() { call("fullHouse"); }
	public void playSoundPocker() { call("poker"); }
	public void playSound2Pair() { call("twoPair"); }
	public void playSoundDrilling() { call("drilling"); }
	public void playSoundPair() { call("pair"); }
	public void playSoundCardSwap() { call("cardSwap"); }
	public void playSoundCardFire() { call("cardFire"); }
	public void playSoundFoul() { call("foul"); }
	public void playSoundCardClick() { call("cardClick"); }
	public void playSoundKaChing() { call("kaChing"); }
	public void playSoundCombo(int combo) { call("combo " + combo); }
}
