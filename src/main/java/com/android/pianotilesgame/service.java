/*
 * A started, not bindable, service whose single player loops the menu track from the first start
 * until stopService destroys it.
 */
package com.android.pianotilesgame;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.beenuangdevs.musicgame.pianotiles.lns.R;

/**
 * Menu music: a started service that loops the menu track while it runs.
 */
public class service extends Service {
    private MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the first start creates the player, so later starts leave the track playing.
        if (player == null) {
            player = MediaPlayer.create(this, R.raw.menu);
            player.setLooping(true);
            player.start();
        }
        // Asks Android to recreate the service if its process is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
