package app.ui.listeners;

import android.graphics.Color;
import android.widget.TextView;

import java.util.List;

import app.launcher.WidgetDialogs;
import kotlin.jvm.internal.Intrinsics;
import databinding.DialogWidgetTitleBinding;
import callbacks.ItemClickListener;
import model.TitleColor;
import model.WidgetConfig;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

public final class TitleColorSelectionListener implements ItemClickListener {

    public final DialogWidgetTitleBinding dialogWidgetTitleBinding;

    public final ActivityWidgetSetting activity;

    public TitleColorSelectionListener(DialogWidgetTitleBinding dialogWidgetTitleBinding, ActivityWidgetSetting activity) {
        this.dialogWidgetTitleBinding = dialogWidgetTitleBinding;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int selectedValue) {
        TextView textView = this.dialogWidgetTitleBinding.etWidgetTitle;
        List<TitleColor> list = WidgetDialogs.titleColorsList;
        // titleColorsList must be filled before any click; otherwise this throws instead of returning.
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleColorsList");
            throw null;
        }
        // selectedValue must be a valid index into titleColorsList, and colorCode must be a string
        // Color.parseColor accepts, or this throws.
        textView.setTextColor(Color.parseColor(list.get(selectedValue).colorCode));
        WidgetConfig widgetConfig = this.activity.modelPhotoWidgets;
        // The preview updates even without a widget model, but the index is then not kept.
        if (widgetConfig != null) {
            widgetConfig.widgetColorCode = selectedValue;
        }
    }
}
