/*
 * Runs on the flight timer and moves every in-flight card one unit per tick, player 1's upward in
 * y and player 2's downward, until hasFinished reports that it has reached the first free cell of
 * its column. A landed card is placed in its player's Matrix and checked for card patterns along
 * its column and row. It is then reported to World2GUI and tested for a full column, which ends
 * that player's game. Pattern checks use a combined Card grid rebuilt from the Matrix objects on
 * every landing, so in multiplayer both stacks of a column form one line.
 */
package bam.studio.pokertronic.manager;

import bam.studio.pokertronic.interfaces.World2GUI;
import bam.studio.pokertronic.model.Card;
import bam.studio.pokertronic.model.CardFlight;
import bam.studio.pokertronic.model.Combi;
import bam.studio.pokertronic.model.Matrix;
import bam.studio.pokertronic.model.Statics;
import bam.studio.pokertronic.model.WorldSettings;

import java.util.TimerTask;
import java.util.Vector;

public class CardFlightManagerTask extends TimerTask {
	private World world;
	private WorldSettings settings;
	private World2GUI world2gui;
	
	private Matrix[] matrixs;
	private Vector<Vector<CardFlight>> flights;
	private Card[][] matrix;  // a view on both matrixs combined (top to bottom)
	/**
	 * Three reused lines of cards, each starting at the landed cell: index 0 runs along the
	 * column, 1 leftward and 2 rightward. check4Combis clears and refills them on every landing.
	 */
	private Combi[] combis = new Combi[3];


	CardFlightManagerTask(World world, Vector<Vector<CardFlight>> flights) {
		this.world = world;
		world2gui = world.getWorld2GUI();
		matrixs = world.getMatrixs();
		this.flights = flights;
		settings = world.getSettings();
		// Sized [matrixCols][matrixRows]; in multiplayer matrixRows covers both halves together,
		// since buildMatrix fills half of it from each Matrix.
		matrix = new Card[world.getSettings().matrixCols][world.getSettings().matrixRows];
		
		for(int i=0; i < combis.length; i++)
		{
		  combis[i] = new Combi();	
		}
	}

	public void run() {	
		
		// While the world is not running, every flight stays frozen at its current y.
		if(!world.isRunning())
		{
		  return;
		}

		CardFlight flight = null;
		Vector<CardFlight> flightsInColumn = null;

		for (int i = 0; i < flights.size(); i++) 
		{
			flightsInColumn = flights.get(i);
			
			for (int j = 0; j < flightsInColumn.size(); j++) 
			{
				flight = flightsInColumn.get(j);

				// -1 means the card is still travelling; any other value means its y has already
				// been snapped onto that row's position.
				int targetRow = hasFinished(flight, flightsInColumn);

				if (flight.getPlayer() == 1) {
					// Player 1
					if (targetRow != -1) {
						// A card in CARD_STATE_WECH state is dropped without being placed, checked
						// or reported, but its flight is still removed.
						if(flight.getCard().getState() != Statics.CARD_STATE_WECH)
						{
						  matrixs[0].placeCard(flight.getCol(), targetRow, flight.getCard());
						  check4Combis(flight.getPlayer(), flight.getCol(), targetRow);
						  world2gui.cardReachedEndPos(flight.getCard());	  
						  // i equals flight.getCol() here, because the flight was taken from
						  // column list i.
						  checkGameOver((byte)1, i);  
						}
						flights.get(flight.getCol()).remove(flight);
						j--; // the next flight has moved into index j
					} 
					else 
					{
						// Move up
						flight.getCard().setY(flight.getCard().getY()+1);
					}
				} else {
					// Player 2
					if (targetRow != -1) {
						if(flight.getCard().getState() != Statics.CARD_STATE_WECH)
						{
						  matrixs[1].placeCard(flight.getCol(), targetRow, flight.getCard());
						  check4Combis(flight.getPlayer(), flight.getCol(), targetRow);
						  world2gui.cardReachedEndPos(flight.getCard());	 
						  checkGameOver((byte)2, i);
						}
						flights.get(flight.getCol()).remove(flight);
						j--;
					}
					else 
					{
						// Move Down
						flight.getCard().setY(flight.getCard().getY()-1);
					}
				}				
			}  // end for j	
			
		}
	}


