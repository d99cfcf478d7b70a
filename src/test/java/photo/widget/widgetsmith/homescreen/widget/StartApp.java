/*
 * Launches the app through AppHost.start, then prints the class name and visible texts of the
 * activity it lands on and can render that activity's decor view into a PNG file. When the accept
 * property is set and the first screen has the accept button, that screen is reported without an
 * image. The button is then tapped, the screen settled and the app started again, so only the
 * second screen is saved.
 */
package photo.widget.widgetsmith.homescreen.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app in its host, Robolectric, as a user does from the launcher icon: the splash runs
 * its course, then the screen it opens is printed with its visible texts and saved as a PNG
 * (target/screen.png, or -Dscreen=FILE). With -Daccept=true the user taps Accept on the privacy
 * screen and starts the app again. Run it with: mvn -B -q test -Dtest=StartApp
 * (the name does not end in Test, so the normal test run leaves it out).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws IOException {
        Activity screen = AppHost.start(10_000);
        // Boolean.getBoolean reads the system property accept, so only -Daccept=true takes this
        // path. A first screen without the accept button falls through to the single report even
        // when the property is set.
        if (Boolean.getBoolean("accept") && screen.findViewById(R.id.btnPrivacyAccept) != null) {
            report("First start", screen, null);
            screen.findViewById(R.id.btnPrivacyAccept).performClick();
            AppHost.settle(screen, 0);
            // The second start sees whatever state the tap on Accept left behind, which is the
            // point of comparing the two reports.
            screen = AppHost.start(10_000);
            report("Next start", screen, System.getProperty("screen", "target/screen.png"));
        } else {
            report("Start", screen, System.getProperty("screen", "target/screen.png"));
        }
    }

    /**
     * A null png prints only the title and texts. The bitmap takes the decor view's laid-out width
     * and height, so the view must already have been measured.
     */
    private static void report(String title, Activity screen, String png) throws IOException {
        View root = screen.getWindow().getDecorView();
        System.out.println(title + ": " + screen.getClass().getSimpleName());
        for (String text : AppHost.visibleTexts(root)) {
            // Newlines are flattened so each visible text prints on one indented line.
            System.out.println("  " + text.replace('\n', ' '));
        }
        if (png != null) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File(png);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument of 100 has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  screen saved as " + file.getPath());
        }
    }
}
