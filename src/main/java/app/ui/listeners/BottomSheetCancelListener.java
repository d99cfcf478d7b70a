/*
 * Click handler that cancels the bottom sheet given to its constructor; the clicked view is
 * ignored, so one instance can serve several buttons.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetCancelListener implements View.OnClickListener {
    public final BottomSheetDialog bottomSheetDialog;

    @Override
    public final void onClick(View view) {
        bottomSheetDialog.cancel();
    }

    public BottomSheetCancelListener(BottomSheetDialog bottomSheetDialog) {
        this.bottomSheetDialog = bottomSheetDialog;
    }
}
