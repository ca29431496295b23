/*
 * Deals cards from a stack of 52 distinct cards and starts a new shuffled stack whenever the
 * current one runs out, counting how many stacks have been begun. getSize reports 0 once that
 * count passes a nonzero stackCount setting, while pickUpCard keeps dealing regardless.
 */
package bam.studio.pokertronic.manager;

import bam.studio.pokertronic.model.Card;
import bam.studio.tools.Randomizer;

public class CardStack {
	private java.util.Stack<Card> stack;
	private int stackCount;
	private World world;

	CardStack(World world) {
		this.world = world;
		stackCount = 1;
		newRandomStack();
	}

	public synchronized Card pickUpCard() {
		// Synchronized so two callers cannot both refill; the GUI is told before the new stack is
		// built.
		if (stack.size() == 0) {
			stackCount++;
			world.getWorld2GUI().lastCardPlayedFromStack();
			newRandomStack();
		}
		return stack.pop();
	}

	private void newRandomStack() {
		stack = new java.util.Stack<Card>();
		Card[] stackOfCards = new Card[52];
		int stackOfCardsIndex = 0;
		boolean generationOK = false;
		boolean generatedCards[][] = new boolean[4][13];
		// NULL SETZEN
		for (byte i = 0; i < 13; i++)
			for (byte j = 0; j < 4; j++)
				generatedCards[j][i] = false;
		// 52 "zufällige" Karten werden generiert
		int rank = 0;
		int suit = 0;
		// Draws random suit and rank pairs and rejects any already made until all 52 exist; the 4
		// by 13 flags require suit 0 to 3 and rank 0 to 12.
		do {
			generationOK = false;
			do {
				rank = Randomizer.rndInt(0, 13);
				suit = Randomizer.rndInt(0, 4);
				if (generatedCards[suit][rank] == false) {
					generatedCards[suit][rank] = true;
					// bei erfolgreicher eindeutiger Generierung:
					stackOfCards[stackOfCardsIndex++] = new Card(suit, rank);
					generationOK = true;
				}
			} while (generationOK == false);
		} while (stackOfCardsIndex < 52);
		// AB INS MISCHEN!!!
		shuffle(30, stackOfCards);
		for (Card card : stackOfCards) {
			stack.add(card);
		}
	}

	public int actualStackCount() {
		return stackCount;
	}

	public int getSize() {
		// E.g. with stackCount 2 the third stack reports 0; a setting of 0 means no limit.
		if (world.getSettings().stackCount < stackCount && world.getSettings().stackCount != 0)
			return 0;
		else
			return stack.size();
	}

	void setStack(java.util.Stack<Card> stack) {
		this.stack = stack;
	}

	// random swap shuffle, n = number of swaps
	private void shuffle(int n, Card[] deckOfCards) {
		// Thirty swaps of two random indices from 0 to 51; equal indices leave the deck unchanged.
		for (int k = 0; k < n; k++) {
			int i = (int) (52 * Math.random());
			int j = (int) (52 * Math.random());
			Card tmp = deckOfCards[i];
			deckOfCards[i] = deckOfCards[j];
			deckOfCards[j] = tmp;
		}
	}
}
