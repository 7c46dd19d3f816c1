// Stand-in for the Google Mobile Ads (AdMob) service, not one of its classes: what its interstitial
// and rewarded stand-ins share. No ad loads (the failed-load callback, a turn of the main looper
// later) unless a test sets fillForTests; a loaded ad's show reports it shown, then dismissed, on a
// later turn of the main looper, as a real ad closes after the user does.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    public static boolean fillForTests;

    private FullScreenContentCallback fullScreenContentCallback;

    protected static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    protected static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.");
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    protected void showThen(Runnable reward) {
        // Shown, reward and dismissed all run in one posted task, and onAdImpression, which real
        // ads report, never fires here.
        post(() -> {
            if (fullScreenContentCallback != null) fullScreenContentCallback.onAdShowedFullScreenContent();
            reward.run();
            if (fullScreenContentCallback != null) fullScreenContentCallback.onAdDismissedFullScreenContent();
        });
    }
}
