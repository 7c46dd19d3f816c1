// Stand-in for the Google Mobile Ads (AdMob) service: only the members this app calls.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    /**
     * The context, ad unit id and request are ignored, so only fillForTests decides the outcome.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        post(() -> {
            if (fillForTests) callback.onAdLoaded(new InterstitialAd());
            else callback.onAdFailedToLoad(noFill());
        });
    }

    public void show(Activity activity) {
        showThen(() -> { });
    }
}
