/*
 * Models the T piece as one anchor cell (x, y) in the shared grid tab, indexed tab[column][row],
 * with each rot value fixing which nearby cells the piece covers. The constructor places the piece
 * on row 0. MoveDown, MoveLeft, MoveRight and Rotate each test only the cells the piece would
 * newly enter, blank the cells it leaves and paint new ones with col directly in tab, then pass
 * tab to frame and repaint. Rows above 0 are never stored, so near the top the piece is only
 * partly on the grid, and most moves have separate branches for y equal to 0 or 1.
 */
package tetris;

/**
 * Layouts relative to the anchor: rot 0 is a bar on row y-1 from x-1 to x+1 with a stem at (x, y);
 * rot 1 is a column at x over rows y-2 to y with a nub at (x-1, y-1); rot 2 is a bar on row y from
 * x to x+2 with a nub at (x+1, y-1); rot 3 is a column at x over rows y-2 to y with a nub at (x+1,
 * y-1).
 */
public class FigT extends Fig {

	/**
	 * Only the spawn cells that fall on row 0 are painted, so rot 0, 1 and 3 start as one cell and
	 * rot 2 as its bar; an occupied target cell ends the game, and the constructor returns before
	 * tab is passed to frame.
	 */
	public FigT(int tab[][], GameFrame frame, int col, int rot) {
		super(tab, frame, col, rot);
		switch (rot) {
		case 0:
			if (tab[5][0] != 0) {
				frame.GameOver();
				return;
			} else {
				x = 5;
				y = 0;
				tab[x][y] = col;
			}
			break;
		case 1:
			if (tab[5][0] != 0) {
				frame.GameOver();
				return;
			} else {
				x = 5;
				y = 0;
				tab[x][y] = col;
			}
			break;
		case 2:
			// For example, rot 2 spawns with x = 4 and fills columns 4, 5 and 6 of row 0, while
			// its nub on row -1 lies above the grid.
			if (tab[4][0] != 0 || tab[5][0] != 0 || tab[6][0] != 0) {
				frame.GameOver();
				return;
			} else {
				x = 4;
				y = 0;
				tab[x][y] = col;
				tab[x + 1][y] = col;
				tab[x + 2][y] = col;
			}
			break;
		case 3:
			if (tab[4][0] != 0) {
				frame.GameOver();
				return;
			} else {
				x = 4;
				y = 0;
				tab[x][y] = col;
			}
			break;
		}
		frame.setTab(tab);
		frame.repaint();
	}

