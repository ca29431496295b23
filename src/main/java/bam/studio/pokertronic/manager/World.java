package bam.studio.pokertronic.manager;

import bam.studio.pokertronic.interfaces.World2GUI;
import bam.studio.pokertronic.model.Card;
import bam.studio.pokertronic.model.Matrix;
import bam.studio.pokertronic.model.MatrixObstacle;
import bam.studio.pokertronic.model.Statics;
import bam.studio.pokertronic.model.WorldSettings;

import java.util.Stack;
import java.util.Vector;

/**
 * Player ids are 1 and 2, and every per-player array is read at player-1. In single player all
 * index-1 entries are null, so only player 1 may be passed.
 */
public class World {
	boolean debugg = false;
	
	private boolean isRunning;
	private boolean isStoped;
	private boolean isSinglePlayer;
	
	private WorldSettings settings;
	private World2GUI world2GUI;
	
	private int[] score = new int[2];
	private boolean[] gameOver = new boolean[2];
	private CardStack stack;
	private PlayerHand[] playerHands = new PlayerHand[2];
	/**
	 * Field initializers run before the constructor body, so settings, stack and hands are still
	 * unset when this manager is built.
	 */
	private CardSwapManager swapManager = new CardSwapManager(this);
	private CardKillManager cardKillManager;
	private byte[] lockedCard = new byte[2];
	private Matrix[] matrixs = new Matrix[2];
	private CardFlightManager cardFlightManager;
	private AutoCardFire[] autoCardFire = new AutoCardFire[2];
	private CardSwipeViewManager cardSwipeViewManager;
	
	private int[] autoCardFireTimeLeft = new int[2];
	
	private Vector<Card> cardsOnTable = new Vector<Card>(); 

	public World(WorldSettings gameSettings, World2GUI world2GUI, boolean debugg) {
		this(gameSettings, world2GUI);
		this.debugg = debugg;
	}
		
	/** Constructor*
	 *A instance of this class represent the complete wold of the game on an abstract level.
	 *This class didn't redraws theyself. It depends on the framework.
	 * @param {@link WorldSettings WorldSettings}, contains all global settings and control variables of the game
	 * @param {@link World2GUI World2GUI},  provides methods for the callback
	 */
	public World(WorldSettings gameSettings, World2GUI world2GUI) {
		this.isRunning = false;
		this.isSinglePlayer = gameSettings.isSinglePlayer;
		this.world2GUI = world2GUI;
		
		this.stack = new CardStack(this);
		
		// Must be set before the managers and hands below read getSettings().
		this.settings = gameSettings;
		
		this.cardFlightManager = new CardFlightManager(this);
		// The manager keeps the matrixs array itself, which is filled only below. It sees the
		// matrices because the array object is not replaced.
		this.cardSwipeViewManager = new CardSwipeViewManager(this);
		score = new int[2];
		// -1 lies outside every column index.
		lockedCard[0] = -1;
		lockedCard[1] = -1;
		gameOver[0] = false;
		gameOver[1] = false;
		if(isSinglePlayer){
			score[0] = 0;
			
			matrixs[0] = new Matrix(true, gameSettings.matrixCols, gameSettings.matrixRows);
			matrixs[1] = null;
			playerHands[0] = new PlayerHand(this, (byte) 1, gameSettings.matrixCols);
			playerHands[1] = null;
			
			autoCardFire[0] = new AutoCardFire(this, (byte) 1);
			autoCardFire[1] = null;
			autoCardFireTimeLeft[0] = settings.autoFireInterval[0];
		} else {
			score[0] = 0;
			score[1] = 0;
			// In multiplayer each player's matrix gets half of matrixRows.
			matrixs[0] = new Matrix(true, gameSettings.matrixCols, gameSettings.matrixRows/2);
			matrixs[1] = new Matrix(false, gameSettings.matrixCols, gameSettings.matrixRows/2);
			playerHands[0] = new PlayerHand(this, (byte) 1, gameSettings.matrixCols);
			playerHands[1] = new PlayerHand(this, (byte) 2, gameSettings.matrixCols);
			autoCardFire[0] = new AutoCardFire(this, (byte) 1);
			autoCardFire[1] = new AutoCardFire(this, (byte) 2);
			autoCardFireTimeLeft[0] = settings.autoFireInterval[0];
			autoCardFireTimeLeft[1] = settings.autoFireInterval[1];
		}
		
		this.cardKillManager = new CardKillManager(this);
	}
	
