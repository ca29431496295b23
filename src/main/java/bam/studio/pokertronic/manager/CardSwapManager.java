package bam.studio.pokertronic.manager;

import bam.studio.pokertronic.model.Card;
import bam.studio.pokertronic.model.Statics;

public class CardSwapManager {
	private World world;
	// index 0 is for player 1, index 1 for player 2
	private Card[] ghostCard = new Card[2];

	CardSwapManager(World world) {
		this.world = world;
		// One ghost per player, indexed player - 1.
		ghostCard[0] = new Card(0, 0, 0.3f, 0, 0, 0);
		ghostCard[1] = new Card(0, 0, 0.3f, 0, 0, 0);
	}

	synchronized void start(byte player, int col) {
		if (world.debugg)
			System.out.println(getClass().getName() + " -> " + "start(" + player + ", " + col + ")");
		// check if the cardfield is used at all
		if (world.getPlayerHand(player).getCard(col) == null)
			return;
		// copy the data of card to the ghostcard(with this trick i do not have to sync
		// the ghostcard)
		// update the stu of ghostCard (for the rest 0 is okay)
		ghostCard[player - 1].setRank(world.getPlayerHand(player).getCard(col).getRank());
		ghostCard[player - 1].setSuit(world.getPlayerHand(player).getCard(col).getSuit());
		ghostCard[player - 1].setY(world.getPlayerHand(player).getCard(col).getY());
		ghostCard[player - 1].setX(world.getPlayerHand(player).getCard(col).getX());
		// add the card here
		world.getCardsOnTable().add(ghostCard[player - 1]);
		// Draw level 2 while dragged; placeCard and cancel set it back to 1.
		world.getPlayerHand(player).getCard(col).setDrawLevel(Statics.DRAW_UP);
		world.setLockedCard(player, (byte) col);
	}

	synchronized void cancel(byte player) {
		// -1 means this player has no card locked.
		if (world.getLockedCard(player) != -1) {
			// here the player draws card back to the line with animation
			world.getPlayerHand(player).getCard(world.getLockedCard(player)).setDrawLevel(Statics.DRAW_MIDDLE);
			world.getPlayerHand(player).setCoordinates4Card(world.getPlayerHand(player).getCard(world.getLockedCard(player)),
					world.getLockedCard(player));
			world.getCardsOnTable().remove(ghostCard[player - 1]);
			world.setLockedCard(player, (byte) -1);
		}
	}

	// moves the locked card to x and shows the card on field 'col' as ghostcard
	// in world lockedcard shows me which col i should change the location
	// col is the new col under the dragged card
	synchronized void setPosition(byte player, float x, int col) {
		if (world.debugg)
			System.out.println(getClass().getName() + " -> " + "setPosition(" + player + ", " + x + ", " + col + ")");
		int lockedCol = world.getLockedCard(player);
		// Needs a locked card from start; getCard(-1) would be read otherwise.
		world.getPlayerHand(player).getCard(lockedCol).setX(x);
		// the row should have data if there is already a card..
		if (world.getPlayerHand(player).getCard(col) != null) {
			ghostCard[player - 1].setRank(world.getPlayerHand(player).getCard(col).getRank());
			ghostCard[player - 1].setSuit(world.getPlayerHand(player).getCard(col).getSuit());
		}
	}

	// that right the card on the row 'col'
	// this is the final swap operation
	// just change it´s place
	synchronized void placeCard(byte player, int col) {
		if (world.debugg)
			System.out.println(getClass().getName() + " -> " + "placeCard(" + player + ", " + col + ")");
		// card that was selected for swap has now only deal priority
		world.getPlayerHand(player).getCard(world.getLockedCard(player)).setDrawLevel(Statics.DRAW_MIDDLE);
		// remove the ghost here
		world.getCardsOnTable().remove(ghostCard[player - 1]);
		// fetching both cards from player hand in variable for now => little bit easier
		Card card4swap = world.getPlayerHand(player).getCard(col);
		Card card2swap = world.getPlayerHand(player).getCard(world.getLockedCard(player));
		// if valid card they are replaced
		if (card4swap != null) {
			// now replacing the cards in the playHand
			// !!IMPORTANT CARD POSITON use world.settings => world.getplayerHand.getCoordinates
			// dont work!
			card4swap.setX(ghostCard[player - 1].getX());
		}
		// in case of card swaps to nowcard...
		card2swap.setX((world.getSettings().boarderSpaceX
				+ (world.getSettings().cardWidth + world.getSettings().cardBoarderX) * col));
		// now replacing the cards (even swaping card with empty field)
		world.getPlayerHand(player).setCard(world.getLockedCard(player), card4swap);
		world.getPlayerHand(player).setCard(col, card2swap);

		world.setLockedCard(player, (byte) -1);
	}

	synchronized Card getGhostCard(byte player) {
		if (world.debugg)
			System.out.println(getClass().getName() + " -> " + "getGhostCard(" + player + ")");
		return ghostCard[player - 1];
	}

}
