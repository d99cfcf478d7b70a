/*
 * Shows the title colours as a list of cards, each filled with the colour parsed from its colour
 * code, and shows the check image only on the row whose position equals selectedPosition. The
 * colours are copied from WidgetDialogs.getTitleColors() when the adapter is built. Each holder
 * wires a ColorClickListener to its card. On a tap, that listener stores the tapped position in
 * selectedPosition, reports it to the listener, and rebinds every row so the check moves to the
 * new row.
 */
package adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import bindings.CardImageBinding;
import databinding.ViewLookup;

import callbacks.ItemClickListener;
import app.launcher.WidgetDialogs;
import app.ui.listeners.TitleColorSelectionListener;
import model.TitleColor;

import java.util.ArrayList;

import photo.widget.widgetsmith.homescreen.widget.R;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

public final class ColorAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public final ItemClickListener listener;
    /**
     * A new ArrayList is made from the source list, so later adds or removals on the source list
     * do not change the row count here.
     */
    public final ArrayList colors = new ArrayList(WidgetDialogs.getTitleColors());
    /**
     * Written by ColorClickListener on each tap and read on every bind. A value such as -1 matches
     * no row, so no check is shown.
     */
    public int selectedPosition;

    /**
     * selectedPosition is the initially selected position; if it is out of range, no row shows the
     * check image.
     */
    public ColorAdapter(ActivityWidgetSetting activityWidgetSetting, int selectedPosition, TitleColorSelectionListener titleColorSelectionListener) {
        this.listener = titleColorSelectionListener;
        this.inflater = LayoutInflater.from(activityWidgetSetting);
        this.selectedPosition = selectedPosition;
    }

    @Override
    public final int getItemCount() {
        return this.colors.size();
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports the same id, NO_ID, so ids cannot tell rows apart.
        return RecyclerView.NO_ID;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Building the holder also attaches the click listener, so each inflated row gets its
        // listener exactly once rather than on every bind.
        return new ColorViewHolder(this.inflater.inflate(R.layout.item_title_color, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardImageBinding binding = ((ColorViewHolder) holder).binding;
        // Both visibilities are set on every bind because holders are recycled. A reused row would
        // otherwise keep the check from the row it showed before.
        binding.image.setVisibility(position == this.selectedPosition ? View.VISIBLE : View.GONE);
        // Color.parseColor throws IllegalArgumentException when colorCode is not a format it
        // accepts, such as "#RRGGBB".
        binding.card.setCardBackgroundColor(Color.parseColor(((TitleColor) this.colors.get(position)).colorCode));
    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        final ColorAdapter adapter;
        public final CardImageBinding binding;

        public ColorViewHolder(View view) {
            super(view);
            this.adapter = ColorAdapter.this;
            // The inflated root is itself the card, so the same view is passed as both the
            // binding's root and its card.
            CardView cardView = (CardView) view;
            AppCompatImageView checkImage = ViewLookup.findChildViewById(view, R.id.imgSelectedColor);
            // The exception message names the missing view by its resource name, which comes from
            // the layout's id.
            if (checkImage == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.imgSelectedColor)));
            }
            this.binding = new CardImageBinding(cardView, cardView, checkImage);
            // The listener keeps the holder rather than a position, so the position is read when
            // the card is tapped and not when it is bound.
            binding.card.setOnClickListener(new ColorClickListener(this));
        }

    }
}
