package app.ui.listeners;

import java.util.Timer;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivitySplash;

public final class SplashAdLoadCallback extends g4.b_2 {
    public final ActivitySplash splash;

    public SplashAdLoadCallback(ActivitySplash splash) {
        this.splash = splash;
    }

    /**
     * Stores the ad and attaches the splash's full-screen callback to it.
     */
    @Override
    public void g(Object loadedAd) {
        g4.a_2 interstitialAd = (g4.a_2) loadedAd;
        splash.interstitialAd = interstitialAd;
        interstitialAd.c(splash.fullScreenContentCallback);

        // The timer is cancelled only while the wait is still active. A load arriving after the
        // timeout leaves everything else unchanged.
        if (splash.isSplashActive) {
            ((Timer) splash.timerHolder.a()).cancel();
            splash.isSplashActive = false;
        }
    }

    @Override
    public void d(w3.k_2 loadAdError) {
        splash.interstitialAd = null;
    }
}
