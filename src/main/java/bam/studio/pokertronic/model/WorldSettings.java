/*
 * Bundles screen size, grid shape, card size and spacing, and timing values into public fields.
 * The single constructor fills them all, taking them in declaration order.
 */
package bam.studio.pokertronic.model;

public class WorldSettings 
{
	public boolean isSinglePlayer;
	public int stackCount;
	public int screenWidth;
	public int screenHeight;
	public int matrixCols;
	public int matrixRows;
	public int boarderSpaceX;
	public int boarderSpaceY;
	public int cardWidth;
	public int cardHeight;
	public int cardBoarderX;
	public int cardBoarderY;
	public int flightAnimInterval;
	/**
	 * The constructor stores the caller's array reference, so later changes to that array show up
	 * here.
	 */
	public int[] autoFireInterval;
	public int combiBonusTime;
	/**
	 * Only this field has a getter and setter; the others are read and written directly.
	 */
	public int cardKillDelay=3100;
	
	public int getCardKillDelay() {
		return cardKillDelay;
	}

	public void setCardKillDelay(int cardKillDelay) {
		this.cardKillDelay = cardKillDelay;
	}

	/**
	 * The sixteen positional parameters include long runs of ints, and swapping two of them still
	 * compiles. Match the order of the field declarations.
	 */
	public WorldSettings(boolean isSinglePlayer, int stackCount, int screenWidth, int screenHeight, int matrixCols, int matrixRows, int boarderSpaceX, int boarderSpaceY, int cardWidth, int cardHeight, int cardBoarderX, int cardBoarderY, int flightAnimInterval, int[] autoFireInterval, int combiBonusTime, int cardKillDelay)
	{
		this.isSinglePlayer=isSinglePlayer;
		this.stackCount=stackCount;
		this.screenWidth=screenWidth;
		this.screenHeight=screenHeight;
		this.matrixCols=matrixCols;
		this.matrixRows=matrixRows;
		this.boarderSpaceX=boarderSpaceX;
		this.boarderSpaceY=boarderSpaceY;
		this.cardWidth=cardWidth;
		this.cardHeight=cardHeight;
		this.cardBoarderX=cardBoarderX;
		this.cardBoarderY=cardBoarderY;
		this.flightAnimInterval=flightAnimInterval;
		this.autoFireInterval=autoFireInterval;
		this.combiBonusTime=combiBonusTime;
		this.cardKillDelay=cardKillDelay;
	}
}
