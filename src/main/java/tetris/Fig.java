/*
 * Base for falling pieces: holds the frame, the anchor cell x,y, the rotation rot and the cell
 * value col; subclasses move the piece on the board grid.
 */
package tetris;

public abstract class Fig {
GameFrame frame;
    int x, y, rot, col;
    public Fig(int[][] tab, GameFrame frame, int col, int rot){
        this.frame = frame;
        this.col = col;
        this.rot = rot;
    }
    public abstract void MoveDown(int[][] tab);
    public abstract void MoveLeft(int[][] tab);
    public abstract void MoveRight(int[][] tab);
    public abstract void Rotate(int[][] tab);
}
