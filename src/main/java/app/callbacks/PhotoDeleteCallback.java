/*
 * Callback that ActionClickListener reaches through the adapter's listener field when a delete
 * icon is tapped.
 */
package app.callbacks;

/**
 * Receives the adapter position of a photo whose delete button was tapped.
 */
public interface PhotoDeleteCallback {
    void onPhotoDeleted(int position);
}
