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

	@Override
	public int compareTo(CardFlight cf) 
	{
		// Sorts by descending y. The float difference is truncated, so cards under 1 apart compare
		// equal: 10.7 vs 10.2 gives (int)0.5 = 0.
		return (int)(cf.getCard().getY()-card.getY());
	}
}
