/*
 * Exercises a GameFrame through its key handler, its painted content and its record file. Keys are
 * pressed by passing synthesized KEY_PRESSED events straight to keyPressed, and the tests then
 * check the board, the current piece and the GameState's score, lines, level and record. The
 * record file in the working directory is saved before all tests and restored or deleted
 * afterwards, because several tests overwrite it. Each test gets a new frame, and any game still
 * running is ended with GameOver. Escape is tested in a child JVM that runs this class's main,
 * because quitting ends the process.
 */
package tetris;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The jobs as a player reaches them: a GameFrame and its keys. */
class GameFrameTest {
    /**
     * Relative path resolved against the working directory; it is the record file these tests
     * expect GameState to read and write.
     */
    static final Path DAT = Path.of("tetris.dat");
    static byte[] savedRecord;

    GameFrame frame;

    @BeforeAll
    static void keepRecord() throws Exception {
        // Null means there was no file, so putRecordBack deletes any file the tests created
        // instead of restoring one.
        savedRecord = Files.exists(DAT) ? Files.readAllBytes(DAT) : null;
    }

    @AfterAll
    static void putRecordBack() throws Exception {
        if (savedRecord == null) Files.deleteIfExists(DAT);
        else Files.write(DAT, savedRecord);
    }

    @BeforeEach
    void newFrame() {
        frame = new GameFrame();
    }

    @AfterEach
    void endGame() {
        if (frame.getrun_flag()) frame.GameOver();   // stops its falling thread
        frame.dispose();
    }

