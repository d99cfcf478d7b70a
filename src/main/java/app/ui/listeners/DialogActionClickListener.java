package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import adapters.RotationAdapter;

public final class DialogActionClickListener implements View.OnClickListener {

    public final int kind;

    public final Object target;

    /**
     * kind decides how target is cast on click. Pass 0 with a Dialog, or any other value with a
     * RotationViewHolder; a mismatch raises ClassCastException only when clicked.
     */
    public DialogActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 0 closes a dialog; any other kind selects a rotation item.
    @Override
    public final void onClick(View view) {

        int selected;
        RotationAdapter.RotationViewHolder holder;
        RotationAdapter adapter;

        switch (kind) {

            case 0:
                Dialog dialog = (Dialog)target;
                dialog.cancel();
                return;

            default:

                holder = (RotationAdapter.RotationViewHolder)target;
                selected = holder.getAdapterPosition();
                adapter = holder.adapter;
                // The adapter's selectedPosition is assigned before its listener is notified, and
                // the rebind runs last.
                adapter.selectedPosition = selected;
                adapter.listener.onItemClick(holder.getAdapterPosition());
                adapter.notifyDataSetChanged();
                return;
        }
    }
}
