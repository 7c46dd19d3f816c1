/*
 * Covers the favorites screen, FragmentFavor, and how it follows the marks made on the main list.
 * Those marks live both in App string prefs under "fave" plus the resource id and in
 * FavoritesDbHelper rows. The first test marks songs, unmarks one on the favorites screen, and
 * checks that it stays gone across pause/resume and on a fresh screen. The second plays from both
 * screens while the music service can never bind.
 */
package com.android.pianotilesgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import com.android.pianotilesgame.db.FavoritesDbHelper;
import com.android.pianotilesgame.model.Music;
import com.beenuangdevs.musicgame.pianotiles.lns.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FavoritesTest extends AppTest {

    @Test
    public void favoritesShowWhatTheListMarkedInOrder() {
        assertEquals(Collections.emptyList(), rows(Robolectric.setupActivity(FragmentFavor.class)));

        // Seeded results let a favorites row show a best score other than zero.
        App.putInt("best" + R.raw.jingle_bells, 12);
        App.putInt("stars" + R.raw.jingle_bells, 2);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        clickInRow(main, "Ode To Joy", R.id.setFave);
        clickInRow(main, "Jingle Bells", R.id.setFave);
        assertEquals("true", App.getString("fave" + R.raw.jingle_bells, "false"));

        ActivityController<FragmentFavor> favorController = Robolectric.buildActivity(FragmentFavor.class).setup();
        FragmentFavor favor = favorController.get();
        // The marked songs appear numbered from 1 with their best scores, and the unmarked Twinkle
        // Twinkle is left out.
        assertEquals(Arrays.asList("1 Ode To Joy Best Score: 0", "2 Jingle Bells Best Score: 12"), rows(favor));
        clickInRow(favor, "Jingle Bells", R.id.play);
        assertEquals(R.raw.jingle_bells, ((Music) shadowOf(favor).getNextStartedActivity().getParcelableExtra("music")).resourceId);

        List<String> left = Arrays.asList("1 Jingle Bells Best Score: 12");
        // Unmarking on this screen removes the row at once and renumbers the rest from 1.
        clickInRow(favor, "Ode To Joy", R.id.setFave);
        assertEquals(left, rows(favor));
        // Pause/resume plus a second of idling would expose any reload that brings the removed row
        // back.
        favorController.pause().resume();
        idle(1000);
        assertEquals(left, rows(favor));
        assertEquals("false", App.getString("fave" + R.raw.ode_to_joy, "true"));
        assertTrue(new FavoritesDbHelper(app).getFavoritesByMusicId(R.raw.ode_to_joy).isEmpty());
        ActivityController<FragmentFavor> reopened = Robolectric.buildActivity(FragmentFavor.class).setup();
        assertEquals(left, rows(reopened.get()));
        reopened.pause().resume();
        idle(1000);
        assertEquals(left, rows(reopened.get()));
    }

    @Test
    public void playAndBackWorkBeforeTheMusicServiceConnects() {
        // Binding to MusicService now fails, so both screens must work with no connected service.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, MusicService.class));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        clickInRow(main, "Ode To Joy", R.id.setFave);
        FragmentFavor favor = Robolectric.setupActivity(FragmentFavor.class);
        for (BaseActivity screen : new BaseActivity[]{main, favor}) {
            clickInRow(screen, "Ode To Joy", R.id.play);
            assertEquals(GameActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            // Back must still finish the screen even though no service ever connected.
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
        }
    }
}
