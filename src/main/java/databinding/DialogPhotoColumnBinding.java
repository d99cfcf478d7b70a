/*
 * Holds the column-count dialog's views: an edit field plus OK and Cancel buttons. It has the same
 * three controls as RowBinding but no size label.
 */
package databinding;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Views of dialog_photo_column.
 */
public final class DialogPhotoColumnBinding {
    public final ConstraintLayout root;
    public final AppCompatEditText etPhotoColumn;
    public final MaterialButton tvColumnCancel;
    public final MaterialButton tvPhotoColumnOk;

    /**
     * Cancel comes before OK here, the reverse of RowBinding's parameter order, so callers must
     * not copy one call into the other.
     */
    public DialogPhotoColumnBinding(ConstraintLayout root, AppCompatEditText etPhotoColumn, MaterialButton tvColumnCancel, MaterialButton tvPhotoColumnOk) {
        this.root = root;
        this.etPhotoColumn = etPhotoColumn;
        this.tvColumnCancel = tvColumnCancel;
        this.tvPhotoColumnOk = tvPhotoColumnOk;
    }
}
