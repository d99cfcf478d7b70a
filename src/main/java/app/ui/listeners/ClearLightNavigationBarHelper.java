/*
 * Clears only the light-navigation-bar appearance flag on the given controller; the mask limits
 * the change to that flag.
 */
package app.ui.listeners;

import android.view.WindowInsetsController;

public final class ClearLightNavigationBarHelper {
    public static void clearLightNavigationBar(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        );
    }
}
