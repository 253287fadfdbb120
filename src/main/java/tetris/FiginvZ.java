/*
 * Moves one four-cell skew piece across the shared 10×20 board tab, indexed [column][row] with row
 * 0 at the top, by writing its colour into the cells it covers and zeroing the cells it leaves.
 * The anchor (x, y) is the lowest cell of the shape. In rotations 0 and 2 the cells are (x,y),
 * (x+1,y), (x+1,y-1), (x+2,y-1); in rotations 1 and 3 they are (x,y), (x,y-1), (x-1,y-1),
 * (x-1,y-2). Cells with a negative row are above the board and are never written, which is why
 * moves branch on y == 0 and y == 1. After each change the array goes back through frame.setTab
 * and the frame repaints; landings go to klocekUpadl and a blocked spawn or entry to GameOver.
 */
package tetris;

public class FiginvZ extends Fig
{

	/**
	 * Spawns the piece with its anchor on row 0, so only its bottom row is placed; the cells on
	 * row -1 appear on the next MoveDown. Rotations 0 and 2 have the same shape but start at
	 * columns 4 and 3. If a spawn cell is taken, the game ends and the constructor returns before
	 * setTab, leaving the board unchanged.
	 */
	public FiginvZ(int[][] tab, GameFrame fr, int colour, int rotat)
	{
		super(tab, fr, colour, rotat);
		switch (rot)
		{
		case 0:
			if (tab[4][0] == 0 && tab[5][0] == 0) 
			{
				x = 4;
				y = 0;
				tab[x][y] = col;
				tab[x + 1][y] = col;

			} else {
				fr.GameOver();
				return;
			}
			break;
		case 1:

			// A vertical shape shows only its bottom cell on row 0, so one free cell is enough.
			if (tab[5][0] != 0)
			{
				fr.GameOver();
				return;
			}
			x = 5;
			y = 0;
			tab[x][y] = col;

			break;

		case 2:

			if (tab[3][0] == 0 && tab[4][0] == 0) 
			{
				x = 3;
				y = 0;
				tab[x][y] = col;
				tab[x + 1][y] = col;

			} else {

				fr.GameOver();
				return;
			}
			break;
		case 3:
			if (tab[5][0] != 0) 
			{
				fr.GameOver();
				return;
			}
			x = 5;
			y = 0;
			tab[x][y] = col;

			break;
		}

		frame.setTab(tab);
		frame.repaint();
	}

