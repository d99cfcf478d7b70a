/*
 * Click handler that calls cancel on the dialog given at construction, so the dialog's cancel
 * listener runs before it closes.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.cancel();
    }

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
