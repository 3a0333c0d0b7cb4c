package com.norvirel.snakesandladder;

import android.content.Context;
import android.media.MediaPlayer;

/** The state that every screen shares, and the music and sound effects. */
public class GameSound {
    /** 0 logo, 1 menu, 2 board, 8 game over. */
    static int GameScreen = 0;
    /** The screen's size in pixels, set by Skelton. */
    static int ScreenWidth, ScreenHeight;

    static MediaPlayer music, effect;

    /** Starts the looping music unless it is already playing; Draw asks for it every frame. */
    static synchronized void BgSound(Context context, int id) {
        if (music != null && music.isPlaying())
            return;
        BgStop();
        music = MediaPlayer.create(context, id);
        if (music != null) {
            music.setLooping(true);
            music.start();
        }
    }

    static synchronized void BgStop() {
        if (music != null) {
            music.stop();
            music.release();
            music = null;
        }
    }

    static void frogSound(Context context, int id) {
        play(context, id);
    }

    static void snakbitSound(Context context, int id) {
        play(context, id);
    }

    static void sidiSound(Context context, int id) {
        play(context, id);
    }

    static void pasaSound(Context context, int id) {
        play(context, id);
    }

    static void winSound(Context context, int id) {
        play(context, id);
    }

    /** Plays an effect once, in place of the one before it. */
    private static synchronized void play(Context context, int id) {
        stop(context);
        effect = MediaPlayer.create(context, id);
        if (effect != null)
            effect.start();
    }

    /** Stops the effect, if any; some screens call it every frame. */
    static synchronized void stop(Context context) {
        if (effect != null) {
            effect.stop();
            effect.release();
            effect = null;
        }
    }
}
