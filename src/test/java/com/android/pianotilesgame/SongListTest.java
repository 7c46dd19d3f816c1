/*
 * Drives MainActivity, the song list. Its rows and star icons come from stored results. It also
 * covers the menu music that starts unless the "music" preference is off, the favorite checkboxes,
 * and the play button that hands the song to GameActivity. The bottom bar, back, rate, share and
 * quit controls are tested too. Results and marks are seeded or read through App prefs keyed by a
 * name plus the song's raw resource id.
 */
package com.android.pianotilesgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.android.pianotilesgame.db.FavoritesDbHelper;
import com.android.pianotilesgame.model.Music;
import com.beenuangdevs.musicgame.pianotiles.lns.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class SongListTest extends AppTest {

    private int star(View row, int id) {
        // Reads which drawable a star was created from, to tell filled stars from outlines.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private boolean menuMusicStarted() {
        // True once any start of the menu service has been recorded on the application. It
        // reflects past starts, not whether the service still runs.
        return shadowOf(app).getAllStartedServices().stream().anyMatch(intent -> intent.getComponent().getClassName().equals(service.class.getName()));
    }

    @Test
    public void startShowsEverySongWithItsResultsAndPlaysMenuMusic() {
        App.putInt("best" + R.raw.twinkle_twinkle, 7);
        App.putInt("stars" + R.raw.twinkle_twinkle, 2);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);

        // Three songs in fixed order, numbered from 1. Only Twinkle Twinkle has the seeded best of
        // 7; the others default to 0.
        assertEquals(Arrays.asList("1 Ode To Joy Best Score: 0", "2 Twinkle Twinkle Best Score: 7", "3 Jingle Bells Best Score: 0"), rows(main));
        View twinkle = ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.list)).getChildAt(1);
        // Two stored stars fill star2 and leave star3 as an outline.
        assertEquals(R.drawable.ic_star_fill, star(twinkle, R.id.star2));
        assertEquals(R.drawable.ic_star_border, star(twinkle, R.id.star3));
        // The home button is disabled on the home screen itself.
        assertFalse(main.findViewById(R.id.btnHome).isEnabled());
        assertTrue(menuMusicStarted());
    }

    @Test
    public void noMenuMusicWhenItIsOff() {
        // apply updates the in-memory preferences at once, so the activity built next already sees
        // music off.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("music", false).apply();
        Robolectric.setupActivity(MainActivity.class);
        assertFalse(menuMusicStarted());
    }

    @Test
    public void checkboxMarksAndUnmarksAFavorite() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        FavoritesDbHelper db = new FavoritesDbHelper(app);

        clickInRow(main, "Ode To Joy", R.id.setFave);
        // A mark is kept twice, as a "true"/"false" string pref and as a favorites database row,
        // and both must change together.
        assertEquals("true", App.getString("fave" + R.raw.ode_to_joy, "false"));
        assertEquals(1, db.getFavoritesByMusicId(R.raw.ode_to_joy).size());

        // A second click unmarks the song, writes "false" and deletes its row.
        clickInRow(main, "Ode To Joy", R.id.setFave);
        assertEquals("false", App.getString("fave" + R.raw.ode_to_joy, "true"));
        assertTrue(db.getFavoritesByMusicId(R.raw.ode_to_joy).isEmpty());
    }

    @Test
    public void playStopsTheMusicAndOpensTheGameWithTheSong() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        clickInRow(main, "Jingle Bells", R.id.play);

        // Menu music stops before the game opens, and the song travels as a Parcelable Music
        // extra.
        assertEquals(service.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        Intent game = shadowOf(main).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        Music music = game.getParcelableExtra("music");
        assertEquals("Jingle Bells", music.title);
        assertEquals(R.raw.jingle_bells, music.resourceId);
    }

    @Test
    public void barMovesBetweenScreensAndBackClosesTheApp() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.btnAbout).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btnFav).performClick();
        assertEquals(FragmentFavor.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Opening favorites also finishes the main screen.
        assertTrue(main.isFinishing());

        FragmentFavor favor = Robolectric.setupActivity(FragmentFavor.class);
        favor.findViewById(R.id.btnHome).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(favor).getNextStartedActivity().getComponent().getClassName());

        for (BaseActivity list : new BaseActivity[]{Robolectric.setupActivity(MainActivity.class), Robolectric.setupActivity(FragmentFavor.class)}) {
            // A song is started on the shared MusicService so that back can be seen releasing it:
            // the duration drops to 0 and the menu service stops.
            musicService.playMusic(R.raw.ode_to_joy, null);
            list.onBackPressed();
            assertEquals(service.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
            assertEquals(0, musicService.getDuration());
            assertTrue(list.isFinishing());
        }
    }

    @Test
    public void controlsRateShareAndQuit() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.rate).performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), rate.getDataString());

        main.findViewById(R.id.share).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The shared text carries the store page address for this package, wrapped inside the
        // chooser's EXTRA_INTENT.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + app.getPackageName()));

        main.findViewById(R.id.quit).performClick();
        assertTrue(main.isFinishing());
    }
}
