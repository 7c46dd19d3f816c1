/*
 * Shows one game's outcome from the extras music, score and stars that GameActivity puts, and
 * offers replay, quit and share. The best score is read from App instead of being passed, and
 * keepResults has already stored it before this screen opens.
 */
package com.android.pianotilesgame;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.android.pianotilesgame.databinding.BaseResultBinding;
import com.android.pianotilesgame.model.Music;
import com.beenuangdevs.musicgame.pianotiles.lns.R;

/**
 * Result screen: the song's title, this game's score and stars, and the best score kept.
 */
public class ResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseResultBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_result);
        Music music = getIntent().getParcelableExtra("music");

        binding.titleText.setText(music.title);
        binding.scoreText.setText(String.valueOf(getIntent().getIntExtra("score", 0)));
        binding.bestText.setText(String.format("Best Score: %s", App.getInt("best" + music.resourceId, 0)));
        // Missing extras fall back to a score of 0 and 0 stars.
        showStars(getIntent().getIntExtra("stars", 0), binding.star1Image, binding.star2Image, binding.star3Image);

        // Replay opens the same song after the interstitial, as the lists' play does.
        binding.replayButton.setOnClickListener(view -> showInterstitial(new AdReloadTask() {
            @Override
            public void run() {
                startActivity(new Intent(ResultActivity.this, GameActivity.class).putExtra("music", music));
                // Finishing here keeps only one result screen per game in the back stack.
                finish();
                super.run();
            }
        }));
        // Quit only closes this screen; the game has already finished itself, so the screen that
        // opened the game shows again.
        binding.quitButton.setOnClickListener(view -> finish());
        binding.shareButton.setOnClickListener(view -> shareApp());
    }
}
