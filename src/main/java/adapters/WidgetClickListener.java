/*
 * Forwards a tap on a widget card to the adapter's listener, passing the holder's adapter position
 * as read at the moment of the tap.
 */
package adapters;

import android.view.View;

public final class WidgetClickListener implements View.OnClickListener {
    public final WidgetAdapter.WidgetViewHolder holder;

    public WidgetClickListener(WidgetAdapter.WidgetViewHolder widgetViewHolder) {
        this.holder = widgetViewHolder;
    }

    @Override
    public final void onClick(View view) {
        holder.adapter.listener.onItemClick(holder.getAdapterPosition());
    }

}
