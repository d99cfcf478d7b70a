/*
 * Checks how the launch activity waits and routes. Offline it moves on once its timer ends, online
 * without an ad it waits longer, and a loaded interstitial moves it on once it is dismissed or
 * once its show fails. launchSplash goes through AppHost, which also hands the splash over.
 * createSplash builds the activity with Robolectric directly, so a test can act before handOver
 * calls the exit listener that HostShadowActivity kept. acceptPrivacy writes the flag the privacy
 * screen stores, so routing goes to home instead of privacy.
 */
package photo.widget.widgetsmith.homescreen.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivityHome;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityPrivacy;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivitySplash;

/** The splash waits on its timer or its interstitial, then routes on. */
public class SplashTest extends AppTestBase {

    private static Activity launchSplash() {
        Context app = AppHost.app();
        // Uses the package's launch intent, so the manifest decides which activity starts, as it
        // does from a launcher.
        return AppHost.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the splash as launch does, without handing the splash over yet. */
    private static ActivityController<ActivitySplash> createSplash() {
        Context app = AppHost.app();
        return Robolectric.buildActivity(ActivitySplash.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
    }

    private static void handOver(ActivitySplash splash) {
        // Has no effect, and returns false, when the splash never set an exit listener.
        Shadow.<HostShadowActivity>extract(splash).handOverSplash(splash);
    }

    private static void acceptPrivacy() {
        AppHost.app().getSharedPreferences("PHOTO_PREFS", Context.MODE_PRIVATE).edit()
                .putBoolean("IS_PRIVACY_ACCEPTED", true).commit();
    }

    @Test
    public void offlineFirstStartOpensPrivacyOnceTheOneSecondTimerEnds() {
        setOnline(false);
        Activity splash = launchSplash();
        assertEquals(ActivitySplash.class, splash.getClass());

        // peek leaves the started-activity queue intact, so settle can still find the privacy
        // start later.
        AppHost.pass(300);
        assertNull(shadowOf(AppHost.app()).peekNextStartedActivity());

        // Privacy opens because the acceptance flag was never stored, and the splash finishes as
        // it leaves.
        assertEquals(ActivityPrivacy.class, AppHost.settle(splash, 3000).getClass());
        assertEquals(true, splash.isFinishing());
    }

    @Test
    public void onlineWithoutAnAdWaitsThreeSeconds() {
        acceptPrivacy();
        Activity splash = launchSplash();

        // 1800 is past the offline timer, yet nothing starts, so the online wait is longer.
        AppHost.pass(1800);
        assertNull(shadowOf(AppHost.app()).peekNextStartedActivity());

        assertEquals(ActivityHome.class, AppHost.settle(splash, 3000).getClass());
    }

    @Test
    public void onlineALoadedInterstitialIsShownAndItsDismissalMovesOnBeforeTheTimer() {
        acceptPrivacy();
        deliverTestAds();
        ActivitySplash splash = (ActivitySplash) launchSplash();

        // Home is reached within 300, before either timer ends, so only the ad's dismissal can
        // have moved the splash on.
        Activity next = AppHost.settle(splash, 300);

        assertEquals(ActivityHome.class, next.getClass());
        assertEquals(false, splash.isSplashActive);
        assertNull(splash.interstitialAd);
        // No second start is queued, so the timer that was cut short opens nothing more.
        Intent none = shadowOf(AppHost.app()).getNextStartedActivity();
        assertNull(none);
    }

    @Test
    public void aSplashLeftBeforeItsTimerEndsOpensNothingLater() {
        setOnline(false);
        ActivityController<ActivitySplash> controller = createSplash();
        // Handed over first, so back is pressed on a splash that has already passed its splash
        // screen.
        handOver(controller.get());

        controller.get().getOnBackPressedDispatcher().onBackPressed();
        // Destroyed before the 1500 pass, which covers the offline timer, so any later start would
        // come from a leftover timer.
        controller.pause().stop().destroy();
        AppHost.pass(1500);

        assertNull(shadowOf(AppHost.app()).peekNextStartedActivity());
    }

    @Test
    public void anInterstitialThatFailsToShowStillMovesOn() {
        acceptPrivacy();
        deliverTestAds();
        ActivitySplash splash = createSplash().get();
        // The ad has been shown once already, so the splash's show fails.
        InterstitialAd ad = splash.interstitialAd;
        // The callback is removed for this first show so the splash's listener does not see it,
        // then restored before the splash makes its own attempt.
        ad.setFullScreenContentCallback(null);
        ad.show(splash);
        ad.setFullScreenContentCallback(splash.adEventListener);

        // The hand-over lets the splash try its own show, which fails and must still route on.
        handOver(splash);

        assertEquals(ActivityHome.class, AppHost.settle(splash, 300).getClass());
        // The ad reference is dropped after the failed show.
        assertNull(splash.interstitialAd);
    }
}
