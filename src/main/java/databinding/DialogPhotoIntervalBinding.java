/*
 * Holds the interval dialog's views: close and done icons and six buttons. The six match the
 * options WidgetConfig.widgetInterval documents: off, then 3, 5, 10, 15 and 30 seconds. imgDone is
 * a plain ImageView, while imgClose is an AppCompatImageView.
 */
package databinding;

import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Views of dialog_photo_interval: the six interval buttons.
 */
public final class DialogPhotoIntervalBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView imgClose;
    public final ImageView imgDone;
    /**
     * The buttons are in name order, not time order, so fifteen comes before five and three comes
     * last.
     */
    public final MaterialButton tvIntervalFifteenSec;
    public final MaterialButton tvIntervalFiveSec;
    public final MaterialButton tvIntervalOff;
    public final MaterialButton tvIntervalTenSec;
    public final MaterialButton tvIntervalThirtySec;
    public final MaterialButton tvIntervalThreeSec;

    /**
     * The parameters follow the same name order, so the buttons must be passed in that order, not
     * by duration. All six share a type, so a mistake still compiles.
     */
    public DialogPhotoIntervalBinding(ConstraintLayout root, AppCompatImageView imgClose, ImageView imgDone, MaterialButton tvIntervalFifteenSec, MaterialButton tvIntervalFiveSec, MaterialButton tvIntervalOff, MaterialButton tvIntervalTenSec, MaterialButton tvIntervalThirtySec, MaterialButton tvIntervalThreeSec) {
        this.root = root;
        this.imgClose = imgClose;
        this.imgDone = imgDone;
        this.tvIntervalFifteenSec = tvIntervalFifteenSec;
        this.tvIntervalFiveSec = tvIntervalFiveSec;
        this.tvIntervalOff = tvIntervalOff;
        this.tvIntervalTenSec = tvIntervalTenSec;
        this.tvIntervalThirtySec = tvIntervalThirtySec;
        this.tvIntervalThreeSec = tvIntervalThreeSec;
    }
}