	/**
	 * Finds where the card will land and, if it has got there, snaps its y and returns that row;
	 * otherwise it returns -1. Example: with rows 0 and 1 filled and startRow 5, the scan tests
	 * cells 4, 3 and 2, stops at occupied cell 1, and gives targetRow 2.
	 */
	private int hasFinished(CardFlight flight, Vector<CardFlight> flights4select)
	{
	    int targetY = 0;	
	    int targetRow = 0;
	    int startRow  = 0;
	  
	    startRow = calcY2Row(flight.getPlayer(), flight.getCard().getY());
	  
		// Walks toward row 0 and takes the row just past the first occupied cell. If no cell below
		// startRow is occupied, targetRow stays 0.
		for(int r=startRow; r > 0; r--)
		{
  	  	  if( world.getMatrixs()[flight.getPlayer()-1]
  	  	           	                     .getCard(flight.getCol(), r-1) != null)
  	  	  {
  	  		targetRow = r;
  	  		break;
  	  	  }	
		}
		
		// The net effect of this chain is a single step: when the cell at targetRow already holds
		// a card, the target moves one row further.
		if(targetRow < world.getSettings().matrixRows)
	    {	
		  if(matrixs[flight.getPlayer()-1].getCard(flight.getCol(), targetRow) != null)
		  {
			targetRow++;  
		  }	
	      else if(targetRow < world.getSettings().matrixRows)
		  {
		    if(matrixs[flight.getPlayer()-1].getCard(flight.getCol(), targetRow) != null)
		    {
		      targetRow++;  
		    }
		    else if(targetRow < world.getSettings().matrixRows)
		  	{
		      if(matrixs[flight.getPlayer()-1].getCard(flight.getCol(), targetRow) != null)
		      {
			    targetRow++;  
		      }
		      else if(targetRow < world.getSettings().matrixRows && 
		    		    matrixs[flight.getPlayer()-1].getCard(flight.getCol(), targetRow) != null)
		  	  {
			    targetRow++;  
		      }
		  	}
		  }
	    }
		
	    // Player 1 cards arrive by rising to targetY and player 2 cards by falling to it, so a
	    // card that passes the row within a tick is clamped back onto it.
	    targetY = calcRow2Y(flight.getPlayer(),targetRow);
		
		if (flight.getPlayer() == 1) {
			if (flight.getCard().getY() >= targetY) {
				flight.getCard().setY(targetY);
				return targetRow;
			}
		} else {
			if (flight.getCard().getY() <= targetY) {
				flight.getCard().setY(targetY);
				return targetRow;
			}
		}

		return -1;
	}
	
	/**
	 * Player 1 rows descend from near screenHeight as the row number grows, and in multiplayer
	 * they are lowered by half the screen; player 2 rows ascend from just above the middle.
	 * Example with screenHeight 800, boarderSpaceY 10, cardBoarderY 4 and cardHeight 60: player 1
	 * row 2 gives 800-(10+2*64)=662, or 662-402=260 in multiplayer, and player 2 row 2 gives
	 * 402+60+10+128=600.
	 */
	int calcRow2Y(byte player, int row)
	{
	  int y = 0;	
	  
	  if (player == 1) { // from Top to Bottom
			y = settings.screenHeight;
			
			y -= (	settings.boarderSpaceY + 
				(row * (settings.cardBoarderY + settings.cardHeight)));
		
			if(world.isMultiPlayer())
			{
				y -= (settings.screenHeight/2 + settings.cardBoarderY / 2);
			}	
			
		} 
		else 
		{ // from Bottom to Top
			y = settings.screenHeight/2 + settings.cardBoarderY / 2
					+ settings.cardHeight;
			
			y += (	settings.boarderSpaceY + 
				row * (settings.cardBoarderY + settings.cardHeight));
		}
	  
	  return y;
	}
	
