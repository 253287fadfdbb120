/*
 * Moves a 2x2 square whose anchor (x,y) is its bottom-left cell on the shared tab grid; it spawns
 * with only its bottom row on row 0. Moves down, left and right each check the two cells the
 * square would enter, clear the two it leaves, paint the new pair and pass the grid to the frame.
 * Rotate changes nothing.
 */
package tetris;

public class FigQuadra extends Fig{
    public FigQuadra(int tab[][], GameFrame frame, int col, int rot)
    {
        super(tab, frame, col, rot);
        if(tab[4][0]==0 && tab[5][0]==0)
        { x=4; y=0; tab[4][0] = col; tab[5][0] = col; frame.setTab(tab); frame.repaint(); }
        else
            frame.GameOver();
    }
    @Override
    public void MoveDown(int tab[][])
    {
        if(y<19)
        {
            if(tab[x][y+1]==0 && tab[x+1][y+1]==0)
            {
                // The old bottom row becomes the new top row, so only row y-1 is cleared and only
                // the new bottom row is painted.
                if(y>0)
                {
                    tab[x][y-1]=0; tab[x+1][y-1]=0;
                }
                y++;
                tab[x][y] = col;  tab[x+1][y] = col;
                frame.setTab(tab);
                frame.repaint();
                return;
            }
            // At y=0 the top row is still off the grid, so a blocked square ends the game;
            // otherwise klocekUpadl gets 21-y, which is 20 minus the top row.
            if(y<1)
            {
                frame.GameOver();
                return;
            }
            frame.klocekUpadl(20-y + 1);
        }
        if(y==19)	{	frame.klocekUpadl(2);	}
    }


    @Override
    public void MoveLeft(int tab[][])
    {
        if(x>0)
        {
            if( y>0 && tab[x-1][y]==0 && tab[x-1][y-1]==0 )
            {
                tab[x+1][y]=0;
                tab[x+1][y-1]=0;
                x--;
                tab[x][y] = col;
                tab[x][y-1] = col;
                frame.setTab(tab);
                frame.repaint();
                frame.audio.move();
                return;
            }
            else if(y==0 && tab[x-1][y]==0 )
            {
                tab[x+1][y]=0;
                x--;
                tab[x][y] = col;
                frame.setTab(tab);
                frame.repaint();
                frame.audio.move();
            }
        }
    }

    @Override
    public void MoveRight(int tab[][] )
    {
        if(x<8)
        {

            if( y>0 && tab[x+2][y]==0 && tab[x+2][y-1]==0 )
            {
                tab[x][y]=0;
                tab[x][y-1]=0;
                x++;
                tab[x+1][y] = col;
                tab[x+1][y-1] = col;  //tu musi byc -1 bo inaczej wychodzimy poza x na dół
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
    }

    @Override
    public void Rotate(int tab[][]){} //quadra nie da sie obrocic
}
