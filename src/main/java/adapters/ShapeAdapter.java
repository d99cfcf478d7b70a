/*
 * Lists shape options, each with an icon from WidgetDialogs.getShapeIcons() and the caller's title
 * at the same index. One extra row follows the shapes and uses a second layout. View type 0 marks
 * a shape row and type 1 marks the extra row at index shapeIds.size(). On bind, the row equal to
 * selectedPosition gets the gradient background and white text, and the others get the white
 * ripple background and the title text colour. Shape rows forward clicks to a SwitchClickListener
 * holding the holder. The extra row has no bindings or click handling.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ItemClickListener;
import databinding.ItemPhotoShapesBinding;
import databinding.ViewLookup;
import app.launcher.WidgetDialogs;
import app.ui.listeners.ShapeSelectListener;
import app.ui.listeners.SwitchClickListener;

import java.util.ArrayList;

import photo.widget.widgetsmith.homescreen.widget.R;

public final class ShapeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final LayoutInflater inflater;
    public final ItemClickListener listener;
    /**
     * Its size sets the number of shape rows; the icon at index n pairs with the title at index n.
     */
    public final ArrayList<Integer> shapeIds = WidgetDialogs.getShapeIcons();
    /**
     * Held by reference. It needs at least as many entries as shapeIds, or binding a shape row
     * throws IndexOutOfBoundsException.
     */
    public final ArrayList<String> titles;
    /**
     * Read on each bind to pick the highlighted row; nothing in this adapter changes it after
     * construction.
     */
    public int selectedPosition;

    /**
     * selectedPosition is the initially highlighted position; a value outside the shape range
     * highlights no row.
     */
    public ShapeAdapter(Context context, int selectedPosition, ArrayList arrayList, ShapeSelectListener shapeSelectListener) {
        this.titles = arrayList;
        this.listener = shapeSelectListener;
        this.inflater = LayoutInflater.from(context);
        this.selectedPosition = selectedPosition;
        this.context = context;
    }

    // One extra row after the shapes holds the coming-shapes item
    @Override
    public final int getItemCount() {
        return this.shapeIds.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // With five shapes, for example, positions 0 to 4 return 0 and position 5 returns 1.
        return position == this.shapeIds.size() ? 1 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = this.inflater;
        // getItemViewType produces only 0 and 1, so every non-zero type gets the extra row's
        // layout.
        if (viewType == 0) {
            return new ShapeViewHolder(layoutInflater.inflate(R.layout.item_photo_shapes, parent, false));
        }
        return new ComingViewHolder(layoutInflater.inflate(R.layout.item_coming_shapes, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The extra row is returned from before the cast, because its holder is a ComingViewHolder
        // and casting it to ShapeViewHolder would throw ClassCastException.
        if (position == this.shapeIds.size()) {
            return;
        }
        ItemPhotoShapesBinding binding = ((ShapeViewHolder) holder).binding;
        // The icon and title are set on every bind, before the styling branch, so a recycled
        // holder always shows its new position's shape.
        binding.imgPhotoShape.setImageResource(this.shapeIds.get(position).intValue());
        binding.tvPhotoShape.setText(this.titles.get(position));
        // The selected branch returns early, so the default styling below applies only to
        // unselected rows.
        if (this.selectedPosition == position) {
            binding.clItemShape.setBackground(ContextCompat.getDrawable(this.context, R.drawable.bg_rect_gradient_8));
            binding.tvPhotoShape.setTextColor(ContextCompat.getColorStateList(this.context, R.color.colorWhite));
            return;
        }
        // The background and text colour are both reset on unselected rows, because a recycled
        // holder may carry the selected styling.
        binding.clItemShape.setBackground(ContextCompat.getDrawable(this.context, R.drawable.bg_rect_white_ripple_8));
        binding.tvPhotoShape.setTextColor(ContextCompat.getColorStateList(this.context, R.color.colorTextTitle));
    }


    public final class ShapeViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets the click listener reach this adapter through the holder.
         */
        public final ShapeAdapter adapter = ShapeAdapter.this;
        public final ItemPhotoShapesBinding binding;

        public ShapeViewHolder(View view) {
            super(view);
            // missingId follows the id currently being looked up, so the exception names the first
            // view that is missing.
            int missingId = R.id.clItemShape;

            ConstraintLayout itemLayout = ViewLookup.findChildViewById(view, R.id.clItemShape);
            if (itemLayout != null) {
                missingId = R.id.imgPhotoShape;
                AppCompatImageView shapeIcon = ViewLookup.findChildViewById(view, R.id.imgPhotoShape);
                if (shapeIcon != null) {
                    missingId = R.id.tvPhotoShape;
                    AppCompatTextView shapeName = ViewLookup.findChildViewById(view, R.id.tvPhotoShape);
                    if (shapeName != null) {
                        // The root ConstraintLayout becomes the binding's root, while the
                        // looked-up inner layout is a separate child.
                        this.binding = new ItemPhotoShapesBinding((ConstraintLayout) view, itemLayout, shapeIcon, shapeName);
                        // The click is attached to the inner item layout, not to the root, and the
                        // handler gets this holder to read the tapped position.
                        binding.clItemShape.setOnClickListener(new SwitchClickListener(1,this));
                        return;
                    }
                }
            }
            // Reached when any lookup returns null; missingId then names the first of the three
            // ids that was not found.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }

    /**
     * Holds the extra row's inflated view as it is; nothing binds data to it.
     */
    public final class ComingViewHolder extends RecyclerView.ViewHolder {
        public ComingViewHolder(View view) {
            super(view);
        }
    }
}
