/*
 * Keeps one four-cell piece on the shared grid tab, indexed tab[column][row] with row 0 at the
 * top, where 0 is a free cell and any other value is a piece colour. The constructor places the
 * piece's visible cells in row 0 or calls GameOver. MoveDown, MoveLeft, MoveRight and Rotate then
 * check that the cells the piece would enter are 0, erase only the cells it leaves and paint only
 * the cells it enters. The inherited anchor x, y and rotation rot decide which cells the piece
 * covers. Cells whose row would be negative are neither checked nor drawn, so a piece near the top
 * is partly visible, and each change ends with frame.setTab and repaint.
 */
package tetris;

/**
 * Klocek do ogrania
 * takie dziwne L
 *
 */
public class FiginvL extends Fig
{
    /**
     * inicjuje klocek
     * jego rotacj
     * i sprawdza czy wszystkie pola s wolne by go zmie
     * czyli czy gra si nie skoczy
     *
     * @param tab
     * tablica z klockami
     * @param frame
     * ramka
     * @param col
     * kolor klocka
     * @param rot
     * rotacja klocka
     */
    public FiginvL(int tab[][], GameFrame frame, int col, int rot)
    {
        super(tab,frame,col,rot);
         // rotacje
        switch(rot)
        {
            // ------|
            //     _|
            case 0:
            // Rotation 0 covers (x,y), (x+1,y), (x+1,y-1) and (x+1,y-2): a column in x+1 with a
            // foot left of its bottom. With y at 0 only the two bottom cells fit on the grid, and
            // the column above shows up as MoveDown lowers the piece.
            if(tab[4][0] == 0 && tab[5][0] == 0)
            {
                x = 4;
                y = 0;
                tab[x][y] = col;
                tab[1+x][y] = col;
            }
            else
            {
                // A taken spawn cell ends the game, and returning here skips setTab and repaint
                // below.
                frame.GameOver();
                return;
            }
            break;

            //   _
            //  | |_
            //  |___|
            case 1:
            // Rotation 1 covers (x,y), (x+1,y), (x+2,y) and (x,y-1): a bar of three with a cell
            // above its left end, so row 0 gets only the bar, in columns 4 to 6.
            if(tab[4][0] == 0 && tab[5][0] == 0 && tab[6][0] == 0)
            {
                x = 4;
                y = 0;
                tab[x][y]   = col;
                tab[x+1][y] = col;
                tab[x+2][y] = col;

            }
            else
            {
                frame.GameOver();
                return;
            }
            break;

            //   __
            //  |  |
            //  |__|
            case 2:
            // Rotation 2 covers (x,y), (x,y-1), (x,y-2) and (x+1,y-2): a column of three with a
            // cell right of its top, so at y = 0 only (4,0) is on the grid.
            if(tab[4][0] == 0)
            {
                x = 4;
                y = 0;
                tab[x][y]   = col;

            }
            else
            {
                frame.GameOver();
                return;
            }
            break;

            //   _
            //  |_|
            //    |
            case 3:
            // Rotation 3 covers (x,y), (x,y-1), (x-1,y-1) and (x-2,y-1): a cell under the right
            // end of a bar of three, so the anchor is the rightmost column and the bar stays above
            // the grid until the first step down.
            if(tab[5][0] == 0)
            {
                x = 5;
                y = 0;
                tab[x][y]   = col;

            }
            else
            {
                frame.GameOver();
                return;
            }
            break;
        }

        // aktualizuj ramk
        frame.setTab(tab);
        // If rot is not 0 to 3 no case runs and nothing is placed, yet the grid is still passed on
        // and redrawn.
        frame.repaint();
    }