	/** Constructor*
	 * Create a world with predefined obstacle
	 * @param {@link WorldSettings WorldSettings}, contains all global settings and control variables of the game
	 * @param {@link World2GUI World2GUI},  provides methods for the callback
	 * @param {@link MatrixObstacle MatrixObstacle[]}, positions of the obstacle cards
	 */
	public World(WorldSettings gameSettings, World2GUI world2GUI, MatrixObstacle[] obstacles) {	
		// The hands have already drawn from the stack by now, so obstacles take the next cards.
		this(gameSettings, world2GUI);
		Card card = null;	
		
		// Generate obstacles
		for(int i=0; i<obstacles.length; i++){						
			card = stack.pickUpCard();											
			card.setState(Statics.CARD_STATE_OBSTACLE);							
			card.setX(settings.boarderSpaceX +									
			((settings.cardWidth + settings.cardBoarderX) * obstacles[i].col)); 
			if (isMultiPlayer()){												
				if (obstacles[i].player == 1){
					// Player 1's y is measured up from the screen middle and player 2's down. For
					// example, with screenHeight 800, cardBoarderY 4, boarderSpaceY 10, cardHeight
					// 60 and row 1: player 1 gets 400-2-74 = 324, player 2 gets 400+2+60+74 = 536,
					// and single player gets 800-2-74 = 724.
					card.setY(settings.screenHeight / 2 -settings.cardBoarderY/2- (										
							settings.boarderSpaceY +									
							(settings.cardHeight+settings.cardBoarderY) * obstacles[i].row));
				}else {
					card.setY(settings.screenHeight / 2 +settings.cardBoarderY/2+settings.cardHeight+(										
							settings.boarderSpaceY +									
							(settings.cardHeight+settings.cardBoarderY) * obstacles[i].row));
				}
			} else
				card.setY(settings.screenHeight -settings.cardBoarderY/2- (											
						settings.boarderSpaceY +									
						(settings.cardHeight+settings.cardBoarderY) * obstacles[i].row));
			// In single player an obstacle's player must be 1 because matrixs[1] is null.
			matrixs[obstacles[i].player-1].placeCard(obstacles[i].col, obstacles[i].row, card);	
			cardsOnTable.add(card);															
		}
	}

	/* ********************************************************************* 
	 * 
	 *	GENERAL RELATED METHODS
	 * 
	 *  *****************************************************************************/		
	
	/**
	 * Starts the game.
	 */
	public void start() {
		isRunning = true;
	}
	
	/**
	 * Pauses the game. All touch and timed events will be ignored.
	 * Paused means NOT stopped. If you want to stop the game(e.g. Game-over) 
	 * better take {@link #stop}.
	 */
	public void pause() {
		isRunning = false;
	}
	
	/**
	 * Resume/unpause the game.
	 */
	public void resume() {
		isRunning = true;
	}
	
	/**
	 * Stops the game. All timed events will be stopped.
	 */
	public void stop() {
		isRunning = false;
		// start() and resume() never reset isStoped.
		isStoped = true;
		this.cardFlightManager.getTimer().cancel();
		this.autoCardFire[0].getTimer().cancel();
		// Player 2's auto fire exists only in multiplayer.
		if (this.isMultiPlayer()) this.autoCardFire[1].getTimer().cancel();
	}

	
	
	/* ********************************************************************* 
	 * 
	 *	USER INPUT HANDLING 
	 * 
	 *  *****************************************************************************/
	
	public synchronized void playerHandsetCardState2PickedUp(byte player,int col){
		if(playerHands[player-1].getCard(col) != null)
			playerHands[player-1].getCard(col).setState(Statics.CARD_STATE_PICKEDUP);
	}
	
	public synchronized void playerHandsetCardState2Other(byte player,int col){
		if(playerHands[player-1].getCard(col) != null)
			playerHands[player-1].getCard(col).setState(Statics.CARD_STATE_OTHER);
	}
	
