/*
 * Turns a rotation list selection into widget settings: the index goes to rotationIndex and a
 * matching angle to widgetRotationType on the activity's widget model, which is read fresh on
 * every click.
 */
package app.ui.listeners;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;
import callbacks.ItemClickListener;
import model.WidgetConfig;

public final class RotationSelectionListener implements ItemClickListener {

    public final ActivityWidgetSetting activity;

    public RotationSelectionListener(ActivityWidgetSetting activity) {
        this.activity = activity;
    }

    // Maps the selected index to a rotation in degrees.
    @Override
    public final void onItemClick(int selectionPosition) {

        int rotationValue;

        // With no widget model nothing is stored at all, neither index nor rotation.
        WidgetConfig config = this.activity.modelPhotoWidgets;
        // The index is stored for any position, even one above 3; such a position matches no case
        // below, so widgetRotationType keeps its previous angle.
        if (config != null) {
            config.rotationIndex = selectionPosition;
        }

        // Each step adds 90 degrees: position 0 gives 0, position 2 gives 180, position 3 gives
        // 270.
        switch (selectionPosition) {
            case 0:
                if (config == null) {
                    break;
                }

                rotationValue = 0;
                config.widgetRotationType = rotationValue;

                break;

            case 1:
                if (config == null) {
                    break;
                }

                rotationValue = 90;
                config.widgetRotationType = rotationValue;

                break;

            case 2:
                if (config == null) {
                    break;
                }

                rotationValue = 180;
                config.widgetRotationType = rotationValue;

                break;

            case 3:
                if (config == null) {
                    break;
                }

                rotationValue = 270;
                config.widgetRotationType = rotationValue;

                break;
        }
    }
}
