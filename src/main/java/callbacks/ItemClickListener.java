/*
 * Single-method callback, so a lambda can serve as the listener.
 */
package callbacks;

/**
 * Receives the adapter position of a tapped list item.
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
