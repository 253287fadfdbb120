/*
 * Drives one L-shaped piece on the shared grid tab[column][row], where row 0 is the top and the
 * bounds checks assume columns 0..9 and rows 0..19. The inherited x,y anchor a cell on the piece's
 * bottom row, and rot (0..3) fixes which cells around that anchor the piece covers. Cells that
 * would sit above row 0 are never written and only appear once the piece moves down. Every move
 * checks the cells it would enter, clears the cells it leaves, updates x, y or rot, paints the new
 * cells with col, then passes the grid to frame.setTab and calls repaint.
 */
package tetris;

public class FigL extends Fig{
    public FigL(int tab[][], GameFrame frame, int col, int rot)
    {
        super(tab, frame, col, rot);
        // Places the anchor on row 0 and paints only the row-0 cells of the chosen rotation; if
        // any of them is taken the game ends and the constructor returns before the grid reaches
        // the frame.
        switch(rot)
        {
            // Rotation 0 is a vertical bar in column x over rows y-2..y with a foot at (x+1,y); at
            // spawn only the bottom two cells are on the grid.
            case 0:
                if(tab[4][0]==0 && tab[5][0]==0)
                {    x=4; y=0; tab[4][0] = col; tab[5][0] = col; }
                else
                    {frame.GameOver(); return;}
                break;

            // Rotation 1 is a bar on row y-1 over columns x..x+2 with a cell hanging at (x,y), so
            // only (4,0) can be placed now.
            case 1:
                if(tab[4][0]==0)
                    {x=4; y=0; tab[4][0] = col; }
                else
                    {frame.GameOver(); return;}
                break;

            // Rotation 2 is a vertical bar in column x with an extra cell at (x-1,y-2); anchoring
            // at column 5 puts that extra cell in column 4.
            case 2:
                if(tab[5][0]==0)
                    {x=5; y=0; tab[5][0] = col; }
                else
                    {frame.GameOver(); return;}
                break;

            // Rotation 3 is a bar on row y over columns x..x+2 with a raised cell at (x+2,y-1), so
            // the whole bottom bar fits on row 0.
            case 3:
                if(tab[4][0]==0 && tab[5][0]==0 && tab[6][0]==0)
                {x=4; y=0; tab[4][0] = col; tab[5][0] = col; tab[6][0] = col;}
                else
                    {frame.GameOver(); return;}
                break;
        }
        frame.setTab(tab);
        frame.repaint();
    }

