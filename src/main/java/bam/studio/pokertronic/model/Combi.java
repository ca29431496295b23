/*
 * Collects up to five cards in the order they are added, together with a direction byte; index
 * counts the cards added so far.
 */
package bam.studio.pokertronic.model;

public class Combi
{
	private Card[] cards = new Card[5];
	private byte direction;
	private int index=0;
	
	public Combi()
	{
		super();
	}
	
	public Combi(byte direction)
	{
		this.direction=direction;
	}
	
	
	public Card getCard(int index)
	{
		return cards[index];
	}

	public int length()
	{
		return index;
	}

	/**
	 * A sixth call without clear() runs past the five-slot array and throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void addCard(Card card)
	{
		cards[index++]=card;
	}

	public byte getDirection() 
	{
		return direction;
	}

	public void setDirection(byte direction) 
	{
		this.direction=direction;
	}

	/**
	 * Nulls every slot, so getCard on old indices returns null, and resets direction and count.
	 */
	public void clear()
	{
		for(int i=0; i<cards.length; i++) cards[i]=null;
		direction=0;
		index=0;
	}
	
	
}
