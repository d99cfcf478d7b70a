/*
 * Click listener that closes the bottom sheet it was built with. The sheet and type are fixed at
 * construction.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetCancelListener implements View.OnClickListener {
    public final BottomSheetDialog bottomSheetDialog;
    public final int type;

    public SheetCancelListener(BottomSheetDialog bottomSheetDialog, int type) {
        this.bottomSheetDialog = bottomSheetDialog;
        this.type = type;
    }

    /**
     * cancel(), unlike dismiss(), runs the dialog's OnCancelListener before closing, just as a
     * back press or an outside tap would.
     */
    @Override
    public void onClick(View v) {
        // Type 0 and every other value cancel the sheet the same way, so type has no effect here.
        switch (type) {
            case 0:
                bottomSheetDialog.cancel();
                break;
            default:
                bottomSheetDialog.cancel();
                break;
        }
    }
}