     //sprawdza czy zaraz jest jakas przeszkoda i ruszajac w dol nie zaleze od innych klockow
    //kod ma bazowa plansze która przedstawia jak dzialaja rotacje
            //   _
            //  | |_
            //  |___|
    @Override
    public void MoveDown(int tab[][])
    {

        // Each case tests only the cells the piece newly enters one row lower, erases the cells it
        // leaves, increments y and paints the new cells. When blocked it calls klocekUpadl with 20
        // minus the row of its top cell, or GameOver if that top cell would still be above row 0.
        switch(rot)
        {
            case 0:
            if(y < 19)
            {
                // Rotation 0 rests on its foot and the column bottom, so only the two cells under
                // them are checked.
                if(tab[x][y+1] == 0 && tab[x+1][y+1] == 0)
                {
                    tab[x][y] = 0; // wyczysc obecny wiersz
                    // The old (x+1,y) becomes the column's middle and is kept; the top cell exists
                    // on the grid only once y exceeds 1.
                    if(y > 1) tab[x+1][y-2] = 0; // wyczysc powyzszy wiersz
                    y++;   // zwieksz wsp kijce

                    // rysuj kwadraty w nowej pozycji
                    tab[x][y]   = col;
                    tab[1+x][y] = col;
                    // Rows below 0 are skipped, so stepping from y = 0 reveals the column's middle
                    // and stepping from y = 1 reveals its top.
                    if(y > 0) tab[1+x][y-1] = col;
                    if(y > 1) tab[1+x][y-2] = col;     // powyzej powyzszego :D

                    // aktualizuj ramk
                    frame.setTab(tab);
                    frame.repaint();
                    return;
                }
                else
                {
                    // With y under 2 the top cell never reached the grid, so the game ends;
                    // otherwise, for example, y = 10 passes 12, which is 20 minus the top row 8.
                    if(y < 2) frame.GameOver();
                    else frame.klocekUpadl(20-y+2);
                }
            }
            // The 3 equals 20-y+2 at y = 19, so landing on the floor and landing on a block use
            // the same value. A blocked piece with y under 19 also reaches this test, but it is
            // then false.
            if(y == 19) frame.klocekUpadl(3);
            break;

            case 1:
            if(y<19)
            {
                if(tab[x][y+1] == 0 && tab[x+1][y+1] == 0 && tab[x+2][y+1] == 0)
                {
                    tab[x+2][y] = 0;
                    tab[x+1][y] = 0;
                    // The bar's left end stays as the raised cell after the step, so only the two
                    // other bar cells and the old raised cell are erased.
                    if(y>0) tab[x][y-1] = 0;
                    y++;

                    tab[x][y]   = col;
                    tab[x+1][y] = col;
                    tab[x+2][y] = col;
                    if(y>0) tab[x][y-1] = col;


                    frame.setTab(tab);
                    frame.repaint();
                    return;

                }
                else
                {
                    // Two rows tall, so a block ends the game only at y = 0 and otherwise passes
                    // 20-y+1, which is 2 at y = 19, the floor constant.
                    if(y<1) frame.GameOver();
                    else frame.klocekUpadl(20-y+1);
                }
            }
            if(y == 19) frame.klocekUpadl(2);
            break;

            case 2:
            // This branch handles y from 1 to 18, and y = 0 is handled below. The foot moves from
            // (x+1,y-2) to (x+1,y-1), so that cell is checked with the one under the column; at y
            // = 1 it is row 0, where the foot first appears.
            if(y<19 && y>0)
            {
                if(tab[x][y+1] == 0 && tab[x+1][y-1] == 0)
                {
                    if(y > 1)
                    {
                        // Only the column top and the foot are erased; the column's lower two
                        // cells become its upper two after the step.
                        tab[x][y-2] = 0;
                        tab[x+1][y-2] = 0;
                    }
                    y++;

                    if(y > 1)
                    {
                        tab[x+1][y-2] = col;
                        tab[x][y-2] = col;
                    }
                    tab[x][y]   = col;
                    tab[x][y-1] = col;

                    frame.setTab(tab);
                    frame.repaint();
                    return;

                }
                else
                {
                    if(y<2) frame.GameOver();
                    else frame.klocekUpadl(20-y+2);
                }
            }
            if(y == 0)
            {
                if(tab[x][y+1] == 0)
                {
                    // From row 0 the piece steps to row 1 by adding (x,1), and (x,0) stays as the
                    // column's second cell. A block under it at this height ends the game.
                    y++;
                    tab[x][y] = col;
                    frame.setTab(tab);
                    frame.repaint();
                    return;
                }
                else
                {
                    frame.GameOver();
                }
            }

            if(y == 19) frame.klocekUpadl(3);
            break;


            case 3:
            if(y<19)
            {
                // The bar moves from row y-1 into row y, where its right end lands on the current
                // anchor, so only (x-1,y) and (x-2,y) need checking besides the cell under the
                // anchor.
                if(tab[x][y+1] == 0 && tab[x-1][y] == 0 && tab[x-2][y] == 0)
                {
                    if(y>0)
                    {
                       // At y = 0 the bar has not been drawn yet, so nothing is erased and this
                       // step paints it into row 0.
                       tab[x][y-1] = 0;
                       tab[x-1][y-1] = 0;
                       tab[x-2][y-1] = 0;
                    }
                    y++;

                    tab[x][y]   = col;
                    if(y>0)
                    {
                       tab[x][y-1] = col;
                       tab[x-1][y-1] = col;
                       tab[x-2][y-1] = col;
                    }

                    frame.setTab(tab);
                    frame.repaint();
                    return;
                }
                else
                {
                    if(y<1) frame.GameOver();
                    else frame.klocekUpadl(20-y+1);
                }
            }
            // Rotation 3 is two rows tall like rotation 1, hence 20-y+1 and the 2 at the floor.
            if(y == 19) frame.klocekUpadl(2);
            break;
        }


    }


