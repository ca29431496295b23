/*
 * Prints a two-dimensional boolean, byte or int array to standard output, one line per outer
 * index. Each line starts with the given text, and values are separated by spaces.
 */
package bam.studio.tools;

public class Debugg 
{
	public static void debuggPrintArray(String pretext, boolean[][] arr)
	{
		for(int i=0; i<arr.length; i++)
		{
			System.out.print(pretext+" ");
			// Inner lengths are read per row, so a jagged array prints each row at its own length.
			for(int j=0; j<arr[i].length; j++)
			{
				System.out.print(arr[i][j]+" ");
			}
			System.out.println("");
		}
	}
	public static void debuggPrintArray(String pretext, byte[][] arr)
	{
		for(int i=0; i<arr.length; i++)
		{
			System.out.print(pretext+" ");
			for(int j=0; j<arr[i].length; j++)
			{
				System.out.print(arr[i][j]+" ");
			}
			System.out.println("");
		}
	}
	public static void debuggPrintArray(String pretext, int[][] arr)
	{
		for(int i=0; i<arr.length; i++)
		{
			System.out.print(pretext+" ");
			for(int j=0; j<arr[i].length; j++)
			{
				System.out.print(arr[i][j]+" ");
			}
			System.out.println("");
		}
	}
}