    void press(GameFrame f, int key) {
        // Calls keyPressed directly on the test thread rather than posting the event, so its
        // effect is visible as soon as press returns.
        f.keyPressed(new KeyEvent(f, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
    }

    void press(int key) {
        press(frame, key);
    }

    /**
     * Paints the content pane into an off-screen 480x640 image on the event thread, waits for it
     * to finish, and reports whether any pixel exactly matches the colour.
     */
    boolean shows(GameFrame f, Color colour) throws Exception {
        BufferedImage image = new BufferedImage(480, 640, BufferedImage.TYPE_INT_RGB);
        EventQueue.invokeAndWait(() -> f.getContentPane().paint(image.getGraphics()));
        for (int x = 0; x < 480; x++)
            for (int y = 0; y < 640; y++)
                if (image.getRGB(x, y) == colour.getRGB()) return true;
        return false;
    }

    @Test
    void mainOpensTheWindowWithTheStartPrompt() throws Exception {
        GameFrame.main(new String[0]);
        // Waits until the events queued so far, including any that main posted, have run before
        // the frames are searched.
        EventQueue.invokeAndWait(() -> {});
        GameFrame shown = null;
        for (Frame f : Frame.getFrames())
            if ("Tetris by Player4321".equals(f.getTitle()) && f.isVisible()) shown = (GameFrame) f;
        assertNotNull(shown);
        assertTrue(shows(shown, Color.GREEN));
        shown.dispose();
    }

    @Test
    void enterStartsAGameAndArrowsBeforeItDoNothing() {
        int[][] tab = frame.getTab();
        // Board, level, lines and score are changed first so that Enter's reset of each can be
        // seen, and arrows pressed before Enter must leave no piece and the board as it was.
        tab[0][19] = 3;
        frame.gs.lvl = 3;
        frame.gs.lines = 4;
        frame.gs.add_score(90, false);
        for (int key : new int[] {KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT, KeyEvent.VK_DOWN, KeyEvent.VK_UP})
            press(key);
        assertNull(frame.getfig());
        assertEquals(3, tab[0][19]);

        press(KeyEvent.VK_ENTER);
        assertTrue(frame.getrun_flag());
        assertEquals(0, frame.getTab()[0][19]);
        assertEquals("0000000000", frame.gs.get_score());
        assertEquals(0, frame.gs.lines);
        assertEquals(1, frame.gs.lvl);
        Fig fig = frame.getfig();
        // The new piece's colour is already on the board at its reference cell.
        assertEquals(fig.col, frame.getTab()[fig.x][fig.y]);
    }

    @Test
    void arrowsMoveAndRotateThePieceAndTheWallsStopIt() {
        press(KeyEvent.VK_ENTER);
        Fig fig = frame.getfig();
        int x = fig.x;
        press(KeyEvent.VK_LEFT);
        assertEquals(x - 1, fig.x);
        press(KeyEvent.VK_RIGHT);
        assertEquals(x, fig.x);
        int y = fig.y;
        press(KeyEvent.VK_DOWN);
        assertEquals(y + 1, fig.y);
        int rot = fig.rot;
        press(KeyEvent.VK_UP);
        // A square keeps its rotation under Up; any other piece advances it by one, modulo 4.
        assertEquals(fig instanceof FigQuadra ? rot : (rot + 1) % 4, fig.rot);

        for (int key : new int[] {KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT}) {
            // Ten presses reach the wall from any start on the ten-column board, and one more
            // press must not move the piece.
            for (int i = 0; i < 10; i++) press(key);
            int atWall = fig.x;
            press(key);
            assertEquals(atWall, fig.x);
        }
    }

    @Test
    void thePieceFallsByItselfAndFasterAtHigherLevels() throws Exception {
        press(KeyEvent.VK_ENTER);
        Fig fig = frame.getfig();
        Thread.sleep(1200);   // 500 ms a row on level 1
        // 1200 ms at 500 ms a row allows about two rows; the range leaves a row of slack for
        // timing.
        assertTrue(fig.y >= 1 && fig.y <= 3, "y = " + fig.y);
        int y = fig.y;
        frame.gs.lvl = 10;    // 50 ms a row
        Thread.sleep(1200);
        // At 50 ms a row, 1200 ms allows far more than five rows, so the piece has either fallen
        // at least five rows or landed and been replaced.
        assertTrue(frame.getfig() != fig || fig.y >= y + 5, "y = " + fig.y);
    }

    @Test
    void aPieceThatCannotBePlacedEndsTheGameAndEnterStartsANewOne() throws Exception {
        // With no record file, the record after game over comes only from this game's 15 points.
        Files.deleteIfExists(DAT);
        press(KeyEvent.VK_ENTER);
        int[][] tab = frame.getTab();
        for (int i = 0; i < 10; i++) tab[i][0] = 1;   // the spawn cells are taken
        frame.klocekUpadl(5);                          // scores (10+5)*1

        assertFalse(frame.getrun_flag());
        assertTrue(shows(frame, Color.RED));
        int[][] before = copy(tab);
        Fig fig = frame.getfig();
        for (int key : new int[] {KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT, KeyEvent.VK_DOWN, KeyEvent.VK_UP})
            press(key);
        assertArrayEquals(before, tab);
        assertSame(fig, frame.getfig());
        // A fresh GameState reads the record back from the file, which shows that game over saved
        // it.
        assertEquals("0000000015", new GameState(frame).get_top());

        // Enter after game over starts a new game: the board and score reset while the record of
        // 15 stays.
        press(KeyEvent.VK_ENTER);
        assertTrue(frame.getrun_flag());
        assertFalse(shows(frame, Color.RED));
        assertEquals(0, frame.getTab()[0][0]);
        assertEquals("0000000000", frame.gs.get_score());
        assertEquals("0000000015", frame.gs.get_top());
    }

    @Test
    void theRecordIsKeptUntilBeatenAndAShortFileReadsAsNone() throws Exception {
        frame.gs.save_top(500);
        // Adds (10+5)*1, a score of 15, which is below the saved 500 and so must not replace it.
        frame.gs.add_score(5, false);
        frame.gs.check_top();
        assertEquals(500, new GameState(frame).top);

        // A two-byte file is too short to hold a record and reads as 0.
        Files.write(DAT, new byte[] {1, 2});
        assertEquals(0, new GameState(frame).top);

        Files.delete(DAT);
        Files.createDirectory(DAT);      // a record file that can't be opened for writing
        try {
            // The score of 15 beats the in-memory record; check_top must return normally although
            // a directory cannot be written as a file.
            frame.gs.check_top();
        } finally {
            Files.delete(DAT);
        }
        assertEquals(15, frame.gs.top);  // kept for this session
    }

    @Test
    void eachScoreThresholdRaisesTheLevelOnce() {
        GameState gs = frame.gs;
        gs.add_score(990, false);     // 1000 is not above the first threshold
        assertEquals(1, gs.lvl);
        gs.add_score(0, false);       // 1010
        assertEquals(2, gs.lvl);
        gs.add_score(4990, false);    // 5000*2 more passes 5000 and 10000
        assertEquals(4, gs.lvl);
    }

    /**
     * Run in a child process by escQuitsWithStatus3: it builds a frame and presses Escape, which
     * is expected to end the JVM with status 3.
     */
    public static void main(String[] args) {
        GameFrame f = new GameFrame();
        new GameFrameTest().press(f, KeyEvent.VK_ESCAPE);
    }

    @Test
    void escQuitsWithStatus3() throws Exception {
        // Starts the same java binary with the same class path as the test JVM and shares its
        // console output; the 60 second limit bounds the wait if the child never exits.
        Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), GameFrameTest.class.getName()).inheritIO().start();
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        assertEquals(3, p.exitValue());
    }

    /**
     * Clones each column array so that later writes to the board do not reach the copy; FigTest
     * uses it too.
     */
    static int[][] copy(int[][] tab) {
        int[][] c = new int[tab.length][];
        for (int i = 0; i < tab.length; i++) c[i] = tab[i].clone();
        return c;
    }
}
