/*
 * Lays out only the first child, centered inside this group, and measures to that child's size.
 * When there is no visible child, it measures to the ad size converted to pixels for the current
 * context. Both paths then raise the result to the suggested minimum and fit it to the parent's
 * measure specs.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.b30;

import ads.AdListener;
import ads.AdSize;

public final class AdContainerView extends ViewGroup {

    protected AdContainerView() {
        super(null);
    }

    public AdListener getAdListener()
    {
        throw null;
    }

    public AdSize getAdSize()
    {
        throw null;
    }

    public String getAdUnitId()
    {
        throw null;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only index 0 is considered, so any further children are neither measured nor positioned.
        // Example: a 400-wide group with a 320-wide child puts the child's left edge at (400 -
        // 320) / 2 = 40.
        View child = this.getChildAt(0);
        if (child != null && child.getVisibility() != View.GONE) {
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int childLeft = (r - l - childWidth) / 2;
            int childTop = (b - t - childHeight) / 2;
            child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View child = this.getChildAt(0);
        if (child != null && child.getVisibility() != View.GONE) {
            // The child must be measured first so that its getMeasuredWidth and getMeasuredHeight
            // return values for this pass.
            this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = child.getMeasuredWidth();
            height = child.getMeasuredHeight();
        } else {
            AdSize adSize = null;

            // A NullPointerException from getAdSize is logged and treated as no size, which leaves
            // width and height at 0 before the minimum is applied.
            try {
                adSize = this.getAdSize();
            } catch (NullPointerException e) {
                b30.e("Unable to retrieve ad size.", e);
            }

            if (adSize != null) {
                Context context = this.getContext();
                width = adSize.getWidthInPixels(context);
                height = adSize.getHeightInPixels(context);
            }
        }

        width = Math.max(width, this.getSuggestedMinimumWidth());
        height = Math.max(height, this.getSuggestedMinimumHeight());
        // resolveSize caps the wanted size under an AT_MOST spec and replaces it with the spec's
        // size under an EXACTLY spec.
        this.setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    public void setAdListener(AdListener listener)
    {
        throw null;
    }

    public void setAdSize(AdSize adSizeParcel)
    {
        throw null;
    }

    public void setAdUnitId(final String s)
    {
        throw null;
    }
}
