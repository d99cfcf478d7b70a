/*
 * Holds only a static helper, and the private constructor stops anyone from creating instances.
 */
package databinding;

import android.view.View;

/**
 * The app's view lookup for its hand-built view bindings: finds the view with the given id under
 * a layout's root, or returns null.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View root, int id) {
        return (T) root.findViewById(id);
    }
}