    //sprawdza czy zaraz jest jakas przeszkoda i ruszajac w lewo nie zaleze od innych klockow
    //kod ma bazowa plansze która przedstawia jak dzialaja rotacje
            //   _
            //  | |_
            //  |___|
    @Override
    public void MoveLeft(int tab[][])
    {
        // Every branch checks the cells entered on the left, erases those left behind on the right
        // and plays the move sound. The y == 1 and y == 0 branches check and draw fewer cells
        // while the top of the piece is above the grid.
        if( x > 0)
        {
            switch(rot)
            {

                case 0:
                // The old foot becomes the column's bottom, so only (x-1,y) and the two cells left
                // of the upper column are checked, and all of old column x+1 is erased.
                if(y>1 && tab[x-1][y] == 0 && tab[x][y-1] == 0 && tab[x][y-2] == 0)
                {
                    tab[1+x][y] = 0;
                    tab[1+x][y-1] = 0;
                    tab[1+x][y-2] = 0;

                    x--;

                    tab[x][y] = col;
                    tab[1+x][y-1] = col;
                    tab[1+x][y-2] = col;

                    frame.setTab(tab);
                    frame.repaint();
                    frame.audio.move();
                }
                else
                {
                    if(y==1 && tab[x-1][y] == 0 && tab[x][y-1] == 0)
                    {
                        tab[1+x][y] = 0;
                        tab[1+x][y-1] = 0;

                        x--;

                        tab[x][y] = col;
                        tab[1+x][y-1] = col;

                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.move();
                    }
                    else
                    {
                        if(y==0 && tab[x-1][y] == 0)
                        {
                            tab[1+x][y] = 0;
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
                // The new cells are (x-1,y) and (x-1,y-1), while the bar's right end and the old
                // raised cell are dropped.
                if(y > 0 && tab[x-1][y] == 0 && tab[x-1][y-1] == 0)
                {
                    tab[x+2][y] = 0;
                    tab[x][y-1] = 0;

                    x--;

                    tab[x][y] = col;
                    tab[x][y-1] = col;

                    frame.setTab(tab);
                    frame.repaint();
                    frame.audio.move();
                }
                else
                {
                    if(y == 0 && tab[x-1][y] == 0)
                    {
                        tab[x+2][y] = 0;

                        x--;

                        tab[x][y] = col;

                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.move();
                    }
                }
                break;

                case 2:
                // The three cells left of the column are entered, the foot is erased, and the old
                // column top becomes the new foot.
                if(y > 1 && tab[x-1][y] == 0 && tab[x-1][y-1] == 0 && tab[x-1][y-2] == 0)
                {
                    tab[x][y] = 0;
                    tab[x][y-1] = 0;
                    tab[1+x][y-2] = 0;

                    x--;

                    tab[x][y] = col;
                    tab[x][y-1] = col;
                    tab[x][y-2] = col;

                    frame.setTab(tab);
                    frame.repaint();
                    frame.audio.move();
                }
                else
                {
                    if(y == 1 && tab[x-1][y] == 0 && tab[x-1][y-1] == 0)
                    {
                        tab[x][y] = 0;
                        tab[x][y-1] = 0;

                        x--;

                        tab[x][y] = col;
                        tab[x][y-1] = col;

                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.move();
                    }
                    else
                    {
                        if(y == 0 && tab[x-1][y] == 0)
                        {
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

                case 3:
                // The bar's new left end is x-3, so x must exceed 2. Only (x-1,y) and (x-3,y-1)
                // are checked because the other entered cells already belong to the piece.
                if(y>0 && x>2 && tab[x-1][y] == 0 && tab[x-3][y-1] == 0)
                {
                    tab[x][y-1] = 0;
                    tab[x][y] = 0;

                    x--;

                    tab[x][y] = col;
                    tab[x-2][y-1] = col;

                    frame.setTab(tab);
                    frame.repaint();
                    frame.audio.move();
                }
                else
                {
                    // The bar is still above the grid here, but the same x > 2 limit holds so it
                    // fits once MoveDown draws it.
                    if(y == 0 && x>2 && tab[x-1][y] == 0)
                    {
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


    //sprawdza czy zaraz jest jakas przeszkoda i ruszajac w prawo nie zaleze od innych klockow
    //kod ma bazowa plansze która przedstawia jak dzialaja rotacje
            //   _
            //  | |_
            //  |___|
    @Override
    public void MoveRight(int tab[][])
    {
        // Each case bounds x so the rightmost cell stays at most column 9 after the step: x < 8
        // for rotations 0 and 2 (rightmost x+1), x < 7 for rotation 1 (x+2) and x < 9 for rotation
        // 3 (x). Then it mirrors MoveLeft.
        switch(rot)
        {
            case 0:
            if(x < 8)
            {
                // The column moves into x+2, so all three of its cells are checked, while the old
                // column bottom becomes the new foot.
                if(y > 1 && tab[x+2][y] == 0 && tab[x+2][y-1] == 0 && tab[x+2][y-2] == 0)
                {
                    tab[x][y] = 0;
                    tab[1+x][y-1] = 0;
                    tab[1+x][y-2] = 0;

                    x++;

                    tab[1+x][y] = col;
                    tab[1+x][y-1] = col;
                    tab[1+x][y-2] = col;

                    frame.setTab(tab);
                    frame.repaint();
                    frame.audio.move();
                }
                else
                {
                    if(y==1 && tab[x+2][y] == 0 && tab[x+2][y-1] == 0)
                    {
                        tab[x][y] = 0;
                        tab[1+x][y-1] = 0;

                        x++;

                        tab[1+x][y] = col;
                        tab[1+x][y-1] = col;

                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.move();
                    }
                    else
                    {
                        if(y==0 && tab[x+2][y] == 0)
                        {
                            tab[x][y] = 0;

                            x++;

                            tab[1+x][y] = col;


                            frame.setTab(tab);
                            frame.repaint();
                            frame.audio.move();
                        }
                    }

                }
            }
            break;

            case 1:
            if(x<7)
            {
                // The piece enters (x+3,y) past the bar and (x+1,y-1) beside the raised cell, and
                // drops the bar's left end and the raised cell.
                if(y>0 && tab[x+3][y] == 0 && tab[x+1][y-1] == 0)
                {
                    tab[x][y] = 0;
                    tab[x][y-1] = 0;

                    x++;

                    tab[2+x][y] = col;
                    tab[x][y-1] = col;

                    frame.setTab(tab);
                    frame.repaint();
                    frame.audio.move();
                }
                else
                {
                    if(y==0 && tab[x+3][y] == 0)
                    {
                        tab[x][y] = 0;

                        x++;

                        tab[2+x][y] = col;

                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.move();
                    }
                }
            }
            break;

            case 2:
            if(x<8)
            {
                // The column moves into x+1, whose top is the old foot and needs no check, and the
                // foot moves to (x+2,y-2).
                if(y>1 && tab[x+1][y] == 0 && tab[x+1][y-1] == 0 && tab[x+2][y-2] == 0)
                {
                    tab[x][y] = 0;
                    tab[x][y-1] = 0;
                    tab[x][y-2] = 0;

                    x++;

                    tab[1+x][y-2] = col;
                    tab[x][y-1] = col;
                    tab[x][y]   = col;

                    frame.setTab(tab);
                    frame.repaint();
                    frame.audio.move();
                }
                else
                {
                    if(y==1 && tab[x+1][y] == 0 && tab[x+1][y-1] == 0)
                    {
                        tab[x][y] = 0;
                        tab[x][y-1] = 0;

                        x++;

                        tab[x][y-1] = col;
                        tab[x][y] = col;

                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.move();
                    }
                    else
                    {
                        if(y == 0 && tab[x+1][y] == 0)
                        {
                            tab[x][y] = 0;

                            x++;

                            tab[x][y] = col;

                            frame.setTab(tab);
                            frame.repaint();
                            frame.audio.move();
                        }
                    }
                }
            }
            break;

            case 3:
            if(x<9)
            {
                // The old anchor column top becomes the bar's middle, so only the two cells right
                // of it are entered and the bar's left end and the old anchor are erased.
                if(y>0 && tab[x+1][y] == 0 && tab[x+1][y-1] == 0)
                {
                    tab[x-2][y-1] = 0;
                    tab[x][y] = 0;

                    x++;

                    tab[x][y] = col;
                    tab[x][y-1] = col;

                    frame.setTab(tab);
                    frame.repaint();
                    frame.audio.move();
                }
                else
                {
                    if(y == 0 && tab[x+1][y] == 0)
                    {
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



    // obraca klocek do nastepnej rotacji, o ile jest na to miejsce
    @Override
    public void Rotate(int tab[][])
    {
        // Rotations go 0, 1, 2, 3 and back to 0. Each branch checks only the cells the new shape
        // adds, erases the cells it drops, may shift x or y so the anchor fits the new shape, and
        // plays the rotation sound. The branches in a case test different values of y, so at most
        // one runs, and if none applies rot is unchanged.
        switch(rot)
        {
            case 0:
            // The foot and column bottom stay, the cell above the foot and (x+2,y) are added, and
            // the upper column is erased; x < 8 keeps x+2 on the grid.
            if(x<8 && y >0 && tab[x][y-1] == 0 && tab[x+2][y] == 0)
            {
                tab[1+x][y-1] = 0;
                if(y>1) tab[1+x][y-2] = 0;

                tab[x][y-1] = col;
                tab[x+2][y] = col;
                rot = 1;

                frame.setTab(tab);
                frame.repaint();
                frame.audio.rot();
            }
            if(x<8 && y == 0 && tab[x+2][y] == 0)
            {
                tab[x+2][y] = col;
                rot = 1;

                frame.setTab(tab);
                frame.repaint();
                frame.audio.rot();
            }
            break;


            case 1:
            // The new column runs from (x,y+1) up to (x,y-1) with its foot at (x+1,y-1), reusing
            // the old (x,y) and raised cell, so y must be under 19 for row y+1 to exist.
            if(y > 0 && y < 19 && tab[x][y+1] == 0 && tab[x+1][y-1] == 0)
            {
                tab[x+1][y] = 0;
                tab[x+2][y] = 0;

                tab[x+1][y-1] = col;
                tab[x][y+1]   = col;
                y++;

                rot=2;

                frame.setTab(tab);
                frame.repaint();
                frame.audio.rot();
            }
            // From row 0 the foot would sit at row -1, so only (x,1) is added before y becomes 1.
            if(y == 0 && tab[x][y+1] == 0)
            {
                tab[x+1][y] = 0;
                tab[x+2][y] = 0;

                tab[x][y+1]   = col;
                y++;

                rot = 2;
                frame.setTab(tab);
                frame.repaint();
                frame.audio.rot();
            }
            break;


            case 2:
            // The bar ends one column left of the current column, so x must be above 0.
            if(x > 0)
            {
                // With x = 4 and y = 5, (4,5) and (4,4) are erased and (5,4) and (3,3) are added.
                // The anchor becomes (5,4), with the bar on row 3 at columns 3 to 5, where (4,3)
                // and (5,3) were the old column top and foot.
                if(y > 1 && tab[x+1][y-1] == 0 && tab[x-1][y-2] == 0)
                {
                    tab[x][y] = 0;
                    tab[x][y-1] = 0;

                    tab[x+1][y-1] = col;
                    tab[x-1][y-2] = col;
                    x++;
                    y--;

                    rot = 3;
                    frame.setTab(tab);
                    frame.repaint();
                    frame.audio.rot();
                }
                else
                {
                    // At y = 1 the bar would be on row -1, so only the new anchor (x+1,0) is
                    // added.
                    if(y == 1 && tab[x+1][y-1] == 0)
                    {
                        tab[x][y] = 0;
                        tab[x][y-1] = 0;

                        tab[x+1][y-1] = col;
                        x++;
                        y--;

                        rot = 3;
                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.rot();
                    }
                    else
                    {
                        if(y == 0 && tab[x+1][y] == 0)
                        {
                            tab[x][y] = 0;
                            x++;
                            tab[x][y] = col;
                            rot = 3;
                            frame.setTab(tab);
                            frame.repaint();
                            frame.audio.rot();

                        }
                    }
                }
            }
            break;


            case 3:
            // Rotation 3 turns back into 0: (x,y-1) becomes the column's middle, (x,y-2) is added
            // as its top and (x-1,y) as the foot, and the two other bar cells are erased before x
            // drops by one onto the foot.
            if(y < 19)
            {
                if(y > 1 && tab[x-1][y] == 0 && tab[x][y-2] == 0)
                {
                    tab[x-2][y-1] = 0;
                    tab[x-1][y-1] = 0;

                    tab[x-1][y] = col;
                    tab[x][y-2] = col;
                    x--;

                    rot = 0;
                    frame.setTab(tab);
                    frame.repaint();
                    frame.audio.rot();
                }
                // Below row 2 the column top is above the grid. At y = 1 the bar in row 0 is still
                // erased; at y = 0 it was never drawn.
                if(y<2 && tab[x-1][y] == 0)
                {
                    if(y>0)
                    {
                        tab[x-2][y-1] = 0;
                        tab[x-1][y-1] = 0;
                    }

                    tab[x-1][y] = col;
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
