/*
 * Plays games of the first song. start builds GameActivity with the song as its "music" extra and
 * taps the start view. Tests then tap tiles found through TileView.nextTile and let virtual time
 * pass. Afterwards they read the score, the end view, the loss dialog and the ResultActivity
 * intent. The App prefs "best" and "stars" plus resource id are checked against each game's
 * outcome. The song plays in AppTest's MusicService, so its position shows how far a game got.
 */
package com.android.pianotilesgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.android.pianotilesgame.model.Music;
import com.android.pianotilesgame.support.TileView;
import com.beenuangdevs.musicgame.pianotiles.lns.R;
import com.google.android.gms.ads.FullScreenAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GameTest extends AppTest {
    private final Music song = FragmentFavor.loadAllMusic().get(0);
    /**
     * start reassigns these, so a test can play several games in a row, and the helpers always act
     * on the latest one.
     */
    private ActivityController<GameActivity> game;
    private TileView tiles;

    private GameActivity start() {
        game = Robolectric.buildActivity(GameActivity.class, new Intent(app, GameActivity.class).putExtra("music", song)).setup();
        tiles = game.get().findViewById(R.id.tile_view);
        game.get().findViewById(R.id.start_view).performClick();
        return game.get();
    }

    private void tap(float x, float y) {
        // A single ACTION_DOWN at view coordinates is the whole tap; no up event is sent.
        tiles.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    /** Waits (up to two seconds) until the next tile shows, then taps it. */
    private void scoreNext() {
        // Polls in 16 ms steps, because a tile counts only once its top is at 0 or below. If none
        // appears within 2000 ms, nextTile stays null and the tap throws.
        for (int wait = 0; wait < 2000 && (tiles.nextTile() == null || tiles.nextTile().top < 0); wait += 16) idle(16);
        tap(tiles.nextTile().centerX(), tiles.nextTile().centerY());
    }

    private String shown(int id) {
        return text(game.get().findViewById(android.R.id.content), id);
    }

    private Intent loseAndDecline() {
        // Three idle seconds without a tap let a tile pass and end the game, opening the continue
        // dialog. Declining it starts the result screen.
        idle(3000);
        ShadowDialog.getLatestDialog().findViewById(R.id.decline).performClick();
        return shadowOf(game.get()).getNextStartedActivity();
    }

    @Test
    public void tappedTilesScoreAMissEndsTheGameAndResultsAreKeptWhenHigher() {
        App.putInt("best" + song.resourceId, 1);
        GameActivity activity = start();
        assertEquals("Ode To Joy", shown(R.id.title));
        assertEquals("Best Score: 1", shown(R.id.best));
        for (int i = 0; i < 3; i++) scoreNext();
        assertEquals("3", shown(R.id.score_view));
        ProgressBar progress = activity.findViewById(R.id.progress);
        assertEquals(SONG_MILLIS, progress.getMax());
        assertTrue(progress.getProgress() > 0);

        Intent result = loseAndDecline();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.end_view).getVisibility());
        // Stars come from how far the song played, by integer division. A 1600 ms position gives
        // 3*1600/3000 = 1.
        int stars = 3 * musicService.getPosition() / SONG_MILLIS;
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(3, result.getIntExtra("score", -1));
        assertEquals(stars, result.getIntExtra("stars", -1));
        assertEquals(3, App.getInt("best" + song.resourceId, 0));
        assertEquals(stars, App.getInt("stars" + song.resourceId, 0));
        assertTrue(rows(Robolectric.setupActivity(MainActivity.class)).contains("1 Ode To Joy Best Score: 3"));

        start();
        // A second game that scores nothing keeps the higher stored best and stars, and the main
        // list then still shows 3.
        assertEquals(0, loseAndDecline().getIntExtra("score", -1));
        assertEquals(3, App.getInt("best" + song.resourceId, 0));
        assertEquals(stars, App.getInt("stars" + song.resourceId, 0));
    }

    @Test
    public void aTapOnEmptySpaceEndsTheGame() {
        start();
        scoreNext();
        scoreNext();
        RectF next = tiles.nextTile();
        // Adding half the width, modulo the width, hits the same height in the other half of the
        // view. With width 400 and centre 100 this gives 300.
        tap((next.centerX() + tiles.getWidth() / 2f) % tiles.getWidth(), next.centerY());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("2", shown(R.id.score_view));
    }

    @Test
    public void theSongsEndCompletesTheGameWithThreeStars() {
        start();
        // Taps any visible tile every 16 ms for the whole 3000 ms, so the game can end only when
        // the song runs out.
        for (int played = 0; played < SONG_MILLIS; played += 16) {
            RectF next = tiles.nextTile();
            if (next != null && next.top >= 0) tap(next.centerX(), next.centerY());
            idle(16);
        }
        Intent result = shadowOf(game.get()).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // A full play-through earns 3 stars. The score only has to show that several tiles were
        // hit.
        assertEquals(3, result.getIntExtra("stars", -1));
        assertEquals(3, App.getInt("stars" + song.resourceId, 0));
        assertTrue(result.getIntExtra("score", 0) > 5);
    }

    @Test
    public void leavingPausesAndResumeGoesOnAfterTheCountdown() {
        start();
        scoreNext();
        game.pause();
        RectF paused = tiles.nextTile();
        int position = musicService.getPosition();
        idle(1000);
        // While paused, neither the tiles nor the music move during a second of idling.
        assertEquals(paused, tiles.nextTile());
        assertEquals(position, musicService.getPosition());

        game.resume();
        game.get().findViewById(R.id.resume).performClick();
        // Resume runs a 3-2-1 countdown, one step per second, and the tiles stay frozen the whole
        // time.
        for (String count : new String[]{"3", "2", "1"}) {
            assertEquals(count, shown(R.id.countdown));
            assertEquals(paused, tiles.nextTile());
            idle(1000);
        }
        assertEquals(View.GONE, game.get().findViewById(R.id.countdown).getVisibility());
        idle(100);
        assertNotEquals(paused, tiles.nextTile());
        assertTrue(musicService.getPosition() > position);
    }

    @Test
    public void aVideoContinuesAfterALossAndWithoutOneTheGameStaysOver() {
        start();
        idle(3000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.accept).performClick();
        // Accepting with no video loaded shows the refusal toast and leaves the loss dialog up.
        idle(5000);
        assertEquals("Video Reward Not Ready. You Cannot Play", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // With FullScreenAd filled under the default ad type 1, accepting plays the video and
        // closes the dialog. Play then continues, so one more tile brings the score to 2.
        FullScreenAd.fillForTests = true;
        start();
        scoreNext();
        idle(3000);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.accept).performClick();
        idle(3100);
        assertFalse(dialog.isShowing());
        scoreNext();
        assertEquals("2", shown(R.id.score_view));
    }
}
