/*
 * Keeps the last loaded interstitial on the settings activity and attaches the activity's shared
 * fullScreenContentCallback to it, so dismissal and show errors go to that callback. A failed load
 * sets the field back to null.
 */
package app.ui.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final ActivityWidgetSetting setting;

    public InterstitialLoadCallback(ActivityWidgetSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onAdLoaded(InterstitialAd loadedAd) {
        setting.interstitialAd = loadedAd;
        // The content callback is attached here, on load, before the ad is ever shown.
        loadedAd.setFullScreenContentCallback(setting.fullScreenContentCallback);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        setting.interstitialAd = null;
    }
}
