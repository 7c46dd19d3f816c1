/*
 * Covers two music paths. The first is the menu track in the started service named service,
 * switched from AboutActivity through the default "music" preference. The second is song playback
 * through MusicService's play, pause, resume and release, timed by AppTest's 3000 ms media info
 * and advanced by idling.
 */
package com.android.pianotilesgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.beenuangdevs.musicgame.pianotiles.lns.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

public class MusicTest extends AppTest {

    private boolean musicOn() {
        // The preference defaults to true, so music counts as on until something stores false.
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean("music", true);
    }

    @Test
    public void settingsSwitchKeepsMusicAndStartsOrStopsIt() {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        CompoundButton musicSwitch = about.findViewById(R.id.switch1);
        assertTrue(musicSwitch.isChecked());

        musicSwitch.performClick();
        assertFalse(musicOn());
        // Switching off stores false and stops the menu service at once.
        assertEquals(service.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        about.findViewById(R.id.tutup).performClick();
        assertTrue(about.isFinishing());

        about = Robolectric.setupActivity(AboutActivity.class);
        musicSwitch = about.findViewById(R.id.switch1);
        assertFalse(musicSwitch.isChecked());
        musicSwitch.performClick();
        assertTrue(musicOn());
        assertTrue(shadowOf(app).getAllStartedServices().stream().anyMatch(intent -> intent.getComponent().getClassName().equals(service.class.getName())));
        about.onBackPressed();
        assertTrue(about.isFinishing());
    }

    @Test
    public void menuServiceLoopsItsTrackUntilStopped() {
        // Create, then one start command with start id 1, as startService would trigger.
        ServiceController<service> menu = Robolectric.buildService(service.class).create().startCommand(0, 1);
        // Reads the private player field by name, so renaming that field breaks this test.
        MediaPlayer player = ReflectionHelpers.getField(menu.get(), "player");
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        menu.destroy();
        // Destroying the service releases its player, which moves it to the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void songPlayerPlaysPausesResumesAndReleases() {
        boolean[] ended = {false};
        musicService.playMusic(R.raw.ode_to_joy, player -> ended[0] = true);
        idle(1000);
        assertEquals(SONG_MILLIS, musicService.getDuration());
        // The position follows virtual time exactly: one idled second gives 1000 ms.
        assertEquals(1000, musicService.getPosition());
        musicService.pauseMusic();
        idle(1000);
        assertEquals(1000, musicService.getPosition());
        musicService.resumeMusic();
        // After the paused second, idling the full length finishes the song and fires the
        // completion listener.
        idle(SONG_MILLIS);
        assertTrue(ended[0]);
        musicService.releaseMusic();
        // Once released, the service reports a duration of 0.
        assertEquals(0, musicService.getDuration());
    }
}