	/**
	 * Lowers the piece one row when the cells under its lowest cells are free. Otherwise it
	 * reports the landing through klocekUpadl, or ends the game if the piece was blocked before it
	 * fully entered the grid.
	 */
	@Override
	public void MoveDown(int tab[][]) {
		switch (rot) {
		case 0:
			if (y < 19) {
				// Only cells under the piece's lower edge are tested, since its own cells are
				// non-zero and would look blocked.
				if (tab[x][y + 1] == 0 && tab[x - 1][y] == 0 && tab[x + 1][y] == 0) {

					// At y = 0 the bar is still above row 0, so nothing is erased; after y++ the
					// old stem cell stays painted as the bar's middle.
					if (y > 0) {
						tab[x][y - 1] = 0;
						tab[x + 1][y - 1] = 0;
						tab[x - 1][y - 1] = 0;
					}
					y++;
					tab[x][y] = col;
					tab[x - 1][y - 1] = col;
					tab[x + 1][y - 1] = col;
					
					frame.setTab(tab);
					frame.repaint();
					return;
				} else {
					// At y = 0 the bar never reached the grid, so the game ends; otherwise 23-y-2
					// is 21-y, e.g. 6 when blocked at y = 15, and this matches the 2 passed when
					// the stem rests on row 19.
					if (y < 1)
						frame.GameOver();
					else
						frame.klocekUpadl(23-y-2);
				}
			}
			// Reached only with the stem already on row 19, because a successful move returns
			// early.
			if (y == 19) {
				frame.klocekUpadl(2);
			}
			break;
		case 1:
			if (y < 19) {
				// The two erasures are guarded separately because the column top at y-2 exists
				// only from y = 2, and the nub only from y = 1.
				if (tab[x][y + 1] == 0 && tab[x - 1][y] == 0) {
					if (y > 1) {
						tab[x][y - 2] = 0;
					}
					if (y > 0) {
						tab[x - 1][y - 1] = 0;
					}
					y++;
					tab[x][y] = col;
					tab[x - 1][y - 1] = col;
					
					frame.setTab(tab);
					frame.repaint();
					return;
				} else {
					// The column needs two rows above its foot to be whole, so being blocked with
					// y below 2 ends the game; otherwise 23-y-1 is 22-y, which equals the 3 passed
					// at y = 19.
					if (y < 2)
						frame.GameOver();
					else 
						frame.klocekUpadl(23-y-1);
				}
			}
			if (y == 19) {
				frame.klocekUpadl(3);
			}
			break;
		case 2:
			if (y < 19) {
				// The bar ends and the nub are erased and the bar is redrawn one row lower; the
				// old bar middle stays painted as the new nub.
				if (tab[x][y + 1] == 0 && tab[x + 1][y + 1] == 0 && tab[x + 2][y + 1] == 0) {
					if (y > 0) {
						tab[x + 1][y - 1] = 0;
					}
					tab[x][y] = 0;
					tab[x + 2][y] = 0;
					y++;
					tab[x][y] = col;
					tab[x + 1][y] = col;
					tab[x + 2][y] = col;
					
					frame.setTab(tab);
					frame.repaint();
					return;
				} else {
					if (y < 1)
						frame.GameOver();
					else
						frame.klocekUpadl(23-y-2);
				}
			}
			if (y == 19) {
				frame.klocekUpadl(2);
			}
			break;
		case 3:
			if (y < 19) {
				// Mirrors rot 1, testing below the foot and below the right-hand nub.
				if (tab[x][y + 1] == 0 && tab[x + 1][y] == 0) {
					if (y > 1) {
						tab[x][y - 2] = 0;
					}
					if (y > 0) {
						tab[x + 1][y - 1] = 0;
					}
					y++;
					tab[x][y] = col;
					tab[x + 1][y - 1] = col;
					
					frame.setTab(tab);
					frame.repaint();
					return;
				} else {
					if (y < 2)
						frame.GameOver();
					else 
						frame.klocekUpadl(23-y-1);
				}
			}
			if (y == 19) {
				frame.klocekUpadl(3);
			}
			break;
		}

	}

