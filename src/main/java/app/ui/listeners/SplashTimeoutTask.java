/*
 * Splash timeout that runs on its Timer's thread; it cancels that timer and marks the splash
 * inactive, the same state SplashAdLoadCallback sets when an ad loads first.
 */
package app.ui.listeners;

import java.util.TimerTask;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivitySplash;

public final class SplashTimeoutTask extends TimerTask {
    public final ActivitySplash splash;

    public SplashTimeoutTask(ActivitySplash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        splash.getTimerHolder().getValue().cancel();
        splash.isSplashActive = false;
    }
}
