/*
 * Holds every view of the widget settings screen that other classes touch, as final fields
 * assigned once in the constructor. Listeners reach it through the activity's widgetSettingBinding
 * field. NativeAdFailedCallback hides flNative and tvAdPlace when the native ad fails, and
 * StyleBarResetTask scrolls hsWidgetSetting back to its start. The constructor takes 31 views in
 * one long list, many of the same type. Two swapped same-typed arguments still compile and
 * silently bind the wrong view, so the caller's argument order must match the parameter order
 * exactly.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

/**
 * Views of activity_widget_setting that the settings screen and its listeners use, named after their ids.
 */
public final class ActivityWidgetSettingBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clCustomArrangement;
    public final ConstraintLayout clCustomColumns;
    public final ConstraintLayout clCustomRows;
    public final ConstraintLayout clWSPhotoArrangement;
    public final ConstraintLayout clWSPhotos;
    public final ConstraintLayout clWSPhotosShape;
    public final ConstraintLayout containerPhotosChild;
    public final FrameLayout flBanner;
    /**
     * Native ad frame, which NativeAdFailedCallback sets to GONE when the ad fails to load.
     */
    public final FrameLayout flNative;
    /**
     * Horizontal bar that StyleBarResetTask smooth-scrolls back to 0, 0.
     */
    public final HorizontalScrollView hsWidgetSetting;
    public final AppCompatImageView imgWSBack;
    public final AppCompatImageView imgWSPhotosShape;
    public final ProgressBar progressBar;
    public final RecyclerView rvWSPhotos;
    public final SwitchCompat switchWSFlip;
    public final SwitchCompat switchWSLoading;
    public final SwitchCompat switchWSPhotoArrangement;
    /**
     * Placeholder that is hidden together with flNative after a failed load, so neither leaves
     * empty space.
     */
    public final AppCompatTextView tvAdPlace;
    public final TextView tvColumn;
    public final TextView tvPhotoBorderBar;
    public final TextView tvPhotoCropBar;
    public final TextView tvPhotoIntervalBar;
    public final TextView tvPhotoOpacityBar;
    public final TextView tvPhotoRotateBar;
    public final TextView tvRow;
    public final TextView tvWSCount;
    public final TextView tvWSLoadingDes;
    public final MaterialButton tvWSSave;
    public final TextView tvWSShapeSel;
    public final TextView tvWidgetTitleBar;

    /**
     * Each view is stored exactly as given, with no null check. A view missing from the layout
     * shows up only when a caller first uses that field.
     */
    public ActivityWidgetSettingBinding(ConstraintLayout root, ConstraintLayout clCustomArrangement, ConstraintLayout clCustomColumns, ConstraintLayout clCustomRows, ConstraintLayout clWSPhotoArrangement, ConstraintLayout clWSPhotos, ConstraintLayout clWSPhotosShape, ConstraintLayout containerPhotosChild, FrameLayout flBanner, FrameLayout flNative, HorizontalScrollView hsWidgetSetting, AppCompatImageView imgWSBack, AppCompatImageView imgWSPhotosShape, ProgressBar progressBar, RecyclerView rvWSPhotos, SwitchCompat switchWSFlip, SwitchCompat switchWSLoading, SwitchCompat switchWSPhotoArrangement, AppCompatTextView tvAdPlace, TextView tvColumn, TextView tvPhotoBorderBar, TextView tvPhotoCropBar, TextView tvPhotoIntervalBar, TextView tvPhotoOpacityBar, TextView tvPhotoRotateBar, TextView tvRow, TextView tvWSCount, TextView tvWSLoadingDes, MaterialButton tvWSSave, TextView tvWSShapeSel, TextView tvWidgetTitleBar) {
        this.root = root;
        this.clCustomArrangement = clCustomArrangement;
        this.clCustomColumns = clCustomColumns;
        this.clCustomRows = clCustomRows;
        this.clWSPhotoArrangement = clWSPhotoArrangement;
        this.clWSPhotos = clWSPhotos;
        this.clWSPhotosShape = clWSPhotosShape;
        this.containerPhotosChild = containerPhotosChild;
        this.flBanner = flBanner;
        this.flNative = flNative;
        this.hsWidgetSetting = hsWidgetSetting;
        this.imgWSBack = imgWSBack;
        this.imgWSPhotosShape = imgWSPhotosShape;
        this.progressBar = progressBar;
        this.rvWSPhotos = rvWSPhotos;
        this.switchWSFlip = switchWSFlip;
        this.switchWSLoading = switchWSLoading;
        this.switchWSPhotoArrangement = switchWSPhotoArrangement;
        this.tvAdPlace = tvAdPlace;
        this.tvColumn = tvColumn;
        this.tvPhotoBorderBar = tvPhotoBorderBar;
        this.tvPhotoCropBar = tvPhotoCropBar;
        this.tvPhotoIntervalBar = tvPhotoIntervalBar;
        this.tvPhotoOpacityBar = tvPhotoOpacityBar;
        this.tvPhotoRotateBar = tvPhotoRotateBar;
        this.tvRow = tvRow;
        this.tvWSCount = tvWSCount;
        this.tvWSLoadingDes = tvWSLoadingDes;
        this.tvWSSave = tvWSSave;
        this.tvWSShapeSel = tvWSShapeSel;
        this.tvWidgetTitleBar = tvWidgetTitleBar;
    }
}