	@Override
	public void MoveLeft(int tab[][]) {
		// The outer bound keeps x-1 in range; layouts that reach two columns left add their own x
		// > 1 check.
		if (x > 0) {
			switch (rot) {
			case 0:
				// The stem and right bar end are erased and the stem and a new left end are
				// painted after x--; the other bar cells shift by overlap.
				if (y > 0) {
					if (x > 1) {
						if (tab[x - 1][y] == 0 && tab[x - 2][y - 1] == 0) {
							tab[x][y] = 0;
							tab[x + 1][y - 1] = 0;
							x--;
							tab[x][y] = col;
							tab[x - 1][y - 1] = col;
							
							frame.setTab(tab);
							frame.repaint();
							frame.audio.move();
						}
					}
				}
				// Only one of the y branches can run, because they test y and x-- leaves y
				// unchanged.
				if (y == 0) {
					if (x > 1) {
						if (tab[x - 1][y] == 0) {
							tab[x][y] = 0;
							x--;
							tab[x][y] = col;
							
							frame.setTab(tab);
							frame.repaint();
							frame.audio.move();
						}
					}
				}
				break;
			case 1:
				// There are three branches because the column top and the nub are on the grid only
				// from y = 2 and y = 1.
				if (y > 1) {
					if (x > 1) {
						if (tab[x - 1][y] == 0 && tab[x - 2][y - 1] == 0 && tab[x - 1][y - 2] == 0) {
							tab[x][y] = 0;
							tab[x][y - 1] = 0;
							tab[x][y - 2] = 0;
							x--;
							tab[x][y] = col;
							tab[x][y - 2] = col;
							tab[x - 1][y - 1] = col;
							
							frame.setTab(tab);
							frame.repaint();
							frame.audio.move();
						}
					}
				}
				if (y == 1) {
					if (x > 1) {
						if (tab[x - 1][y] == 0 && tab[x - 2][y - 1] == 0) {
							tab[x][y] = 0;
							tab[x][y - 1] = 0;
							x--;
							tab[x][y] = col;
							tab[x - 1][y - 1] = col;
							
							frame.setTab(tab);
							frame.repaint();
							frame.audio.move();
						}
					}
				}
				if (y == 0) {
					if (x > 1) {
						if (tab[x - 1][y] == 0) {
							tab[x][y] = 0;
							x--;
							tab[x][y] = col;
							
							frame.setTab(tab);
							frame.repaint();
							frame.audio.move();
						}
					}
				}
				break;
			// Rot 2 anchors at the bar's left end, so the outer x > 0 check is enough; only the
			// right bar end and the nub move.
			case 2:
				if (y > 0) {
					if (tab[x - 1][y] == 0 && tab[x][y - 1] == 0) {
						tab[x + 2][y] = 0;
						tab[x + 1][y - 1] = 0;
						x--;
						tab[x][y] = col;
						tab[x + 1][y - 1] = col;
						
						frame.setTab(tab);
						frame.repaint();
						frame.audio.move();
					}
				}
				if (y == 0) {
					if (tab[x - 1][y] == 0) {
						tab[x + 2][y] = 0;
						x--;
						tab[x][y] = col;
						
						frame.setTab(tab);
						frame.repaint();
						frame.audio.move();
					}
				}
				break;
			case 3:
				if (y > 1) {
					if (tab[x - 1][y] == 0 && tab[x - 1][y - 1] == 0 && tab[x - 1][y - 2] == 0) {
						tab[x][y] = 0;
						tab[x][y - 2] = 0;
						tab[x + 1][y - 1] = 0;
						x--;
						tab[x][y] = col;
						tab[x][y - 1] = col;
						tab[x][y - 2] = col;
						
						frame.setTab(tab);
						frame.repaint();
						frame.audio.move();
					}
				}
				if (y == 1) {
					if (tab[x - 1][y] == 0 && tab[x - 1][y - 1] == 0) {
						tab[x][y] = 0;
						tab[x + 1][y - 1] = 0;
						x--;
						tab[x][y] = col;
						tab[x][y - 1] = col;
						
						frame.setTab(tab);
						frame.repaint();
						frame.audio.move();
					}
				}
				if (y == 0) {
					if (tab[x - 1][y] == 0) {
						tab[x][y] = 0;
						x--;
						tab[x][y] = col;
						
						frame.setTab(tab);
						frame.repaint();
						frame.audio.move();
					}
				}
				break;
			}
		}
	}

