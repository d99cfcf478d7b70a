/*
 * Item click handler for the shape list. It stores the tapped position in the activity's
 * selectedShape, with no bounds check.
 */
package app.ui.listeners;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivityPhotoShapes;

import callbacks.ItemClickListener;

public final class ShapeSelectListener implements ItemClickListener {
    public final ActivityPhotoShapes activity;

    public ShapeSelectListener(ActivityPhotoShapes activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        activity.selectedShape = position;
    }
}
