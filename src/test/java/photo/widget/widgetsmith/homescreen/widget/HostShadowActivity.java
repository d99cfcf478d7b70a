/*
 * Replaces Activity's splash screen under Robolectric with one that keeps the exit listener the
 * app registers, so a test can later call it with a fresh SplashScreenView through handOverSplash.
 * getSplashScreen creates one HostSplashScreen per shadowed activity on first use and returns that
 * same object on every later call. handOverSplash reads the listener and clears it, so each
 * registered listener runs at most once.
 */
package photo.widget.widgetsmith.homescreen.widget;

import android.app.Activity;
import android.window.SplashScreen;
import android.window.SplashScreenView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Robolectric plays the Android system for the app. Its own splash screen drops the exit listener
 * that the system calls when it hands the splash over to the app; this shadow keeps it, so that the
 * host (AppHost) can hand the splash over as a device does once the first frame is drawn.
 */
@Implements(Activity.class)
public class HostShadowActivity extends ShadowActivity {
    /**
     * Created on the first getSplashScreen call. Until then it is null, which handOverSplash
     * treats as having no listener.
     */
    private HostSplashScreen splashScreen;

    /**
     * Registered only for SDK 31 and later, the levels where Activity has getSplashScreen.
     */
    @Implementation(minSdk = 31)
    @Override
    protected synchronized Object getSplashScreen() {
        if (splashScreen == null) {
            splashScreen = new HostSplashScreen();
        }
        return splashScreen;
    }

    /** Calls the app's exit listener, if it set one, with a splash view; true when it was called. */
    public boolean handOverSplash(Activity activity) {
        SplashScreen.OnExitAnimationListener listener = splashScreen == null ? null : splashScreen.listener;
        if (listener == null) {
            return false;
        }
        // Cleared before the call, so a second hand-over returns false instead of running the
        // listener again, even when that second call comes from inside the listener.
        splashScreen.listener = null;
        listener.onSplashScreenExit(new SplashScreenView(activity));
        return true;
    }

    static final class HostSplashScreen implements SplashScreen {
        SplashScreen.OnExitAnimationListener listener;
        int themeId;

        @Override
        public void setOnExitAnimationListener(SplashScreen.OnExitAnimationListener listener) {
            this.listener = listener;
        }

        @Override
        public void clearOnExitAnimationListener() {
            listener = null;
        }

        @Override
        public void setSplashScreenTheme(int themeId) {
            this.themeId = themeId;
        }
    }
}
