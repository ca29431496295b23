/*
 * Stores cards in a grid indexed by column first, then by row. Every method is synchronized on the
 * instance, so placements and removals from different threads do not interleave. A boolean
 * direction flag is kept alongside the grid.
 */
package bam.studio.pokertronic.model;

public class Matrix 
{
	private boolean direction;
	private Card[][] matrix;
	
	public Matrix(boolean direction, int cols, int rows)
	{
		this.direction=direction;
		matrix=new Card[cols][rows];
	}
	
	public synchronized int getRowCount(int col)
	{
		return matrix[col].length;
	}

	public synchronized int getColCount()
	{
		return matrix.length;
	}

	/**
	 * Counts the non-null cells from row 0 and stops at the first gap. A column with cards at rows
	 * 0, 1 and 3 reports 2, and a full column returns its row count.
	 */
	public synchronized int getColumFilledCount(int col)
	{
		for(int i=0; i<matrix[col].length; i++)
		{
			if(matrix[col][i]==null) return i;
		}
		return getRowCount(col);
	}

	public synchronized Card getCard(int col, int row)
	{
		return matrix[col][row];
	}

	public synchronized void placeCard(int col, int row, Card card)
	{
		matrix[col][row]=card;
	}

	public synchronized void removeCard(int col, int row)
	{
		matrix[col][row]=null;
	}

	public synchronized void clear()
	{
		for(int col=0; col<matrix.length; col++)
		{
			for(int row=0; row<matrix[col].length; row++)
			{
				matrix[col][row]=null;
			}
		}
	}

	public synchronized boolean isDirection()
	{
		return direction;
	}

	public synchronized void setDirection(boolean direction) 
	{
		this.direction=direction;
	}

	/**
	 * Matches by reference rather than equals. It clears only the first occurrence found while
	 * scanning columns, then rows.
	 */
	public synchronized void removeCard(Card card)
	{
		for(int c=0; c<matrix.length; c++)
		{
			for(int r=0; r<matrix[c].length; r++)
			{
				if(matrix[c][r]==card)
				{
					matrix[c][r]=null;
					return;
				}
			}
		}
	}

	/**
	 * Returns the internal column array itself, so changes made through it alter the grid
	 * directly.
	 */
	public synchronized Card[] getMatrixCol(int col) 
	{
		return matrix[col];
	}

}