	public synchronized boolean swapStart(byte player, int col) {
		if (!gameOver[player-1]) {
			if(playerHands[player-1].getCard(col)!=null){
				this.swapManager.start(player,col);
				return true;
			}
		}
		return false;
	}
	public synchronized void swapCancel(byte player) {
		this.swapManager.cancel(player);
	}
	
	public synchronized void swapMove(byte player,float x,int col) {
		if (!gameOver[player-1]) this.swapManager.setPosition(player,x,col);
	}

	public synchronized void swapFinish(byte player, int col) {
		if (!gameOver[player-1]) this.swapManager.placeCard(player,col);
	}
	
	/** fireCard *
	 * Fire the card from position X to position Y
	 * @param {@link Integer Integer}, inital column from where the card will be fired
	 * @param {@link Integer Integer}, column where the card will be fired on
	 * @return boolean true if firing was success (players hand card was found and have a target col)
	 */
	public synchronized boolean fireCard(byte player, int fromCol, int targetCol) {
		boolean isFull;
		if (gameOver[player-1]) return false;
		// Out-of-range columns are clamped. For example, targetCol 7 with matrixCols 5 becomes 4.
		if (targetCol < 0) targetCol = 0;
		if (targetCol >= settings.matrixCols) targetCol = settings.matrixCols-1;
		if (fromCol < 0) fromCol = 0;
		if (fromCol >= settings.matrixCols) fromCol = settings.matrixCols-1;
		
		isFull = true;
		// A column counts as free while its second-to-last row is empty. Each column needs a row
		// count of at least 2.
		for(int i=0; i < matrixs[player-1].getColCount(); i++){
			// search for freerow
			if (matrixs[player-1].getCard(i, matrixs[player-1].getRowCount(i)-2) == null) {
				isFull = false;
				break;
			}
		}
		// A target whose second-to-last row is occupied is refused, unless every column is
		// occupied there, in which case any column is accepted.
		if (playerHands[player-1].getCard(fromCol) == null || 
				(matrixs[player-1].getCard(targetCol, matrixs[player-1].getRowCount(targetCol)-2) != null && !isFull)
		) return false;
		// This must run before playCard, which refills the fromCol slot with a new card.
		playerHands[player-1].setCoordinates4Card(playerHands[player-1].getCard(fromCol),targetCol);
		this.cardFlightManager.addFlight(player, playerHands[player-1].playCard(fromCol),targetCol);
		// Each manual fire restarts the player's auto-fire countdown.
		autoCardFireTimeLeft[player-1] = settings.autoFireInterval[player-1];
		return true;
	}

	/**
	 * Single tab on any card.
	 * @param {@link Byte Byte}, player id
	 * @param {@link Integer Integer}, tabbed column
	 * @param {@link Integer Integer}, tabbed row
	 */
	public synchronized void clickOnCardInMatrix(byte player, int col, int row) {
		if (gameOver[player-1]) return;
		
		this.cardKillManager.onCardClick(player, col, row);
	}
	
	/**
	 * Drag gesture on any card.
	 * @param {@link Byte Byte}, player id
	 * @param {@link Integer Integer}, first column, here is the gesture started
	 * @param {@link Integer Integer}, first row
	 * @param {@link Byte Byte}, gesture direction
	 */
	public synchronized void swipeOnCardInMatrix(byte player, int col, int row, byte direction) {
		if (gameOver[player-1]) return;

		this.cardKillManager.onSwipe(player, col, row, direction);
	}

	
	/* ********************************************************************* 
	 * 
	 *	GETTERS / SETTERS
	 * 
	 *  *****************************************************************************/
	
	/**
	 * Return true if game is currently running. Timed events and touch events 
	 * will be ignored when the game is paused or stopped.
	 * 
	 * @return <code>true</code> when the game is running 
	 */
	public boolean isRunning() {
		return isRunning;
	}

	/**
	 * Gets the time left in seconds for next auto card drop.
	 * @param {@link Byte Byte}, the player id who it get the time left
	 * @return {@link Integer Integer}, the time left for that player
	 */
	public synchronized int getAutoCardFireTimeLeft(byte player) {
		return autoCardFireTimeLeft[player-1];
	}

