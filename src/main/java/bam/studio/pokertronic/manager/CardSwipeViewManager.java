package bam.studio.pokertronic.manager;

import bam.studio.pokertronic.model.Card;
import bam.studio.pokertronic.model.Combi;
import bam.studio.pokertronic.model.Matrix;
import bam.studio.pokertronic.model.Statics;

/**
 * Each player's highlighted cards are remembered in markedCards so stop() can reset exactly those
 * cards. Every swipe scans from the touched card in four directions and highlights only a hand
 * that starts at that card.
 */
public class CardSwipeViewManager {
	private World world;
	private Matrix[] matrixs;
	private Card[][] matrix;
	/**
	 * Indexed by swipe direction: 0 walks up the row index, 1 down the column index, 2 down the
	 * row index, 3 up the column index. Each scan holds at most 5 cards, and its first card is
	 * always the touched one.
	 */
	private Combi[] combis = new Combi[4];
	/**
	 * Row 0 belongs to player 1 and row 1 to player 2. Slots a hand does not fill stay null
	 * because start() clears them before marking.
	 */
	private Card[][] markedCards = new Card[2][5];
	
	/** Constructor *
	 * @param {@link World World}, the game world
	 */
	CardSwipeViewManager(World world) {
		this.world = world;
		
		this.matrixs = world.getMatrixs();
		// Indexed [col][row] over the whole board. In multiplayer it spans both players'
		// half-height matrices.
		this.matrix = new Card[world.getSettings().matrixCols][world.getSettings().matrixRows];
		for (int i= 0; i < combis.length; i++) {
			combis[i]= new Combi();
		}
	}

	/**
	 * Mark one card.
	 * @param {@link Byte Byte}, player id
	 * @param {@link Integer Integer}, the marked columns of matrix
	 * @param {@link Integer Integer}, the marked rows of matrix
	 */
	void cardPressed(byte player, int col, int row) {
		// Rebuilt on every press because cards move between presses.
		buildMatrix();
		if (matrix[col][row] != null) {
			matrix[col][row].setMarkState(Statics.CARD_MARKUP_STATE_ISPRESSED);
			// Slot 0 is used so that stop() also resets the pressed card.
			markedCards[player-1][0]=matrix[col][row];
		}
	}
	
	/**
	 * Processes the Swipe gesture. Removes all previous markings and marks
	 * the card combination found from the given card in the swiped direction.
	 * @param {@link Byte Byte}, player id
	 * @param {@link Integer Integer}, the first marked columns of matrix
	 * @param {@link Integer Integer}, the first marked rows of matrix
	 * @param {@link Integer Integer}, the target directions (in which direction the user has swiped)
	 */
	void start(byte player,int col,int row,int dir) {
		// In multiplayer both players' marks are cleared, whichever player swipes.
		if(world.isMultiPlayer()){
			stop((byte)1);
			stop((byte)2);
		}else{
			stop((byte)1);
		}
		check4Combis(player,col,row,dir);
		processCombis(player,dir);
	}
	
	/**
	 * Removes all markings of the given player.
	 * 
	 * @param {@link Byte Byte}, player id
	 */
	void stop(byte player) {
		if(player==1){
			for(int i=0;i<5;i++){
				if(markedCards[0][i]!=null){
					markedCards[0][i].setMarkState(Statics.CARD_MARKUP_STATE_NONE);
					markedCards[0][i]=null;
				}
			}
		}else{
			for(int i=0;i<5;i++){
				if(markedCards[1][i]!=null){
					markedCards[1][i].setMarkState(Statics.CARD_MARKUP_STATE_NONE);
					markedCards[1][i]=null;
				}
			}
		}
	}

