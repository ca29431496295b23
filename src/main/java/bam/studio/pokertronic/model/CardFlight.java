/*
 * Pairs a card with a player byte and a column index, and orders such pairs by the card's y
 * coordinate, largest first.
 */
package bam.studio.pokertronic.model;

public class CardFlight implements Comparable<CardFlight>
{

	private byte player;
	private Card card;
	private int col;
	
	
	public CardFlight(byte player, Card card, int col)
	{
		this.player=player;
		this.card=card;
		this.col=col;
	}


	public byte getPlayer() 
	{
		return player;
	}


	public Card getCard() 
	{
		return card;
	}


	public int getCol() 
	{
		return col;
	}

	/**
	 * The arguments are swapped from the usual order, so a card at y 300 sorts before one at y
	 * 120.
	 */
	@Override
	public int compareTo(CardFlight cf) 
	{
		// Sorts by descending y.
		return Float.compare(cf.getCard().getY(), card.getY());
	}
}
