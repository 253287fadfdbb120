/*
 * Keeps the score, level and cleared-line count for one game, plus a best score stored as a single
 * int in tetris.dat in the working directory. Each add_score call ends in check_score, which
 * raises the level at fixed score thresholds and plays the frame's level-up sound. check_top
 * compares the score with the stored record and writes it back when beaten.
 */
package tetris;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;

public class GameState {

    private int score;
    public int lvl;
    public int lines;
    public int top;

    private GameFrame frame;

    public GameState(GameFrame frame) {

        this.frame = frame;

        score = 0;
        lvl = 1;
        lines = 0;

        top = read_top();
    }

    public void add_score(int height, boolean complete) {
        // A complete row earns (100+height)*lvl, anything else (10+height)*lvl; height 3 on level
        // 2 gives 206 or 26.
        if (complete)
            score = score + (100+height)*lvl;
        else
            score = score + (10+height)*lvl;

        check_score();
    }

    public void del_score() {
        score = 0;
        lines = 0;
        lvl = 1;
    }

    public String get_score() {
        return new DecimalFormat("0000000000").format(score);
    }

    public String get_top() {
        return new DecimalFormat("0000000000").format(top);
    }

    public String get_lvl() {
        return ""+lvl;
    }

    public String get_lines() {
        return new DecimalFormat("0000000").format(lines);
    }

    public void lvl_up() {
        lvl++;
        frame.audio.lvl_up();
    }

    // Methods for reading/writing highscore

    public int read_top() {
        RandomAccessFile raf = null;
        int x = 0;
        try {
            raf = new RandomAccessFile("tetris.dat", "r");
        } catch (FileNotFoundException ex) {

        }
        // With no file the record is 0, so any positive score sets a new one.
        if (raf == null)    // No highscore file yet
            return x;
        try (RandomAccessFile in = raf) {
            // Reads the first four bytes as a big-endian int; a shorter file throws and x stays 0.
            x = in.readInt();
        } catch (IOException ex) {

        }
        return x;
    }

    public void save_top(int value) {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile("tetris.dat", "rw");
        } catch (FileNotFoundException ex) {

        }
        if (raf == null)    // Record file can't be opened for writing
            return;
        try (RandomAccessFile out = raf) {
            // Overwrites the first four bytes in place; bytes after them are kept.
            out.writeInt(value);
        } catch (IOException ex) {

        }
    }

    public void check_top() {     // Check for highscore record
        // Compares against the file rather than the cached top field.
        if (read_top() < score) {
            save_top(score);
            top = score;
        }
    }

    public void check_score() {

        // The checks run in order within one call, so a large jump can pass several levels at
        // once: 6000 points at level 1 reaches level 3.
        if (score > 1000 && lvl == 1)
            lvl_up();

        if (score > 5000 && lvl == 2)
            lvl_up();

        if (score > 10000 && lvl == 3)
            lvl_up();

        if (score > 15000 && lvl == 4)
            lvl_up();

        if (score > 25000 && lvl == 5)
            lvl_up();

        if (score > 50000 && lvl == 6)
            lvl_up();

        if (score > 75000 && lvl == 7)
            lvl_up();

        if (score > 100000 && lvl == 8)
            lvl_up();

        if (score > 1000000 && lvl == 9)
            lvl_up();
            
        if (score > 1000000000) {   // Start over after 1 bilion points
            score = 0;        
            lvl = 1;
            lines = 0;
        }
    }
}
