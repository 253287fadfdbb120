/*
 * Moves a four-cell straight piece on the shared board array tab, indexed tab[column][row], where
 * a nonzero cell counts as filled and the bounds checks assume columns 0 to 9 and rows 0 to 19.
 * Rotations 0 and 2 are vertical, with (x, y) the bottom cell and the body reaching up to y-3.
 * Rotations 1 and 3 are horizontal, with (x, y) the leftmost cell and the body reaching x+3. A
 * vertical piece spawns as one cell in row 0 and grows into the board as it falls, so the vertical
 * branches guard on y to touch only rows that exist. Each successful change writes tab back
 * through frame.setTab and repaints, and sideways moves and rotations also play an effect through
 * frame.audio.
 */
package tetris;

public class FigI extends Fig{

    public FigI(int[][] tab, GameFrame frame, int col, int rot) {
        super(tab, frame, col, rot);
        // The spawn cells in row 0 are tested first. If any is occupied, GameOver is called and
        // the constructor returns before setTab and repaint, leaving x and y at their default 0.
        switch(rot){
            case 0:
                if(tab[5][0] != 0){
                    frame.GameOver();
                    return;
                }
                else{
                    // Only the bottom cell is placed; the rest of the vertical bar appears row by
                    // row as MoveDown advances y.
                    x = 5;
                    y = 0;
                    tab[x][y] = col;
                }
            break;
            case 1:
                if((tab[3][0] != 0 || tab[4][0] != 0 || tab[5][0] != 0 || tab[6][0]!= 0)){
                    frame.GameOver();
                    return;
                }
                else{
                    // x is the leftmost of the four cells, so the bar spans columns 3 to 6.
                    x = 3;
                    y = 0;
                    tab[x][y] = col;
                    tab[x+1][y] = col;
                    tab[x+2][y] = col;
                    tab[x+3][y] = col;
                }
            break;
            case 2:
                if(tab[4][0] != 0){
                    frame.GameOver();
                    return;
                }
                else{
                    x = 4;
                    y = 0;
                    tab[x][y] = col;
                }
            break;
            case 3:
                if(tab[3][0] != 0 || tab[4][0] != 0 || tab[5][0] != 0 || tab[6][0]!=0){
                    frame.GameOver();
                    return;
                }
                else{
                    x = 3;
                    y = 0;
                    tab[x][y] = col;
                    tab[x+1][y] = col;
                    tab[x+2][y] = col;
                    tab[x+3][y] = col;
                }
            break;
        }
        // Reached only when no spawn cell clashed, because a clash returns earlier.
        frame.setTab(tab);
        frame.repaint();
    }

