/*
 * Drives pieces directly on the board of a GameFrame whose game is never started. Each test writes
 * cells into the frame's board, builds a piece, moves, drops or rotates it, and then checks the
 * cells, the piece's position and rotation, the line count and the score. The board is indexed
 * tab[column][row]: ten columns wide, with row 0 at the top and row 19 at the bottom. A landing is
 * recognised when frame.getfig() returns a different piece.
 */
package tetris;

import static org.junit.jupiter.api.Assertions.*;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The pieces on a GameFrame's board, which stays still: no game is started. */
class FigTest {
    GameFrame frame;
    /**
     * The tests rely on this being the very board the pieces and the scan read, since they write
     * cells here and expect moves to respect them.
     */
    int[][] tab;

    @BeforeEach
    void newFrame() {
        frame = new GameFrame();
        tab = frame.getTab();
    }

    @AfterEach
    void close() {
        frame.dispose();
    }

    /**
     * True when all ten columns of the row are non-zero.
     */
    boolean full(int row) {
        for (int i = 0; i < 10; i++)
            if (tab[i][row] == 0) return false;
        return true;
    }

    @Test
    void aLandingClearsTheFullRowDropsTheRowsAboveAndMakesTheNextPiece() {
        // Row 19 is full except columns 4 and 5, the bottom cells of the colour-1 square; marker 3
        // on row 18 shows whether the row above drops after the clear.
        for (int i = 0; i < 10; i++)
            if (i != 4 && i != 5) tab[i][19] = 2;
        tab[0][18] = 3;
        Fig fig = new FigQuadra(tab, frame, 1, 0);
        // Steps down at most 20 times and stops as soon as a next piece exists, which marks the
        // landing.
        for (int i = 0; i < 20 && frame.getfig() == null; i++) fig.MoveDown(tab);

        assertNotNull(frame.getfig());
        assertEquals(3, tab[0][19]);
        assertEquals(1, tab[4][19]);
        assertEquals(1, tab[5][19]);
        assertEquals(0, tab[4][18]);
        assertEquals(1, frame.gs.lines);
        assertEquals("0000000113", frame.gs.get_score());   // drop bonus 10+2, row at height 1: 100+1
    }

    @Test
    void theScanClearsEveryFullRowInTheBottomRowsItIsGiven() {
        // Rows 19, 17 and 14 are full, and rows 18 and 16 each carry one marker, so the markers'
        // final rows show how far each row fell.
        for (int i = 0; i < 10; i++) {
            tab[i][19] = 2;
            tab[i][17] = 2;
            tab[i][14] = 2;
        }
        tab[0][18] = 3;
        tab[0][16] = 4;
        new Skaner().skanuj(frame, 4);   // rows 16 to 19

        // Clearing rows 19 and 17 drops row 18 by one row, to 19, and row 16 by two rows, to 18.
        assertEquals(3, tab[0][19]);
        assertEquals(4, tab[0][18]);
        assertTrue(full(16));            // row 14, not scanned, fell two rows
        assertEquals(2, frame.gs.lines);
        assertEquals("0000000204", frame.gs.get_score());
    }

    @Test
    void aBlockBesideThePieceStopsIt() {
        tab[4][0] = 2;
        Fig fig = new FigI(tab, frame, 1, 0);
        fig.MoveLeft(tab);
        assertEquals(5, fig.x);
        assertEquals(1, tab[5][0]);
        fig.Rotate(tab);
        assertEquals(0, fig.rot);
        assertEquals(2, tab[4][0]);
    }

