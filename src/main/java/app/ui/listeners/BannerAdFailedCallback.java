package app.ui.listeners;

import android.view.View;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

public final class BannerAdFailedCallback extends w3.c_2 {
    public final ActivityWidgetSetting setting;

    public BannerAdFailedCallback(ActivityWidgetSetting setting) {
        this.setting = setting;
    }

    /**
     * A failed banner load hides both the banner layout and its spacer, so no empty gap is left.
     */
    @Override
    public void b(w3.k_2 loadAdError) {
        setting.widgetSettingBinding.bannerAdLayout.setVisibility(View.GONE);
        setting.widgetSettingBinding.bannerAdSpace.setVisibility(View.GONE);
    }
}
