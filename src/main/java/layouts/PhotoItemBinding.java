/*
 * Holds one photo cell's views: the photo, a delete icon and an inner layout beside the root. All
 * are assigned once through the constructor.
 */
package layouts;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of item_widget_photos.
 */
public final class PhotoItemBinding {
    public final ConstraintLayout root;
    public final ImageView deleteButton;
    public final ImageView photo;
    public final ConstraintLayout itemLayout;

    public PhotoItemBinding(ConstraintLayout root, ImageView deleteButton, ImageView photo, ConstraintLayout itemLayout) {
        this.root = root;
        this.deleteButton = deleteButton;
        this.photo = photo;
        this.itemLayout = itemLayout;
    }
}
