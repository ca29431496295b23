package bam.studio.pokertronic.manager;

import bam.studio.tools.Randomizer;

import java.util.TimerTask;

public class AutoCardFireTask extends TimerTask 
{
	private byte        player;
	private World       world;
	private boolean[]   isFull;

	
	AutoCardFireTask(World world, byte player)
	{
	  this.world  = world;
	  this.player = player;
	  this.isFull = new boolean[world.getSettings().matrixCols];	
	}
	
	public void run() 
	{	

	  if(!world.isRunning())
	  {
		return;
	  }

	  if(world.isGameOver(player))
	  {
		 world.setAutoCardFireTimeLeft(player,0);
		 return;
	  }	
	  
	  // The countdown drops by one per 100 ms tick; firing is decided on the value read before the
	  // drop.
	  int timeLeft = world.getAutoCardFireTimeLeft(player);
	  world.setAutoCardFireTimeLeft(player,timeLeft-1);
	  
	  // find each column that is full
	  for(int i=0; i < isFull.length; i++)
	  {
	    isFull[i] = world.getMatrixs()[player-1].getColumFilledCount(i)+1 == world.getMatrixs()[player-1].getRowCount(i);
	  }
	  
	  boolean allAreFull = true;
	  for(int i=0; i < isFull.length; i++)
	  {
		if(!isFull[i])
		{
		  allAreFull = false;
		}	
	  }
	  
	  // A column can be fired into when the loop below would accept it: not locked, not full
	  // unless all are, and holding a hand card unless the hand is empty.
	  boolean canFire = false;
	  for(int i=0; i < isFull.length; i++)
	  {
		if(i != world.getLockedCard(player) && (!isFull[i] || allAreFull)
			&& (world.getPlayerHand(player).getCard(i) != null || world.getPlayerHand(player).isEmpty()))
		{
		  canFire = true;
		}
	  }
	  
	  // Determine, if autofire should be done; with no such column the countdown runs on until one
	  // frees up.
	  if(timeLeft <= 0 && canFire)
	  {
		// fire a random card that is not the locked card
		int col = 0;
		     
		// Retry until the column isn't locked, isn't full unless all are, and the fire succeeds or
		// the hand is empty.
		do
		{
		  col = Randomizer.rndInt(0,world.getSettings().matrixCols);
		}
		while(col == world.getLockedCard(player) || (isFull[col] && !allAreFull) || (!world.fireCard(player, col, col) && !world.getPlayerHand(player).isEmpty()));
		  
	    world.getWorld2GUI().autofireWasDone(player, col, world.getPlayerHand(player).getCard(col));		    	      
	  }      
	}
}
