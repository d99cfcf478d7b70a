/*
 * Built in ActivityHome.onCreate from the inflated root and its adContainer frame. That frame then
 * receives the banner AdView.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_home that other classes read.
 */
public final class ActivityHomeBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;

    public ActivityHomeBinding(ConstraintLayout root, FrameLayout adContainer) {
        this.root = root;
        this.adContainer = adContainer;
    }
}
