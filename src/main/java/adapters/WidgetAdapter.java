/*
 * Lists saved widgets as cards, each with a name label, a photo count and a preview image. Every
 * bind makes two queries through PhotoApplication.database's photo DAO using the widget's id. One
 * returns the photo count and the other the preview file path. The preview file is loaded with
 * Glide through the app's FileProvider. A tap on a card goes to a WidgetClickListener, which
 * passes the holder's current adapter position to this adapter's listener.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import callbacks.ItemClickListener;
import databinding.ItemWidgetBinding;
import databinding.ViewLookup;
import app.ui.listeners.WidgetItemClickListener;
import model.WidgetConfig;

import java.io.File;
import java.util.List;

import photo.widget.widgetsmith.homescreen.widget.R;
import photo.widget.widgetsmith.homescreen.widget.utillities.PhotoApplication;

public final class WidgetAdapter extends RecyclerView.Adapter {
    public final Context context;

    public final ItemClickListener listener;
    public final LayoutInflater inflater;
    /**
     * Held by reference, not copied, so the caller's later changes show once the adapter is
     * notified.
     */
    public List<WidgetConfig> widgets;

    public WidgetAdapter(List widgets, Context context, WidgetItemClickListener widgetItemClickListener) {
        this.widgets = widgets;
        this.context = context;
        this.listener = widgetItemClickListener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        return this.widgets.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder's constructor requires all four child ids in the layout and attaches the
        // card's click listener.
        return new WidgetViewHolder(this.inflater.inflate(R.layout.item_widget, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WidgetViewHolder viewHolder = (WidgetViewHolder) holder;
        Context context = this.context;
        // The row's data comes from the list entry at this position; widgetId keys both database
        // queries below.
        WidgetConfig widgetConfig = this.widgets.get(position);
        // An empty name hides the label. Both branches set visibility because holders are
        // recycled.
        if (widgetConfig.widgetTitle.isEmpty()) {
            viewHolder.binding.tvWidgetName.setVisibility(View.GONE);
        } else {
            viewHolder.binding.tvWidgetName.setVisibility(View.VISIBLE);
            viewHolder.binding.tvWidgetName.setText(widgetConfig.widgetTitle);
        }
        // The count is queried on every bind, including when a holder is recycled. String.valueOf
        // turns it into text, so 3 is shown as "3".
        viewHolder.binding.tvWidgetCount.setText(String.valueOf(PhotoApplication.database.photoDao().getPhotoCount(widgetConfig.widgetId)));
        // Any failure while building the preview is printed and the image view is cleared, so a
        // recycled row shows no other widget's preview.
        // Examples are a null path, which makes the File constructor throw, or a file outside the
        // provider's roots, which getUriForFile rejects.
        try {
            // The preview path is looked up again on each bind and is not kept in the widget
            // entry.
            File file = new File(PhotoApplication.database.photoDao().getPreviewPath(widgetConfig.widgetId));
            // The authority is the package name plus ".fileprovider", so the file must lie under
            // that provider's configured roots.
            Glide.with(context).load(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file)).into(viewHolder.binding.imgWidgetPreview);
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the target stops any pending Glide load for this view and empties it.
            Glide.with(context).clear(viewHolder.binding.imgWidgetPreview);
        }
    }

    public final class WidgetViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives WidgetClickListener access to this adapter's listener.
         */
        final WidgetAdapter adapter;
        public final ItemWidgetBinding binding;

        public WidgetViewHolder(View view) {
            super(view);
            this.adapter = WidgetAdapter.this;
            // missingId follows the id currently being looked up, so the exception names the first
            // view that is missing.
            int missingId = R.id.cvWidgetItem;
            CardView cardView = ViewLookup.findChildViewById(view, R.id.cvWidgetItem);
            if (cardView != null) {
                missingId = R.id.imgWidgetPreview;
                ImageView preview = ViewLookup.findChildViewById(view, R.id.imgWidgetPreview);
                if (preview != null) {
                    missingId = R.id.tvWidgetCount;
                    TextView countText = ViewLookup.findChildViewById(view, R.id.tvWidgetCount);
                    if (countText != null) {
                        missingId = R.id.tvWidgetName;
                        TextView nameText = ViewLookup.findChildViewById(view, R.id.tvWidgetName);
                        if (nameText != null) {
                            // The root ConstraintLayout is the binding's root, while clicks are
                            // taken only by the card inside it.
                            this.binding = new ItemWidgetBinding((ConstraintLayout) view, cardView, preview, countText, nameText);
                            // The handler keeps the holder, so the position is read when the card
                            // is tapped.
                            cardView.setOnClickListener(new WidgetClickListener(this));
                            return;
                        }
                    }
                }
            }
            // Reached when any lookup returns null; missingId then names the first of the four ids
            // that was not found.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }
}
