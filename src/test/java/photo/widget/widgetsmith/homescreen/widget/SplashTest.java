package photo.widget.widgetsmith.homescreen.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivityHome;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityPrivacy;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivitySplash;

/** Job 2: the splash waits on its timer or its interstitial, then routes on. */
public class SplashTest extends AppTestBase {

    private static Activity launchSplash() {
        Context app = AppHost.app();
        return AppHost.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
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

        AppHost.pass(300);
        assertNull(shadowOf(AppHost.app()).peekNextStartedActivity());

        assertEquals(ActivityPrivacy.class, AppHost.settle(splash, 3000).getClass());
        assertEquals(true, splash.isFinishing());
    }

    @Test
    public void onlineWithoutAnAdWaitsThreeSeconds() {
        acceptPrivacy();
        Activity splash = launchSplash();

        AppHost.pass(1800);
        assertNull(shadowOf(AppHost.app()).peekNextStartedActivity());

        assertEquals(ActivityHome.class, AppHost.settle(splash, 3000).getClass());
    }

    @Test
    public void onlineALoadedInterstitialIsShownAndItsDismissalMovesOnBeforeTheTimer() {
        acceptPrivacy();
        deliverTestAds();
        ActivitySplash splash = (ActivitySplash) launchSplash();

        Activity next = AppHost.settle(splash, 300);

        assertEquals(ActivityHome.class, next.getClass());
        assertEquals(false, splash.isSplashActive);
        assertNull(splash.interstitialAd);
        Intent none = shadowOf(AppHost.app()).getNextStartedActivity();
        assertNull(none);
    }
}
