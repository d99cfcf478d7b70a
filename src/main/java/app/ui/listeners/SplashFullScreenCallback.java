/*
 * Ends the splash interstitial. Both a dismissal and a failure to show clear the stored ad and
 * call navigateToNextScreen. Clicks, impressions and the shown event do nothing.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivitySplash;

public final class SplashFullScreenCallback extends FullScreenContentCallback {
    public final ActivitySplash splash;

    public SplashFullScreenCallback(ActivitySplash splash) {
        this.splash = splash;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared before navigating, so the splash no longer holds the ad that was just used.
        splash.interstitialAd = null;
        splash.navigateToNextScreen();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // An error clears the ad and moves on, as a dismissal does.
        splash.interstitialAd = null;
        splash.navigateToNextScreen();
    }

    /**
     * The empty overrides below leave these events without any effect.
     */
    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
