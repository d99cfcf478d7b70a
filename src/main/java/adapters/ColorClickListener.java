/*
 * Handles a tap on a colour card. It records the holder's current adapter position as the
 * selection, hands that position to the adapter's listener, then rebinds all rows so that only the
 * new row shows its check.
 */
package adapters;

import android.view.View;

public final class ColorClickListener implements View.OnClickListener {

    public final ColorAdapter.ColorViewHolder holder;

    public ColorClickListener(ColorAdapter.ColorViewHolder colorViewHolder) {
        this.holder = colorViewHolder;
    }

    @Override
    public final void onClick(View view) {
        holder.adapter.selectedPosition = holder.getAdapterPosition();
        ColorAdapter colorAdapter = holder.adapter;
        colorAdapter.listener.onItemClick(holder.getAdapterPosition());
        colorAdapter.notifyDataSetChanged();
    }

}
