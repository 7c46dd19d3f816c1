// Stand-in for the Google Mobile Ads (AdMob) service: only the members this app calls.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        post(() -> {
            if (fillForTests) callback.onAdLoaded(new RewardedAd());
            else callback.onAdFailedToLoad(noFill());
        });
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // The reward always fires before dismissal here, while the real ad grants it only when the
        // user earns it.
        showThen(() -> listener.onUserEarnedReward(new RewardItem()));
    }
}