	/**
	 * Scans rows from the last down to 1 and returns the highest row whose position the card,
	 * moving in its player's direction, has not yet passed; it returns 0 if none qualifies.
	 * Example with the numbers above, player 1 at y 600: row 3 sits at 598 and is passed, row 2 at
	 * 662 is not, so the result is 2.
	 */
	int calcY2Row(byte player, float y)
	{	
		if (player == 1) { // from Top to Bottom
		
			for(int r=world.getSettings().matrixRows-1; r > 0; r--)
			{
				if(calcRow2Y(player, r) >= y)
				{
				  return r;	
				}
			}
			
		} else { // from Bottom to Top
			
			for(int r=world.getSettings().matrixRows-1; r > 0; r--)
			{
				if(calcRow2Y(player, r) <= y)
				{
				  return r;	
				}
			}
	    }  
		
		return 0;
	}
	

	/**
	 * rowFilledCount ends as one past the highest occupied cell, so the column counts as full
	 * whenever its last cell holds a card, even with gaps below it.
	 */
	private void checkGameOver(byte player, int col) {
		// Check if column is full
		int rowFilledCount = 0; 
		
		for(int i=0; i < world.getMatrixs()[player-1].getRowCount(col); i++)
		{
			if(world.getMatrixs()[player-1].getCard(col, i) != null)
			{
				rowFilledCount = i+1;
			}
		}
		
		if (rowFilledCount == world.getMatrixs()[player-1].getRowCount(col)) { // the column is full
			// Game Over 
			if(player == 1)
			{
			  // The first player to fill a column only gets a per-player notice and is marked
			  // over. The whole game ends, with both scores and a pause, once the other player is
			  // already over, or at once in single player.
			  if(world.isGameOver((byte)2) || world.isSinglePlayer())	
			  {
				world2gui.gameOver(world.getScore((byte)1), world.getScore((byte)2));
				world.pause();
			  }
			  else
			  {
				  world2gui.gameOverP1(world.getScore((byte)1));  
				  world.setGameOver((byte)1);
			  }
			}
			else
			{
			  if(world.isGameOver((byte)1))	
			  {
				world2gui.gameOver(world.getScore((byte)1), world.getScore((byte)2));
				world.pause();
			  }
			  else
			  {
				  world2gui.gameOverP2(world.getScore((byte)2));
				  world.setGameOver((byte)2); 
			  }
			}
		} 
	}

