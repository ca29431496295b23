/*
 * Shared byte and int constants for the model: combination kinds, the two players, four
 * directions, draw layers, suits, card states and markup states.
 */
package bam.studio.pokertronic.model;

public class Statics 
{
	public final static byte COMBI_STRAIGHTFLUSH=0;
	public final static byte COMBI_FLUSH=1;
	public final static byte COMBI_STRAIGHT=2;
	public final static byte COMBI_FULLHOUSE=3;
	public final static byte COMBI_POKER=4;
	public final static byte COMBI_2PAIR=5;
	public final static byte COMBI_DRILLING=6;
	public final static byte COMBI_PAIR=7;

	public final static byte PLAYER_1=1;
	public final static byte PLAYER_2=2;

	public final static byte DOWN=0;
	public final static byte LEFT=1;
	public final static byte UP=2;
	public final static byte RIGHT=3;

	/**
	 * DRAW_MIDDLE equals 1, which is the draw level assigned by every Card constructor that takes
	 * no explicit level.
	 */
	public final static int DRAW_BEHIND=0;
	public final static int DRAW_MIDDLE=1;
	public final static int DRAW_UP=2;
	
	/**
	 * Suits are ints from 0 to 3, matching Card's int suit field.
	 */
	public final static int CARD_SUIT_HEART=0;
	public final static int CARD_SUIT_CLUB=1;
	public final static int CARD_SUIT_SPADE=2;
	public final static int CARD_SUIT_DIAMOND=3;
	
	/**
	 * Only the obstacle state is negative, so a test such as state>0 excludes both obstacle and
	 * other.
	 */
	public final static byte CARD_STATE_OBSTACLE = -1;	
	public final static byte CARD_STATE_OTHER = 0;	
	public final static byte CARD_STATE_PICKEDUP = 1;	
	public final static byte CARD_STATE_COMBI = 2;	
	public final static byte CARD_STATE_WECH = 3;	

	public final static byte CARD_MARKUP_STATE_NONE = 0;
	public final static byte CARD_MARKUP_STATE_ISCOMBI = 1;
	public final static byte CARD_MARKUP_STATE_NOCOMBI = 2;
	public final static byte CARD_MARKUP_STATE_ISPRESSED = 3;
	
}
