/*
 * Click handler that cancels the bottom sheet passed to its constructor; the clicked view is
 * ignored, so one instance can serve several buttons.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogCancelListener implements View.OnClickListener {
    public final BottomSheetDialog bottomSheetDialog;

    @Override
    public final void onClick(View view) {
        bottomSheetDialog.cancel();
    }

    public DialogCancelListener(BottomSheetDialog bottomSheetDialog) {
        this.bottomSheetDialog = bottomSheetDialog;
    }
}
