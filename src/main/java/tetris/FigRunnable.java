/*
 * Runs forever as the fall timer: it sleeps 550-50*lvl ms (500 at level 1), then moves the frame's
 * current figure down one row if the run flag is set.
 */
package tetris;

public class FigRunnable implements  Runnable{
    GameFrame frame;
    public FigRunnable(GameFrame frame)
    {
        this.frame=frame;
    }
    @Override
    public void run()
    {
        while(true)
        {
            try {
                Thread.sleep(-50*(frame.gs.lvl) + 550);   //im wyzszy poziom, tym krotsza przerwa
            } catch (InterruptedException intex){}
            if(frame.getrun_flag())
              {
                  frame.getfig().MoveDown(frame.getTab());
              }
        }
    }
}