    @Override
    public void MoveDown(int[][] tab) {
        // Each case either shifts the piece down one row and returns, or settles it through
        // klocekUpadl or ends the game when the row below is blocked or y is already 19.
        switch(rot){
            case 0:
                // Only the cell below the bottom one needs testing, because the other cells of the
                // vertical bar sit above it.
                if(y < 19){
                    if(tab[x][y + 1] == 0){
                        // Moving down vacates the top cell at y-3. While y is 0 to 2 the bar is
                        // still entering and has no cell that high, so nothing is cleared and it
                        // gains one visible cell. At y = 2 the step fills row 3, giving four cells
                        // in rows 0 to 3.
                        if(y > 2) tab[x][y - 3] = 0;
                        y++;
                        tab[x][y] = col;
                        frame.setTab(tab);
                        frame.repaint();
                        return;
                    } 
                    else{
                        // Being blocked while y is below 3 means the bar never got all four cells
                        // onto the board, which ends the game.
                        if(y < 3) frame.GameOver();
                        else{
                            // For y = 10 this passes 13.
                            frame.klocekUpadl(20-y + 3);
                        }
                    }
                }
                // At the bottom row no test is made; 4 equals 23 - y for y = 19, the same value
                // the blocked branch computes.
                if(y == 19){
                    frame.klocekUpadl(4);
                }
            break;
            case 1:
                if(y < 19){
                    // All four cells of the row below must be empty before anything is cleared, so
                    // the bar never moves only partly.
                    if(tab[x][y + 1] == 0 && tab[x+1][y + 1] == 0 && tab[x+2][y + 1] == 0 && tab[x+3][y + 1] == 0){
                        // The old row is cleared fully before the new one is written; the two rows
                        // differ, so no just-written cell is wiped.
                        tab[x][y] = 0;
                        tab[x+1][y] = 0;
                        tab[x+2][y] = 0;
                        tab[x+3][y] = 0;
                        y++;
                        tab[x][y] = col;
                        tab[x+1][y] = col;
                        tab[x+2][y] = col;
                        tab[x+3][y] = col;
                        frame.setTab(tab);
                        frame.repaint();
                        return;
                    }
                    else{
                        // A horizontal bar blocked in row 0 ends the game; otherwise the value
                        // passed is 21 - y, for example 13 at y = 8.
                        if(y < 1) frame.GameOver();
                        else frame.klocekUpadl(20-y+1);
                    }
                }
                // At the bottom row the value passed is 1.
                if(y == 19){
                    frame.klocekUpadl(1);
                }
            break;
            // Rotation 2 follows the same vertical rules as case 0.
            case 2:
                if(y < 19){
                    if(tab[x][y + 1] == 0){
                        if(y > 2) tab[x][y - 3] = 0;
                        y++;
                        tab[x][y] = col;
                        frame.setTab(tab);
                        frame.repaint();
                        return;
                    }
                    else{
                        if(y < 3) frame.GameOver();
                        else{
                            frame.klocekUpadl(20-y+3);
                        }
                    }
                }
                if(y == 19){
                    frame.klocekUpadl(4);
                }
            break;
            // Rotation 3 repeats the horizontal rules of case 1.
            case 3:
                if(y < 19){
                    if(tab[x][y + 1] == 0 && tab[x+1][y + 1] == 0 && tab[x+2][y + 1] == 0 && tab[x+3][y + 1] == 0){
                        tab[x][y] = 0;
                        tab[x+1][y] = 0;
                        tab[x+2][y] = 0;
                        tab[x+3][y] = 0;
                        y++;
                        tab[x][y] = col;
                        tab[x+1][y] = col;
                        tab[x+2][y] = col;
                        tab[x+3][y] = col;
                        frame.setTab(tab);
                        frame.repaint();
                        return;
                    }
                    else{
                        if(y < 1) frame.GameOver();
                        else frame.klocekUpadl(20-y+1);
                    }
                }
                if(y == 19){
                    frame.klocekUpadl(1);
                }
            break;
        }
    }

