/*
 * Moves one Z-shaped piece around an int grid indexed tab[column][row], with row 0 at the top,
 * that it shares with the game frame. The constructor places the piece at the top. MoveDown,
 * MoveLeft, MoveRight and Rotate each check the cells the piece would newly cover, clear the cells
 * it leaves, write col into the new ones and update the inherited x, y and rot. After each change
 * the grid goes back through frame.setTab and frame.repaint. Cells in rows above 0 are never
 * stored, so every write near the top is guarded by checks on y.
 */
package tetris;

public class FigZ extends Fig {

	public FigZ (int[][] tab, GameFrame frame, int col, int rot){
		super(tab, frame, col, rot);
		// Relative to anchor (x,y), rotations 0 and 2 cover (x-1,y-1),(x,y-1),(x,y),(x+1,y), and
		// rotations 1 and 3 cover (x,y),(x,y-1),(x+1,y-1),(x+1,y-2). At spawn only the row-0 cells
		// are written.
		switch(rot) {
		case 0:	
			// If a spawn cell is taken, the method returns before setTab, so the grid is not
			// pushed to the frame.
			if (tab[5][0] != 0 || tab[6][0] != 0) 
			{
				frame.GameOver();
				return;
			}
			x=5;
			y=0;
			tab[x][y]=col;
			tab[x+1][y]=col;
			break;
			
		case 1: 	
			if (tab[4][0] != 0) 
			{
				frame.GameOver();
				return;
			}
			x=4;
			y=0;
			tab[x][y]=col;
			break;
		case 2: 
			if (tab[4][0] != 0 || tab[5][0] != 0) 
			{
				frame.GameOver();
				return;
			}
			x=4;
			y=0;
			tab[x][y]=col;
			tab[x+1][y]=col;
			break;
		case 3: 	
			if (tab[4][0] != 0 ) 
			{
				frame.GameOver();
				return;
			}
			x=4;
			y=0;
			tab[x][y]=col;
			break;
		}
		frame.setTab(tab);
		frame.repaint();
	}
	
	public void MoveDown(int[][] tab) {
		// Each successful step returns early. A blocked step either ends the game or reports a
		// landing through klocekUpadl.
		switch(rot) {
		case 0: 
			if (y<19)
			{
				// These are the cells just below the lowest cell of each of the three columns.
				if(tab[x-1][y]==0 && tab[x][y+1]==0 && tab[x+1][y+1]==0)
				{
					// At y=0 the top row sits at row -1 and was never written, so it must not be
					// cleared.
					if (y>0)
					{
						tab[x-1][y-1]=0;
						tab[x][y-1]=0;
					}
					tab[x+1][y]=0;
					y++;
					tab[x][y]=col;
					tab[x+1][y]=col;
					tab[x-1][y-1]=col;
					frame.setTab(tab);
					frame.repaint();
					return;
				}
				else if (y<1) 
				{
					// Being blocked while y is 0 means the top row never entered the grid.
					frame.GameOver();
					break;
				}
				else 
				{
					// This passes 21-y, so y=10 gives 11. The y==19 branch below passes 2, which
					// is the same formula at the bottom row.
					frame.klocekUpadl(20-y+1);
				}
			}
			if (y==19)
			{
				frame.klocekUpadl(2);
			}
			break;
		case 1: 
			if (y<19)
			{
				// Checks below the left column's foot (x,y) and below the right column's foot
				// (x+1,y-1).
				if(tab[x][y+1]==0 && tab[x+1][y]==0) 
				{
					// (x+1,y-2) exists only once y reaches 2. Below that, the cell was above the
					// grid.
					if (y>1)
					{
						tab[x+1][y-2]=0;
					}
					if (y>0)
					{
						tab[x][y-1]=0;
					}
					y++;
					tab[x][y]=col;
					tab[x+1][y-1]=col;
					frame.setTab(tab);
					frame.repaint();
					return;
				}
				else if (y<2)
				{
					// With y below 2, the top cell (x+1,y-2) has not yet entered the grid.
					frame.GameOver();
					break;
				}
				else 
				{
					// This passes 22-y, so y=5 gives 17. At y==19 the branch below passes 3, which
					// is 22-19.
					frame.klocekUpadl(20-y+2);
				}
			}
			if (y==19)
			{
				frame.klocekUpadl(3);
			}
			break;
		// Rotation 2 has the same shape as rotation 0, so this case repeats it.
		case 2:
			if (y<19)
			{
				if(tab[x-1][y]==0 && tab[x][y+1]==0 && tab[x+1][y+1]==0)
				{
					if (y>0)
					{
						tab[x-1][y-1]=0;
						tab[x][y-1]=0;
					}
					tab[x+1][y]=0;
					y++;
					tab[x][y]=col;
					tab[x+1][y]=col;
					tab[x-1][y-1]=col;
					frame.setTab(tab);
					frame.repaint();
					return;
				}
				else if (y<1) 
				{
					frame.GameOver();
					break;
				}
				else 
				{
					frame.klocekUpadl(20-y+1);
				}
			}
			if (y==19)
			{
				frame.klocekUpadl(2);
			}
			break;
		// Rotation 3 has the same shape as rotation 1.
		case 3: 
			if (y<19)
			{
				if(tab[x][y+1]==0 && tab[x+1][y]==0) 
				{
					if (y>1)
					{
						tab[x+1][y-2]=0;
					}
					if (y>0)
					{
						tab[x][y-1]=0;
					}
					y++;
					tab[x][y]=col;
					tab[x+1][y-1]=col;
					frame.setTab(tab);
					frame.repaint();
					return;
				}
				else if (y<2)
				{
					frame.GameOver();
					break;
				}
				else 
				{
					frame.klocekUpadl(20-y+2);
				}
			}
			if (y==19)
			{
				frame.klocekUpadl(3);
			}
			break;
		}
		
	}

