package tetris;

public class Skaner   // Class for finding (and deleting) full rows of blocks
{
    public void skanuj(GameFrame frame, int rows) // only the bottom "rows" rows are scanned
    {
        int tab[][] = frame.getTab();  // get main table
        boolean[] todel = new boolean[20];  // boolean table, true if row is full

        // tab is indexed [column][row] with row 19 at the bottom, so rows = 4 scans rows 16 to 19.
        for (int i = 20 - rows; i < 20; i++) {
            for (int j = 0; j < 10; j++) {
                if (tab[j][i]==0) // If block is empty, skip to next row
                    break;
                if (j == 9) {    // If end of row - tab[9], mark in "todel" so needs
                    todel[i] = true;  // to be deleted
                    // Height counts from the bottom, so row 19 scores as height 1.
                    frame.gs.add_score((20-i),true);
                    frame.gs.lines++;
                }
            }
        }
        del_lines(frame, todel, rows);  // Delete full rows
    }

    public void del_lines(GameFrame frame, boolean[] todel, int rows)  // Delete marked rows
    {
        int tab[][] = frame.getTab();

        // Rows go top to bottom, so shifting the rows above i leaves marked rows further down at
        // their indexes.
        for (int i = 20 - rows; i < 20; i++) {
            if (todel[i]) {
                frame.audio.del_line();
                for (int x = 0; x < 10; x++) {
                    for (int y = i; y > 0; y--)  // Move above rows down
                        tab[x][y] = tab[x][y - 1];
                }
                for (int j = 0; j < 10; j++)
                    tab[j][0] = 0;  // Empty extra row
            }
        }
        frame.setTab(tab);
        frame.repaint();
    }
}
