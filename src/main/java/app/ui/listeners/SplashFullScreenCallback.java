package app.ui.listeners;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivitySplash;

public final class SplashFullScreenCallback extends l.d_2 {
    public final ActivitySplash splash;

    public SplashFullScreenCallback(ActivitySplash splash) {
        this.splash = splash;
    }

    /**
     * Clears the stored ad before navigating away from the splash screen.
     */
    @Override
    public void c() {
        splash.interstitialAd = null;
        splash.navigateToNextScreen();
    }

    @Override
    public void e(w3.a_2 adError) {
        // An error clears the ad but does not navigate on from here.
        splash.interstitialAd = null;
    }

    @Override
    public void b() {
    }

    @Override
    public void f() {
    }

    @Override
    public void h() {
    }
}
