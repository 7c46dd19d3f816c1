/*
 * These are plain public statics, not constants, so any code may change the ad choice at run time
 * and later reads see the new value.
 */
package com.android.pianotilesgame;

/**
 * Ad settings read by BaseActivity. adType picks the network: "1" AdMob, "2" StartApp, "3" Appodeal.
 * The unit ids are AdMob's published test units and the Appodeal key a placeholder.
 */
public class AdConfig {
    public static String adType = "1";
    public static String appodealAppKey = "appodeal-app-key";
    public static boolean testingEnabled = true;
    public static String interstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712";
    public static String rewardedAdUnitId = "ca-app-pub-3940256099942544/5224354917";
}
