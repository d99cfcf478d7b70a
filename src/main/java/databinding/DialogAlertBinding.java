/*
 * Wraps the alert dialog's layout. inflate builds the whole binding in one call, and the
 * constructor remains for callers that already hold the views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import photo.widget.widgetsmith.homescreen.widget.R;

/**
 * Views of dialog_alert: the OK button and the message.
 */
public final class DialogAlertBinding {
    public final ConstraintLayout root;
    public final MaterialButton tvAlertOk;
    public final TextView tvAlertMessage;

    public DialogAlertBinding(ConstraintLayout root, MaterialButton tvAlertOk, TextView tvAlertMessage) {
        this.root = root;
        this.tvAlertOk = tvAlertOk;
        this.tvAlertMessage = tvAlertMessage;
    }

    /** Inflates dialog_alert without a parent. */
    public static DialogAlertBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from the XML are not applied. With
        // false, the view stays unattached, so the caller can set it as the dialog's content.
        View view = inflater.inflate(R.layout.dialog_alert, null, false);
        // The cast assumes the layout's root is a ConstraintLayout, and any other root throws
        // ClassCastException. An id that is not found leaves its field null.
        return new DialogAlertBinding((ConstraintLayout) view, view.findViewById(R.id.tvAlertOk), view.findViewById(R.id.tvAlertMessage));
    }
}
