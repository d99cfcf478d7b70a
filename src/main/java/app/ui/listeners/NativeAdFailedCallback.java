/*
 * Ad listener for the settings screen's native ad that reacts only to a failed load. A successful
 * load keeps AdListener's empty default, so both views stay as they were.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

public final class NativeAdFailedCallback extends AdListener {
    /**
     * Read only when a load fails, so the activity's widgetSettingBinding must be set before the
     * ad request can fail.
     */
    public final ActivityWidgetSetting setting;

    public NativeAdFailedCallback(ActivityWidgetSetting setting) {
        this.setting = setting;
    }

    /**
     * A failed native ad load hides both the native ad frame and its placeholder, so no empty gap is
     * left.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        setting.widgetSettingBinding.flNative.setVisibility(View.GONE);
        setting.widgetSettingBinding.tvAdPlace.setVisibility(View.GONE);
    }
}
