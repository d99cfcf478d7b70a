/* Stand-in for the Google Mobile Ads SDK's banner view; see MobileAds. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    /** With no fill the banner stays empty; a test ad is a plain labelled strip of the ad size. */
    public void loadAd(AdRequest request) {
        // The SDK throws IllegalStateException when the ad size or unit id is unset before loadAd;
        // this stub checks neither.
        MobileAds.post(() -> {
            // No fill returns silently here, while the SDK reports the failure to the view's
            // AdListener.
            if (!MobileAds.fills()) {
                return;
            }
            TextView label = new TextView(getContext());
            label.setText("Test Ad");
            label.setGravity(Gravity.CENTER);
            label.setBackgroundColor(Color.LTGRAY);
            label.setTextColor(Color.BLACK);
            float density = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(label, new LayoutParams((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density)));
        });
    }
}
