/*
 * Sets up and loads the activity's banner ad on the first layout pass that finds the activity's
 * flag unset. It takes the ad unit id from a string resource. It then takes a pixel width: the
 * window width from WindowMetrics on API 30 and up, or from DisplayMetrics below that, replaced by
 * the banner container's width once that is nonzero. It divides the width by the screen density to
 * get dp, picks an anchored adaptive size for the current orientation, and loads a new AdRequest.
 */
package app.ui.listeners;

import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.view.WindowMetrics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import photo.widget.widgetsmith.homescreen.widget.R;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

/**
 * Global layout fires repeatedly; isInitialLayoutDone makes the banner set up and load only once.
 */
public final class BannerAdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ActivityWidgetSetting setting;

    public BannerAdLayoutListener(ActivityWidgetSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onGlobalLayout() {
        if (!setting.isInitialLayoutDone) {
            // The flag is set before any other step, so later layout passes skip all of this even
            // if a step below throws.
            setting.isInitialLayoutDone = true;
            setting.bannerView.setAdUnitId(setting.getResources().getString(R.string.banner_ad_widget_setting));

            float density;
            float adWidth;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowMetrics windowMetrics = setting.getWindowManager().getCurrentWindowMetrics();
                adWidth = windowMetrics.getBounds().width();
                density = setting.getResources().getDisplayMetrics().density;
            } else {
                Display display = setting.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                adWidth = outMetrics.widthPixels;
                density = outMetrics.density;
            }
            // Use the ad container's width once it is laid out, otherwise the window width
            float containerWidth = setting.widgetSettingBinding.flBanner.getWidth();
            if (containerWidth != 0) {
                adWidth = containerWidth;
            }
            // The cast drops the fraction: a 1080 px container at density 2.75 gives 392.7, passed
            // as 392 dp.
            setting.bannerView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(setting, (int) (adWidth / density)));
            setting.bannerView.loadAd(new AdRequest.Builder().build());
        }
    }
}
