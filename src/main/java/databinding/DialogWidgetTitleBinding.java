/*
 * Holds the title dialog's views: the text field, a colour list and a size seek bar with its
 * label, plus close and done icons. Every field is final, so a new binding is needed for each
 * inflation.
 */
package databinding;

import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of dialog_widget_title: the title field, its colours and its size.
 */
public final class DialogWidgetTitleBinding {
    public final ConstraintLayout root;
    /**
     * Title text. A new WidgetConfig's title defaults to an empty string, not null, so an empty
     * field corresponds to no title.
     */
    public final AppCompatEditText etWidgetTitle;
    public final AppCompatImageView imgClose;
    public final AppCompatImageView imgDone;
    /**
     * Colour choices. Each TitleColor holds a hex string that Color.parseColor reads.
     */
    public final RecyclerView rvWidgetTitleColor;
    public final SeekBar sbWidgetTitleSize;
    public final TextView tvWidgetNameSize;

    public DialogWidgetTitleBinding(ConstraintLayout root, AppCompatEditText etWidgetTitle, AppCompatImageView imgClose, AppCompatImageView imgDone, RecyclerView rvWidgetTitleColor, SeekBar sbWidgetTitleSize, TextView tvWidgetNameSize) {
        this.root = root;
        this.etWidgetTitle = etWidgetTitle;
        this.imgClose = imgClose;
        this.imgDone = imgDone;
        this.rvWidgetTitleColor = rvWidgetTitleColor;
        this.sbWidgetTitleSize = sbWidgetTitleSize;
        this.tvWidgetNameSize = tvWidgetNameSize;
    }
}
