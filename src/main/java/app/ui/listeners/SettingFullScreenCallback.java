package app.ui.listeners;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

public final class SettingFullScreenCallback extends l.d_2 {
    public final ActivityWidgetSetting setting;

    public SettingFullScreenCallback(ActivityWidgetSetting setting) {
        this.setting = setting;
    }

    /**
     * Clears the used ad. A pending photo change returns the result; otherwise the next ad is
     * loaded.
     */
    @Override
    public void c() {
        setting.interstitialAd = null;
        if (setting.hasPendingPhotoChange) {
            setting.returnResult();
        } else {
            setting.loadInterstitialAd();
        }
    }

    /**
     * An error only clears the ad; nothing is reloaded here.
     */
    @Override
    public void e(w3.a_2 adError) {
        setting.interstitialAd = null;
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
