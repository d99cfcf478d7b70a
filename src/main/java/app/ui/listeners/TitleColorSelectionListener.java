package app.ui.listeners;

import android.graphics.Color;
import android.widget.TextView;

import java.util.List;

import app.launcher.WidgetDialogs;
import c9.Intrinsics;
import databinding.DialogWidgetTitleBinding;
import callbacks.ItemClickListener;
import models.TitleColor;
import models.WidgetConfig;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

// ─── Title Color ─────────────────────────────────────────────────────────────

public final class TitleColorSelectionListener implements ItemClickListener {

    public final DialogWidgetTitleBinding dialogWidgetTitleBinding;

    public final ActivityWidgetSetting activity;


    public TitleColorSelectionListener(DialogWidgetTitleBinding dialogWidgetTitleBinding, ActivityWidgetSetting activity) {
        this.dialogWidgetTitleBinding = dialogWidgetTitleBinding;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int selectedValue) {
        TextView textView = this.dialogWidgetTitleBinding.titlePreview;
        List<TitleColor> list = WidgetDialogs.titleColors;
        // titleColors must be filled before any click; otherwise this throws instead of returning.
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleColorsList");
            throw null;
        }
        // selectedValue must be a valid index into titleColors, and hexColor must be a string
        // Color.parseColor accepts, or this throws.
        textView.setTextColor(Color.parseColor(list.get(selectedValue).hexColor));
        WidgetConfig widgetConfig = this.activity.widgetModel;
        // The preview updates even without a widgetModel, but the index is then not kept.
        if (widgetConfig != null) {
            widgetConfig.titleColorIndex = selectedValue;
        }
    }
}
