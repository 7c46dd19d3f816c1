// Stand-in for the Appodeal ad service: only the members this app calls. Nothing is loaded unless a
// test sets fillForTests, and then only the ad types that initialize named; a loaded ad's show
// reports it shown, then closed (a rewarded video finished), on a later turn of the main looper,
// to the callbacks set by then.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int REWARDED_VIDEO = 128;

    public static boolean fillForTests;

    private static int initializedTypes;
    private static InterstitialCallbacks interstitialCallbacks;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;

    /**
     * This stub ignores context and appKey and only records the type bits, while Appodeal itself
     * uses the key to start fetching ads of those types.
     */
    public static void initialize(Context context, String appKey, int adTypes) {
        initializedTypes |= adTypes;
    }

    /**
     * Empty in this stub; in Appodeal it switches the SDK to test ads.
     */
    public static void setTesting(boolean testing) {
    }

    public static boolean isLoaded(int adType) {
        return fillForTests && (initializedTypes & adType) != 0;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    public static boolean show(Activity activity, int adType) {
        if (!isLoaded(adType)) return false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adType == INTERSTITIAL && interstitialCallbacks != null) {
                interstitialCallbacks.onInterstitialShown();
                interstitialCallbacks.onInterstitialClosed();
            } else if (adType == REWARDED_VIDEO && rewardedVideoCallbacks != null) {
                rewardedVideoCallbacks.onRewardedVideoShown();
                rewardedVideoCallbacks.onRewardedVideoFinished(1, "reward");
                rewardedVideoCallbacks.onRewardedVideoClosed(true);
            }
        });
        return true;
    }
}
