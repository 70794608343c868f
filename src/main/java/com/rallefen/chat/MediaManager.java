/*
 * Keeps at most one static MediaPlayer. playSound releases the current player before creating the
 * next, so a new voice stops the old one. release clears the field, so isPlaying and pause then
 * treat the manager as idle.
 */
package com.rallefen.chat;

import android.media.MediaPlayer;

/**
 * Plays one voice message at a time.
 */
public class MediaManager {

    private static MediaPlayer mPlayer;

    public static void playSound(String path, MediaPlayer.OnCompletionListener listener) {
        release();
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(listener);
        try {
            mPlayer.setDataSource(path);
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
            // A failure anywhere in setup also drops the player, so no half-prepared instance is
            // left behind.
            release();
        }
    }

    public static boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    public static void pause() {
        if (isPlaying()) {
            mPlayer.pause();
        }
    }

    public static void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
