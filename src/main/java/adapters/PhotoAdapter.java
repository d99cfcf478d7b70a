package adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.callbacks.PhotoDeleteCallback;
import handlers.ActionClickListener;
import layouts.PhotoItemBinding;
import databinding.ViewLookup;
import app.ui.listeners.PhotoDeleteHandler;
import model.ModelPhotos;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import photo.widget.widgetsmith.homescreen.widget.R;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

public final class PhotoAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final PhotoDeleteCallback listener;
    public final LayoutInflater inflater;
    /**
     * Holds the list passed in, not a copy, so changes the caller makes appear after the adapter
     * is notified.
     */
    public List<ModelPhotos> photos;

    public PhotoAdapter(ArrayList photos,  ActivityWidgetSetting context, PhotoDeleteHandler listener) {
        this.photos = photos;
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        return this.photos.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder's constructor looks up the delete button and the photo view and wires the
        // delete click, so the inflated layout must contain both ids.
        return new PhotoViewHolder(this.inflater.inflate(R.layout.item_widget_photos, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
        // The content check runs first, so a content URI that also contains the package name still
        // takes this branch.
        if (this.photos.get(position).path.contains("content://")) {
            Glide.with(this.context).load(Uri.parse(String.valueOf(this.photos.get(position).path))).into(viewHolder.binding.photo);
        } else if (this.photos.get(position).path.contains(this.context.getPackageName())) {
            File file = new File(this.photos.get(position).path);
            // The authority is the package name plus ".fileprovider"; for a package "a.b" it is
            // "a.b.fileprovider". getUriForFile throws IllegalArgumentException for a file outside
            // the provider's configured roots.
            Glide.with(this.context).load(FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".fileprovider", file)).into(viewHolder.binding.photo);
        }
    }

    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final PhotoItemBinding binding;

        public PhotoViewHolder(View view) {
            super(view);
            // missingId follows the id currently being looked up, so the exception names the first
            // view that is missing.
            int missingId = R.id.imgPhotoDelete;

            ImageView deleteButton = ViewLookup.findChildViewById(view, R.id.imgPhotoDelete);
            if (deleteButton != null) {
                missingId = R.id.imgWidgetPhoto;
                ImageView photo = ViewLookup.findChildViewById(view, R.id.imgWidgetPhoto);
                if (photo != null) {
                    // The root ConstraintLayout is passed twice, as the binding's root and as its
                    // item layout.
                    this.binding = new PhotoItemBinding((ConstraintLayout) view, deleteButton, photo, (ConstraintLayout) view);
                    // The delete handler receives this holder, so it can read the holder's
                    // position at the moment of the tap.
                    binding.deleteButton.setOnClickListener(new ActionClickListener(3,this));
                    return;
                }
            }
            // Reached when either lookup returns null; missingId then holds the id of the first
            // view that was not found.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }
}