	/**
	 * Maps the array of card matrixs to an 2 dimensional array
	 */
	private void buildMatrix() {
		// Single player copies matrix 0 as is.
		if (world.getSettings().isSinglePlayer) {
			for (int c = 0; c < matrixs[0].getColCount(); c++) {
				for (int r = 0; r < world.getSettings().matrixRows; r++) {
					matrix[c][r] = matrixs[0].getCard(c, r);
				}
			}
		}else{
			// Player 2's half is copied in reverse so its row 0 sits next to player 1's row 0. For
			// example, with matrixRows 8, board rows 0..3 take player 2 rows 3..0 and board rows
			// 4..7 take player 1 rows 0..3. With an odd matrixRows the last board row is never
			// written and stays null.
			for (int c = 0; c < world.getSettings().matrixCols; c++) {
				for (int r = 0; r < world.getSettings().matrixRows/2; r++) {
					matrix[c][r] = matrixs[1].getCard(c, world.getSettings().matrixRows/2-r-1);
				}
			}
			for (int c = 0; c < world.getSettings().matrixCols; c++) {
				for (int r = 0; r < world.getSettings().matrixRows/2; r++) {
					matrix[c][r+world.getSettings().matrixRows/2] = matrixs[0].getCard(c, r);
				}
			}
		}
	}
	
	/**
	 * Searches all possible card combinations from the given card.
	 * @param {@link Byte Byte}, player id
	 * @param {@link Integer Integer}, the first marked columns of matrix
	 * @param {@link Integer Integer}, the first marked rows of matrix
	 * @param {@link Integer Integer}, the target directions (in which direction the user has swiped)
	 */
	private void check4Combis(byte player,int col,int row,int dir) {
		buildMatrix();
		for (int i= 0; i < combis.length; i++) {
			combis[i].clear();
		}
		// Each scan length is capped both by the board edge and by 5. For example, row 2 gives len
		// 3, which reads rows 2, 1 and 0.
		int len = row+1;
		len = (len > 5) ? 5 : len;
		for (int i = 0; i < len; i++) {
		    if (matrix[col][row-i] == null) break;
			combis[2].addCard(matrix[col][row-i]);
		}
		// Cells from row to the last row. For example, row 6 of 8 gives len 2, which reads rows 6
		// and 7.
		len = matrix[col].length - row;
		len = (len > 5) ? 5 : len;
		for (int i = 0; i < len; i++) {
		    if (matrix[col][row+i] == null) break;
			combis[0].addCard(matrix[col][row+i]);
		}
		len = col+1;
		len = (len > 5) ? 5 : len;
		for (int i = 0; i < len; i++) {
		    if (matrix[col-i][row] == null) break;
			combis[1].addCard(matrix[col-i][row]);
		}
		len = matrix.length - col;
		len = (len > 5) ? 5 : len;
		for (int i = 0; i < len; i++) {
		    if (matrix[col+i][row] == null) break;
			combis[3].addCard(matrix[col+i][row]);
		}
		combis[2].setDirection(Statics.UP);
		combis[0].setDirection(Statics.DOWN);
		combis[1].setDirection(Statics.LEFT);
		combis[3].setDirection(Statics.RIGHT);
		
		processCombis(player,dir);
	}
	
