/*
 * Runs one round for the Music passed in the extra "music". It binds MusicService for the song,
 * while TileView moves the tiles and reports taps and losses back here. A main-thread Handler
 * drives two loops: progress polls the song every 100 ms, and countdown ticks a three-second
 * restart. The playing and counting flags record which loop is live, so onPause knows whether
 * anything needs pausing.
 */
package com.android.pianotilesgame;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.android.pianotilesgame.databinding.BaseDialogBinding;
import com.android.pianotilesgame.databinding.BaseGameBinding;
import com.android.pianotilesgame.model.Music;
import com.android.pianotilesgame.support.TileView;
import com.beenuangdevs.musicgame.pianotiles.lns.R;

/**
 * The game. The start view shows the song; a tap on it starts the tiles and the song. A loss
 * offers a video to continue; the song's end completes the game. Best score and stars are kept
 * per song through App when higher.
 */
public class GameActivity extends BaseActivity implements TileView.OnTileListener {

    private BaseGameBinding binding;
    private Music music;
    /**
     * Null until onServiceConnected runs, so onCreate cannot use it; every later call expects the
     * bind to have completed.
     */
    private MusicService musicService;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Counts tapped tiles and is never reset, so a round continued after a loss keeps adding to
     * the same score.
     */
    private int score;
    private int stars;
    private boolean playing;
    private boolean counting;
    private int count;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            musicService = ((MusicService.MusicBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            musicService = null;
        }
    };

    /** Moves the progress bar with the song while the game plays. */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            // The maximum is set again on each tick because the duration is known only once the
            // song's player exists; before that, both calls give 0.
            binding.progressBar.setMax(musicService.getDuration());
            binding.progressBar.setProgress(musicService.getPosition());
            if (playing) handler.postDelayed(this, 100);
        }
    };

    /** Shows 3, 2, 1 a second apart, then play goes on. */
    private final Runnable countdown = new Runnable() {
        @Override
        public void run() {
            if (count == 0) {
                counting = false;
                binding.countdownText.setVisibility(View.GONE);
                musicService.resumeMusic();
                play();
                return;
            }
            // count-- shows the value before decrementing: 3 is shown and count becomes 2. The
            // texts run 3, 2, 1, and the fourth tick, at count 0, resumes play.
            binding.countdownText.setText(String.valueOf(count--));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindService(new Intent(this, MusicService.class), serviceConnection, BIND_AUTO_CREATE);
        music = getIntent().getParcelableExtra("music");

        binding = DataBindingUtil.setContentView(this, R.layout.activity_game);
        binding.titleText.setText(music.title);
        binding.bestText.setText(String.format("Best Score: %s", App.getInt("best" + music.resourceId, 0)));
        binding.scoreText.setText("0");
        binding.tileView.setSpeed(music.speed);
        binding.tileView.setOnTileListener(this);
        binding.startLayout.setOnClickListener(view -> {
            binding.startLayout.setVisibility(View.GONE);
            // Each start plays the song from its beginning, and its completion listener is the
            // only path to a completed game.
            musicService.playMusic(music.resourceId, player -> complete());
            play();
        });
        binding.resumeButton.setOnClickListener(view -> startCountdown());
    }

    private void play() {
        playing = true;
        binding.tileView.play();
        // Removing first keeps a single progress loop when play runs again after a countdown.
        handler.removeCallbacks(progress);
        handler.post(progress);
    }

    private void stop() {
        playing = false;
        binding.tileView.pause();
        // The tiles stop and the song pauses together, so the two stay in step while the resume
        // view or the dialog shows.
        musicService.pauseMusic();
    }

    private void startCountdown() {
        binding.resumeLayout.setVisibility(View.GONE);
        binding.countdownText.setVisibility(View.VISIBLE);
        counting = true;
        count = 3;
        countdown.run();
    }

    /** Leaving the screen pauses the game; the resume view's button goes on. */
    @Override
    protected void onPause() {
        super.onPause();
        if (playing || counting) {
            // Cancelling a pending tick keeps the countdown from resuming the song while the
            // screen is away.
            handler.removeCallbacks(countdown);
            counting = false;
            binding.countdownText.setVisibility(View.GONE);
            stop();
            binding.resumeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTileTapped() {
        binding.scoreText.setText(String.valueOf(++score));
    }

    /** A loss: the dialog offers a video to continue, or the result screen. */
    @Override
    public void onGameOver() {
        // TileView has already paused itself before calling this; stop() also clears playing and
        // pauses the song.
        stop();
        // Results are kept before the dialog opens, so they are stored whichever button is chosen.
        keepResults(false);
        binding.endText.setVisibility(View.VISIBLE);
        BaseDialogBinding dialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog, null, false);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCancelable(false);
        // The dialog stays until a video has been watched, so with no video the player can still decline.
        dialogBinding.acceptButton.setOnClickListener(view -> showRewardedAd(new AdReloadTask() {
            @Override
            public void run() {
                dialog.dismiss();
                binding.endText.setVisibility(View.GONE);
                startCountdown();
                super.run();
            }
        }));
        dialogBinding.declineButton.setOnClickListener(view -> {
            dialog.dismiss();
            showResult();
        });
        dialog.show();
    }

    private void complete() {
        stop();
        // A completed song always gets 3 stars, even after an earlier loss was continued.
        keepResults(true);
        showResult();
    }

    /**
     * Stars go by the share of the song played: 3 for a completed song. Best score and stars are
     * stored only when higher than those kept.
     */
    private void keepResults(boolean completed) {
        int duration = musicService.getDuration();
        // For a loss, stars are 3 * position / duration in integer steps, so 40 s into a 120 s
        // song gives 3 * 40000 / 120000 = 1. Math.min keeps the result at most 3, and a zero
        // duration, with no song loaded, gives 0 instead of dividing by zero.
        stars = completed ? 3 : duration > 0 ? Math.min(3, 3 * musicService.getPosition() / duration) : 0;
        // Both keys are per song and only ever grow, so a second call after a continued round can
        // only raise them.
        if (score > App.getInt("best" + music.resourceId, 0)) App.putInt("best" + music.resourceId, score);
        if (stars > App.getInt("stars" + music.resourceId, 0)) App.putInt("stars" + music.resourceId, stars);
    }

    private void showResult() {
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("music", music);
        intent.putExtra("score", score);
        intent.putExtra("stars", stars);
        startActivity(intent);
        // Finishing removes the game from the back stack, so Back on the result screen never
        // reopens a finished round.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clears both loops so that no tick reaches the binding or the unbound service after the
        // screen is gone.
        handler.removeCallbacksAndMessages(null);
        unbindService(serviceConnection);
        super.onDestroy();
    }
}
