/*
 * Holds one cell of the saved-widget list: a card with a preview image, a name and a count. The
 * views arrive only through the constructor, because there is no inflate helper here, unlike in
 * DialogAlertBinding.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of item_widget.
 */
public final class ItemWidgetBinding {
    public final ConstraintLayout root;
    public final CardView cvWidgetItem;
    public final ImageView imgWidgetPreview;
    /**
     * The count and name are both TextViews, so swapping them in the constructor call compiles but
     * shows each in the other's place.
     */
    public final TextView tvWidgetCount;
    public final TextView tvWidgetName;

    public ItemWidgetBinding(ConstraintLayout root, CardView cvWidgetItem, ImageView imgWidgetPreview, TextView tvWidgetCount, TextView tvWidgetName) {
        this.root = root;
        this.cvWidgetItem = cvWidgetItem;
        this.imgWidgetPreview = imgWidgetPreview;
        this.tvWidgetCount = tvWidgetCount;
        this.tvWidgetName = tvWidgetName;
    }
}
