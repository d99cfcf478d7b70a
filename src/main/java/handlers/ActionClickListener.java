/*
 * Reads the position at click time, not bind time, so a holder moved by earlier inserts or deletes
 * reports its current place.
 */
package handlers;

import android.view.View;

import adapters.PhotoAdapter;

/**
 * Delete button of one photo in the settings strip: hands the holder's position to the adapter's
 * delete callback.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int kind;

    public final PhotoAdapter.PhotoViewHolder holder;

    public ActionClickListener(int kind, PhotoAdapter.PhotoViewHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The bound adapter must be a PhotoAdapter with its listener set. A holder with no current
        // position passes RecyclerView.NO_POSITION, which is -1.
        PhotoAdapter adapter = (PhotoAdapter) holder.getBindingAdapter();
        adapter.listener.onPhotoDeleted(holder.getAdapterPosition());
    }
}
