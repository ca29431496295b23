/*
 * Keeps the cards in flight in one list per matrix column, plus a daemon timer that runs
 * CardFlightManagerTask over those lists at the settings' flightAnimInterval, starting at once.
 * The add and remove methods are synchronized on the manager, while the task reads the same
 * Vectors on the timer thread. removeCard hands the search to the task.
 */
package bam.studio.pokertronic.manager;

import bam.studio.pokertronic.model.Card;
import bam.studio.pokertronic.model.CardFlight;

import java.util.Timer;
import java.util.Vector;

public class CardFlightManager
{
	private Vector<Vector<CardFlight>> flights;

	private Timer              timer;
	private CardFlightManagerTask task;
	
    CardFlightManager(World world)
	{
		int matrixCols = world.getSettings().matrixCols;
		
		flights = new Vector<Vector<CardFlight>>(matrixCols);
		
		// Every column gets its list up front, so addFlight can index by column directly; a column
		// outside 0 to matrixCols-1 makes Vector.get throw.
		for(int i=0; i < matrixCols;i++)
		{
			flights.add(new Vector<CardFlight>());
		}
		
		timer = new Timer( true );

		task = new CardFlightManagerTask(world, flights);
		timer.schedule(task, 0, world.getSettings().flightAnimInterval);
	}
    
    // Adds a flight to the Manager
    public synchronized void addFlight(byte player, Card card, int col)
    {
    	if(card==null)
    	{
    		return;
    	}
    	
    	flights.get(col).add(new CardFlight(player, card, col));

    }
    
    // Adds a flight to the Manager
    public synchronized void addFlight(CardFlight flight)
    {
    	if(flight==null)
    	{
    		return;
    	}
    	
    	flights.get(flight.getCol()).add(flight);
    }
    
    // Removes a card from flights Vector
    public synchronized void removeCard(Card card)
    {
    	task.removeCard(card);
    }
	    
    Timer getTimer()
	{
		return timer;
	}	
}
