/*
 * Loads the banner on the photo shapes screen once layout has run. The first global-layout
 * callback sets the activity's adLoaded flag and applies the photo-shape ad unit. It then sizes
 * the banner from the flShapesBanner width in dp and sends one request. Any later callback sees
 * the flag already set and returns without doing anything. Because the flag is stored on the
 * activity, it must be false when this listener is attached, or no banner is set up.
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

import photo.widget.widgetsmith.homescreen.widget.activities.ActivityPhotoShapes;

import databinding.ActivityPhotoShapesBinding;

public final class ShapesAdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ActivityPhotoShapes activity;

    @Override
    public final void onGlobalLayout() {
        // the banner is set up only on the first layout pass
        if (!activity.adLoaded) {
            activity.adLoaded = true;
            activity.adView.setAdUnitId(activity.getResources().getString(R.string.banner_ad_photo_shape));
            AdView adView = activity.adView;
            float screenWidth;
            DisplayMetrics displayMetrics;
            // From API 30 the width is taken from the current window bounds; earlier versions read
            // width and density from the default display's metrics.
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
            // Pixels are divided by density to get dp. Example: a 1440 px screen width at density
            // 3.5 gives 411.4, and the cast passes 411.
            float density = displayMetrics.density;
            ActivityPhotoShapesBinding binding = activity.photoShapesBinding;
            // Width in pixels; it stays 0 until flShapesBanner has been laid out, and then the
            // screen width is used.
            float containerWidth = binding.flShapesBanner.getWidth();
            // the screen width is used while the container has no width yet
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) ((containerWidth != 0.0F ? containerWidth : screenWidth) / density)));
            AdRequest.Builder builder = new AdRequest.Builder();
            activity.adView.loadAd(builder.build());
        }
    }

    public ShapesAdLayoutListener(ActivityPhotoShapes activity) {
        this.activity = activity;
    }
}