	/**
	 * Scanning for all possible card sequences according to the specified direction.
	 * If the sequence found is a pair, triple, etc.  we mark it.
	 * 
	 * @param {@link Byte Byte}, player id
	 * @param {@link Integer Integer}, target directions (in which direction the user has swiped)
	 */
	private void processCombis(byte player, int dir) {
		// Every scan starts at the touched cell, so an empty scan 0 means that cell is empty and
		// nothing is marked.
		if (combis[0].length() < 1) return;
		// Cases fall through on purpose. A run that is not a five-card hand is tested again on its
		// first 4, then 3, then 2 cards, always counted from the touched card. If nothing matches,
		// the default case applies.
		switch (combis[dir].length()) {
		case 5:
			boolean isFlush = true;
			boolean isStraight = true;
			
			// Flush means all five suits equal the first card's suit.
			int suit = combis[dir].getCard(0).getSuit();
			for(int i=1 ; i<5 ; i++){
				if(isFlush)
					if(suit!=combis[dir].getCard(i).getSuit())
						isFlush=false;
			}
			
			// Rank 0 may follow 12 as well as precede 1. A run that starts 0, 12 is therefore read
			// as descending, for example 0,12,11,10,9.
			boolean aceDown = ((combis[dir].getCard(0).getRank()==0) && (combis[dir].getCard(1).getRank()==12));
			
			// The direction of a run is decided by its first two cards only. Equal first ranks go
			// to the descending check, where they fail.
			boolean lowToHigh = (combis[dir].getCard(0).getRank()<combis[dir].getCard(1).getRank());
			if (lowToHigh&&aceDown==false) {
				isStraight = 
					(combis[dir].getCard(0).getRank()==combis[dir].getCard(1).getRank()-1) &&
					(combis[dir].getCard(1).getRank()==combis[dir].getCard(2).getRank()-1) &&
					(combis[dir].getCard(2).getRank()==combis[dir].getCard(3).getRank()-1) &&
					(combis[dir].getCard(3).getRank()==combis[dir].getCard(4).getRank()-1);
				// 9,10,11,12,0 fails the step-by-one test above on its last card, so this case is
				// checked on its own.
				if(combis[dir].getCard(4).getRank()==0){
					isStraight = 
						(combis[dir].getCard(0).getRank()==9) &&
						(combis[dir].getCard(1).getRank()==10) &&
						(combis[dir].getCard(2).getRank()==11) &&
						(combis[dir].getCard(3).getRank()==12);
				}
			}else{
				if(aceDown){
					isStraight = aceDown &&
						(combis[dir].getCard(1).getRank()==combis[dir].getCard(2).getRank()+1) &&
						(combis[dir].getCard(2).getRank()==combis[dir].getCard(3).getRank()+1) &&
						(combis[dir].getCard(3).getRank()==combis[dir].getCard(4).getRank()+1);
				}else{
					isStraight =
						(combis[dir].getCard(0).getRank()==combis[dir].getCard(1).getRank()+1) &&
						(combis[dir].getCard(1).getRank()==combis[dir].getCard(2).getRank()+1) &&
						(combis[dir].getCard(2).getRank()==combis[dir].getCard(3).getRank()+1) &&
						(combis[dir].getCard(3).getRank()==combis[dir].getCard(4).getRank()+1);
				}
			}
			
			// A flush is tested before the straight check, so a run that is both is handled here.
			// Flush, straight and full house all mark the same five cards with state 1.
			if(isFlush){
				combis[dir].getCard(0).setMarkState(Statics.CARD_MARKUP_STATE_ISCOMBI);
				combis[dir].getCard(1).setMarkState(Statics.CARD_MARKUP_STATE_ISCOMBI);
				combis[dir].getCard(2).setMarkState(Statics.CARD_MARKUP_STATE_ISCOMBI);
				combis[dir].getCard(3).setMarkState(Statics.CARD_MARKUP_STATE_ISCOMBI);
				combis[dir].getCard(4).setMarkState(Statics.CARD_MARKUP_STATE_ISCOMBI);
				for(int i=0;i<5;i++){
					markedCards[player-1][i] = combis[dir].getCard(i);
				}
				return;
			}
			if(isStraight){
				combis[dir].getCard(0).setMarkState(Statics.CARD_MARKUP_STATE_ISCOMBI);
				combis[dir].getCard(1).setMarkState(Statics.CARD_MARKUP_STATE_ISCOMBI);
				combis[dir].getCard(2).setMarkState(Statics.CARD_MARKUP_STATE_ISCOMBI);
				combis[dir].getCard(3).setMarkState(Statics.CARD_MARKUP_STATE_ISCOMBI);
				combis[dir].getCard(4).setMarkState(Statics.CARD_MARKUP_STATE_ISCOMBI);
				for(int i=0;i<5;i++){
					markedCards[player-1][i] = combis[dir].getCard(i);
				}
				return;
			}
			
			// fh1 is three equal ranks followed by a pair; fh2 is a pair followed by three equal
			// ranks.
			boolean fh1 = 
				(combis[dir].getCard(0).getRank()==combis[dir].getCard(1).getRank()) &&
				(combis[dir].getCard(0).getRank()==combis[dir].getCard(2).getRank()) &&
				(combis[dir].getCard(3).getRank()==combis[dir].getCard(4).getRank());
			
			boolean fh2 = 
				(combis[dir].getCard(0).getRank()==combis[dir].getCard(1).getRank()) &&
				(combis[dir].getCard(2).getRank()==combis[dir].getCard(3).getRank()) &&
				(combis[dir].getCard(2).getRank()==combis[dir].getCard(4).getRank());
			
			if (fh1||fh2) {
				combis[dir].getCard(0).setMarkState(Statics.CARD_MARKUP_STATE_ISCOMBI);
				combis[dir].getCard(1).setMarkState(Statics.CARD_MARKUP_STATE_ISCOMBI);
				combis[dir].getCard(2).setMarkState(Statics.CARD_MARKUP_STATE_ISCOMBI);
				combis[dir].getCard(3).setMarkState(Statics.CARD_MARKUP_STATE_ISCOMBI);
				combis[dir].getCard(4).setMarkState(Statics.CARD_MARKUP_STATE_ISCOMBI);
				for(int i=0;i<5;i++){
					markedCards[player-1][i] = combis[dir].getCard(i);
				}
				return;
			}
		// Four equal ranks are tested first. A card run of 4 reached by fall-through also lands
		// here.
		case 4:
			if((combis[dir].getCard(0).getRank()==combis[dir].getCard(1).getRank())&&
			   (combis[dir].getCard(0).getRank()==combis[dir].getCard(2).getRank())&&
			   (combis[dir].getCard(0).getRank()==combis[dir].getCard(3).getRank())){
				combis[dir].getCard(0).setMarkState(Statics.CARD_MARKUP_STATE_ISCOMBI);
				combis[dir].getCard(1).setMarkState(Statics.CARD_MARKUP_STATE_ISCOMBI);
				combis[dir].getCard(2).setMarkState(Statics.CARD_MARKUP_STATE_ISCOMBI);
				combis[dir].getCard(3).setMarkState(Statics.CARD_MARKUP_STATE_ISCOMBI);
				for(int i=0;i<4;i++){
					markedCards[player-1][i] = combis[dir].getCard(i);
				}
				return;
			}else{
				// Two pair is only recognised as adjacent pairs: cards 0-1 and cards 2-3.
				if((combis[dir].getCard(0).getRank()==combis[dir].getCard(1).getRank())&&(combis[dir].getCard(2).getRank()==combis[dir].getCard(3).getRank())){
					combis[dir].getCard(0).setMarkState(Statics.CARD_MARKUP_STATE_ISCOMBI);
					combis[dir].getCard(1).setMarkState(Statics.CARD_MARKUP_STATE_ISCOMBI);
					combis[dir].getCard(2).setMarkState(Statics.CARD_MARKUP_STATE_ISCOMBI);
					combis[dir].getCard(3).setMarkState(Statics.CARD_MARKUP_STATE_ISCOMBI);
					for(int i=0;i<4;i++){
						markedCards[player-1][i] = combis[dir].getCard(i);
					}
					return;
				}
			}
		case 3:
			if((combis[dir].getCard(0).getRank()==combis[dir].getCard(1).getRank())&&(combis[dir].getCard(0).getRank()==combis[dir].getCard(2).getRank())){
				combis[dir].getCard(0).setMarkState(Statics.CARD_MARKUP_STATE_ISCOMBI);
				combis[dir].getCard(1).setMarkState(Statics.CARD_MARKUP_STATE_ISCOMBI);
				combis[dir].getCard(2).setMarkState(Statics.CARD_MARKUP_STATE_ISCOMBI);
				for(int i=0;i<3;i++){
					markedCards[player-1][i] = combis[dir].getCard(i);
				}
				return;
			}
		case 2:
			if(combis[dir].getCard(0).getRank()==combis[dir].getCard(1).getRank()){
				combis[dir].getCard(0).setMarkState(Statics.CARD_MARKUP_STATE_ISCOMBI);
				combis[dir].getCard(1).setMarkState(Statics.CARD_MARKUP_STATE_ISCOMBI);
				for(int i=0;i<2;i++){
					markedCards[player-1][i] = combis[dir].getCard(i);
				}
				return;
			}
		// Without a match, the touched card and the card next to it (if present) get state 2
		// instead of 1.
		default:
			combis[dir].getCard(0).setMarkState(Statics.CARD_MARKUP_STATE_NOCOMBI);
			markedCards[player-1][0]=combis[dir].getCard(0);
			if(combis[dir].length()>1){
				combis[dir].getCard(1).setMarkState(Statics.CARD_MARKUP_STATE_NOCOMBI);
				markedCards[player-1][1]=combis[dir].getCard(1);
				return;
			}
			return;
		}
	}
}
