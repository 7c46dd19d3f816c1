/*
 * Base for the game's screens: it makes each one full screen with no title and preloads an
 * interstitial and a rewarded ad from three ad libraries (Google Mobile Ads, StartApp and
 * Appodeal). AdConfig.adType picks which library showInterstitial and showRewardedAd use. Each
 * show takes an AdReloadTask as callback. Its run reloads both ad kinds, and subclasses override
 * it to do their next step first and then call super.run. Loaded ads are kept in fields until they
 * are shown, then cleared so the same ad is not shown twice. shareApp and showStars are small
 * helpers shared by the screens.
 */
package com.android.pianotilesgame;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.beenuangdevs.musicgame.pianotiles.lns.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set only by the asynchronous load callback, so it is null right after startup, after a
     * failed load and after each show.
     */
    private InterstitialAd interstitialAd;

    private RewardedAd rewardedAd;

    private StartAppAd startAppAd;

    /**
     * Replaced by a fresh instance on every loadRewardedAd call, unlike startAppAd, which is
     * created once and reloaded.
     */
    private StartAppAd startAppRewardedAd;

    private void loadInterstitialAd() {
        // Skips loading while the activity closes, for example when a callback reload runs just
        // before finish.
        if (isFinishing()) return;
        // One StartApp interstitial object per activity is reused. Only loadAd is repeated on each
        // reload.
        if (startAppAd == null) {
            startAppAd = new StartAppAd(this);
            Log.d("startapp","Startapp new");
        }
        startAppAd.loadAd();

        // Appodeal is initialized again on every reload, for both interstitial and rewarded video,
        // before its ads are checked with isLoaded.
        Appodeal.initialize(this, AdConfig.appodealAppKey, Appodeal.INTERSTITIAL | Appodeal.REWARDED_VIDEO);
        Appodeal.setTesting(AdConfig.testingEnabled);
        AdRequest adRequest = new AdRequest.Builder()
                        .addKeyword(getString(R.string.hpk_admob1))
                        .addKeyword(getString(R.string.hpk_admob2))
                        .addKeyword(getString(R.string.hpk_admob3))
                        .addKeyword(getString(R.string.hpk_admob4))
                        .addKeyword(getString(R.string.hpk_admob5))
                .build();
        // Loading is asynchronous. Until onAdLoaded runs, showInterstitial with adType "1" finds
        // null and goes straight to the callback.
        InterstitialAd.load(this, AdConfig.interstitialAdUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i("", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("", loadAdError.toString());
                        interstitialAd = null;

                    }
                });
        Log.e("ADS", this.getClass().getSimpleName() + " admob loading");
    }

    private void loadRewardedAd() {
        Appodeal.initialize(this, AdConfig.appodealAppKey, Appodeal.INTERSTITIAL | Appodeal.REWARDED_VIDEO);
        Appodeal.setTesting(AdConfig.testingEnabled);
        // The StartApp video loads ahead too, as loading is asynchronous; showRewardedAd checks it.
        startAppRewardedAd = new StartAppAd(this);
        startAppRewardedAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Like the interstitial, the rewarded ad is null until onAdLoaded. showRewardedAd then
        // shows a toast instead of playing.
        RewardedAd.load(this, AdConfig.rewardedAdUnitId,
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("TAG", loadAdError.toString());
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd = ad;
                        Log.d("TAG", "Ad was loaded.");
                    }
                });
    }

    public void shareApp() {
        // Sends plain text through the system chooser. The text holds the app name and a store
        // link built from this package's name, so each build shares its own page.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hai, let's play " + getString(R.string.app_name) + ". Download now on Google Play! https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    /**
     * Fills one star image for each star earned and shows the others empty.
     */
    void showStars(int stars, ImageView... images) {
        // Example: stars = 2 with three images gives indices 0 and 1 filled and index 2 empty.
        // Stars of 0 or less leave all empty; more stars than images fill them all.
        for (int i = 0; i < images.length; i++) {
            images[i].setImageResource(stars > i ? R.drawable.ic_star_fill : R.drawable.ic_star_border);
        }
    }

    /**
     * When an ad closes or fails to show, or when none is ready, the callback runs and the caller's
     * next step continues. An adType other than "1", "2" or "3" matches no case, and the callback never
     * runs.
     */
    public void showInterstitial(final AdReloadTask callback) {
        switch (AdConfig.adType) {
            case "1":
                // Called before this ad is reused: setting interstitialAd to null after a close or
                // a failure means the next show waits for the reload the callback starts.
                if (interstitialAd != null){
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.e("ADS", BaseActivity.this.getClass().getSimpleName() + " admob closed");
                            callback.run();
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            callback.run();
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                        }

                        @Override
                        public void onAdImpression() {
                        }

                        @Override
                        public void onAdClicked() {
                        }
                    });
                    // The callback does not run here but from the dismiss or failure callback
                    // above, so the caller's next step follows the ad's close.
                    interstitialAd.show(this);
                } else {
                    callback.run();
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                break;
            case "2":
                // Without a ready StartApp ad the caller's step runs at once, just as for adType
                // "1".
                if (startAppAd != null && startAppAd.isReady()) {
                    startAppAd.showAd(new AdDisplayListener() {
                        @Override
                        public void adHidden(Ad ad) {
                            callback.run();
                        }

                        @Override
                        public void adDisplayed(Ad ad) {
                        }

                        @Override
                        public void adClicked(Ad ad) {
                        }

                        @Override
                        public void adNotDisplayed(Ad ad) {
                            callback.run();
                        }
                    });
                } else {
                    callback.run();
                }
                break;
            case "3":

                // Appodeal keeps one set of interstitial callbacks for the app. They are replaced
                // on every call, so a close reaches this call's callback only. They are set before
                // show so that the close event is caught.
                Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                    @Override
                    public void onInterstitialLoaded(boolean b) {
                    }

                    @Override
                    public void onInterstitialFailedToLoad() {
                    }

                    @Override
                    public void onInterstitialShown() {
                    }

                    @Override
                    public void onInterstitialShowFailed() {
                        callback.run();
                    }

                    @Override
                    public void onInterstitialClicked() {
                    }

                    @Override
                    public void onInterstitialExpired() {
                    }

                    @Override
                    public void onInterstitialClosed() {
                        callback.run();
                    }
                });
                // When nothing is loaded, the callback runs right away and the caller is not held
                // up.
                if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                    Appodeal.show(this, Appodeal.INTERSTITIAL);
                } else {
                    callback.run();
                }
                break;
        }
    }

    public void showRewardedAd(final AdReloadTask callback) {

        switch (AdConfig.adType) {
            case "1":
                // Unlike showInterstitial, no ad means no callback: the caller's step is blocked
                // and only a toast explains why.
                if (rewardedAd != null) {
                    // The reward listener marks the reward earned. The caller's step runs from
                    // onAdDismissedFullScreenContent only then; else the video just loads again.
                    final boolean[] earned = {false};
                    rewardedAd.show(this, rewardItem -> {
                        Log.d("TAG", "The user earned the reward.");
                        earned[0] = true;
                    });
                    rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "Ad dismissed fullscreen content.");
                            if (earned[0]) callback.run(); else loadRewardedAd();
                            rewardedAd = null;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.e("TAG", "Ad failed to show fullscreen content.");
                            // A failure to show only clears the reference; the callback does not
                            // run and no reload starts here.
                            rewardedAd = null;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d("TAG", "Ad showed fullscreen content.");
                        }

                        @Override
                        public void onAdImpression() {
                            Log.d("TAG", "Ad recorded an impression.");
                        }

                        @Override
                        public void onAdClicked() {
                            Log.d("TAG", "Ad was clicked.");
                        }
                    });
                } else {
                    Log.d("TAG", "The rewarded ad wasn't ready yet.");
                    Toast.makeText(BaseActivity.this, "Video Reward Not Ready. You Cannot Play", Toast.LENGTH_LONG).show();
                }
                break;
            case "2": {
                // The rewarded StartAppAd was loaded in loadRewardedAd; a new one loads after each show.
                if (startAppRewardedAd.isReady()) {
                    startAppRewardedAd.showAd(new AdDisplayListener() {
                        @Override
                        public void adHidden(Ad ad) {
                            callback.run();
                        }

                        @Override
                        public void adDisplayed(Ad ad) {
                            // empty
                        }

                        @Override
                        public void adClicked(Ad ad) {
                            // empty
                        }

                        @Override
                        public void adNotDisplayed(Ad ad) {
                            // empty
                        }

                    });
                }
            }
            break;
            case "3": {
                // The toast covers the not-loaded case. The callbacks below are still registered
                // either way.
                if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
                    Appodeal.show(this, Appodeal.REWARDED_VIDEO);
                } else {
                    Toast.makeText(BaseActivity.this, "Video Reward Not Ready. You Cannot Play", Toast.LENGTH_LONG).show();
                }

                Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
                    @Override
                    public void onRewardedVideoLoaded(boolean b) {

                    }

                    @Override
                    public void onRewardedVideoFailedToLoad() {
                    }

                    @Override
                    public void onRewardedVideoShown() {

                    }

                    @Override
                    public void onRewardedVideoShowFailed() {

                    }

                    @Override
                    public void onRewardedVideoFinished(double v, String s) {
                        // The caller's step runs only when the video finishes. Closing it early,
                        // or a failure to show, does nothing.
                        callback.run();
                    }

                    @Override
                    public void onRewardedVideoClosed(boolean b) {

                    }

                    @Override
                    public void onRewardedVideoExpired() {

                    }

                    @Override
                    public void onRewardedVideoClicked() {

                    }
                });
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme and window features are set before super.onCreate because requestWindowFeature
        // must come before any content is added, which subclasses do in their own setContentView.
        setTheme(R.style.AppTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Both ad kinds start loading as soon as any screen is created, so they may be ready by
        // the first show.
        loadInterstitialAd();
        loadRewardedAd();
    }


    /**
     * An inner class, so run can call this activity's private load methods. Subclasses override
     * run to do their step and then call super.run, which reloads both ads after each show.
     */
    public class AdReloadTask implements Runnable {

        @Override
        public void run() {
            loadInterstitialAd();
            loadRewardedAd();
        }
    }

}
