package app.ui.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

public final class SettingFullScreenCallback extends FullScreenContentCallback {
    public final ActivityWidgetSetting setting;

    public SettingFullScreenCallback(ActivityWidgetSetting setting) {
        this.setting = setting;
    }

    /**
     * Clears the used ad. An ad shown on Save returns the result; otherwise the next ad is
     * loaded.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        setting.interstitialAd = null;
        if (setting.isInterstitialShowing) {
            setting.returnResult();
        } else {
            setting.loadInterstitialAd();
        }
    }

    /**
     * An error clears the ad as a dismissal does: an ad that failed on Save still returns the
     * result; otherwise the next ad is loaded.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        setting.interstitialAd = null;
        if (setting.isInterstitialShowing) {
            setting.returnResult();
        } else {
            setting.loadInterstitialAd();
        }
    }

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
