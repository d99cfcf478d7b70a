/*
 * Holds the crop dialog's views: close and done icons plus a crop button and a fit button. These
 * match the two values WidgetConfig.widgetCropType documents.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Views of dialog_photo_crop: the crop and fit buttons.
 */
public final class DialogPhotoCropBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView imgClose;
    public final AppCompatImageView imgDone;
    public final MaterialButton tvPhotoCrop;
    public final MaterialButton tvPhotoFit;

    /**
     * The two buttons share a type, so passing them in swapped order compiles but swaps crop and
     * fit.
     */
    public DialogPhotoCropBinding(ConstraintLayout root, AppCompatImageView imgClose, AppCompatImageView imgDone, MaterialButton tvPhotoCrop, MaterialButton tvPhotoFit) {
        this.root = root;
        this.imgClose = imgClose;
        this.imgDone = imgDone;
        this.tvPhotoCrop = tvPhotoCrop;
        this.tvPhotoFit = tvPhotoFit;
    }
}
