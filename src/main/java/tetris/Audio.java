/*
 * Loads seven sound clips from WAV files in an audio folder, resolved against the working
 * directory, and plays them on request. Each clip is loaded in its own try block. A missing,
 * unreadable or unsupported file therefore leaves only that field null, and the other clips still
 * load. Every play method returns silently when its clip is null. Short effects rewind to the
 * first frame before starting, while the theme loops until it is stopped.
 */
package tetris;

import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

public class Audio {
    /**
     * Each field stays null when its file is absent or fails to open, and every public method
     * checks for that before touching the clip.
     */
    private Clip theme;
    private Clip gameover;
    private Clip lvl_up;
    private Clip del_line;
    private Clip down;
    private Clip rot;
    private Clip move;
    
    public Audio(){
        // Each load repeats the same steps: check that the file exists, open a stream, obtain a
        // Clip from AudioSystem, load the stream into it, then close the stream, because the
        // clip's open call has already read the audio data.
        try{
            File themef = new File("audio/theme.wav");
            // A missing file raises no exception; the field simply remains null.
            if(themef.exists()){
                AudioInputStream themes = AudioSystem.getAudioInputStream(themef);
                theme = AudioSystem.getClip();
                theme.open(themes);
                themes.close();
            }
        }
        catch(UnsupportedAudioFileException | IOException | LineUnavailableException e){}
        
        try{
            File gameoverf = new File("audio/game_over.wav");
            if(gameoverf.exists()){
                AudioInputStream gameovers = AudioSystem.getAudioInputStream(gameoverf);
                gameover = AudioSystem.getClip();
                gameover.open(gameovers);
                gameovers.close();
            }
        }
        catch(UnsupportedAudioFileException | IOException | LineUnavailableException e){}
        
        try{
            File lvl_upf = new File("audio/lvl_up.wav");
            if(lvl_upf.exists()){
                AudioInputStream lvl_ups = AudioSystem.getAudioInputStream(lvl_upf);
                lvl_up = AudioSystem.getClip();
                lvl_up.open(lvl_ups);
                lvl_ups.close();
            }
        }
        catch(UnsupportedAudioFileException | IOException | LineUnavailableException e){}
        
        try{
            File del_linef = new File("audio/del_line.wav");
            if(del_linef.exists()){
                AudioInputStream del_lines = AudioSystem.getAudioInputStream(del_linef);
                del_line = AudioSystem.getClip();
                del_line.open(del_lines);
                del_lines.close();
            }
        }
        catch(UnsupportedAudioFileException | IOException | LineUnavailableException e){}
        
        try{
            File downf = new File("audio/down.wav");
            if(downf.exists()){
                AudioInputStream downs = AudioSystem.getAudioInputStream(downf);
                down = AudioSystem.getClip();
                down.open(downs);
                downs.close();
            }
        }
        catch(UnsupportedAudioFileException | IOException | LineUnavailableException e){}
        
        try{
            File rotf = new File("audio/rot.wav");
            if(rotf.exists()){
                AudioInputStream rots = AudioSystem.getAudioInputStream(rotf);
                rot = AudioSystem.getClip();
                rot.open(rots);
                rots.close();
            }
        }
        catch(UnsupportedAudioFileException | IOException | LineUnavailableException e){}
        
        try{
            File movef = new File("audio/move.wav");
            if(movef.exists()){
                AudioInputStream moves = AudioSystem.getAudioInputStream(movef);
                move = AudioSystem.getClip();
                move.open(moves);
                moves.close();
            }
        }
        catch(UnsupportedAudioFileException | IOException | LineUnavailableException e){}
    }
  
    /**
     * Rewinding to frame 0 before start makes each call play the effect from its beginning, since
     * a clip that has played to its end stays at its last frame. The effect methods below follow
     * the same pattern.
     */
    public void gameover(){
        if(gameover == null) return;
        gameover.setFramePosition(0);
        gameover.start();
    }
    
    public void lvl_up(){
        if(lvl_up == null) return;
        lvl_up.setFramePosition(0);
        lvl_up.start();
    }
    
    public void del_line(){
        if(del_line == null) return;
        del_line.setFramePosition(0);
        del_line.start();
    }
    
    public void down(){
        if(down == null) return;
        down.setFramePosition(0);
        down.start();
    }
    
    public void rot(){
        if(rot == null) return;
        rot.setFramePosition(0);
        rot.start();
    }
    
    public void move(){
        if(move == null) return;
        move.setFramePosition(0);
        move.start();
    }
    
    /**
     * Rewinding first restarts the theme from the top instead of resuming where stop_music left
     * it, and LOOP_CONTINUOUSLY repeats it until stop_music is called.
     */
    public void play_music(){
        if(theme == null) return;
        theme.setFramePosition(0);
        theme.loop(Clip.LOOP_CONTINUOUSLY);
    }
    
    /**
     * stop halts playback but keeps the current position, which play_music then resets.
     */
    public void stop_music(){
        if(theme == null) return;
        theme.stop();
    }
}
