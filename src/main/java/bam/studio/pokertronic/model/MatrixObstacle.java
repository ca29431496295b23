/*
 * Records a grid row and column with an owning player byte, which defaults to 1 when none is
 * given.
 */
package bam.studio.pokertronic.model;

public class MatrixObstacle 
{
	public int row;
	public int col;
	public byte player;
	
	public MatrixObstacle(int row, int col)
	{
		this.row=row;
		this.col=col;
		player=1;
	}

	public MatrixObstacle(int row, int col, byte player)
	{
		this.row=row;
		this.col=col;
		this.player=player;
	}

}
