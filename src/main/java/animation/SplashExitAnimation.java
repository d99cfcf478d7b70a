/*
 * Keeps the system splash on screen until the splash activity is ready, without blocking the main
 * thread. Each check re-posts itself every CHECK_INTERVAL_MS while isSplashActive is true. Once it
 * turns false, the splash view is removed and control passes to the interstitial or the next
 * screen. All state read here lives on the activity, and this listener keeps none of its own.
 */
package animation;

import android.os.Handler;
import android.os.Looper;

import androidx.core.splashscreen.SplashScreen;
import androidx.core.splashscreen.SplashScreenViewProvider;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivitySplash;

/**
 * Runs when the system hands the splash over to the app. The splash stays until its timer ends or
 * the interstitial loads (isSplashActive turns false); then a loaded interstitial is shown, whose
 * dismissal moves on, or the app moves on at once. A splash the user has left stops waiting; one
 * destroyed for a configuration change still moves on, as its successor is not handed over.
 */
public final class SplashExitAnimation implements SplashScreen.OnExitAnimationListener {
    /**
     * Polling period: a splash that stays active for 2 seconds is checked about 20 times.
     */
    public static final long CHECK_INTERVAL_MS = 100L;

    public final ActivitySplash splash;
    /**
     * Bound to the main looper, so every retry runs on the UI thread that owns the activity's
     * flags.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public SplashExitAnimation(ActivitySplash splash) {
        this.splash = splash;
    }

    @Override
    public void onSplashScreenExit(SplashScreenViewProvider provider) {
        // Ends the retry chain for a splash that is finished for good, so no more checks are
        // posted for it.
        if (splash.isDestroyed() && !splash.isChangingConfigurations()) {
            return;
        }
        if (splash.isSplashActive) {
            // The same provider is passed along, so the view removed later is the one the system
            // handed over.
            handler.postDelayed(() -> onSplashScreenExit(provider), CHECK_INTERVAL_MS);
            return;
        }
        // The splash view goes first, so it is off screen before the ad or the next screen
        // appears.
        provider.remove();
        if (splash.interstitialAd != null) {
            splash.interstitialAd.show(splash);
        } else {
            splash.navigateToNextScreen();
        }
    }
}
