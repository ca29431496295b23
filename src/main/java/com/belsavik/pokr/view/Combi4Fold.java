package com.belsavik.pokr.view;

import bam.studio.pokertronic.model.Card;
import bam.studio.pokertronic.model.Combi4Remove;

import java.util.Random;

public class Combi4Fold {

	Card[] card;

	float[] x;

	float[] y;

	// original position.
	float[] orgX;

	float[] orgY;

	// x axis difference between starting point and ending point.
	float[] restX;

	float[] ratioX;

	float[] ratioY;

	float dirX = 0f;

	float destinationY = 0f;

	// timing of the short movement before the folding.
	float counter = 0f;

	// number of cards that have left the area.
	int count = 0;

	int phase = 0;

	int direction;

	// right border of the area, used to recognize when the cards are out.
	float width;

	Random rand;

	// player 1 folds the cards upward, the other player downward.
	byte player;

	float cardWidth;

	int size;

	public Combi4Fold(byte player, Combi4Remove cards, float cardWidth,
			float matrixRightBorder) {
		this.cardWidth = cardWidth;
		this.width = matrixRightBorder;

		rand = new Random();

		this.player = player;
		size = cards.length();

		orgX = new float[size];
		orgY = new float[size];
		restX = new float[size];
		ratioX = new float[size];
		ratioY = new float[size];
		card = new Card[size];

		for (int i = 0; i < size; i++) {
			card[i] = cards.getCard(i);
			orgX[i] = cards.getCard(i).getX();
			dirX += orgX[i];
			orgY[i] = cards.getCard(i).getY();
			destinationY += orgY[i];
		}

		// Average x plus a tenth of the border. With border 1000 and average 300 this gives 400,
		// which is not within 50 of the middle 500, so the cards go left.
		dirX = dirX / size + (matrixRightBorder / 5) * 0.5f;

		// close to the middle the side is chosen at random.
		if (Math.abs(dirX - matrixRightBorder / 2) < matrixRightBorder / 20) {
			if (rand.nextInt(2) == 0)
				direction = -1;
			else
				direction = 1;
		} else {
			if (dirX <= matrixRightBorder / 2) {
				direction = -1;
			} else {
				direction = 1;
			}
		}

		if (player == 1) {
			// The target lies 600 above the average y. If that is below 0, it falls back to two
			// card widths.
			destinationY = destinationY / size - 600;
			if (destinationY < 0)
				destinationY = cardWidth * 2;
		} else {
			destinationY = destinationY / size + 600;
			if (destinationY > 1920)
				destinationY = 1920 - cardWidth * 2;
		}

		for (int i = 0; i < size; i++) {
			if (direction == -1) {
				// The left path ends at -width/5, where fold stops moving a card.
				restX[i] = orgX[i] + matrixRightBorder/5;
				// The divisor is the same for every card, so longer paths get larger ratios and
				// faster steps.
				ratioX[i] = restX[i] / Math.abs(dirX);
			} else {
				restX[i] = matrixRightBorder - orgX[i];
				ratioX[i] = restX[i] / Math.abs(matrixRightBorder - dirX);
			}
			// This is the y change per unit of x, times ratioX, so y reaches destinationY when x
			// has covered restX.
			ratioY[i] = ((destinationY - orgY[i]) / restX[i]) * ratioX[i];
		}

	}

	/**
	 * Phase 0 raises counter to half a card width, phase 1 lowers it to 0, and phase 2 moves the
	 * cards. Returns false once every card is out.
	 */
	public boolean fold(float delta) {
		if (phase == 0) {
			counter += 400 * delta;
			if (counter >= cardWidth / 2)
				phase = 1;
		} else if (phase == 1) {
			counter -= 300 * delta;
			if (counter <= 0) {
				counter = 0;
				phase = 2;
			}
		} else if (phase == 2) {
			if (counter < 0.9f)
				counter += 5 * delta;
			count = 0;
			for (int i = 0; i < size; i++) {
				// A card beyond width or -width/5 no longer moves and counts as out.
				if (!(orgX[i] > width) && !(orgX[i] < -width / 5)) {
					orgX[i] += 1000 * delta * direction*ratioX[i];
					orgY[i] += 1000 * delta * ratioY[i];
				} else {
					count++;
				}
			}
			if (count == size)
				return false;
		}
		return true;
	}

}
