package app.ui.listeners;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

public final class InterstitialLoadCallback extends g4.b_2 {
    public final ActivityWidgetSetting setting;

    public InterstitialLoadCallback(ActivityWidgetSetting setting) {
        this.setting = setting;
    }

    /**
     * Keeps the loaded ad and attaches the activity's full-screen callback. Unlike the splash
     * version, no timer is touched.
     */
    @Override
    public void g(Object loadedAd) {
        g4.a_2 interstitialAd = (g4.a_2) loadedAd;
        setting.interstitialAd = interstitialAd;
        interstitialAd.c(setting.fullScreenContentCallback);
    }

    /**
     * A failed load leaves no ad stored.
     */
    @Override
    public void d(w3.k_2 loadAdError) {
        setting.interstitialAd = null;
    }
}
