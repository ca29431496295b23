package bam.studio.tools;

import java.util.Random;

public class Randomizer 
{
	private static Random random = new Random();

	/**
	 * A random int from min up to, not including, max.
	 */
	public static int rndInt(int min, int max)
	{
		return min + random.nextInt(max - min);
	}
}
