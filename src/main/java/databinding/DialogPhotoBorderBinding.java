/*
 * Holds the border dialog's views. CornerRadiusSeekBarListener and SpaceRadiusSeekBarListener each
 * keep this binding and write its two labels from their progress values.
 */
package databinding;

import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of dialog_photo_border: the corner and spacing seek bars and their labels.
 */
public final class DialogPhotoBorderBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView imgClose;
    public final AppCompatImageView imgDone;
    public final SeekBar sbCornerRadius;
    public final SeekBar sbSpaceRadius;
    /**
     * Corner label, written as the progress plus a percent sign.
     */
    public final TextView tvCornerRadius;
    /**
     * Spacing label, written as the raw progress plus "pt", so progress 7 shows "7pt".
     */
    public final TextView tvSpaceRadius;

    /**
     * Both seek bars share one type, as do both labels, so swapping such arguments compiles but
     * wires the wrong view.
     */
    public DialogPhotoBorderBinding(ConstraintLayout root, AppCompatImageView imgClose, AppCompatImageView imgDone, SeekBar sbCornerRadius, SeekBar sbSpaceRadius, TextView tvCornerRadius, TextView tvSpaceRadius) {
        this.root = root;
        this.imgClose = imgClose;
        this.imgDone = imgDone;
        this.sbCornerRadius = sbCornerRadius;
        this.sbSpaceRadius = sbSpaceRadius;
        this.tvCornerRadius = tvCornerRadius;
        this.tvSpaceRadius = tvSpaceRadius;
    }
}