    @Override
    public void MoveDown(int tab[][]) {

        // Each case tests only the cells under the piece's lowest cells, because its other cells
        // sit on its own cells. When blocked with part of the piece still above row 0 the game
        // ends; otherwise klocekUpadl gets 20 minus the piece's top row, e.g. rotation 0 stopped
        // at y=10 has top row 8 and passes 12.
        switch(rot)
        {
            case 0:
                if(y<19)
                {
                    if(tab[x][y+1]==0 && tab[x+1][y+1]==0)
                    {
                        // Only the foot and the bar's top are vacated; the old (x,y) and (x,y-1)
                        // are repainted as the new (x,y-1) and (x,y-2) after y grows.
                        tab[x+1][y]=0; if(y>1){tab[x][y-2]=0;}
                        y++;
                        tab[x][y] = col; if(y>0){tab[x][y-1]=col;} if(y>1){tab[x][y-2]=col;};
                        tab[x+1][y] = col;
                        frame.setTab(tab);
                        frame.repaint();
                        return;
                    }
                    // y below 2 means the bar's top is still above row 0, so a blocked piece
                    // cannot fit and the game ends.
                    if(y<2)	{frame.GameOver();return;}
                    frame.klocekUpadl(20-y+2);
                }
                // At the last row the same formula gives 20-19+2 = 3.
                if(y==19){frame.klocekUpadl(3);}
                break;

            case 1:
                if(y<19)
                {
                    // The hanging cell needs (x,y+1) free, and the bar on row y-1 needs the two
                    // row-y cells under its other cells; the cell under its first cell is the
                    // piece's own (x,y).
                    if(tab[x][y+1]==0 && tab[x+1][y]==0 && tab[x+2][y]==0)
                    {
                        if(y>0)
                        {
                            // Clearing the whole bar row is harmless because the repaint below
                            // writes (x,y-1) again, and after the increment that is the old
                            // hanging cell.
                            tab[x][y-1]=0; tab[x+1][y-1]=0; tab[x+2][y-1]=0;
                        }
                        y++;
                        tab[x][y] = col;  //rysujemy nowa pozycje na tabeli
                        if(y>0){ tab[x][y-1]=col; tab[x+1][y-1] = col; tab[x+2][y-1] = col;} //rysujemy poprzednia pozycje takze, ale tylko gdy l nie znajduje sie u gory
                        frame.setTab(tab);
                        frame.repaint();
                        return;
                    }
                    // At y=0 the bar row is -1 and still off the grid, so being blocked here ends
                    // the game.
                    if(y<1)	{frame.GameOver();return;}
                    frame.klocekUpadl(20-y+1);
                }
                // 20-19+1 = 2, the same formula for a piece two rows tall.
                if(y==19){frame.klocekUpadl(2);}
                break;

            case 2:
                // y=0 is handled further down because then only the bar's bottom cell is on the
                // grid.
                if(y<19 && y>0)
                {
                    // Besides the cell under the bar, the cell under the extra top-left cell,
                    // (x-1,y-1), must be free.
                    if(tab[x][y+1]==0 && tab[x-1][y-1]==0)//z zalozenia y >=1
                    {
                        if(y>1)
                        {
                            tab[x][y-2]=0;  //usuwamy gorna czesc poprzedniej pozycji
                            tab[x-1][y-2]=0;
                        }
                        y++;
                        // The bar top and the extra cell are rewritten one row lower, while the
                        // old bottom and middle become the new middle and top.
                        if(y>1)
                        {
                            tab[x-1][y-2] = col;  //rysujemy nowa pozycje na tabeli
                            tab[x][y-2] = col;
                        }
                        tab[x][y] = col;
                        tab[x][y-1] = col;
                        frame.setTab(tab);
                        frame.repaint();
                        return;
                    }
                    if(y<2)	{frame.GameOver();return;}
                    frame.klocekUpadl(20-y+2);
                }
                // From y=0 only (x,0) is on the grid; stepping to y=1 paints (x,1), (x,0) stays
                // painted as the bar's middle, and the extra cell stays at row -1.
                if(y==0) //tu trzeba inaczej
                {
                    if(tab[x][y+1]==0)
                    {
                        y++;
                        tab[x][y] = col;
                        frame.setTab(tab);
                        frame.repaint();
                        return;
                    }
                    else{frame.GameOver();return;}
                }
                if(y==19){frame.klocekUpadl(3);}
                break;

            case 3:
                if(y<19)
                {
                    // All three bottom-bar cells need free space below; the raised cell sits above
                    // (x+2,y), which is the piece's own.
                    if(tab[x][y+1]==0 && tab[x+1][y+1]==0 && tab[x+2][y+1]==0)
                    {
                        // The raised cell's row is cleared only when it is on the grid, and the
                        // old (x+2,y) becomes the new raised cell when it is repainted.
                        tab[x][y]=0;
                        tab[x+1][y]=0;
                        if(y>0){tab[x+2][y-1]=0;}
                        y++;
                        tab[x][y] = col;  tab[x+1][y] = col;  tab[x+2][y] = col;
                        if(y>0){tab[x+2][y-1] = col;}
                        frame.setTab(tab);
                        frame.repaint();
                        return;
                    }
                    if(y<1)	{frame.GameOver(); return;}
                    frame.klocekUpadl(20-y+1);
                }
                if(y==19) frame.klocekUpadl(2);
                break;
        }
    }