	/**
	 * Only the cells that become newly covered on the left are tested. The trailing cell of each
	 * row is cleared. The ifs within a case are exclusive because y never changes here.
	 */
	public void MoveLeft(int[][] tab) {
		if (x>0) 
		{
			switch(rot) {
			case 0:	
				// The top row extends to x-1, so moving it needs x>1 for the column x-2.
				if (y>0 && x>1 && tab[x-1][y]==0 && tab[x-2][y-1]==0)
				{
					tab[x][y-1]=0;
					tab[x+1][y]=0;
					x--;
					tab[x][y]=col;
					tab[x-1][y-1]=col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				// With y=0 only the bottom row is stored. Keeping x>1 means the hidden top-left
				// column x-1 is still at least 0 after the move.
				if (y==0 && x>1&& tab[x-1][y]==0) 
				{
					tab[x+1][y]=0;
					x--;
					tab[x][y]=col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				break;
				
			case 1: 
				// All three columns' left-hand neighbours must be free: (x-1,y), (x-1,y-1) and
				// (x,y-2).
				if (y>1 && tab[x-1][y]==0 && tab[x-1][y-1]==0 && tab[x][y-2]==0) 
				{
					tab[x][y]=0;
					tab[x+1][y-1]=0;
					tab[x+1][y-2]=0;
					x--;
					tab[x][y]=col;
					tab[x][y-1]=col;
					tab[x+1][y-2]=col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				// At y=1 the cell (x+1,-1) is off the grid, so only two cells are checked and
				// moved.
				if (y==1 && tab[x-1][y]==0 && tab[x-1][y-1]==0)
				{
					tab[x][y]=0;
					tab[x+1][y-1]=0;
					x--;
					tab[x][y]=col;
					tab[x][y-1]=col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				// At y=0 only the anchor cell is stored.
				if (y==0 && tab[x-1][y]==0) 
				{
					tab[x][y]=0;
					x--;
					tab[x][y]=col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				break;
				
			case 2: 
				if (y>0 && x>1 && tab[x-1][y]==0 && tab[x-2][y-1]==0)
				{
					tab[x][y-1]=0;
					tab[x+1][y]=0;
					x--;
					tab[x][y]=col;
					tab[x-1][y-1]=col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				if (y==0 && x>1 && tab[x-1][y]==0) 
				{
					tab[x+1][y]=0;
					x--;
					tab[x][y]=col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				break;
				
			case 3: 
				if (y>1  && tab[x-1][y]==0 && tab[x-1][y-1]==0 && tab[x][y-2]==0) 
				{
					tab[x][y]=0;
					tab[x+1][y-1]=0;
					tab[x+1][y-2]=0;
					x--;
					tab[x][y]=col;
					tab[x][y-1]=col;
					tab[x+1][y-2]=col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				if (y==1 && tab[x-1][y]==0 && tab[x-1][y-1]==0)
					{
					tab[x][y]=0;
					tab[x+1][y-1]=0;
					x--;
					tab[x][y]=col;
					tab[x][y-1]=col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				if (y==0 && tab[x-1][y]==0)
					{
					tab[x][y]=0;
					x--;
					tab[x][y]=col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				break;
			}
		}
	}

	/**
	 * x<8 keeps the reads at x+2 within index 9.
	 */
	public void MoveRight(int[][] tab) {
		if (x<8)
		{
			switch(rot) {
			case 0:
				// The new right-hand cells are (x+2,y) on the bottom row and (x+1,y-1) on the top
				// row.
				if (y>0 && tab[x+2][y]==0 && tab[x+1][y-1]==0)
				{
					tab[x][y]=0;
					tab[x-1][y-1]=0;
					x++;
					tab[x][y-1]=col;
					tab[x+1][y]=col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				if (y==0 && tab[x+2][y]==0)
				{
					tab[x][y]=0;
					x++;
					tab[x+1][y]=col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				break;
			case 1: 
				// The cells to the right of each part are tested: (x+1,y), (x+2,y-1) and
				// (x+2,y-2).
				if (y>1 && tab[x+1][y]==0 && tab[x+2][y-1]==0 && tab[x+2][y-2]==0) 
				{
					tab[x][y]=0;
					tab[x][y-1]=0;
					tab[x+1][y-2]=0;
					x++;
					tab[x][y]=col;
					tab[x+1][y-1]=col;
					tab[x+1][y-2]=col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				if (y==1 && tab[x+1][y]==0 && tab[x+2][y-1]==0)
				{
					tab[x][y]=0;
					tab[x][y-1]=0;
					x++;
					tab[x][y]=col;
					tab[x+1][y-1]=col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				if (y==0 && tab[x+1][y]==0)
				{
					tab[x][y]=0;
					x++;
					tab[x][y]=col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				break;
			case 2: 
				if (y>0 && tab[x+2][y]==0 && tab[x+1][y-1]==0)
				{
					tab[x][y]=0;
					tab[x-1][y-1]=0;
					x++;
					tab[x][y-1]=col;
					tab[x+1][y]=col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				if (y==0 && tab[x+2][y]==0)
				{
					tab[x][y]=0;
					x++;
					tab[x+1][y]=col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				break;
			case 3: 
				if (y>1 && tab[x+1][y]==0 && tab[x+2][y-1]==0 && tab[x+2][y-2]==0) 
				{
					tab[x][y]=0;
					tab[x][y-1]=0;
					tab[x+1][y-2]=0;
					x++;
					tab[x][y]=col;
					tab[x+1][y-1]=col;
					tab[x+1][y-2]=col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				if (y==1 && tab[x+1][y]==0 && tab[x+2][y-1]==0)
				{
					tab[x][y]=0;
					tab[x][y-1]=0;
					x++;
					tab[x][y]=col;
					tab[x+1][y-1]=col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				if (y==0 && tab[x+1][y]==0)
				{
					tab[x][y]=0;
					x++;
					tab[x][y]=col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				break;
			}
		}
	}

	/**
	 * Each rotation keeps the two cells shared by both shapes and moves the other two. The anchor
	 * shifts so the same offset table still applies.
	 */
	public void Rotate(int[][] tab) {
		switch(rot) {
		case 0: 
			if (y<19)
			{
				// Going from 0 to 1, the anchor moves from (x,y) to (x-1,y+1). With x=5, y=3,
				// cells (5,2) and (5,3) stay, (4,2) and (6,3) are cleared, and (4,3) and (4,4) are
				// filled.
				if (tab[x-1][y]==0 && tab[x-1][y+1]==0) 
				{
					if (y>0)
					{
						tab[x-1][y-1]=0;
					}
					tab[x+1][y]=0;
					tab[x-1][y]=col;
					tab[x-1][y+1]=col;
					y++;
					x--;
					rot=1;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.rot();
				}
			}
			break;
		case 1: 
			if (x>0)
			{
				// Each success breaks out, because y-- would otherwise let the following y==1 or
				// y==0 test fire in the same call.
				if (y>1 && tab[x][y-2]==0 && tab[x-1][y-2]==0) 
				{
					tab[x][y]=0;
					tab[x+1][y-2]=0;
					tab[x][y-2]=col;
					tab[x-1][y-2]=col;
					y--;
					rot=2;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.rot();
					break;
				}
				if (y==1)
				{
					tab[x][y]=0;
					y--;
					rot=2;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.rot();
					break;
				}
				// At y=0 the anchor stays in row 0, and the rotation-2 cell (x+1,0) has to be
				// written.
				if (y==0 && tab[x+1][y]==0)
				{
					tab[x+1][y]=col;
					rot=2;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.rot();
					break;	
				}
				
			}
			break;
		case 2: 
			// The anchor is unchanged from 2 to 3. Cells (x+1,y) and (x-1,y-1) give way to
			// (x+1,y-1) and (x+1,y-2).
			if (y>1 && tab[x+1][y-1]==0 && tab[x+1][y-2]==0)
			{
				tab[x+1][y]=0;
				tab[x-1][y-1]=0;
				tab[x+1][y-1]=col;
				tab[x+1][y-2]=col;
				rot=3;
				frame.setTab(tab);
				frame.repaint();
				frame.audio.rot();
			}
			if (y==1 && tab[x+1][y-1]==0)
			{
				tab[x+1][y]=0;
				tab[x-1][y-1]=0;
				tab[x+1][y-1]=col;
				rot=3;
				frame.setTab(tab);
				frame.repaint();
				frame.audio.rot();	
			}
			// At y=0 rotation 3 stores only (x,0), so only (x+1,0) is removed.
			if (y==0)
			{
				tab[x+1][y]=0;
				rot=3;
				frame.setTab(tab);
				frame.repaint();
				frame.audio.rot();
			}
			break;
		case 3: 
			if (x<8)
			{
				// Going from 3 to 0, the anchor moves right by one. (x,y-1) and (x+1,y-1) stay,
				// and (x+1,y) and (x+2,y) are filled.
				if (tab[x+1][y]==0 && tab[x+2][y]==0) 
				{
					tab[x][y]=0;
					// (x+1,y-2) is stored only once y reaches 2.
					if (y>1)
					{
						tab[x+1][y-2]=0;
					}
					tab[x+1][y]=col;
					tab[x+2][y]=col;
					x++;
					rot=0;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.rot();
				}
			}
			break;
		}
	}

}
