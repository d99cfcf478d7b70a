/*
 * Click handler that cancels the dialog it was built with, whatever view was clicked.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogCancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