	/**
	 * Sets the time left for the auto card fire of the corresponding player.  
	 * 
	 * @param player Player id who the value will be set to
	 * @param autoCardFireTimeLeft The new time left in seconds
	 */
	public synchronized void setAutoCardFireTimeLeft(byte player, int autoCardFireTimeLeft) {
		this.autoCardFireTimeLeft[player-1] = autoCardFireTimeLeft;
	}

    /**
     * Returns the current score of the corresponding player.
     * @param player id of the player
     * @return current score of the player
     */
	public int getScore(byte player) {
		return score[player-1];
	}
	
	/**
	 * Returns the live array, so changes made by callers change the game score.
	 */
	public int[] getScore() {
		return score;
	}
	
	/**
	 * Returns <code>true</code> if this is a SinglePlayer game,
	 * and returns <code>false</code> if this is a MultiPlayer game.
	 * 
	 * @return true if this is a singleplayer game or false in opposite case
	 */
	public boolean isSinglePlayer() {
		return isSinglePlayer;
	}

	/**
	 * Returns <code>true</code> if this is a MultiPlayer game,
	 * and returns <code>false</code> if this is a Singleplayer game.
	 * 
	 * @return Returns true if this is a Multiplayer and false for singleplayer
	 */
	public boolean isMultiPlayer() {
		return !isSinglePlayer;
	}
	
    /**
     * Gets the card pool with all cards on the table, no matter what state 
     * they are in (fired, placed on hand, placed in the matrix).
     * We use this for drawing and any other thing, that should notice all elements on the table.
     * 
     * The pool is not ordered like getCard() of the matrix, so don't rely on its indexes.
     * 
     * @return the card pool
     */
    public Vector<Card> getCardsOnTable4View() {
 	   return cardsOnTable;
    }
    

	
	/* ********************************************************************* 
	 * 
	 *	SHADOWED GETTERS AND SETTERS - NOT FOR EXTERNAL CODE
	 * 
	 *  *****************************************************************************/

	/**
	 * Just a intern method to interact with the cards and to register new added cards, 
	 * duplicating the same functions as getCardsOnTable4View()
	 * 
	 * Do NOT use this method out of this class, use getCardsOnTable4View() instead.
	 * 
	 * @return Vector<Card> all cards that made the internal cardPool.
	 */
	Vector<Card> getCardsOnTable() {
		return cardsOnTable;
	}
	
	World2GUI getWorld2GUI() {
		return world2GUI;
	}

	synchronized Matrix[] getMatrixs() {
		return matrixs;
	}
	
	synchronized CardFlightManager getCardFlightManager(){
		return cardFlightManager;
	}

	CardStack getCardStack(){
		return stack;
	}

	synchronized WorldSettings getSettings() {
		return settings;
	}

	public boolean isGameOver(byte player) {
		return gameOver[player - 1];
	}
	
	void setGameOver(byte player) {
		gameOver[player - 1] = true;
	}

	byte getLockedCard(byte player) {
		return lockedCard[player-1];
	}

	void setLockedCard(byte player, byte col) {
		lockedCard[player-1] = col;
	}
	
	PlayerHand getPlayerHand(byte player){
		return playerHands[player-1];
	}

	void scorePlus(byte player, int points){
		score[player-1] = score[player-1] + points;
	}

	void scoreMinus(byte player, int points){
		// No lower bound, so the score can go negative.
		score[player-1] = score[player-1] - points;
	}

	public boolean isDebugg() {
		return debugg;
	}

	public void setDebugg(boolean debugg) {
		this.debugg = debugg;
	}

	CardKillManager getCardKillManager() {
		return cardKillManager;
	}

	public int getStackSize() {
		return stack.getSize();
	}

	public void setStack(Stack<Card> stack) {
		this.stack.setStack(stack);
	}

	public boolean isStoped() {
		return this.isStoped;
	}
	/* ********************************************************************* 
	 * 
	 *	CARD SWIPE AND PRESS HANDLING
	 * 
	 *  *****************************************************************************/
	public synchronized void cardSwipeViewCardPressed(byte player,int col, int row) {
		this.cardSwipeViewManager.cardPressed(player,col, row);
	}
	public synchronized void cardSwipeViewStart(byte player,int col, int row, int dir) {
		this.cardSwipeViewManager.start(player,col, row,dir);
	}
	public synchronized void cardSwipeViewStop(byte player) {
		this.cardSwipeViewManager.stop(player);
	}
}
