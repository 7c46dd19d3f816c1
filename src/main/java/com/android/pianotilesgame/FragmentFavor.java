/*
 * Activity listing the songs marked as favorites. The list is built from every public field of
 * SongResources read by reflection. Each row is shown through AdapterGroup, but rows whose "fave"
 * preference is "false" are collapsed to zero size, so only favorites appear. A favorite's number
 * comes from its rank in tbl_favorite. Unchecking a row deletes it from the database and the list.
 * Play pauses the menu music, stops the `service` class and shows an interstitial before starting
 * GameActivity. The activity binds MusicService while it runs, and its bottom bar leads to the
 * home and about screens.
 */
package com.android.pianotilesgame;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.pianotilesgame.databinding.BaseHomeBinding;
import com.android.pianotilesgame.databinding.BaseItemBinding;
import com.android.pianotilesgame.db.FavoritesDbHelper;
import com.android.pianotilesgame.model.FavoriteItem;
import com.android.pianotilesgame.model.Music;
import com.android.pianotilesgame.support.AdapterGroup;
import com.android.pianotilesgame.support.StringFormatter;
import com.beenuangdevs.musicgame.pianotiles.lns.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FragmentFavor extends BaseActivity {

    private BaseHomeBinding binding;

    private AdapterGroup concatAdapter;
    private AdapterGroup.MusicListAdapter musicAdapter;
    private MusicService musicService;
    /**
     * Set true right after bindService, and reset by unbindMusicService, so the back and home
     * paths do not unbind twice.
     */
    private boolean bound = false;
    SQLiteDatabase database;
    FavoritesDbHelper dbHelper ;
    public static Activity currentActivity = null;

    void bindMusicService() {
        Intent serviceIntent = new Intent(this, MusicService.class);
        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
        bound = true;
    }

    void unbindMusicService() {
        if (bound){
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

    public static List<Music> loadAllMusic() {
        List<Music> musicList = new ArrayList<>();
        // Each public field of SongResources becomes one song. Its int value is the resource id,
        // and its name is the title source.
        final Field[] fields = SongResources.class.getFields();

        for (int i = 0; i < fields.length; i++) {
            try {
                final int position = i;
                // Example: a field named "my_song" gives "my song" before formatTitle is applied.
                final String fieldTitle = fields[i].getName().replace("_", " ");

                musicList.add(new Music() {{
                    // The fields are static, so getInt ignores the object it is passed.
                    resourceId = fields[position].getInt(fields[position]);
                    this.title = StringFormatter.formatTitle(fieldTitle);
                    // Every song gets the same speed of 5.
                    speed = 5f;
                }});

            } catch (IllegalAccessException e) {
                // A field that cannot be read is skipped, and the rest are still added.
                e.printStackTrace();
            }
        }

        return musicList;
    }

    @Override
    public void onBackPressed() {
            // Back leaves the app, not just this screen: it stops the menu music service, releases
            // the bound player, unbinds and closes every activity in the task with finishAffinity.
            Intent intent = new Intent(FragmentFavor.this, service.class);
            stopService(intent);
            if (musicService != null) musicService.releaseMusic();
            unbindMusicService();
            finishAffinity();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindMusicService();

        dbHelper = new FavoritesDbHelper(getApplicationContext());
        database = dbHelper.getReadableDatabase();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_fav);

        musicAdapter = new AdapterGroup.MusicListAdapter<Music, BaseItemBinding>(R.layout.holder_item, loadAllMusic()) {

            @Override
            protected void onBindItem(BaseItemBinding binding, Music item, int posisi) {
                // Best score, stars and the favorite flag are reread from preferences on each
                // bind, so values changed in the game appear once onResume rebinds the list.
                item.bestScore = App.getInt("best"+item.resourceId, 0);
                item.stars = App.getInt("stars"+item.resourceId, 0);
                binding.titleText.setText(item.title);
                binding.bestText.setText(String.format("Best Score: %s", item.bestScore));
                item.favorite = App.getString("fave" + item.resourceId, "false");

                // A song with no stored flag reads as "false" and is hidden. The whole song list
                // stays in the adapter, and non-favorites only take no space.
                if (item.favorite.equals("false")) {
                    binding.rootLayout.setVisibility(View.GONE);
                    binding.rootLayout.setLayoutParams(new RecyclerView.LayoutParams(0, 0));

                }
                else {
                    // A holder collapsed for a non-favorite may come back for a favorite, so it is opened again.
                    binding.rootLayout.setVisibility(View.VISIBLE);
                    binding.rootLayout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                    // Row number of this song among the favorites
                    final Cursor cursor = database.rawQuery("select title, (select count(*) from tbl_favorite b  where a.id >= b.id) as cnt  from tbl_favorite a where title = ?", new String[]{String.valueOf(item.title)});

                    String nomor = null;

                    // If the title appears in more than one row, only the first result row's rank
                    // is shown.
                    cursor.moveToFirst();
                    cursor.getString(0);
                    nomor = cursor.getString(1);
                    cursor.close();
                    Log.d("DBsql", "Lagu = " + item.title + " No =" + nomor);
                    binding.numberText.setText(nomor);
                    binding.favCheckBox.setChecked(true);
                }
                // Holders are reused, so all three stars are reset to empty before this song's
                // stars are filled.
                binding.star1Image.setImageResource(R.drawable.ic_star_border);
                binding.star2Image.setImageResource(R.drawable.ic_star_border);
                binding.star3Image.setImageResource(R.drawable.ic_star_border);

                if (item.stars >= 1) binding.star1Image.setImageResource(R.drawable.ic_star_fill);
                if (item.stars >= 2) binding.star2Image.setImageResource(R.drawable.ic_star_fill);
                if (item.stars >= 3) binding.star3Image.setImageResource(R.drawable.ic_star_fill);
            }

            @Override
            protected void onItemChildClicked(View view, BaseItemBinding binding, Music item, final int posisi) {
                if (view.getId() == R.id.setFave) {
                    final List<FavoriteItem> cekData = dbHelper.getFavoritesByMusicId(item.resourceId);

                    Log.d("favorit", "position click -> " + posisi);

                    // Only unchecking acts here. The preference turns "false" at once, and the row
                    // is deleted from the database when the first stored favorite's music id
                    // matches this song.
                    if (!binding.favCheckBox.isChecked()) {
                        App.putString("fave" + item.resourceId, "false");
                        Log.d("favorit", "position Uncheck-> " + posisi);

                        int fLagu = cekData.get(0).getMusicId();
                        int cLagu = item.resourceId;
                        if (fLagu == cLagu) {
                            dbHelper.delete(new FavoriteItem(cLagu));
                            // After the removal, the range change rebinds the remaining rows so
                            // their favorite numbers are queried again.
                            musicAdapter.getItems().remove(posisi);
                            concatAdapter.notifyItemRemoved(posisi);
                            concatAdapter.notifyItemRangeChanged(0, musicAdapter.getItemCount());
                        }
                    }
                    dbHelper.closeDatabase();
                }
                // Start the game with the chosen song after the interstitial
                if (view.getId() == R.id.play) {
                    if (musicService != null) musicService.pauseMusic();
                    Intent intent = new Intent(FragmentFavor.this, GameActivity.class);
                    // The intent is built before the ad, so the chosen song is fixed even if the
                    // list changes while the interstitial shows.
                    intent.putExtra("music", (Parcelable) musicAdapter.getItems().get(posisi));
                    Intent menuMusicIntent = new Intent(FragmentFavor.this, service.class);
                    stopService(menuMusicIntent);
                    showInterstitial(new AdReloadTask() {
                        @Override
                        public void run() {
                            // The game starts only after the interstitial closes, fails or is
                            // skipped. super.run then reloads both ads.
                            startActivity(intent);
                            super.run();
                        }
                    });
                }

            }
        };

        musicAdapter.setChildClickIds(R.id.play, R.id.setFave);

        //Setup adapter
        concatAdapter = new AdapterGroup();
        concatAdapter.addAdapter(musicAdapter);
        //Setup recycler view
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setHasFixedSize(true);
        binding.list.setAdapter(concatAdapter);

        currentActivity = FragmentFavor.this;
        LinearLayout homee = findViewById(R.id.btnHome);
        LinearLayout fav   = findViewById(R.id.btnFav);
        LinearLayout about = findViewById(R.id.btnAbout);
        // This screen's own tab is disabled while it is shown.
        fav.setEnabled(false);
        homee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fav.setEnabled(true);
                Log.d("favorit", "btn home click ");
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                unbindMusicService();
                // The database is closed before finish because this path leaves the screen for
                // MainActivity.
                database.close();
                finish();
            }
        });
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
                startActivity(intent);
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (concatAdapter != null) {
            // Rebinds every row on return, so favorites, scores and stars changed on other screens
            // are reread.
            concatAdapter.notifyDataSetChanged();
        }
    }
}