	// Is called everytime a card reaches its target position
	private void check4Combis(byte player, int col, int row)
	{
          // Runs after placeCard, so the rebuilt grid already contains the landed card.
          buildMatrix();
          
          // if Multi Player translate card row
          if(world.isMultiPlayer())
          {
           // Player 1
            if(player == 1)
            {
               // Converts the row from the player's own Matrix numbering into the combined grid:
               // with matrixRows 10, player 1 row 0 becomes 5.
               row += (world.getSettings().matrixRows/2);        	
            }
           // Player 2
            else
            {
               // Player 2 rows run reversed: with matrixRows 10, row 0 becomes 4, so both stacks
               // meet at their row 0.
               row = (world.getSettings().matrixRows/2) - row - 1; 		
            }	
          }	
          
	  // remove old combis from queue
	  for(int i=0; i < combis.length; i++)
	  {
	    combis[i].clear();
	  }
	  
	  int len = 0;
	  // build vertical Combi
	  if(player == 1) // from Top to Bottom
	  {
		// Player 1 walks toward index 0 and player 2 toward the end, both back through their own
		// stack toward its row 0; in multiplayer the walk can continue into the other player's
		// cells. Each walk stops at the first empty cell or after 5 cards.
		len = row + 1;
		if(len > 5)
		{
		  len = 5;
		}
		
		for(int i=0; i < len; i++)
		{
		  if(matrix[col][row-i] != null)
		  {	
		    combis[0].addCard(matrix[col][row-i]);
		  }
		  else
		  {
			break;  
		  }
		}
	  }
	  else // from Bottom to Top
	  {
	    len = matrix[col].length - row;
		
		if(len > 5)
		{
		  len = 5;
		}
		
	    for(int i=0; i < len; i++)
		{
		  if(matrix[col][row+i] != null)
		  {	
		    combis[0].addCard(matrix[col][row+i]);
		  }
		  else
		  {
			break;  
		  }
		}  	
	  }	
	      
	  // build horizontal Combi
	  // Columns are equal both screens
	  
      len = col + 1;
      if(len > 5)
      {
        len = 5;
      }
	  // combis[1] runs leftward and combis[2] rightward, each including the landed column and
	  // capped at 5 cards, so a row pattern is only seen when it starts at the new card.
	  for(int i=0; i < len; i++)
	  {
	   if(matrix[col-i][row] != null)
	   {	 
	    combis[1].addCard(matrix[col-i][row]); 
	   }
	   else
	   {
		 break;  
	   }
	  }  	
	  
	  len = matrix.length - col;
	  if(len > 5)
	  {
	    len = 5;
	  }	  
	  for(int i=0; i < len; i++)
	  {
		if(matrix[col+i][row] != null)
		{	  
	      combis[2].addCard(matrix[col+i][row]);   
		}
		else
		{
		  break;	
		}
	  }  	  
	  
	  combis[0].setDirection((byte)0);
	  combis[1].setDirection((byte)1);
	  combis[2].setDirection((byte)2);
	  
	  // Finally check the Combis
	  for(int i=0; i < combis.length; i++)
	  {
		  // A single card forms no pattern, so only lines of two or more are evaluated. Each line
		  // is processed independently, so one landing can mark cards in several directions.
		  if(combis[i].length() > 1)
		  {
	        processCombis(i);  
		  }
	  }		
	}
	
