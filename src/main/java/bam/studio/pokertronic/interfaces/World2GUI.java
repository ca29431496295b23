/*
 * Callback surface from the game logic to the display. The flight task reports landed cards and
 * game-over states through it, and the auto-fire task reports each automatic shot. Further
 * callbacks cover played cards, combinations, destroyed cards and sound cues.
 */
package bam.studio.pokertronic.interfaces;

import bam.studio.pokertronic.model.Card;
import bam.studio.pokertronic.model.Combi4Remove;

import java.util.Vector;

public interface World2GUI 
{
	public void gameOverP1(int points);
	public void gameOverP2(int points);
	/**
	 * Receives both scores once the whole game ends, whereas the per-player variants only report
	 * one side as finished.
	 */
	public void gameOver(int points1, int points2);
	
	public void lastCardPlayedFromStack();
	public void lastCardPlayedFromHand(byte player);
	public void thisCombiWasDone(byte player, byte combiCode, Combi4Remove combi, int combos);
	
	public void cardReachedEndPos(Card card);
	public void cardDestroyed(Card card);
	public void aCombiApeared(Vector<Card> cards);
	public void autofireWasDone(byte player, int col, Card card);
	public void playSoundStraightFlush();
	public void playSoundStraight();
	public void playSoundFlush();
	public void playSoundFullHouse();
	public void playSoundPocker();
	public void playSound2Pair();
	public void playSoundDrilling();
	public void playSoundPair();
	public void playSoundCardSwap();
	public void playSoundCardFire();
	public void playSoundFoul();
	public void playSoundCardClick();
	public void playSoundKaChing();
	public void playSoundCombo(int combo);
}
