/*
 * Holds the photo-row dialog's views: the row field, its size text and the OK and Cancel buttons.
 * It has no inflate method, so whoever inflates the layout looks up each view and passes it in. A
 * null passed in stays null.
 */
package binding;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Views of dialog_photo_row.
 */
public final class RowBinding {
    public final ConstraintLayout root;
    public final AppCompatEditText etPhotoRow;
    public final MaterialButton tvPhotoRowOk;
    public final MaterialButton tvRowCancel;
    public final TextView tvRowsSize;

    public RowBinding(ConstraintLayout root, AppCompatEditText etPhotoRow, MaterialButton tvPhotoRowOk, MaterialButton tvRowCancel, TextView tvRowsSize) {
        this.root = root;
        this.etPhotoRow = etPhotoRow;
        this.tvPhotoRowOk = tvPhotoRowOk;
        this.tvRowCancel = tvRowCancel;
        this.tvRowsSize = tvRowsSize;
    }
}
