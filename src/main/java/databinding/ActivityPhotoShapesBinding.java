/*
 * Final-field holder for the shape picker screen, built once per inflation. It has no inflate
 * method, so its creator looks up each view and passes it in, and a null passed in stays null.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of activity_photo_shapes: the Done button, the banner frame and the shape list.
 */
public final class ActivityPhotoShapesBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnShapeDone;
    public final FrameLayout flShapesBanner;
    public final RecyclerView rvPhotoShapes;

    public ActivityPhotoShapesBinding(ConstraintLayout root, MaterialButton btnShapeDone, FrameLayout flShapesBanner, RecyclerView rvPhotoShapes) {
        this.root = root;
        this.btnShapeDone = btnShapeDone;
        this.flShapesBanner = flShapesBanner;
        this.rvPhotoShapes = rvPhotoShapes;
    }
}
