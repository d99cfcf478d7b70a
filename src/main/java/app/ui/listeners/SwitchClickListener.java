/*
 * Click handler whose action depends on kind. Kind 0 cancels the bottom sheet passed as payload.
 * Any other kind treats the payload as a shape row holder: it reports the row's position to the
 * adapter's listener and moves the adapter's selection to that row.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import adapters.ShapeAdapter;

public final class SwitchClickListener implements View.OnClickListener {
    public final Object payload;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.payload;
                bottomSheetDialog.cancel();
            }
            default -> {
                ShapeAdapter.ShapeViewHolder holder = (ShapeAdapter.ShapeViewHolder) this.payload;
                ShapeAdapter adapter = holder.adapter;
                // The listener is told before the selection moves, so it receives the new position
                // while selectedPosition still holds the old one.
                adapter.listener.onItemClick(holder.getAdapterPosition());
                // Example: selection at 2 and row 5 is tapped; the listener gets 5, rows 2 and 5
                // are redrawn, and selectedPosition becomes 5.
                int previousPosition = adapter.selectedPosition;
                // redraw the old and the new selection
                adapter.notifyItemChanged(previousPosition);
                adapter.notifyItemChanged(adapter.selectedPosition = holder.getAdapterPosition());
            }
        }
    }

    public SwitchClickListener(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
