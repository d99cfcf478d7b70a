/*
 * Loads the banner on the My Widgets screen after its layout has run. The first global-layout
 * callback sets the activity's adLoaded flag, applies the my-widgets ad unit, picks a banner width
 * in dp from the adContainer in widgetBinding and sends one ad request. Every later callback finds
 * the flag set and returns at once. The flag is on the activity, so it has to start out false, or
 * this listener never configures the banner.
 */
package app.ui.listeners;

import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.view.WindowMetrics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import photo.widget.widgetsmith.homescreen.widget.R;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivityMyWidgets;

import bindings.WidgetBinding;

public final class MyWidgetsAdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ActivityMyWidgets activity;

    @Override
    public final void onGlobalLayout() {
        // the banner is set up only on the first layout pass
        if (!activity.adLoaded) {
            activity.adLoaded = true;
            activity.adView.setAdUnitId(activity.getResources().getString(R.string.banner_ad_my_widgets));
            AdView adView = activity.adView;
            float screenWidth;
            DisplayMetrics displayMetrics;
            // API 30 and above read the width from the current window bounds and the density from
            // the resources; below that both come from the default display's metrics.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowMetrics currentWindowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
                screenWidth = currentWindowMetrics.getBounds().width();
                displayMetrics = activity.getResources().getDisplayMetrics();
            } else {
                Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                screenWidth = displayMetrics.widthPixels;
            }
            // Example: an unmeasured container (width 0) on a 720 px screen at density 2.0 gives
            // 720 / 2.0 = 360 dp for the adaptive size.
            float density = displayMetrics.density;
            WidgetBinding binding = activity.widgetBinding;
            // getWidth is in pixels and stays 0 until the container has been laid out.
            float containerWidth = binding.adContainer.getWidth();
            // the screen width is used while the container has no width yet
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) ((containerWidth != 0.0F ? containerWidth : screenWidth) / density)));
            AdRequest.Builder builder = new AdRequest.Builder();
            activity.adView.loadAd(builder.build());
        }
    }

    public MyWidgetsAdLayoutListener(ActivityMyWidgets activity) {
        this.activity = activity;
    }
}
