/*
 * Handles the splash screen's interstitial load. On success it stores the ad and attaches the
 * splash's adEventListener. If the splash is still active, it cancels the splash timer and clears
 * isSplashActive, the same end state SplashTimeoutTask reaches. A failed load clears the ad.
 */
package app.ui.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivitySplash;

public final class SplashAdLoadCallback extends InterstitialAdLoadCallback {
    public final ActivitySplash splash;

    public SplashAdLoadCallback(ActivitySplash splash) {
        this.splash = splash;
    }

    @Override
    public void onAdLoaded(InterstitialAd loadedAd) {
        splash.interstitialAd = loadedAd;
        loadedAd.setFullScreenContentCallback(splash.adEventListener);

        // Once the timeout has run, isSplashActive is already false and this block is skipped.
        if (splash.isSplashActive) {
            splash.getTimerHolder().getValue().cancel();
            splash.isSplashActive = false;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        splash.interstitialAd = null;
    }
}
