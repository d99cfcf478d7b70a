package androidx.activity;

import android.view.View;

/**
 * The app's view lookup for its hand-built view bindings, which R8 moved into this package: finds
 * the view with the given id under a layout's root, or returns null.
 */
public final class o {
    private o() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T m(View root, int id) {
        return (T) root.findViewById(id);
    }
}
