/*
 * Builds an Audio, uses reflection to check that each declared field holds an open Clip and that
 * there are seven of them, then calls its play and stop methods once, expecting none to throw.
 */
package tetris;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;

import javax.sound.sampled.Clip;

import org.junit.jupiter.api.Test;

class AudioTest {
    @Test
    void theSevenClipsLoadAndPlay() throws Exception {
        Audio audio = new Audio();
        int clips = 0;
        // Every declared field is cast to Clip, so any non-Clip field added to Audio fails here
        // with a ClassCastException.
        for (Field f : Audio.class.getDeclaredFields()) {
            f.setAccessible(true);
            Clip clip = (Clip) f.get(audio);
            assertTrue(clip != null && clip.isOpen(), f.getName());
            clips++;
        }
        assertEquals(7, clips);

        audio.play_music();
        audio.gameover();
        audio.lvl_up();
        audio.del_line();
        audio.down();
        audio.rot();
        audio.move();
        audio.stop_music();
    }
}