	@Override
	public void MoveRight(int tab[][]) {
		// Mirrors MoveLeft: x < 9 keeps x+1 in range, and layouts that reach further right add x <
		// 8 or x < 7.
		if (x < 9) {
			switch (rot) {
			case 0:
				if (y > 0) {
					if (x < 8) {
						if (tab[x + 1][y] == 0 && tab[x + 2][y - 1] == 0) {
							tab[x][y] = 0;
							tab[x - 1][y - 1] = 0;
							x++;
							tab[x][y] = col;
							tab[x + 1][y - 1] = col;
							
							frame.setTab(tab);
							frame.repaint();
							frame.audio.move();
						}
					}

				}
				if (y == 0) {
					if (x < 8) {
						if (tab[x + 1][y] == 0) {
							tab[x][y] = 0;
							x++;
							tab[x][y] = col;
							
							frame.setTab(tab);
							frame.repaint();
							frame.audio.move();
						}
					}

				}
				break;
			case 1:
				if (y > 1) {
					if (tab[x + 1][y] == 0 && tab[x + 1][y - 1] == 0 && tab[x + 1][y - 2] == 0) {
						tab[x][y] = 0;
						tab[x - 1][y - 1] = 0;
						tab[x][y - 2] = 0;
						x++;
						tab[x][y] = col;
						tab[x][y - 1] = col;
						tab[x][y - 2] = col;
						
						frame.setTab(tab);
						frame.repaint();
						frame.audio.move();
					}
				}
				if (y == 1) {
					if (tab[x + 1][y] == 0 && tab[x + 1][y - 1] == 0) {
						tab[x][y] = 0;
						tab[x - 1][y - 1] = 0;
						x++;
						tab[x][y] = col;
						tab[x][y - 1] = col;
						
						frame.setTab(tab);
						frame.repaint();
						frame.audio.move();
					}
				}
				if (y == 0) {
					if (tab[x + 1][y] == 0) {
						tab[x][y] = 0;
						x++;
						tab[x][y] = col;
						
						frame.setTab(tab);
						frame.repaint();
						frame.audio.move();
					}
				}
				break;
			case 2:
				if (y > 0) {
					// Testing x+3 needs x < 7; from x = 6 the bar moves to columns 7 to 9.
					if (x < 7) {
						if (tab[x + 3][y] == 0 && tab[x + 2][y - 1] == 0) {
							tab[x][y] = 0;
							tab[x + 1][y - 1] = 0;
							x++;
							tab[x + 2][y] = col;
							tab[x + 1][y - 1] = col;
							
							frame.setTab(tab);
							frame.repaint();
							frame.audio.move();
						}
					}

				}
				if (y == 0) {
					if (x < 7) {
						if (tab[x + 3][y] == 0) {
							tab[x][y] = 0;
							x++;
							tab[x + 2][y] = col;
							
							frame.setTab(tab);
							frame.repaint();
							frame.audio.move();
						}
					}

				}
				break;
			case 3:
				if (y > 1) {
					if (x < 8) {
						if (tab[x + 1][y] == 0 && tab[x + 1][y - 2] == 0 && tab[x + 2][y - 1] == 0) {
							tab[x][y] = 0;
							tab[x][y - 1] = 0;
							tab[x][y - 2] = 0;
							x++;
							tab[x][y] = col;
							tab[x][y - 2] = col;
							tab[x + 1][y - 1] = col;
							
							frame.setTab(tab);
							frame.repaint();
							frame.audio.move();
						}
					}

				}
				if (y == 1) {
					if (x < 8) {
						if (tab[x + 1][y] == 0 && tab[x + 2][y - 1] == 0) {
							tab[x][y] = 0;
							tab[x][y - 1] = 0;
							x++;
							tab[x][y] = col;
							tab[x + 1][y - 1] = col;
							
							frame.setTab(tab);
							frame.repaint();
							frame.audio.move();
						}
					}

				}
				if (y == 0) {
					if (x < 8) {
						if (tab[x + 1][y] == 0) {
							tab[x][y] = 0;
							x++;
							tab[x][y] = col;
							
							frame.setTab(tab);
							frame.repaint();
							frame.audio.move();
						}
					}

				}
				break;
			}
		}
	}

