/*
 * Opens ResultActivity directly, with a song, score 5 and 2 stars in its intent and a stored best
 * of 9. It then checks what the screen shows and what its buttons do.
 */
package com.android.pianotilesgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.android.pianotilesgame.model.Music;
import com.beenuangdevs.musicgame.pianotiles.lns.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ResultTest extends AppTest {
    /**
     * The third list entry, shown as Jingle Bells.
     */
    private final Music song = FragmentFavor.loadAllMusic().get(2);

    private ResultActivity open() {
        App.putInt("best" + song.resourceId, 9);
        Intent intent = new Intent(app, ResultActivity.class).putExtra("music", song).putExtra("score", 5).putExtra("stars", 2);
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    private int star(ResultActivity result, int id) {
        // Tells drawables apart by the resource id they were created from, as recorded by
        // Robolectric's shadow.
        return shadowOf(((ImageView) result.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheGamesResultAndReplaysTheSameSong() {
        ResultActivity result = open();
        View screen = result.findViewById(android.R.id.content);
        assertEquals("Jingle Bells", text(screen, R.id.title));
        assertEquals("5", text(screen, R.id.score));
        // The best shown is the stored 9, not the lower score of 5.
        assertEquals("Best Score: 9", text(screen, R.id.best));
        // With 2 stars, the second is filled and the third is an outline.
        assertEquals(R.drawable.ic_star_fill, star(result, R.id.star2));
        assertEquals(R.drawable.ic_star_border, star(result, R.id.star3));

        result.findViewById(R.id.replay).performClick();
        Intent replay = shadowOf(result).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals(song.resourceId, ((Music) replay.getParcelableExtra("music")).resourceId);
        // Replay starts a new game with the same song and also finishes this screen.
        assertTrue(result.isFinishing());
    }

    @Test
    public void shareAndQuit() {
        ResultActivity result = open();
        result.findViewById(R.id.share).performClick();
        // Share goes through a system chooser, and quit finishes the screen.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(result).getNextStartedActivity().getAction());
        result.findViewById(R.id.quit).performClick();
        assertTrue(result.isFinishing());
    }
}