    @Override
    public void MoveLeft(int tab[][])
    {
        // x>0 keeps the leftmost column at 0 or more. Each case then splits on y so that no cell
        // above row 0 is tested or painted.
        if(x>0)
        {
            switch (rot)
            {
                case 0:
                    // The three cells left of the bar must be free; the foot is cleared and the
                    // old (x,y) stays painted to serve as the new foot.
                    if( y>1 && tab[x-1][y]==0 && tab[x-1][y-1]==0 && tab[x-1][y-2]==0 )
                    {
                        tab[x+1][y]=0;
                        tab[x][y-1]=0;
                        tab[x][y-2]=0;
                        x--;
                        tab[x][y] = col;
                        tab[x][y-1] = col;  //tu musi byc -1 bo inaczej wychodzimy poza x na dół
                        tab[x][y-2] = col;  //tu z kolei -2 bo 2 tylko, tym samym
                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.move();
                        return;
                    }
                    else
                        if(y==1 && tab[x-1][y]==0 && tab[x-1][y-1]==0 )
                        {
                            tab[x+1][y]=0;
                            tab[x][y-1]=0;
                            x--;
                            tab[x][y] = col;
                            tab[x][y-1] = col;  //tu musi byc -1 bo inaczej wychodzimy poza x na dół
                            frame.setTab(tab);
                            frame.repaint();
                            frame.audio.move();
                            return;
                        }
                        else
                            if(y==0 && tab[x-1][y]==0)
                            {
                                tab[x+1][y]=0;
                                x--;
                                tab[x][y] = col;
                                frame.setTab(tab);
                                frame.repaint();
                                frame.audio.move();
                            }
                    break;

                case 1:
                    // Only the cells left of the hanging cell and of the bar's left end are new;
                    // the bar's right end and the old hanging cell are vacated.
                    if( y>0 && tab[x-1][y]==0 && tab[x-1][y-1]==0 )
                    {
                        tab[x+2][y-1]=0;
                        tab[x][y]=0;
                        x--;
                        tab[x][y]   = col;
                        tab[x][y-1] = col;
                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.move();
                        return;
                    }
                    else
                        if(y==0 && tab[x-1][y]==0 )
                        {
                            tab[x][y]=0;
                            x--;
                            tab[x][y] = col;
                            frame.setTab(tab);
                            frame.repaint();
                            frame.audio.move();
                        }
                    break;

                case 2:
                    // The extra cell sits at column x-1, so every branch, even y==0 where it is
                    // still off the grid, needs x>1 to keep its column at 0 or more after the
                    // move.
                    if( y>1 && x>1 && tab[x-1][y]==0 && tab[x-1][y-1]==0 && tab[x-2][y-2]==0 )
                    {
                        tab[x][y]=0;
                        tab[x][y-1]=0;
                        tab[x][y-2]=0;
                        x--;
                        // The old extra cell becomes the new bar top at (x,y-2), so only the bar's
                        // three old cells are cleared.
                        tab[x-1][y-2] = col;
                        tab[x][y] = col;
                        tab[x][y-1] = col;
                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.move();
                        return;
                    }
                    else
                        if(y==1 && x>1 && tab[x-1][y]==0 && tab[x-1][y-1]==0 )
                        {
                            tab[x][y]=0;
                            tab[x][y-1]=0;
                            x--;
                            tab[x][y] = col;
                            tab[x][y-1] = col;
                            frame.setTab(tab);
                            frame.repaint();
                            frame.audio.move();
                            return;
                        }
                        else
                            if(y==0 && x>1 && tab[x-1][y]==0 )
                            {
                                tab[x][y]=0;
                                x--;
                                tab[x][y] = col;
                                frame.setTab(tab);
                                frame.repaint();
                                frame.audio.move();
                            }
                    break;

                case 3:
                    // Only the cell left of the bottom bar and the cell left of the raised cell,
                    // (x+1,y-1), are new; column x+2 is vacated and the old (x+1,y) ends up as the
                    // bar's right end.
                    if( y>0 && tab[x-1][y]==0 && tab[x+1][y-1]==0 )
                    {
                        tab[x+2][y]=0;
                        tab[x+2][y-1]=0;
                        x--;
                        tab[x][y] = col;
                        tab[x+2][y-1] = col;
                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.move();
                        return;
                    }
                    else
                        if(y==0 && tab[x-1][y]==0)
                        {
                            tab[x+2][y]=0;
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

    @Override
    public void MoveRight(int tab[][] )
    {
        // Each case bounds x so the rightmost cell stays in column 9: 8 for width 2, 7 for width
        // 3, and 9 for rotation 2, whose extra cell lies to the left of x.
        switch (rot)
        {
            case 0:
                if(x<8)
                {
                    // The cells right of the foot and right of the bar's upper two cells must be
                    // free; the bar column is cleared and the old foot becomes the new bar bottom.
                    if( y>1 && tab[x+2][y]==0 && tab[x+1][y-1]==0 && tab[x+1][y-2]==0 )
                    {
                        tab[x][y]=0;
                        tab[x][y-1]=0;
                        tab[x][y-2]=0;
                        x++;
                        tab[x+1][y] = col;
                        tab[x][y-1] = col;  //tu musi byc -1 bo inaczej wychodzimy poza x na dół
                        tab[x][y-2] = col;  //tu z kolei -2 bo 2 tylko, tym samym
                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.move();
                        return;
                    }
                    else
                        if(y==1 && tab[x+2][y]==0 && tab[x+1][y-1]==0 )
                        {
                            tab[x][y]=0;
                            tab[x][y-1]=0;
                            x++;
                            tab[x+1][y] = col;
                            tab[x][y-1] = col;  //tu musi byc -1 bo inaczej wychodzimy poza x na dół
                            frame.setTab(tab);
                            frame.repaint();
                            frame.audio.move();
                            return;
                        }
                        else
                            if(y==0 && tab[x+2][y]==0 )
                            {
                                tab[x][y]=0;
                                x++;
                                tab[x+1][y] = col;
                                frame.setTab(tab);
                                frame.repaint();
                                frame.audio.move();
                            }
                }
                break;

            case 1:
                if(x<7)
                {
                    // The cell right of the hanging cell and the cell past the bar's end,
                    // (x+3,y-1), are the only new cells; the old hanging cell and the bar's left
                    // end are vacated.
                    if( y>0 && tab[x+1][y]==0 && tab[x+3][y-1]==0 )
                    {
                        tab[x][y-1]=0;
                        tab[x][y]=0;
                        x++;
                        tab[x][y] = col;
                        tab[x+2][y-1] = col;
                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.move();
                        return;
                    }
                    else
                        if(y==0 && tab[x+1][y]==0)
                        {
                            tab[x][y]=0;
                            x++;
                            tab[x][y] = col;
                            frame.setTab(tab);
                            frame.repaint();
                            frame.audio.move();
                        }
                }
                break;

            case 2:
                if(x<9)
                {
                    // The bar moves into column x+1, and the old bar top stays painted as the new
                    // extra cell.
                    if( y>1 && tab[x+1][y]==0 && tab[x+1][y-1]==0 && tab[x+1][y-2]==0)
                    {
                        tab[x-1][y-2]=0;
                        tab[x][y]=0;
                        tab[x][y-1]=0;
                        x++;
                        tab[x][y-2] = col;
                        tab[x][y-1] = col;
                        tab[x][y] = col;
                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.move();
                        return;
                    }
                    else
                        if(y==1 && tab[x+1][y]==0 && tab[x+1][y-1]==0)
                        {
                            tab[x][y]=0;
                            tab[x][y-1]=0;
                            x++;
                            tab[x][y-1] = col;
                            tab[x][y] = col;
                            frame.setTab(tab);
                            frame.repaint();
                            frame.audio.move();
                            return;
                        }
                        else
                            if(y==0 && tab[x+1][y]==0)
                            {
                                tab[x][y]=0;
                                x++;
                                tab[x][y] = col;
                                frame.setTab(tab);
                                frame.repaint();
                                frame.audio.move();
                            }
                }
                break;

            case 3:
                if(x<7)
                {
                    // Both cells of the right column move into column x+3; the left end and the
                    // old raised cell are vacated, and the old (x+2,y) stays as the bar's middle.
                    if( y>0 && tab[x+3][y]==0 && tab[x+3][y-1]==0 )
                    {
                        tab[x][y]=0;
                        tab[x+2][y-1]=0;
                        x++;
                        tab[x+2][y] = col;
                        tab[x+2][y-1] = col;
                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.move();
                        return;
                    }
                    else
                        if(y==0 && tab[x+3][y]==0 )
                        {
                            tab[x][y]=0;
                            x++;
                            tab[x+2][y] = col;
                            frame.setTab(tab);
                            frame.repaint();
                            frame.audio.move();
                        }
                }
                break;
        }

    }

    @Override
    public void Rotate(int tab[][])
    {
        // Each case keeps two cells, clears two and paints two, and moves the anchor where the new
        // rotation's layout needs it; the low-y branches skip any cell above row 0.
        switch (rot)
        {
            case 0:
                // 0 to 1 keeps the anchor: (x,y) and (x,y-1) stay, the foot and bar top go, and
                // (x+1,y-1),(x+2,y-1) complete the horizontal bar; x<8 keeps x+2 on the grid.
                if(x<8 && y>0 && tab[x+2][y-1]==0 && tab[x+1][y-1]==0)
                {
                    tab[x+1][y]=0;
                    if(y>1){tab[x][y-2]=0;}
                    tab[x+1][y-1] = col;
                    tab[x+2][y-1] = col;
                    rot = 1;
                    frame.setTab(tab);
                    frame.repaint();
                    frame.audio.rot();
                }
                // At y=0 only the foot is visible, so it is cleared and the new bar row -1 stays
                // unpainted; the first branch needs y>0, so only one of them runs.
                if(x<8 && y==0) {tab[x+1][y]=0; rot = 1; frame.setTab(tab); frame.repaint(); frame.audio.rot();}
                break;

            case 1:
                // 1 to 2 moves the anchor to (x+1,y+1): the bar's first two cells stay as the
                // extra cell and the bar top, and y<19 keeps the new bar bottom on the grid.
                if(y<19 && tab[x+1][y+1]==0 && tab[x+1][y]==0)
                {
                    tab[x][y]=0;
                    if(y>0){tab[x+2][y-1]=0;}
                    tab[x+1][y] = col;
                    tab[x+1][y+1] = col;
                    x++;
                    y++;
                    rot = 2;
                    frame.setTab(tab);
                    frame.repaint();
                    frame.audio.rot();
                }
                break;

            case 2:
                // 2 to 3 moves the anchor to (x-2,y-1), keeping (x,y-1) and (x,y-2) as the bar's
                // right end and raised cell; x>1 keeps column x-2 on the grid, and at y=0 the bar
                // stays on row 0.
                if(x>1)
                {
                    if(y>0 && tab[x-2][y-1]==0 && tab[x-1][y-1]==0)
                    {
                        tab[x][y]=0;
                        if(y>1){tab[x-1][y-2]=0;}
                        tab[x-2][y-1] = col;
                        tab[x-1][y-1] = col;
                        x-=2;
                        y--;
                        rot = 3;
                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.rot();
                        return;
                    }
                    else if(y==0 && tab[x-2][y]==0 && tab[x-1][y]==0) { tab[x-2][y] = col; tab[x-1][y] = col; x-=2; rot = 3; frame.setTab(tab); frame.repaint(); frame.audio.rot(); }
                }
                break;

            case 3:
                // 3 to 0 moves the anchor to (x+1,y): the bottom bar's middle and right cells stay
                // as the new bar bottom and foot, and column x+1 gains rows y-1 and y-2.
                if(y>1 && tab[x+1][y-1]==0 && tab[x+1][y-2]==0)
                {
                    tab[x][y]=0;
                    tab[x+2][y-1]=0;
                    tab[x+1][y-1]=col;
                    tab[x+1][y-2]=col;
                    x++;
                    rot = 0;
                    frame.setTab(tab);
                    frame.repaint();
                    frame.audio.rot();
                }

                // At y=1 the bar top would be row -1, so it stays unpainted; at y=0 both kept
                // cells are already painted, so only (x,0) is cleared.
                if(y==1 && tab[x+1][y-1]==0){ tab[x][y]=0; tab[x+2][y-1]=0;tab[x+1][y-1]=col; x++; rot = 0; frame.setTab(tab); frame.repaint(); frame.audio.rot();}
                if(y==0){tab[x][y]=0; x++; rot = 0; frame.setTab(tab); frame.repaint(); frame.audio.rot();}
                break;

            default: break;
        }
    }
}
