package bam.studio.pokertronic.manager;

import bam.studio.pokertronic.model.Card;
import bam.studio.pokertronic.model.Matrix;

/**
 * Test-only access to a world's matrices: lays cards where landed cards would stand.
 */
public class Board {

	public static Matrix matrix(World w, byte player) {
		return w.getMatrixs()[player - 1];
	}

	public static Card lay(World w, byte player, int col, int row, int rank, int suit) {
		Card c = new Card(suit, rank);
		c.setX(w.getSettings().boarderSpaceX + (w.getSettings().cardWidth + w.getSettings().cardBoarderX) * col);
		c.setY(new CardFlightManagerTask(w, null).calcRow2Y(player, row));
		matrix(w, player).placeCard(col, row, c);
		w.getCardsOnTable().add(c);
		return c;
	}

	/** Fills rows 0 to the second-to-last of every column of the player's matrix. */
	public static void fillToSecondToLastRow(World w, byte player) {
		Matrix m = matrix(w, player);
		for (int c = 0; c < m.getColCount(); c++)
			for (int r = 0; r < m.getRowCount(c) - 1; r++)
				lay(w, player, c, r, (c * 7 + r * 3) % 13, r % 4);
	}
}
