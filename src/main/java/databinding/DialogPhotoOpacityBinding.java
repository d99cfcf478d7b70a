/*
 * Holds the opacity dialog's views. PhotoOpacitySeekBarListener keeps this binding and writes
 * tvOpacityValue as a percent, so progress 51 shows "20%".
 */
package databinding;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of dialog_photo_opacity.
 */
public final class DialogPhotoOpacityBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView imgClose;
    /**
     * The done icon is a plain ImageView, unlike the AppCompatImageView close icon, so code typed
     * for one does not fit the other.
     */
    public final ImageView imgDone;
    public final SeekBar sbPhotoOpacity;
    public final TextView tvOpacityValue;

    public DialogPhotoOpacityBinding(ConstraintLayout root, AppCompatImageView imgClose, ImageView imgDone, SeekBar sbPhotoOpacity, TextView tvOpacityValue) {
        this.root = root;
        this.imgClose = imgClose;
        this.imgDone = imgDone;
        this.sbPhotoOpacity = sbPhotoOpacity;
        this.tvOpacityValue = tvOpacityValue;
    }
}
