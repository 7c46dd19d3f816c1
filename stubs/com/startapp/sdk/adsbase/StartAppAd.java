// Stand-in for the StartApp ad service: only the members this app calls. A load readies an ad, a
// turn of the main looper later, only when a test has set fillForTests; a shown ad reports itself
// displayed, then hidden, on a later turn of the main looper.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppAd extends Ad {
    public enum AdMode { REWARDED_VIDEO }

    public static boolean fillForTests;

    private boolean ready;

    public StartAppAd(Context context) {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> ready = fillForTests);
    }

    /**
     * The mode is ignored here, unlike the real StartAppAd, which loads a rewarded video for
     * REWARDED_VIDEO.
     */
    public void loadAd(AdMode mode) {
        loadAd();
    }

    public boolean isReady() {
        return ready;
    }

    public boolean showAd(AdDisplayListener listener) {
        if (!ready) {
            listener.adNotDisplayed(this);
            return false;
        }
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.adDisplayed(this);
            listener.adHidden(this);
        });
        return true;
    }
}
