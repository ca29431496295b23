package bam.studio.pokertronic.manager;

import bam.studio.pokertronic.model.Card;
import bam.studio.pokertronic.model.Statics;
import bam.studio.pokertronic.model.WorldSettings;

/**
 * One row of hand cards per player, one slot per column. A slot becomes null once pickUpCard stops
 * drawing.
 */
public class PlayerHand {
	private byte player;
	private World world;
	private WorldSettings settings;
	private Card[] cards;
	private CardStack stack;
	
	/**
	 * Every slot is filled from the stack right away, so the world's stack, settings and card pool
	 * must exist before this runs.
	 */
	PlayerHand(World world, byte player, int cols) {
		this.world = world;
		this.settings = world.getSettings();
		this.player = player;
		this.cards = new Card[cols];
		this.stack = world.getCardStack();
		for (int i = 0; i < cols; i++) {
			pickUpCard(i);
		}
	}
	
	/**
	 * Gets the specified card of the one-dimensional card array.
	 *  
	 * @param {@link Integer Integer}, the card column
	 * @return {@link Card Card}, the card
	 */
	Card getCard(int col) {
		return cards[col];
	}
	
	/**
	 * Puts the specified card on the one-dimensional card array, which allows
	 * represent the player hand.
	 * 
	 * @param {@link Integer Integer}, the card column
	 * @param {@link Card Card}, the card
	 */
	void setCard(int col, Card card) {
		cards[col] = card;
	}
	
	/**
	 * Play the specified card.
	 * 
	 * @param {@link Integer Integer}, the column in the card array. 
	 * @return the card on position position col
	 */
	public Card playCard(int col) {
		// Precondition: the slot must hold a card, otherwise setDrawLevel fails; fireCard checks
		// this first. The slot is refilled before the empty check below.
		Card card = cards[col];
		pickUpCard(col);
		card.setDrawLevel(Statics.DRAW_UP);
		
		// Decides if there are only free slots
		int emptySlots = 0;
		for (int i=0 ; i<cards.length ; i++) if (cards[i] == null) emptySlots++;
		// Fires only when the refill left every slot empty; the hand length equals matrixCols in
		// World.
		if (emptySlots == settings.matrixCols)
			world.getWorld2GUI().lastCardPlayedFromHand(player);
		
		return card;
	}
	
	/**
	 * Get a new card from the deck and place it on the specified position of the player hand.
	 * The position stays empty when the configured stack count is set and lower than the
	 * actual stack count.
	 * 
	 * @param {@link Integer Integer}, the column in the card array
	 */
	private void pickUpCard(int col) {
		// A configured stack count of 0 means no limit
		if (world.getSettings().stackCount >= stack.actualStackCount() || world.getSettings().stackCount == 0){ 
			cards[col] = stack.pickUpCard();
			setCoordinates4Card(cards[col],col);
			world.getCardsOnTable().add(cards[col]); // Add to the pool
		} else {
			// Nulled explicitly so a card that has just been played does not stay in its slot.
			cards[col] = null;
		}
	}
	
	void setCoordinates4Card(Card card,int col){
		int x = 0;
		int y = 0;
		// Both players share the x formula. For example, boarderSpaceX 10, cardWidth 40,
		// cardBoarderX 5 and col 2 give 10 + 45*2 = 100. Any player other than 1 gets the player 2
		// y.
		if(player==1){
			x = 
				settings.boarderSpaceX + 
				((settings.cardWidth + settings.cardBoarderX) * col); 
			y = 
				settings.boarderSpaceY + 
				settings.cardHeight;
		}else{
			x = 
				settings.boarderSpaceX +
				((settings.cardWidth + settings.cardBoarderX) * col);
			y = 
				settings.screenHeight - settings.boarderSpaceY;
		}
		card.setX(x);
		card.setY(y);
	}

	public boolean isEmpty() {
		boolean isEmpty = true;
		
		for (int i=0 ; i<cards.length ; i++)
			if (cards[i] != null)
				isEmpty = false;
		
		return isEmpty;
	}
	
}