    @Test
    void aPieceThatCompletesTheRowAtItsTopLeavesNoFullRow() {
        // Each case is a piece and rotation whose reference y is 15 when it rests on the row-16
        // ledge; the cases run in insertion order and are named in failure messages.
        Map<String, BiFunction<int[][], GameFrame, Fig>> pieces = new LinkedHashMap<>();
        pieces.put("I rot 0", (t, f) -> new FigI(t, f, 1, 0));
        pieces.put("I rot 2", (t, f) -> new FigI(t, f, 1, 2));
        pieces.put("L rot 2", (t, f) -> new FigL(t, f, 1, 2));
        pieces.put("inverted L rot 2", (t, f) -> new FiginvL(t, f, 1, 2));
        pieces.put("T rot 1", (t, f) -> new FigT(t, f, 1, 1));
        pieces.put("T rot 3", (t, f) -> new FigT(t, f, 1, 3));
        pieces.put("Z rot 1", (t, f) -> new FigZ(t, f, 1, 1));
        pieces.put("Z rot 3", (t, f) -> new FigZ(t, f, 1, 3));
        pieces.put("inverted Z rot 1", (t, f) -> new FiginvZ(t, f, 1, 1));
        pieces.put("inverted Z rot 3", (t, f) -> new FiginvZ(t, f, 1, 3));

        pieces.forEach((name, make) -> {
            frame.czyscTab();
            for (int i = 1; i < 10; i++) tab[i][16] = 2;   // it stops on row 15
            Fig fig = make.apply(tab, frame);
            // Falls until its reference y reaches 15, taking at most fifteen steps.
            for (int i = 0; i < 15 && fig.y < 15; i++) fig.MoveDown(tab);
            assertEquals(15, fig.y, name);
            // Finds the smallest non-empty row on the board, which is the piece's top because only
            // the piece lies above row 16.
            int top = 19;                                    // the piece's top row
            for (int i = 0; i < 10; i++)
                for (int row = 0; row < top; row++)
                    if (tab[i][row] != 0) top = row;
            for (int i = 0; i < 10; i++)
                if (tab[i][top] == 0) tab[i][top] = 2;   // all but the piece's own cell

            // Once that row is filled around the piece, the landing completes it, and afterwards
            // every row is checked, so a full row that the clearing scan leaves behind fails the
            // case.
            Fig before = frame.getfig();
            fig.MoveDown(tab);
            assertNotSame(before, frame.getfig(), name + " lands");
            for (int row = 0; row < 20; row++) assertFalse(full(row), name + ", row " + row);
        });
    }

    @Test
    void aFlatIStaysMovableForOneStepOnTheFloor() {
        // Rotations 1 and 3 are the flat I: eighteen steps and then one more bring it to row 19,
        // where it must still be the current piece.
        for (int rot : new int[] {1, 3}) {
            frame.czyscTab();
            Fig fig = new FigI(tab, frame, 1, rot);
            for (int i = 0; i < 18; i++) fig.MoveDown(tab);
            Fig before = frame.getfig();
            fig.MoveDown(tab);
            assertEquals(19, fig.y);
            assertSame(before, frame.getfig(), "rot " + rot + " has not landed");
            // On the floor it can still slide one column left; only the next down step lands it.
            fig.MoveLeft(tab);
            assertEquals(2, fig.x);
            fig.MoveDown(tab);
            assertNotSame(before, frame.getfig(), "rot " + rot + " lands");
        }
    }

    @Test
    void anLOnTheTopRowRotatesOnlyIntoFreeCells() {
        // An L at rotation 2 on the top row turns to rotation 3, lying flat on row 0 across
        // columns 3 to 5 in colour 4.
        Fig fig = new FigL(tab, frame, 4, 2);
        fig.Rotate(tab);
        assertEquals(3, fig.rot);
        assertEquals(4, tab[3][0]);
        assertEquals(4, tab[4][0]);
        assertEquals(4, tab[5][0]);

        // With column 3 of row 0 taken, the same turn is refused: rot stays 2 and every cell is
        // unchanged.
        frame.czyscTab();
        tab[3][0] = 2;
        fig = new FigL(tab, frame, 4, 2);
        int[][] before = GameFrameTest.copy(tab);
        fig.Rotate(tab);
        assertEquals(2, fig.rot);
        assertArrayEquals(before, tab);
    }
}