	/**
	 * Drops the piece one row when the cell under the lowest cell of each of its columns is free;
	 * otherwise the piece lands. The height passed to klocekUpadl is the count of rows from the
	 * piece's top row down to row 19 inclusive: 21 - y for the flat shapes and 22 - y for the
	 * vertical ones. For example, a flat piece blocked at y = 10 has its top on row 9 and reports
	 * 11. A piece blocked before its top row has entered the board ends the game instead.
	 */
	public void MoveDown(int[][] tab)
	{
		switch (rot)
		{
		case 0:
			if (y < 19)
			{
				// Column x+2 has its lowest cell one row higher, so it is probed at row y rather
				// than y+1.
				if (tab[x][y + 1] == 0 && tab[x + 1][y + 1] == 0
						&& tab[x + 2][y] == 0) {
					// Top-row cells exist on the board only when y > 0; the old (x+1, y) stays
					// filled and becomes the new upper-middle cell.
					if (y > 0) {
						tab[x + 1][y - 1] = 0;
						tab[x + 2][y - 1] = 0;
					}
					tab[x][y] = 0;
					y++;
					tab[x][y] = col;
					tab[x + 1][y] = col;
					tab[x + 2][y - 1] = col;
					frame.setTab(tab);
					frame.repaint();
					return;
				} else {
					// At y == 0 the top row never entered the board, so the piece cannot land and
					// the game ends.
					if (y < 1) {
						frame.GameOver();
						return;
					}
					frame.klocekUpadl(20 - y + 1);

				}
			}
			// On the floor row there is nothing below to probe; 2 is the same value the formula
			// gives for y = 19.
			if (y == 19)
			{
				frame.klocekUpadl(2);
			}
			break;
		case 1:
			if (y < 19) 
			{
				// Column x ends at row y and column x-1 at row y-1, hence the two probes.
				if (tab[x][y + 1] == 0 && tab[x - 1][y] == 0) 
				{
					// Each guard skips a cell still above the board; (x, y) and (x-1, y-1) stay
					// filled and shift roles, so only two cells are added.
					if (y > 1) {
						tab[x - 1][y - 2] = 0;
					}
					if (y > 0) {
						tab[x][y - 1] = 0;
					}
					y++;

					tab[x][y] = col;
					tab[x - 1][y - 1] = col;

					frame.setTab(tab);
					frame.repaint();
					return;
				} else {
					// With y < 2 the top cell at y-2 has not entered the board yet.
					if (y < 2) {
						frame.GameOver();
						return;
					}
					frame.klocekUpadl(20 - y + 2);

				}
			}
			if (y == 19)
				frame.klocekUpadl(3);
			break;
		// Same motion as rotation 0; only the spawn column differs.
		case 2:
			if (y < 19)
			{
				if (tab[x][y + 1] == 0 && tab[x + 1][y + 1] == 0
						&& tab[x + 2][y] == 0) {
					if (y > 0) {
						tab[x + 1][y - 1] = 0;
						tab[x + 2][y - 1] = 0;
					}
					tab[x][y] = 0;
					y++;
					tab[x][y] = col;
					tab[x + 1][y] = col;
					tab[x + 2][y - 1] = col;
					frame.setTab(tab);
					frame.repaint();
					return;
				} else {
					if (y < 1) {
						frame.GameOver();
						return;
					}
					frame.klocekUpadl(20 - y + 1);

				}
			}

			if (y == 19) {
				frame.klocekUpadl(2);
			}
			break;
		// Same motion as rotation 1.
		case 3:
			if (y < 19)
			{
				if (tab[x][y + 1] == 0 && tab[x - 1][y] == 0) 
				{
					if (y > 1)
					{
						tab[x - 1][y - 2] = 0;
					}
					if (y > 0) 
					{
						tab[x][y - 1] = 0;
					}
					y++;
					tab[x][y] = col;
					tab[x - 1][y - 1] = col;
					frame.setTab(tab);
					frame.repaint();
					return;
				} else {
					if (y < 2) 
					{
						frame.GameOver();
						return;
					}
					frame.klocekUpadl(20 - y + 2);
				}
			}
			if (y == 19) 
			{
				frame.klocekUpadl(3);
			}
			break;
		}
	}

