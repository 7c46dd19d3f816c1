/*
 * Shows the song list through an AdapterGroup that holds one MusicListAdapter, under the shared
 * controls header and the Home, Favorites and About tabs. It binds MusicService to pause or
 * release the game song, and separately starts or stops the looping menu-music class service. Row
 * clicks reach onItemChildClicked by view id: the favorite toggle writes both the preference
 * string and the FavoritesDbHelper table, and play opens GameActivity.
 */
package com.android.pianotilesgame;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.pianotilesgame.databinding.BaseControlsBinding;
import com.android.pianotilesgame.databinding.BaseItemBinding;
import com.android.pianotilesgame.databinding.BaseListBinding;
import com.android.pianotilesgame.db.FavoritesDbHelper;
import com.android.pianotilesgame.model.FavoriteItem;
import com.android.pianotilesgame.model.Music;
import com.android.pianotilesgame.support.AdapterGroup;
import com.beenuangdevs.musicgame.pianotiles.lns.R;

/**
 * Song list, the launcher. It lists every song of SongResources; the row's checkbox marks a
 * favorite with the App string "fave<resourceId>" and a tbl_favorite row. Menu music plays while
 * the "music" preference is on.
 */
public class MainActivity extends BaseActivity {

    private BaseListBinding binding;

    private AdapterGroup concatAdapter;
    private MusicService musicService;
    /**
     * Set as soon as the bind is requested, not when it connects, so unbindMusicService knows
     * whether there is a binding to drop. Unbinding a connection that is not bound makes Android
     * throw.
     */
    private boolean bound = false;
    FavoritesDbHelper dbHelper;

    void bindMusicService() {
        Intent serviceIntent = new Intent(this, MusicService.class);
        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
        bound = true;
    }

    void unbindMusicService() {
        if (bound) {
            unbindService(serviceConnection);
            bound = false;
        }
    }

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

    /**
     * Back leaves the app, as on the favorites screen.
     */
    @Override
    public void onBackPressed() {
        // The menu music is stopped and any game song released before finishAffinity, so no audio
        // keeps playing once the task's activities close.
        stopService(new Intent(MainActivity.this, service.class));
        if (musicService != null) musicService.releaseMusic();
        unbindMusicService();
        finishAffinity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindMusicService();
        dbHelper = new FavoritesDbHelper(getApplicationContext());

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        AdapterGroup.MusicListAdapter<Music, BaseItemBinding> musicAdapter = new AdapterGroup.MusicListAdapter<Music, BaseItemBinding>(R.layout.holder_item, FragmentFavor.loadAllMusic()) {

            @Override
            protected void onBindItem(BaseItemBinding binding, Music item, int posisi) {
                // Stored values are read again on every bind, so each row shows what a finished
                // game or a favorite change last wrote.
                item.bestScore = App.getInt("best" + item.resourceId, 0);
                item.stars = App.getInt("stars" + item.resourceId, 0);
                item.favorite = App.getString("fave" + item.resourceId, "false");
                binding.numberText.setText(String.valueOf(posisi + 1));
                binding.titleText.setText(item.title);
                binding.bestText.setText(String.format("Best Score: %s", item.bestScore));
                // Favorites are stored as the strings "true" or "false", with "false" used when
                // the key is missing.
                binding.favCheckBox.setChecked(item.favorite.equals("true"));
                showStars(item.stars, binding.star1Image, binding.star2Image, binding.star3Image);
            }

            @Override
            protected void onItemChildClicked(View view, BaseItemBinding binding, Music item, int posisi) {
                if (view.getId() == R.id.setFave) {
                    // The checkbox state after the click decides whether the song is added or
                    // removed.
                    boolean checked = binding.favCheckBox.isChecked();
                    App.putString("fave" + item.resourceId, String.valueOf(checked));
                    if (checked) {
                        // Each check adds a row; the table has no unique constraint, and the
                        // delete below removes every row with that music id.
                        dbHelper.insert(item.title, item.resourceId);
                    } else {
                        dbHelper.delete(new FavoriteItem(item.resourceId));
                    }
                    // Closes the helper's separate connection after each change; the next insert
                    // or delete reopens it through open().
                    dbHelper.closeDatabase();
                }
                // As on the favorites screen: the game opens after the interstitial.
                if (view.getId() == R.id.play) {
                    // The game song is paused and the menu music stopped before the ad, so neither
                    // plays over the ad or the game.
                    if (musicService != null) musicService.pauseMusic();
                    Intent intent = new Intent(MainActivity.this, GameActivity.class);
                    intent.putExtra("music", item);
                    stopService(new Intent(MainActivity.this, service.class));
                    showInterstitial(new AdReloadTask() {
                        @Override
                        public void run() {
                            startActivity(intent);
                            super.run();
                        }
                    });
                }
            }
        };
        // Both ids must exist in holder_item, because binding a row looks up each one and sets its
        // listener.
        musicAdapter.setChildClickIds(R.id.play, R.id.setFave);

        concatAdapter = new AdapterGroup();
        concatAdapter.addAdapter(musicAdapter);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that item changes never resize the list view itself.
        binding.list.setHasFixedSize(true);
        binding.list.setAdapter(concatAdapter);

        // With attach set to true, the controls layout goes straight into headerLayout and needs
        // no addView.
        BaseControlsBinding controls = DataBindingUtil.inflate(getLayoutInflater(), R.layout.controls, binding.headerLayout, true);
        controls.rateButton.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()))));
        controls.shareButton.setOnClickListener(view -> shareApp());
        controls.quitButton.setOnClickListener(view -> onBackPressed());

        // The Home button is disabled because this is the current screen.
        binding.homeLayout.setEnabled(false);
        binding.favLayout.setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), FragmentFavor.class));
            // Unbinds and finishes so that only the favorites screen remains; the menu-music
            // service is left running.
            unbindMusicService();
            finish();
        });
        binding.aboutLayout.setOnClickListener(view -> startActivity(new Intent(getApplicationContext(), AboutActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinding every row re-reads best scores and stars after returning from a game.
        concatAdapter.notifyDataSetChanged();
        // The preference defaults to on. Repeated startService calls do not restart the track,
        // because service creates its player only when none exists.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("music", true)) {
            startService(new Intent(this, service.class));
        }
    }
}
