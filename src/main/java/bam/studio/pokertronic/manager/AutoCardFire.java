/*
 * Schedules one player's AutoCardFireTask on a daemon timer every 100 ms, starting immediately.
 */
package bam.studio.pokertronic.manager;

import java.util.Timer;

public class AutoCardFire 
{
    private Timer timer;
	
		
	AutoCardFire(World world, byte player)
	{
		timer = new Timer(true);
		timer.schedule(new AutoCardFireTask(world,player), 0, 100);
	}
	
	Timer getTimer()
	{
		return timer;
	}	
}
