/*
 * Sets only the light-navigation-bar appearance flag on the given controller, so the navigation
 * bar draws dark icons, and leaves the other flags unchanged.
 */
package app.ui.listeners;

import android.view.WindowInsetsController;

public final class LightNavigationBarHelper {
    public static void setLightNavigationBar(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        );
    }
}
