/*
 * Shows the four rotation choices as icon cards, one per entry of rotationIcons, in that order. On
 * bind, the row whose position equals selectedPosition gets the primary card colour and a white
 * icon tint. Every other row gets the light card colour and the inner icon tint. Each card's click
 * goes to a DialogActionClickListener holding the holder, and the holder exposes this adapter
 * through its adapter field.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ItemClickListener;
import databinding.ItemPhotoRotationBinding;
import databinding.ViewLookup;
import app.ui.listeners.DialogActionClickListener;
import app.ui.listeners.RotationSelectionListener;

import photo.widget.widgetsmith.homescreen.widget.R;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

public final class RotationAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ItemClickListener listener;
    public final LayoutInflater inflater;
    /**
     * Sets both the row count, four, and the order: the row at position n shows the icon at index
     * n.
     */
    public final Integer[] rotationIcons = {R.drawable.rotate0, R.drawable.rotate90, R.drawable.rotate180, R.drawable.rotate270};
    /**
     * Read on each bind to choose the highlighted row; nothing in this adapter changes it after
     * construction.
     */
    public int selectedPosition;

    /**
     * selectedPosition is the initially highlighted position; it is not range-checked, and a value
     * outside 0 to 3 highlights no row.
     */
    public RotationAdapter(ActivityWidgetSetting activityWidgetSetting, int selectedPosition, RotationSelectionListener rotationSelectionListener) {
        this.context = activityWidgetSetting;
        this.listener = rotationSelectionListener;
        this.inflater = LayoutInflater.from(activityWidgetSetting);
        this.selectedPosition = selectedPosition;
    }

    @Override
    public final int getItemCount() {
        return this.rotationIcons.length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RotationViewHolder(this.inflater.inflate(R.layout.item_photo_rotation, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemPhotoRotationBinding binding = ((RotationViewHolder) holder).binding;
        // The icon is set on every bind, before the styling branch, so a recycled holder always
        // shows the icon for its new position.
        binding.imgRotation.setImageResource(this.rotationIcons[position].intValue());
        // The highlighted branch returns early, so the unhighlighted styling below is applied only
        // to the other rows.
        if (position == this.selectedPosition) {
            binding.card.setCardBackgroundColor(ContextCompat.getColorStateList(this.context, R.color.colorPrimary));
            binding.imgRotation.setImageTintList(ContextCompat.getColorStateList(this.context, R.color.colorWhite));
            return;
        }
        // Both the card colour and the tint are reset here, because a recycled holder may still
        // carry the highlighted styling.
        binding.card.setCardBackgroundColor(ContextCompat.getColor(this.context, R.color.colorLight));
        binding.imgRotation.setImageTintList(ContextCompat.getColorStateList(this.context, R.color.colorIconsInner));
    }

    public final class RotationViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets the click listener reach this adapter's listener and selection through the holder.
         */
        public final RotationAdapter adapter = RotationAdapter.this;
        public final ItemPhotoRotationBinding binding;

        public RotationViewHolder(View view) {
            super(view);
            // The inflated root is the card itself and is passed as both root and card to the
            // binding.
            CardView cardView = (CardView) view;
            AppCompatImageView rotationIcon = ViewLookup.findChildViewById(view, R.id.imgRotation);
            if (rotationIcon == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.imgRotation)));
            }
            this.binding = new ItemPhotoRotationBinding(cardView, cardView, rotationIcon);
            // The card receives the click, and the handler gets this holder so it can read the
            // tapped position.
            cardView.setOnClickListener(new DialogActionClickListener(1, this));
        }
    }
}
