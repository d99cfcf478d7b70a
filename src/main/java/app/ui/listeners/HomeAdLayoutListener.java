/*
 * Loads the home screen's adaptive banner once layout has run. On the first global-layout callback
 * it sets the activity's adLoaded flag, sets the home banner ad unit, sizes the banner from the ad
 * container's width in dp and sends a request. Later callbacks see the flag and do nothing. The
 * flag lives on the activity, so it must be false when this listener is attached, or the banner is
 * never set up.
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

import photo.widget.widgetsmith.homescreen.widget.activities.ActivityHome;

import databinding.ActivityHomeBinding;

public final class HomeAdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ActivityHome activity;

    @Override
    public final void onGlobalLayout() {
        // the banner is set up only on the first layout pass
        if (!activity.adLoaded) {
            activity.adLoaded = true;
            activity.adView.setAdUnitId(activity.getResources().getString(R.string.banner_ad_home));
            AdView adView = activity.adView;
            float screenWidth;
            DisplayMetrics displayMetrics;
            // From API 30 the width comes from the current window bounds; older versions fill a
            // DisplayMetrics from the default display and use its width and density.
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
            // Example: a 1080 px container at density 2.75 gives 1080 / 2.75 = 392.7, and the int
            // cast passes 392 dp as the banner width.
            float density = displayMetrics.density;
            ActivityHomeBinding binding = activity.activityHomeBinding;
            // The container reports 0 until it has been measured.
            float containerWidth = binding.adContainer.getWidth();
            // the screen width is used while the container has no width yet
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) ((containerWidth != 0.0F ? containerWidth : screenWidth) / density)));
            AdRequest.Builder builder = new AdRequest.Builder();
            activity.adView.loadAd(builder.build());
        }
    }

    public HomeAdLayoutListener(ActivityHome activity) {
        this.activity = activity;
    }
}
