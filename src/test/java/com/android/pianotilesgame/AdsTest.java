/*
 * Checks, for each of the three values of AdConfig.adType, how ads sit between the play button and
 * the game, and whether a rewarded video lets its task run. Each pass sets the type before it
 * builds a new MainActivity. idle then lets the ads' posted callbacks run.
 */
package com.android.pianotilesgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.appodeal.ads.Appodeal;
import com.beenuangdevs.musicgame.pianotiles.lns.R;
import com.google.android.gms.ads.FullScreenAd;
import com.startapp.sdk.adsbase.StartAppAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AdsTest extends AppTest {
    private static final String[] AD_TYPES = {"1", "2", "3"};

    /**
     * Makes every ad double report a loaded ad. AppTest.host clears these flags again before each
     * test.
     */
    private void fillAll() {
        FullScreenAd.fillForTests = true;
        StartAppAd.fillForTests = true;
        Appodeal.fillForTests = true;
    }

    @Test
    public void withoutAnAdPlayOpensTheGameAtOnceForEveryAdType() {
        for (String adType : AD_TYPES) {
            AdConfig.adType = adType;
            MainActivity main = Robolectric.setupActivity(MainActivity.class);
            clickInRow(main, "Ode To Joy", R.id.play);
            assertEquals(adType, GameActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aLoadedInterstitialOpensTheGameWhenItClosesAndLoadsAgain() {
        fillAll();
        for (String adType : AD_TYPES) {
            AdConfig.adType = adType;
            MainActivity main = Robolectric.setupActivity(MainActivity.class);
            // Two rounds per type check that an ad is available again after the first one has
            // closed.
            for (int show = 0; show < 2; show++) {
                main.findViewById(R.id.list).findViewById(R.id.play).performClick();
                // A loaded interstitial holds the game back. The click itself starts nothing, and
                // the game opens only once the ad's close callback runs on the looper.
                assertNull(adType, shadowOf(main).getNextStartedActivity());
                idle(100);
                assertEquals(adType, GameActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void theRewardedVideoGatesItsCallback() {
        // A one-element array lets the anonymous tasks bump a counter that the test reads
        // afterwards.
        int[] runs = {0};
        for (String adType : AD_TYPES) {
            AdConfig.adType = adType;
            MainActivity main = Robolectric.setupActivity(MainActivity.class);
            ShadowToast.reset();
            main.showRewardedAd(main.new AdReloadTask() {
                @Override
                public void run() {
                    runs[0]++;
                }
            });
            idle(100);
            assertEquals(adType, 0, runs[0]);
            // With nothing loaded, types 1 and 3 show the refusal toast and type 2 shows none. In
            // every case the task never runs.
            assertEquals(adType, adType.equals("2") ? null : "Video Reward Not Ready. You Cannot Play", ShadowToast.getTextOfLatestToast());
        }
        fillAll();
        for (String adType : AD_TYPES) {
            AdConfig.adType = adType;
            MainActivity main = Robolectric.setupActivity(MainActivity.class);
            main.showRewardedAd(main.new AdReloadTask() {
                @Override
                public void run() {
                    runs[0]++;
                }
            });
            idle(100);
        }
        // Only the second loop, with ads filled, runs the task: once for each of the three types.
        assertEquals(3, runs[0]);
    }
}
