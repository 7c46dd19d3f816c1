/*
 * Every test here runs on this base. Before each test it fixes media timing, routes bindService to
 * a MusicService built by Robolectric, selects ad type 1 and empties all ads. Subclasses then
 * drive activities through these helpers, which read and click RecyclerView rows and advance the
 * main looper's virtual clock.
 */
package com.android.pianotilesgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.Appodeal;
import com.beenuangdevs.musicgame.pianotiles.lns.R;
import com.google.android.gms.ads.FullScreenAd;
import com.startapp.sdk.adsbase.StartAppAd;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the host's part: MediaPlayer gets media info (every track lasts SONG_MILLIS), and
 * bindService hands over a MusicService, as the system would. No ad loads until a test says so.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Every MediaPlayer reports this length. GameTest derives stars from it: a 1500 ms position
     * gives 3*1500/3000 = 1.
     */
    static final int SONG_MILLIS = 3000;

    protected final Application app = RuntimeEnvironment.getApplication();
    protected MusicService musicService;

    @Before
    public void host() {
        // Any data source counts as 3000 ms long with no preparation delay, so playback and the
        // song's end follow only the clock that idle advances.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SONG_MILLIS, 0));
        musicService = Robolectric.setupService(MusicService.class);
        // Without this, bindService connects nothing. With it, the app's connection receives the
        // binder of the service created just above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), musicService.onBind(null));
        AdConfig.adType = "1";
        FullScreenAd.fillForTests = false;
        StartAppAd.fillForTests = false;
        Appodeal.fillForTests = false;
    }

    /**
     * Posted work and timers on the main looper run only when a test advances its clock here.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The rows the list shows, each as "number title best", hidden ones left out. */
    static List<String> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row is skipped both when it is not visible and when it is laid out with zero
            // height.
            if (row.getVisibility() == View.VISIBLE && row.getHeight() > 0) {
                rows.add(text(row, R.id.number) + " " + text(row, R.id.title) + " " + text(row, R.id.best));
            }
        }
        return rows;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Clicks the view with this id in the row that shows the song with this title. */
    static void clickInRow(Activity activity, String title, int id) {
        RecyclerView list = activity.findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every matching row is clicked, not only the first. Idling afterwards lets any work
            // the click posted finish.
            if (text(list.getChildAt(i), R.id.title).equals(title)) list.getChildAt(i).findViewById(id).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
