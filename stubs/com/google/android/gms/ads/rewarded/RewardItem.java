// Stand-in for the Google Mobile Ads (AdMob) service: the reward a finished video hands out.
package com.google.android.gms.ads.rewarded;

/**
 * This stub has no getAmount or getType, unlike the real reward item.
 */
public class RewardItem {
}
