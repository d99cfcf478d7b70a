/*
 * Checks CustomRatingBar's drawable and size with four stars. Its progress drawable must be a
 * layer list whose background layer is a shape painted with a bitmap shader, and whose progress
 * and secondary progress layers are clip drawables. Its measured width must equal four star
 * bitmaps.
 */
package photo.widget.widgetsmith.homescreen.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.BitmapShader;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivityHome;
import photo.widget.widgetsmith.homescreen.widget.utillities.CustomRatingBar;

/** The rating bar tiles its star bitmap and sizes itself from it. */
public class CustomRatingBarTest extends AppTestBase {

    @Test
    public void starsAreTiledAndTheWidthIsOneStarBitmapPerStar() {
        // A set-up activity gives the bar a themed context; the null attribute set means only
        // defaults apply.
        Activity activity = Robolectric.buildActivity(ActivityHome.class).setup().get();
        CustomRatingBar bar = new CustomRatingBar(activity, null);
        bar.setNumStars(4);

        LayerDrawable stars = (LayerDrawable) bar.getProgressDrawable();
        ShapeDrawable background = (ShapeDrawable) stars.findDrawableByLayerId(android.R.id.background);
        assertTrue(background.getPaint().getShader() instanceof BitmapShader);
        assertTrue(stars.findDrawableByLayerId(android.R.id.progress) instanceof ClipDrawable);
        assertTrue(stars.findDrawableByLayerId(android.R.id.secondaryProgress) instanceof ClipDrawable);

        assertNotNull(bar.getFirstBitmap());
        // UNSPECIFIED leaves the bar free to take its own width; a star bitmap 24 pixels wide
        // would give 96.
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals(bar.getFirstBitmap().getWidth() * 4, bar.getMeasuredWidth());
    }
}
