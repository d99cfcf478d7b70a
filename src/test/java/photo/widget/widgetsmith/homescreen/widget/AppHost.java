/*
 * launch turns an intent into a set-up activity and calls handOverSplash on its
 * HostShadowActivity. settle repeats three steps: idle the main looper, launch any activity the
 * app started, and pass 50 ms while the splash shows. pass is the only place where time moves, and
 * it moves real time and the looper's clock by the same amount. visibleTexts walks a view tree
 * depth first. All shared state is Robolectric's: the main looper and the application's queue of
 * started activities.
 */
package photo.widget.widgetsmith.homescreen.widget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app the way Android does: starts activities from intents, hands the splash screen over
 * after the first frame, lets time pass, and follows each startActivity of the app.
 */
public final class AppHost {
    private static final long STEP_MS = 50;

    private AppHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app from its launcher icon and returns the screen it settles on. */
    public static Activity start(long maxMs) {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return settle(launch(launch), maxMs);
    }

    /** Creates, starts and resumes the activity named by the intent, as the system does. */
    public static Activity launch(Intent intent) {
        try {
            ComponentName component = intent.getComponent();
            // A class name that cannot be loaded becomes an IllegalArgumentException; asSubclass
            // throws ClassCastException if the class is not an Activity.
            Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            // setup runs create, start, post-create and resume and makes the activity visible, so
            // the returned screen is laid out.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            Activity activity = controller.get();
            // The cast needs Robolectric to use a HostShadowActivity as this activity's shadow.
            HostShadowActivity shadow = Shadow.extract(activity);
            shadow.handOverSplash(activity);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Lets time pass, on the main looper and for the app's timer threads, while the app moves on to
     * the screens it starts and for at most maxMs while the launcher's screen (the splash) is still
     * showing. Returns the screen the app rests on.
     */
    public static Activity settle(Activity current, long maxMs) {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        long waited = 0;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent from the queue, so a start into another
            // package is dropped here and not seen again.
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app().getPackageName())) {
                current = launch(next);
                // Launching a new screen skips the wait and does not reset waited, so maxMs bounds
                // the whole call and not each screen.
                continue;
            }
            boolean onSplash = current.getComponentName().equals(launcher.getComponent());
            // The wait rounds up to whole steps: with maxMs 120, waited goes 0, 50, 100, 150, and
            // the splash is returned after 150 ms.
            if (!onSplash || waited >= maxMs) {
                return current;
            }
            pass(STEP_MS);
            waited += STEP_MS;
        }
    }

    /** Lets ms of time pass for both the main looper and real threads. */
    public static void pass(long ms) {
        try {
            // Sleeping first gives the app's real threads time to post their work before the
            // looper's clock moves on.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The texts a user sees on the screen, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so a hidden group drops
        // its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth first, children in index order: a group that holds "Hi", an empty TextView and
            // a hidden group with "X" gives ["Hi"].
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