    @Override
    public void MoveLeft(int[][] tab) {
        // x > 0 keeps x - 1 in range in every case. The horizontal cases test only tab[x-1][y]
        // because x is the leftmost cell.
        if(x > 0){
            switch(rot){
                case 0:
                    // The four ifs cover a bar with four, three, two and one visible cells. y does
                    // not change inside them, so at most one runs per call. Each tests only the
                    // left neighbours of visible cells, clears the old column, then writes the
                    // same rows one column to the left.
                    if(y > 2 && tab[x - 1][y] == 0 && tab[x - 1][y - 1] == 0 && tab[x - 1][y-2] == 0 && tab[x - 1][y - 3] == 0){
                        tab[x][y] = 0;
                        tab[x][y-1] = 0;
                        tab[x][y-2] = 0;
                        tab[x][y - 3] = 0;
                        x--;
                        tab[x][y] = col;
                        tab[x][y-1] = col;
                        tab[x][y-2] = col;
                        tab[x][y - 3] = col;
                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.move();
                    }
                    if(y == 2 && tab[x - 1][y] == 0 && tab[x - 1][y - 1] == 0 && tab[x - 1][y-2] == 0){
                        tab[x][y] = 0;
                        tab[x][y-1] = 0;
                        tab[x][y-2] = 0;
                        x--;
                        tab[x][y] = col;
                        tab[x][y-1] = col;
                        tab[x][y-2] = col;
                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.move();
                    }
                    if(y == 1 && tab[x - 1][y] == 0 && tab[x - 1][y - 1] == 0){
                        tab[x][y] = 0;
                        tab[x][y-1] = 0;
                        x--;
                        tab[x][y] = col;
                        tab[x][y-1] = col;
                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.move();
                    }
                    if(y == 0 && tab[x - 1][y] == 0){
                        tab[x][y] = 0;
                        x--;
                        tab[x][y] = col;
                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.move();
                    }
                break;
                case 1:
                    // Shifting a horizontal bar left only needs its rightmost cell x+3 cleared and
                    // a new cell written at x-1; the middle two cells stay filled.
                    if(tab[x - 1][y] == 0){
                        tab[x+3][y] = 0;
                        x--;
                        tab[x][y] = col;
                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.move();
                    }
                break;
                case 2:
                // Same split on y as rotation 0.
                if(y > 2 && tab[x - 1][y] == 0 && tab[x - 1][y - 1] == 0 && tab[x - 1][y-2] == 0 && tab[x - 1][y - 3] == 0){
                        tab[x][y] = 0;
                        tab[x][y-1] = 0;
                        tab[x][y-2] = 0;
                        tab[x][y - 3] = 0;
                        x--;
                        tab[x][y] = col;
                        tab[x][y-1] = col;
                        tab[x][y-2] = col;
                        tab[x][y - 3] = col;
                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.move();
                    }
                    if(y == 2 && tab[x - 1][y] == 0 && tab[x - 1][y - 1] == 0 && tab[x - 1][y-2] == 0){
                        tab[x][y] = 0;
                        tab[x][y-1] = 0;
                        tab[x][y-2] = 0;
                        x--;
                        tab[x][y] = col;
                        tab[x][y-1] = col;
                        tab[x][y-2] = col;
                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.move();
                    }
                    if(y == 1 && tab[x - 1][y] == 0 && tab[x - 1][y - 1] == 0){
                        tab[x][y] = 0;
                        tab[x][y-1] = 0;
                        x--;
                        tab[x][y] = col;
                        tab[x][y-1] = col;
                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.move();
                    }
                    if(y == 0 && tab[x - 1][y] == 0){
                        tab[x][y] = 0;
                        x--;
                        tab[x][y] = col;
                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.move();
                    }
                break;
                case 3:
                    if(tab[x - 1][y] == 0){
                        tab[x+3][y] = 0;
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
    public void MoveRight(int[][] tab) {
        // x < 9 keeps x + 1 in range for the vertical cases.
        if(x < 9){
            switch(rot){
                case 0:
                    // Mirror of the vertical branches in MoveLeft, testing and writing column x+1
                    // instead.
                    if(y > 2 && tab[x + 1][y] == 0 && tab[x + 1][y - 1] == 0 && tab[x + 1][y-2] == 0 && tab[x + 1][y - 3] == 0){
                        tab[x][y] = 0;
                        tab[x][y-1] = 0;
                        tab[x][y-2] = 0;
                        tab[x][y - 3] = 0;
                        x++;
                        tab[x][y] = col;
                        tab[x][y-1] = col;
                        tab[x][y-2] = col;
                        tab[x][y - 3] = col;
                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.move();
                    }
                    if(y == 2 && tab[x + 1][y] == 0 && tab[x + 1][y - 1] == 0 && tab[x + 1][y-2] == 0){
                        tab[x][y] = 0;
                        tab[x][y-1] = 0;
                        tab[x][y-2] = 0;
                        x++;
                        tab[x][y] = col;
                        tab[x][y-1] = col;
                        tab[x][y-2] = col;
                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.move();
                    }
                    if(y == 1 && tab[x + 1][y] == 0 && tab[x + 1][y - 1] == 0){
                        tab[x][y] = 0;
                        tab[x][y-1] = 0;
                        x++;
                        tab[x][y] = col;
                        tab[x][y-1] = col;
                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.move();
                    }
                    if(y == 0 && tab[x + 1][y] == 0){
                        tab[x][y] = 0;
                        x++;
                        tab[x][y] = col;
                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.move();
                    }
                break;
                case 1:
                    // x < 6 keeps x + 4 within column 9. The new right end x+4 is tested and the
                    // left end cleared, and after x++ the cell written at x+3 is that same old
                    // x+4. For x = 5 the bar moves from columns 5 to 8 to columns 6 to 9.
                    if(x < 6 && tab[x + 4][y] == 0){
                        tab[x][y] = 0;
                        x++;
                        tab[x+3][y] = col;
                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.move();
                    }
                break;
                case 2:
                if(y > 2 && tab[x + 1][y] == 0 && tab[x + 1][y - 1] == 0 && tab[x + 1][y-2] == 0 && tab[x + 1][y - 3] == 0){
                        tab[x][y] = 0;
                        tab[x][y-1] = 0;
                        tab[x][y-2] = 0;
                        tab[x][y - 3] = 0;
                        x++;
                        tab[x][y] = col;
                        tab[x][y-1] = col;
                        tab[x][y-2] = col;
                        tab[x][y - 3] = col;
                        frame.setTab(tab); 
                        frame.repaint();
                        frame.audio.move();
                    }
                    if(y == 2 && tab[x + 1][y] == 0 && tab[x + 1][y - 1] == 0 && tab[x + 1][y-2] == 0){
                        tab[x][y] = 0;
                        tab[x][y-1] = 0;
                        tab[x][y-2] = 0;
                        x++;
                        tab[x][y] = col;
                        tab[x][y-1] = col;
                        tab[x][y-2] = col;
                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.move();
                    }
                    if(y == 1 && tab[x + 1][y] == 0 && tab[x + 1][y - 1] == 0){
                        tab[x][y] = 0;
                        tab[x][y-1] = 0;
                        x++;
                        tab[x][y] = col;
                        tab[x][y-1] = col;
                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.move();
                    }
                    if(y == 0 && tab[x + 1][y] == 0){
                        tab[x][y] = 0;
                        x++;
                        tab[x][y] = col;
                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.move();
                    }
                break;
                case 3:
                    // Same as case 1.
                    if(x < 6 && tab[x + 4][y] == 0){
                        tab[x][y] = 0;
                        x++;
                        tab[x+3][y] = col;
                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.move();
                    }
                break;
            }
        }
    }

    @Override
    public void Rotate(int[][] tab) {
        // Each rotation keeps one cell of the old bar as the pivot, tests the three cells it will
        // newly occupy, clears the three it leaves, and moves the anchor so that x and y again
        // name the bottom or leftmost cell. Starting at rot 2 with (4, 10), four rotations give
        // (3, 8), (5, 10), (3, 9) and then (4, 10) again.
        switch(rot){
            case 0:
                // x > 1 and x < 9 keep columns x-2 and x+1 on the board.
                if(x > 1 && x < 9){
                    // The pivot is row y-1, second from the bottom, and it stays filled. The y > 1
                    // and y > 2 guards skip rows that a partly entered bar does not reach yet. For
                    // example, a bottom at (5, 10) becomes row 9 across columns 3 to 6, with
                    // anchor (3, 9).
                    if(y > 0 && tab[x - 2][y - 1] == 0 && tab[x - 1][y - 1] == 0 && tab[x + 1][y - 1] == 0){
                        tab[x][y] = 0;
                        if(y > 1) tab[x][y-2] = 0;
                        if(y > 2) tab[x][y-3] = 0;
                        tab[x + 1][y - 1] = col;
                        tab[x - 1][y - 1] = col;
                        tab[x - 2][y - 1] = col;
                        y--;
                        x -= 2;
                        rot = 1;
                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.rot();
                    }
                    else if(y == 0 && tab[x - 2][y] == 0 && tab[x - 1][y] == 0 && tab[x + 1][y] == 0){ 
                    // With only the row 0 cell visible, that cell is the pivot and the three new
                    // cells go beside it in row 0; y stays 0.
                    tab[x-1][y] = col;
                    tab[x-2][y] = col;
                    tab[x+1][y] = col;
                    x-=2;
                    rot = 1;
                    frame.setTab(tab);
                    frame.repaint();
                    frame.audio.rot();
                    }
                }
                break;

            case 1:
                // y < 19 keeps row y+1, the new bottom, on the board.
                if(y < 19){
                    // Column x+1, the second cell, is the pivot, and the bar becomes vertical
                    // there from row y-2 to y+1. For x = 3, y = 9 it spans column 4, rows 7 to 10,
                    // with new anchor (4, 10).
                    if(y > 1 && tab[x + 1][y+1] == 0 && tab[x + 1][y - 1] == 0 && tab[x + 1][y - 2] == 0){
                        tab[x][y] = 0;
                        tab[x+2][y]=0;
                        tab[x+3][y] = 0;
                        tab[x + 1][y-2] = col;
                        tab[x + 1][y - 1] = col;
                        tab[x + 1][y + 1] = col;
                        x++;
                        y++;
                        rot = 2;
                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.rot();
                    }
                    // Near the top, only rows that exist are filled: y = 1 gives three cells and y
                    // = 0 gives two, matching how a vertical bar looks while entering. Each branch
                    // raises y, so no later branch in this case can match in the same call.
                    if(y == 1 && tab[x + 1][y+1] == 0 && tab[x + 1][y - 1] == 0){
                        tab[x][y] = 0;
                        tab[x+2][y]=0;
                        tab[x+3][y] = 0;
                        tab[x + 1][y-1] = col;
                        tab[x + 1][y + 1] = col;
                        x++;
                        y++;
                        rot = 2;
                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.rot();
                    }
                    if(y == 0 && tab[x+1][y+1] == 0){
                        tab[x][y] = 0;
                        tab[x+2][y]=0;
                        tab[x+3][y] = 0;
                        tab[x + 1][y + 1] = col;
                        x++;
                        y++;
                        rot = 2;
                        frame.setTab(tab);
                        frame.repaint();
                        frame.audio.rot();
                    }
                }
            break;
            case 2:
                // x > 0 and x < 8 keep columns x-1 and x+2 on the board.
                if(x > 0 && x < 8){
                    // Here the pivot is row y-2, second from the top, so the bar turns about a
                    // different cell than in case 0. For a bottom at (4, 10), the new row 8 spans
                    // columns 3 to 6, with anchor (3, 8).
                    if(y > 1 && tab[x -1][y-2] == 0 && tab[x + 1][y-2] == 0 && tab[x + 2][y - 2] == 0){
                    tab[x][y] = 0;
                    tab[x][y-1]=0;
                    if(y > 2) tab[x][y-3] = 0;
                    tab[x - 1][y -2] = col;
                    tab[x + 1][y - 2] = col;
                    tab[x + 2][y - 2] = col;
                    y-=2;
                    x--;
                    rot = 3;
                    frame.setTab(tab);
                    frame.repaint();
                    frame.audio.rot();
                }
                else if(y == 1 && tab[x - 1][y - 1] == 0 && tab[x + 1][y - 1] == 0 && tab[x + 2][y-1] == 0){ //colision when just turned
                    // Only rows 0 and 1 are filled; row 0 stays as the pivot and row 1 is cleared.
                    tab[x][y] = 0;
                    tab[x-1][y-1] = col;
                    tab[x+2][y-1] = col;
                    tab[x+1][y-1] = col;
                    x--;
                    y--;
                    rot = 3;
                    frame.setTab(tab);
                    frame.repaint();
                    frame.audio.rot();
                }
                else if(y == 0 && tab[x - 1][y ] == 0 && tab[x + 1][y] == 0 && tab[x + 2][y] == 0){
                    // A lone row 0 cell is the pivot, so nothing is cleared.
                    tab[x-1][y-0] = col;
                    tab[x+2][y-0] = col;
                    tab[x+1][y-0] = col;
                    x--;
                    rot = 3;
                    frame.setTab(tab);
                    frame.repaint();
                    frame.audio.rot();
                }
            }
            break;
            case 3:
            // y < 18 keeps rows y+1 and y+2 on the board.
            if(y < 18){
                // Column x+2, the third cell, is the pivot, giving a vertical bar from row y-1 to
                // y+2. For x = 3, y = 8 that is column 5, rows 7 to 10, with anchor (5, 10).
                if(y > 0 && tab[x +2][y - 1] == 0 && tab[x + 2][y + 1] == 0 && tab[x + 2][y + 2] == 0){
                    tab[x][y] = 0;
                    tab[x+1][y] = 0;
                    tab[x+3][y] = 0;
                    tab[x + 2][y - 1] = col;
                    tab[x + 2][y + 1] = col;
                    tab[x + 2][y + 2] = col;
                    x += 2;
                    y += 2;
                    rot = 0;
                    frame.setTab(tab);
                    frame.repaint();
                    frame.audio.rot();
                }
                else if(y == 0 && tab[x+2][y+1] == 0 && tab[x+2][y+2] == 0){
                    // Row 0 has no row above it, so the bar gets only three cells in rows 0 to 2,
                    // the same partial form a falling vertical bar has at y = 2.
                    tab[x][y] = 0;
                    tab[x+1][y] = 0;
                    tab[x+3][y] = 0;
                    tab[x+2][y+1] = col;
                    tab[x+2][y+2] = col;
                    x += 2;
                    y += 2;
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
