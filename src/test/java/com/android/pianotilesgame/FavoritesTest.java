package com.android.pianotilesgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.android.pianotilesgame.db.FavoritesDbHelper;
import com.android.pianotilesgame.model.Music;
import com.beenuangdevs.musicgame.pianotiles.lns.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

public class FavoritesTest extends AppTest {

    @Test
    public void favoritesShowWhatTheListMarkedInOrder() {
        assertEquals(Collections.emptyList(), rows(Robolectric.setupActivity(FragmentFavor.class)));

        App.putInt("best" + R.raw.jingle_bells, 12);
        App.putInt("stars" + R.raw.jingle_bells, 2);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        clickInRow(main, "Jingle Bells", R.id.setFave);
        clickInRow(main, "Ode To Joy", R.id.setFave);
        assertEquals("true", App.getString("fave" + R.raw.jingle_bells, "false"));

        FragmentFavor favor = Robolectric.setupActivity(FragmentFavor.class);
        assertEquals(Arrays.asList("2 Ode To Joy Best Score: 0", "1 Jingle Bells Best Score: 12"), rows(favor));
        clickInRow(favor, "Jingle Bells", R.id.play);
        assertEquals(R.raw.jingle_bells, ((Music) shadowOf(favor).getNextStartedActivity().getParcelableExtra("music")).resourceId);

        clickInRow(favor, "Jingle Bells", R.id.setFave);
        assertEquals(Arrays.asList("1 Ode To Joy Best Score: 0"), rows(favor));
        assertEquals("false", App.getString("fave" + R.raw.jingle_bells, "true"));
        assertTrue(new FavoritesDbHelper(app).getFavoritesByMusicId(R.raw.jingle_bells).isEmpty());
        ActivityController<FragmentFavor> reopened = Robolectric.buildActivity(FragmentFavor.class).setup();
        assertEquals(Arrays.asList("1 Ode To Joy Best Score: 0"), rows(reopened.get()));
        reopened.pause().resume();
        idle(1000);
        assertEquals(Arrays.asList("1 Ode To Joy Best Score: 0"), rows(reopened.get()));
    }
}
