package bam.studio.pokertronic.model;

import java.util.Vector;

/**
 * One scored combination waiting for its CardRemoverTask. The remover thread reads it while the
 * input thread may take a card out of it, so the cards are kept in a synchronized Vector.
 */
public class Combi4Remove
{
	private Vector<Card> cards = new Vector<Card>(5);
	private int score;
	private byte type;
	private int combis;
	private byte player;

	public void addCard(Card card)
	{
		cards.add(card);
	}

	public Card getCard(int index)
	{
		return cards.get(index);
	}

	public int length()
	{
		return cards.size();
	}

	/**
	 * Takes out a card that a newer combination claimed, matched by reference.
	 */
	public void removeCard(Card card)
	{
		cards.remove(card);
	}

	public synchronized int getScore()
	{
		return score;
	}

	public synchronized void setScore(int score)
	{
		this.score=score;
	}

	public synchronized byte getType()
	{
		return type;
	}

	public synchronized void setType(byte type)
	{
		this.type=type;
	}

	public synchronized int getCombis()
	{
		return combis;
	}

	public synchronized void setCombis(int combis)
	{
		this.combis=combis;
	}

	public synchronized void setPlayer(byte player)
	{
		this.player=player;
	}
}
