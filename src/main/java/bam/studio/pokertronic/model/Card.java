/*
 * Holds one playing card's suit and rank along with its screen position, draw layer, transparency
 * and two byte state flags. All of these are public mutable fields that the getters and setters
 * mirror directly. A nanosecond timestamp records when the card was last marked as part of a
 * combination.
 */
package bam.studio.pokertronic.model;

public class Card 
{

	public float x;
	public float y;
	public int rank;
	public int suit;
	/**
	 * Starts at 0, the value Statics gives CARD_STATE_OTHER; markState likewise starts at
	 * CARD_MARKUP_STATE_NONE.
	 */
	public byte state = 0;
	public byte markState = 0;
	public int drawLevel;
	public float alpha;
	public long isACombiSince;
		
	/**
	 * Suit comes first here, while the coordinate constructors take rank before suit. Position
	 * starts at 0,0 and draw level at 1.
	 */
	public Card(int suit, int rank)
	{
		this.x=0;
		this.y=0;
		this.drawLevel=1;
		this.rank=rank;
		this.suit=suit;
		this.alpha=1;
		this.isACombiSince=0;
	}
	
	public Card(int x, int y, int rank, int suit)
	{
		this.x=x;
		this.y=y;
		this.drawLevel=1;
		this.rank=rank;
		this.suit=suit;	
		this.alpha=1;
		this.isACombiSince=0;
	}

	/**
	 * Unlike the two constructors above, this one and the next do not assign isACombiSince, so it
	 * keeps its field default of 0.
	 */
	public Card(int x, int y, int drawLevel, int rank, int suit)
	{
		this.x=x;
		this.y=y;
		this.drawLevel=drawLevel;
		this.rank=rank;
		this.suit=suit;	
		this.alpha=1;
	}

	public Card(int x, int y, float alpha, int drawLevel, int rank, int suit)
	{
		this.x=x;
		this.y=y;
		this.drawLevel=drawLevel;
		this.rank=rank;
		this.suit=suit;	
		this.alpha=alpha;
	}

	
	public float getX() 
	{
		return x;
	}
	
	public void setX(float x) 
	{
		this.x = x;
	}

	public float getY() 
	{
		return y;
	}
	
	public void setY(float y) 
	{
		this.y = y;
	}

	public int getRank() 
	{
		return rank;
	}
	
	public void setRank(int rank) 
	{
		this.rank = rank;
	}

	public int getSuit() 
	{
		return suit;
	}
	
	public void setSuit(int suit) 
	{
		this.suit = suit;
	}

	public int getDrawLevel() 
	{
		return drawLevel;
	}
	
	public void setDrawLevel(int level) 
	{
		this.drawLevel = level;
	}
	public String toString()
	{
		return "Card: Suit="+suit+"; Rank="+rank+"; X="+x+"; Y="+y+", lvl="+drawLevel;
	}

	public float getAlpha() 
	{
		return alpha;
	}

	public void setAlpha(float alpha) 
	{
		this.alpha=alpha;
	}

	public byte getState() 
	{
		return state;
	}

	public void setState(byte state) 
	{
		this.state=state;
	}

	public long isACombiSince() 
	{
		return isACombiSince;
	}

	/**
	 * System.nanoTime() only has meaning as a difference from another nanoTime reading, not as a
	 * wall-clock time. The field reads 0 until this is first called.
	 */
	public void setACombiSince() 
	{
		isACombiSince=System.nanoTime();
	}

	public byte getMarkState() 
	{
		return markState;
	}

	public void setMarkState(byte markState) 
	{
		this.markState=markState;
	}
	
}
