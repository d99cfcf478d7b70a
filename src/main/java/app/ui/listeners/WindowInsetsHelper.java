/*
 * Static helper that passes a type mask and Insets through to WindowInsets.Builder.setInsets.
 */
package app.ui.listeners;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsHelper {
    public static void applyInsets(WindowInsets.Builder builder, int type, Insets insets) {
        builder.setInsets(type, insets);
    }
}