	/**
	 * Marks the cards of the first pattern found in line dir with setACombiSince. The cases fall
	 * through, so a 5-card line without a 5-card hand is then tested for 4-, 3- and 2-card
	 * patterns on its leading cards.
	 */
	private void processCombis(int dir)
	{
	  if(combis[0].length() < 1)
	  {
		return;  
	  }
	  
	   // longer combis fall through to the checks of the shorter ones
	   switch(combis[dir].length())
	   {
	     case 5:
	    	 boolean isFlush = true;
	    	 boolean isStraight = true;
	    	 
	    	 // A flush needs all five suits equal to card 0's suit.
	    	 int suit = combis[dir].getCard(0).getSuit();
	    	 
	    	 for(int i=1; i < 5; i++)
	    	 {
	    		
	    	   if(isFlush && suit != combis[dir].getCard(i).getSuit())
	    	   {
	    		 isFlush = false;  
	    	   }	
	    	 }
	    	 
	    	 boolean aceDown = false;
	    	 boolean lowToHigh = false;
	    	 
	    	 // Lines may run in either rank order. aceDown covers a descending line that starts
	    	 // with rank 0 followed by rank 12, so 0,12,11,10,9 counts as a straight.
	    	 aceDown = combis[dir].getCard(0).getRank() == 0 && combis[dir].getCard(1).getRank() == 12;
	    	 lowToHigh = combis[dir].getCard(0).getRank() < combis[dir].getCard(1).getRank();
	    	   
	    	 if(lowToHigh && !aceDown)
	    	 {
	    		 isStraight = combis[dir].getCard(0).getRank()==combis[dir].getCard(1).getRank()-1 &&
		    	              combis[dir].getCard(1).getRank()==combis[dir].getCard(2).getRank()-1 &&
		    	              combis[dir].getCard(2).getRank()==combis[dir].getCard(3).getRank()-1 &&
		    	              combis[dir].getCard(3).getRank()==combis[dir].getCard(4).getRank()-1;	  
		    	 
		    	  // When the fifth card is rank 0, this test replaces the consecutive check, so
		    	  // 9,10,11,12,0 counts as a straight.
		    	  if(combis[dir].getCard(4).getRank() == 0)
		    	  {
		    		 isStraight = combis[dir].getCard(0).getRank() == 9 &&
	    	                      combis[dir].getCard(1).getRank() == 10 &&
	    	                      combis[dir].getCard(2).getRank() == 11 &&
	    	                      combis[dir].getCard(3).getRank() == 12;   
		    	  }
	    	 }
	    	 else if(aceDown)
	    	 {
	    		 isStraight = aceDown &&
	    		 			  combis[dir].getCard(1).getRank()==combis[dir].getCard(2).getRank()+1 && 
	    		 			  combis[dir].getCard(2).getRank()==combis[dir].getCard(3).getRank()+1 && 
	    		 			  combis[dir].getCard(3).getRank()==combis[dir].getCard(4).getRank()+1;  
	    		 			 	  
	    	 }
	    	 else
	    	 {
	    		  // Descending line with each rank one below the previous, such as 8,7,6,5,4.
	    		  // Equal neighbouring ranks fail both this test and the ascending one.
	    		  isStraight = combis[dir].getCard(0).getRank()==combis[dir].getCard(1).getRank()+1 &&
	    	                   combis[dir].getCard(1).getRank()==combis[dir].getCard(2).getRank()+1 && 
	    	                   combis[dir].getCard(2).getRank()==combis[dir].getCard(3).getRank()+1 && 
	    	                   combis[dir].getCard(3).getRank()==combis[dir].getCard(4).getRank()+1; 
	    	 } 
	    		  
	    	 if(isFlush)
	    	 {
	    	        combis[dir].getCard(0).setACombiSince();
	    	        combis[dir].getCard(1).setACombiSince();
		    	    combis[dir].getCard(2).setACombiSince();
		    	    combis[dir].getCard(3).setACombiSince();
		    	    combis[dir].getCard(4).setACombiSince();
		    	    return;
		    	 }
	    	 
	    	 if(isStraight) 	 
	    	 {
	    	        combis[dir].getCard(0).setACombiSince();
	    	        combis[dir].getCard(1).setACombiSince();
		    	    combis[dir].getCard(2).setACombiSince();
		    	    combis[dir].getCard(3).setACombiSince();
		    	    combis[dir].getCard(4).setACombiSince();
		    	    return;
		    	 }
	    	 
	    	 
	    	 // fh1 matches three equal ranks followed by a pair, such as 5,5,5,9,9; fh2 matches a
	    	 // pair followed by three, such as 9,9,5,5,5.
	    	 boolean fh1 =   combis[dir].getCard(0).getRank()==combis[dir].getCard(1).getRank() && 
	    			               combis[dir].getCard(0).getRank()==combis[dir].getCard(2).getRank() && 
	    			               combis[dir].getCard(3).getRank()==combis[dir].getCard(4).getRank();
	    	 boolean fh2 =   combis[dir].getCard(0).getRank()==combis[dir].getCard(1).getRank() && 
                                   combis[dir].getCard(2).getRank()==combis[dir].getCard(3).getRank() && 
                                   combis[dir].getCard(2).getRank()==combis[dir].getCard(4).getRank();
	    	 
	    	 if(fh1 || fh2)
	    	 {
	    	        combis[dir].getCard(0).setACombiSince();
	    	        combis[dir].getCard(1).setACombiSince();
		    	    combis[dir].getCard(2).setACombiSince();
		    	    combis[dir].getCard(3).setACombiSince();
		    	    combis[dir].getCard(4).setACombiSince();
		    	    return;
		    	 }
	    	 
	     // Reached by 4-card lines and by 5-card lines that matched nothing; only cards 0 to 3 are
	     // compared.
	     case 4:
	    	 
	       if(combis[dir].getCard(0).getRank()==combis[dir].getCard(1).getRank() &&
				    combis[dir].getCard(0).getRank()==combis[dir].getCard(2).getRank() &&
				    combis[dir].getCard(0).getRank()==combis[dir].getCard(3).getRank())
	       { 
			        combis[dir].getCard(0).setACombiSince();
				    combis[dir].getCard(1).setACombiSince();			 	  
				    combis[dir].getCard(2).setACombiSince();
				    combis[dir].getCard(3).setACombiSince();
				    return;
			   }
	    	   
	       // Two pairs must sit at positions 0-1 and 2-3, so 4,4,7,7 matches but 4,7,4,7 does not.
	       if(combis[dir].getCard(0).getRank()==combis[dir].getCard(1).getRank() && 
		    		combis[dir].getCard(2).getRank()==combis[dir].getCard(3).getRank())
		   { 
			 combis[dir].getCard(0).setACombiSince();
			 combis[dir].getCard(1).setACombiSince();			 	  
			 combis[dir].getCard(2).setACombiSince();
			 combis[dir].getCard(3).setACombiSince();
			 return;
		   }   
	       
	     case 3:
	  	   if(combis[dir].getCard(0).getRank()==combis[dir].getCard(1).getRank() &&
		  		combis[dir].getCard(0).getRank()==combis[dir].getCard(2).getRank())
		    {
		       combis[dir].getCard(0).setACombiSince();
		       combis[dir].getCard(1).setACombiSince();			 	  
		       combis[dir].getCard(2).setACombiSince();
		       return;
		    }
	     // The pair must be the landed card and its neighbour; with no match, nothing is marked.
	     case 2:
	       if(combis[dir].getCard(0).getRank()==combis[dir].getCard(1).getRank())
	       {
	          combis[dir].getCard(0).setACombiSince();
		      combis[dir].getCard(1).setACombiSince();
		      return;  
		   }
	       return;
	   } // end switch
	}
	
