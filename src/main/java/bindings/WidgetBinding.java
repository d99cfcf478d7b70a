/*
 * Holds the My widgets screen's root, its ad frame and the widget list as final fields set once.
 * An activity can then reach the list and the ad frame without further lookups.
 */
package bindings;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_my_widgets.
 */
public final class WidgetBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final RecyclerView rvMyWidgets;

    public WidgetBinding(ConstraintLayout root, FrameLayout adContainer, RecyclerView rvMyWidgets) {
        this.root = root;
        this.adContainer = adContainer;
        this.rvMyWidgets = rvMyWidgets;
    }
}
