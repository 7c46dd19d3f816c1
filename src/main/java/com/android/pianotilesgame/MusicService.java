/*
 * Holds at most one MediaPlayer for the game song and hands itself to clients through a local
 * Binder, so GameActivity and MainActivity call its methods directly in the same process.
 */
package com.android.pianotilesgame;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

/**
 * The song player: a bound service that plays the chosen song for the game.
 */
public class MusicService extends Service {
    private final IBinder binder = new MusicBinder();
    private MediaPlayer player;

    public class MusicBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** Plays the song from its start; onCompletion hears when it ends. */
    public void playMusic(int resourceId, MediaPlayer.OnCompletionListener onCompletion) {
        // Releasing first means a new song never plays over an older one.
        releaseMusic();
        player = MediaPlayer.create(this, resourceId);
        player.setOnCompletionListener(onCompletion);
        player.start();
    }

    public void pauseMusic() {
        if (player != null && player.isPlaying()) player.pause();
    }

    public void resumeMusic() {
        if (player != null) player.start();
    }

    public int getPosition() {
        // Both getters give 0 without a player, which GameActivity's star formula treats as no
        // song.
        return player == null ? 0 : player.getCurrentPosition();
    }

    public int getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    public void releaseMusic() {
        if (player != null) {
            player.release();
            // Set to null so the other methods see that there is no song and do nothing.
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        releaseMusic();
        super.onDestroy();
    }
}