	// Builds one matrix (view on two) by using the pointers to the Cards
	private void buildMatrix()
	{
	  // Single player copies matrixs[0] row for row. Multiplayer puts matrixs[1] reversed in the
	  // lower half and matrixs[0] in the upper half: with matrixRows 10, combined row 4 is player
	  // 2 row 0 and combined row 9 is player 1 row 4.
	  if(world.getSettings().isSinglePlayer)	
	  {
		for(int c=0; c < matrixs[0].getColCount(); c++)
		{
		  for(int r=0; r < world.getSettings().matrixRows; r++)
		  {
			matrix[c][r] = matrixs[0].getCard(c, r);
		  }
		}	  
	  }
	  else
	  {
		for(int c=0; c < world.getSettings().matrixCols; c++)
		{
		  for(int r=0; r < (world.getSettings().matrixRows/2); r++)
		  {
			matrix[c][r]   = matrixs[1].getCard(c, (world.getSettings().matrixRows/2)-r-1);
			matrix[c][r+(world.getSettings().matrixRows/2)] = matrixs[0].getCard(c, r);    
		  }  
		}
	  }	
	}
	
	/**
	 * Matches the flight by card identity (==), not equals, and removes only the first match; if
	 * the card is not in flight, nothing changes.
	 */
	void removeCard(Card card)
	{
		for(int i = 0; i < flights.size(); i++)
		{
		  for(int j = 0; j < flights.get(i).size(); j++)
		  {
			if(flights.get(i).get(j).getCard() == card)
			{		
			  flights.get(i).remove(j);
			  return;
			}
		  }
		}	
	}
}