	/**
	 * Steps rot through 0, 1, 2, 3 and back to 0, keeping two cells in place and moving the rest,
	 * and moves the anchor to the new layout's reference cell.
	 */
	@Override
	public void Rotate(int tab[][]) {
		switch (rot) {
		case 0:
			if (y < 19) {
				// The new column keeps the stem and bar middle and gains (x, y+1), and the left
				// bar end drops to become the nub; the anchor moves to the new foot, so y must be
				// below 19.
				if (tab[x - 1][y] == 0 && tab[x][y + 1] == 0) {
					if (y > 0) {
						tab[x - 1][y - 1] = 0;
						tab[x + 1][y - 1] = 0;
					}
					tab[x - 1][y] = col;
					tab[x][y + 1] = col;
					y++;
					rot = 1;
					
					frame.setTab(tab);
					frame.repaint();
					frame.audio.rot();
				}
			}

			break;
		case 1:
			// The rot 2 bar reaches two columns left, so x > 1 is needed; e.g. a foot at (5, 10)
			// becomes a bar on row 9 from column 3 to 5, with its nub at (4, 8).
			if (x > 1) {
				if (y > 1) {
					if (tab[x - 2][y - 1] == 0 && tab[x - 1][y - 2] == 0) {
						tab[x][y] = 0;
						tab[x][y - 2] = 0;
						tab[x - 2][y - 1] = col;
						tab[x - 1][y - 2] = col;
						y--;
						x = x - 2;
						rot = 2;
						
						frame.setTab(tab);
						frame.repaint();
						frame.audio.rot();
						// The return matters because y was decremented, so a move from y = 2 would
						// otherwise go on into the y == 1 branch.
						return;
					}
				}
				if (y == 1) {
					if (tab[x - 2][y - 1] == 0) {
						tab[x][y] = 0;
						tab[x - 2][y - 1] = col;
						y--;
						x = x - 2;
						rot = 2;
						
						frame.setTab(tab);
						frame.repaint();
						frame.audio.rot();
						return;
					}
				}
				// At y = 0 only the foot is on the grid; it becomes the right end of a bar on row
				// 0, and y stays 0.
				if (y == 0) {
					if (tab[x - 1][y] == 0 && tab[x - 2][y] == 0) {
						tab[x - 1][y] = col;
						tab[x - 2][y] = col;
						x = x - 2;
						rot = 2;
						
						frame.setTab(tab);
						frame.repaint();
						frame.audio.rot();
					}
				}

			}
			break;
		case 2:

			// The column reuses the bar middle and nub at x+1, so only its top and the new nub are
			// tested, and the bar ends are erased.
			if (y > 1) {
				if (tab[x + 1][y - 2] == 0 && tab[x + 2][y - 1] == 0) {
					tab[x][y] = 0;
					tab[x + 2][y] = 0;
					tab[x + 1][y - 2] = col;
					tab[x + 2][y - 1] = col;
					x++;
					rot = 3;
					
					frame.setTab(tab);
					frame.repaint();
					frame.audio.rot();
				}
			}

			if (y == 1) {
				if (tab[x + 2][y - 1] == 0) {
					tab[x][y] = 0;
					tab[x + 2][y] = 0;
					tab[x + 2][y - 1] = col;
					x++;
					rot = 3;
					
					frame.setTab(tab);
					frame.repaint();
					frame.audio.rot();
				}
			}

			// Every new cell except the old middle lies above the grid, so the bar ends are
			// cleared without a test.
			if (y == 0) {
				tab[x][y] = 0;
				tab[x + 2][y] = 0;
				x++;
				rot = 3;
				
				frame.setTab(tab);
				frame.repaint();
				frame.audio.rot();
			}

			break;
		case 3:
			// After x++ the bar reaches the old x+2, so x < 8 is needed; the column middle and nub
			// become the left and middle of the bar, and the foot moves right as the stem.
			if (x < 8) {
				if (y > 0) {
					if (tab[x + 1][y] == 0 && tab[x + 2][y - 1] == 0) {
						tab[x][y] = 0;
						if (y > 1) {
							tab[x][y - 2] = 0;
						}
						tab[x + 1][y] = col;
						tab[x + 2][y - 1] = col;
						x++;
						rot = 0;
						
						frame.setTab(tab);
						frame.repaint();
						frame.audio.rot();
					}
				}
				if (y == 0) {
					if (tab[x + 1][y] == 0) {
						tab[x][y] = 0;
						tab[x + 1][y] = col;
						x++;
						rot = 0;
						
						frame.setTab(tab);
						frame.repaint();
						frame.audio.rot();
					}

				}

			}
			break;
		}
	}

}
