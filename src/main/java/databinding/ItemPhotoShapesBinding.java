/*
 * Holds one cell of the shape list: an inner container apart from the root, the shape image and
 * its text label. All are set once through the constructor and never reassigned.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of item_photo_shapes.
 */
public final class ItemPhotoShapesBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clItemShape;
    public final AppCompatImageView imgPhotoShape;
    public final AppCompatTextView tvPhotoShape;

    public ItemPhotoShapesBinding(ConstraintLayout root, ConstraintLayout clItemShape, AppCompatImageView imgPhotoShape, AppCompatTextView tvPhotoShape) {
        this.root = root;
        this.clItemShape = clItemShape;
        this.imgPhotoShape = imgPhotoShape;
        this.tvPhotoShape = tvPhotoShape;
    }
}