	/**
	 * Shifts the piece one column left when the cells next to its left edge are free. Rows above
	 * the board cannot be probed or written, so each rotation has one branch per visible height. y
	 * never changes here, so at most one branch runs per call.
	 */
	public void MoveLeft(int[][] tab) 
	{
		if (x > 0) 
		{
			switch (rot) 
			{
			case 0:
				// The new left cells are (x-1,y) and (x,y-1); the rightmost cell of each row,
				// (x+1,y) and (x+2,y-1), is cleared.
				if (y > 0 && tab[x - 1][y] == 0 && tab[x][y - 1] == 0) 
				{
					tab[x + 1][y] = 0;
					tab[x + 2][y - 1] = 0;
					x--;
					tab[x][y] = col;
					tab[x + 1][y - 1] = col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				if (y == 0 && tab[x - 1][y] == 0) 
				{
					tab[x + 1][y] = 0;
					x--;
					tab[x][y] = col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				break;

			case 1:
				// The vertical shape already reaches column x-1, so it needs x > 1 to move into
				// column x-2.
				if (y > 1 && x > 1 && tab[x - 1][y] == 0
						&& tab[x - 2][y - 1] == 0 && tab[x - 2][y - 2] == 0) {
					tab[x][y] = 0;
					tab[x][y - 1] = 0;
					tab[x - 1][y - 2] = 0;
					x--;
					tab[x][y] = col;
					tab[x - 1][y - 1] = col;
					tab[x - 1][y - 2] = col;

					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				if (y == 1 && x > 1 && tab[x - 1][y] == 0
						&& tab[x - 2][y - 1] == 0) {
					tab[x][y] = 0;
					tab[x][y - 1] = 0;
					x--;
					tab[x][y] = col;
					tab[x - 1][y - 1] = col;

					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				// Only the anchor cell is on the board at this height.
				if (y == 0 && x > 1 && tab[x - 1][y] == 0) {
					tab[x][y] = 0;
					x--;
					tab[x][y] = col;

					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				break;

			case 2:
				if (y > 0 && tab[x - 1][y] == 0 && tab[x][y - 1] == 0) {
					tab[x + 1][y] = 0;
					tab[x + 2][y - 1] = 0;
					x--;
					tab[x][y] = col;
					tab[x + 1][y - 1] = col;

					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				if (y == 0 && tab[x - 1][y] == 0) {
					tab[x + 1][y] = 0;
					x--;
					tab[x][y] = col;

					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				break;

			case 3:
				if (y > 1 && x > 1 && tab[x - 1][y] == 0
						&& tab[x - 2][y - 1] == 0 && tab[x - 2][y - 2] == 0) {
					tab[x][y] = 0;
					tab[x][y - 1] = 0;
					tab[x - 1][y - 2] = 0;
					x--;
					tab[x][y] = col;
					tab[x - 1][y - 1] = col;
					tab[x - 1][y - 2] = col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				if (y == 1 && x > 1 && tab[x - 1][y] == 0
						&& tab[x - 2][y - 1] == 0) {
					tab[x][y] = 0;
					tab[x][y - 1] = 0;
					x--;
					tab[x][y] = col;
					tab[x - 1][y - 1] = col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				if (y == 0 && x > 1 && tab[x - 1][y] == 0) {
					tab[x][y] = 0;
					x--;
					tab[x][y] = col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				break;

			}
		}
	}

	/**
	 * Mirror of MoveLeft: clears the leftmost cell of each visible row and fills the cell just
	 * past the right edge. The flat shapes reach x+2, so they need x < 7; the vertical shapes end
	 * at x, so x < 9 is enough.
	 */
	public void MoveRight(int[][] tab) {
		if (x < 9)
			switch (rot) {

			case 0:
				if (y > 0 && x < 7 && tab[x + 2][y] == 0
						&& tab[x + 3][y - 1] == 0) {
					tab[x][y] = 0;
					tab[x + 1][y - 1] = 0;
					x++;
					// x is already incremented, so these are the cells probed at x+3 and x+2
					// before the shift.
					tab[x + 2][y - 1] = col;
					tab[x + 1][y] = col;

					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				if (y == 0 && x < 7 && tab[x + 2][y] == 0) {
					tab[x][y] = 0;
					x++;
					tab[x + 1][y] = col;

					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				break;

			case 1:
				if (y > 1 && tab[x + 1][y] == 0 && tab[x + 1][y - 1] == 0
						&& tab[x][y - 2] == 0) {
					tab[x][y] = 0;
					tab[x - 1][y - 1] = 0;
					tab[x - 1][y - 2] = 0;
					x++;
					tab[x][y] = col;
					tab[x][y - 1] = col;
					tab[x - 1][y - 2] = col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}

				if (y == 1 && tab[x + 1][y] == 0 && tab[x + 1][y - 1] == 0) {
					tab[x][y] = 0;
					tab[x - 1][y - 1] = 0;
					x++;
					tab[x][y] = col;
					tab[x][y - 1] = col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}

				if (y == 0 && tab[x + 1][y] == 0) {
					tab[x][y] = 0;
					x++;
					tab[x][y] = col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				break;

			case 2:
				if (y > 0 && x < 7 && tab[x + 2][y] == 0
						&& tab[x + 3][y - 1] == 0) {
					tab[x][y] = 0;
					tab[x + 1][y - 1] = 0;
					x++;
					tab[x + 2][y - 1] = col;
					tab[x + 1][y] = col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				if (y == 0 && x < 7 && tab[x + 2][y] == 0) {
					tab[x][y] = 0;
					x++;
					tab[x + 1][y] = col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				break;

			case 3:
				if (y > 1 && tab[x + 1][y] == 0 && tab[x + 1][y - 1] == 0
						&& tab[x][y - 2] == 0) {
					tab[x][y] = 0;
					tab[x - 1][y - 1] = 0;
					tab[x - 1][y - 2] = 0;
					x++;
					tab[x][y] = col;
					tab[x][y - 1] = col;
					tab[x - 1][y - 2] = col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}

				if (y == 1 && tab[x + 1][y] == 0 && tab[x + 1][y - 1] == 0) {
					tab[x][y] = 0;
					tab[x - 1][y - 1] = 0;
					x++;
					tab[x][y] = col;
					tab[x][y - 1] = col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}

				if (y == 0 && tab[x + 1][y] == 0) {
					tab[x][y] = 0;
					x++;
					tab[x][y] = col;
					frame.setTab(tab);
					frame.repaint();
					frame.audio.move();
				}
				break;

			}
	}

	/**
	 * Turns the piece through the cycle 0, 1, 2, 3, 0. Each turn clears two cells, fills two, and
	 * moves the anchor to the new lowest cell. Two cells stay put each time, so the piece shifts
	 * slightly as it turns instead of spinning about a fixed point. A turn that needs an occupied
	 * or off-board cell is ignored.
	 */
	public void Rotate(int[][] tab) {
		switch (rot) {

		case 0:
			// The vertical shape's anchor ends one row lower, so the turn needs room below.
			if (y < 19) {
				// Example: anchor (4,5) with cells (4,5),(5,5),(5,4),(6,4) becomes
				// (4,4),(4,5),(5,5),(5,6), the vertical shape anchored at (5,6).
				if (y > 0 && tab[x][y - 1] == 0 && tab[x + 1][y + 1] == 0) {
					tab[x + 1][y - 1] = 0;
					tab[x + 2][y - 1] = 0;
					tab[x][y - 1] = col;
					tab[x + 1][y + 1] = col;
					y++;
					x++;
					rot = 1;

					frame.setTab(tab);
					frame.repaint();
					frame.audio.rot();
				}

				if (y == 0 && tab[x + 1][y + 1] == 0) {
					tab[x + 1][y + 1] = col;
					y++;
					x++;
					rot = 1;

					frame.setTab(tab);
					frame.repaint();
					frame.audio.rot();
				}
			}
			break;

		case 1:
			// The flat shape after the turn starts at column x-2.
			if (x > 1) {
				if (y > 1 && tab[x][y - 2] == 0 && tab[x - 2][y - 1] == 0) {
					tab[x][y] = 0;
					tab[x][y - 1] = 0;
					tab[x][y - 2] = col;
					tab[x - 2][y - 1] = col;
					y--;
					x -= 2;
					rot = 2;

					frame.setTab(tab);
					frame.repaint();
					frame.audio.rot();
					// Each branch returns because y has just decreased; without it, the branch for
					// the lower y would also run in this call.
					return;
				}
				if (y == 1 && tab[x - 2][y - 1] == 0) {
					tab[x][y] = 0;
					tab[x][y - 1] = 0;
					tab[x - 2][y - 1] = col;
					y--;
					x -= 2;
					rot = 2;

					frame.setTab(tab);
					frame.repaint();
					frame.audio.rot();
					return;
				}
				// With only the anchor visible, the flat shape is placed with its anchor on row 0,
				// one row lower than the turn would otherwise give.
				if (y == 0 && tab[x - 1][y] == 0 && tab[x - 2][y] == 0) {
					tab[x][y] = 0;
					tab[x - 1][y] = col;
					tab[x - 2][y] = col;
					x -= 2;
					rot = 2;

					frame.setTab(tab);
					frame.repaint();
					frame.audio.rot();
					return;
				}
			}
			break;

		case 2:
			// In rotation 2, x never exceeds 7 through spawn, MoveRight or the turn from rotation
			// 1, so x+2 stays on the board.
			if (y > 1 && tab[x + 1][y - 2] == 0 && tab[x + 2][y] == 0) {
				tab[x][y] = 0;
				tab[x + 1][y] = 0;
				tab[x + 1][y - 2] = col;
				tab[x + 2][y] = col;
				x += 2;
				rot = 3;

				frame.setTab(tab);
				frame.repaint();
				frame.audio.rot();
			}
			// y < 2 covers both heights where (x+1, y-2) is above the board; the branch above does
			// not change y, so only one branch runs.
			if (y < 2 && tab[x + 2][y] == 0) {
				tab[x][y] = 0;
				tab[x + 1][y] = 0;
				tab[x + 2][y] = col;
				x += 2;
				rot = 3;

				frame.setTab(tab);
				frame.repaint();
				frame.audio.rot();
			}
			break;

		case 3:
			// x < 9 keeps the new cell at x+1 on the board.
			if (x < 9) {
				if (y > 0 && tab[x - 1][y] == 0 && tab[x + 1][y - 1] == 0) {
					// The new flat shape keeps (x,y) and (x,y-1); the y > 1 guard skips a cell
					// still above the board.
					tab[x - 1][y - 1] = 0;
					if (y > 1) {
						tab[x - 1][y - 2] = 0;
					}
					tab[x - 1][y] = col;
					tab[x + 1][y - 1] = col;
					x--;
					rot = 0;

					frame.setTab(tab);
					frame.repaint();
					frame.audio.rot();
				}
				if (y == 0 && tab[x - 1][y] == 0) {
					tab[x - 1][y] = col;
					x--;
					rot = 0;

					frame.setTab(tab);
					frame.repaint();
					frame.audio.rot();
				}
			}
			break;
		}
	}

}
