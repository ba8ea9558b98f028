/*
 * Plays voice files through one static MediaPlayer. It is created on first use and reset for each
 * new file, so starting one file stops the one before. release frees it, and the next playSound
 * then builds a fresh player.
 */
package com.lorvitix.yifenceng.assign.tape.manager;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.lorvitix.yifenceng.utils.LogUtils;

/**
 * One shared player for voice remarks: playing a new file stops the one before.
 */
public class MediaManager {

    private static MediaPlayer mMediaPlayer;

    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
            } else {
                mMediaPlayer.reset();
            }
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            // Errors are only logged, so a file that fails to load plays nothing and its
            // completion listener may never be called.
            LogUtils.e(e);
        }
    }

    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
