/*
 * Renders screens into bitmaps under native graphics on a tall xxhdpi screen and measures contrast
 * with ColorUtils: icons need enough pixels at 3:1 against their background, text needs 4.5:1, and
 * a selected fill needs 3:1 against an unselected one. draw paints a laid-out view over a chosen
 * background, and standingOut gives the share of pixels in a rect that reach 3:1 against one
 * colour. tapWord finds one visible label, checks that it reads against what is drawn behind it,
 * then sends a down and an up at its centre through the root view's normal touch dispatch. The
 * tests drive the shape picker, the settings sheets and the settings screen through AppHost.
 */
package photo.widget.widgetsmith.homescreen.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.launcher.WidgetDialogs;
import model.TitleColor;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityPhotoShapes;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

/** The placeholder art as a user sees it: every icon, swatch and button word stands out from what is behind it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp-xxhdpi")
public class PlaceholderArtTest extends AppTestBase {

    static Bitmap draw(View view, int background) {
        // The view must already be laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Filled first so the view's transparent parts read as the chosen background and every
        // pixel is opaque.
        bitmap.eraseColor(background);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The share of the area's pixels that stand out at least 3:1 from the colour. */
    static double standingOut(Bitmap bitmap, Rect area, int color) {
        int count = 0;
        for (int x = area.left; x < area.right; x++) {
            for (int y = area.top; y < area.bottom; y++) {
                // calculateContrast throws unless its second colour is opaque. Pixels read from
                // draw are always opaque because the bitmap was filled first.
                if (ColorUtils.calculateContrast(bitmap.getPixel(x, y), color) >= 3) {
                    count++;
                }
            }
        }
        // For example, a 10 x 10 icon with 20 contrasting pixels gives 0.2. An empty rect gives
        // 0/0, which is NaN and fails every > check.
        return count / (double) (area.width() * area.height());
    }

    static Rect bounds(View view) {
        // getLeft and the other edges are relative to the view's parent, so this rect lines up
        // with a bitmap drawn from that parent.
        return new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /** Taps the middle of the visible word, as a finger does, on the window that shows it, once the word reads on what is behind it. */
    static void tapWord(View within, String word) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text that contains the word, ignoring case, so the next
        // line keeps only shown labels whose whole text equals it.
        within.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !view.isShown() || !((TextView) view).getText().toString().equals(word));
        // Exactly one match is required, so a word that is hidden, missing or shown twice fails,
        // with the word as the message.
        assertEquals(word, 1, found.size());
        View label = found.get(0);
        int[] at = new int[2];
        label.getLocationInWindow(at);
        // The whole root is drawn over white and sampled one pixel inside the label's top-left
        // corner, and that pixel is taken as the colour behind the text.
        int behind = draw(label.getRootView(), Color.WHITE).getPixel(at[0] + 1, at[1] + 1);
        assertTrue(word, ColorUtils.calculateContrast(((TextView) label).getCurrentTextColor(), behind) >= 4.5);
        float x = at[0] + label.getWidth() / 2f;
        float y = at[1] + label.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and then an up at the same point and time. Each event is recycled after dispatch
        // because obtain hands it out from a shared pool.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            label.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        // Lets 50 of AppHost's time pass, so work posted by the tap has run before the caller
        // checks the outcome.
        AppHost.pass(50);
    }

    @Test
    public void theSelectedShapeAndCropChoiceKeepTheirIconAndTextVisible() {
        ActivityPhotoShapes picker = (ActivityPhotoShapes) AppHost.launch(
                new Intent(AppHost.app(), ActivityPhotoShapes.class).putExtra("SHAPE", 0));
        RecyclerView list = picker.findViewById(R.id.rvPhotoShapes);
        // For each of the seven shapes, selects it, then checks its row (state 0) and the next row
        // (state 1), with shape 6 wrapping back to row 0.
        for (int shape = 0; shape < 7; shape++) {
            ScreensTest.row(list, shape, R.id.clItemShape).performClick();
            AppHost.pass(50);
            int[] backgrounds = new int[2];
            for (int state = 0; state < 2; state++) {
                int position = state == 0 ? shape : (shape + 1) % 7;
                View row = ScreensTest.row(list, position, R.id.clItemShape);
                Bitmap image = draw(row, Color.WHITE);
                // Pixel (2,2) of the drawn row is taken as the row's fill.
                backgrounds[state] = image.getPixel(2, 2);
                Rect icon = bounds(row.findViewById(R.id.imgPhotoShape));
                // The icon must stand out on both the selected and the unselected fill, not only
                // on one of them.
                assertTrue("shape " + position, standingOut(image, icon, backgrounds[state]) > 0.15);
                int text = ((TextView) row.findViewById(R.id.tvPhotoShape)).getCurrentTextColor();
                assertTrue(ColorUtils.calculateContrast(text, backgrounds[state]) >= 4.5);
            }
            // The selected and unselected fills must differ by 3:1, so the selection itself can be
            // seen.
            assertTrue(ColorUtils.calculateContrast(backgrounds[0], backgrounds[1]) >= 3);
        }

        ActivityWidgetSetting screen = WidgetSettingTest.openNew();
        // The crop sheet's Crop and Fit choices get the same checks: readable text on each, and
        // 3:1 between their two fills.
        Dialog sheet = WidgetSettingTest.openSheet(screen, R.id.tvPhotoCropBar);
        AppHost.pass(50);
        int[] backgrounds = new int[2];
        int[] choices = {R.id.tvPhotoCrop, R.id.tvPhotoFit};
        for (int i = 0; i < 2; i++) {
            TextView choice = sheet.findViewById(choices[i]);
            backgrounds[i] = draw(choice, Color.WHITE).getPixel(2, 2);
            assertTrue(ColorUtils.calculateContrast(choice.getCurrentTextColor(), backgrounds[i]) >= 4.5);
        }
        assertTrue(ColorUtils.calculateContrast(backgrounds[0], backgrounds[1]) >= 3);
    }

    @Test
    public void everyTitleColourAndItsCheckShowOnTheSheet() {
        ActivityWidgetSetting screen = WidgetSettingTest.openNew();
        Dialog sheet = WidgetSettingTest.openSheet(screen, R.id.tvWidgetTitleBar);
        List<TitleColor> colors = WidgetDialogs.getTitleColors();
        // Each of the fifteen colours is scrolled into view and tapped, so its check mark is drawn
        // before the swatch is measured.
        assertEquals(15, colors.size());
        RecyclerView list = sheet.findViewById(R.id.rvWidgetTitleColor);
        for (int i = 0; i < colors.size(); i++) {
            list.scrollToPosition(i);
            WidgetSettingTest.tapRow(sheet, R.id.rvWidgetTitleColor, i);
            AppHost.pass(50);
            // findViewHolderForAdapterPosition returns null for a row that is not laid out. The
            // scroll and the pass after the tap put the row on screen.
            View swatch = list.findViewHolderForAdapterPosition(i).itemView;
            Bitmap image = draw(swatch, Color.WHITE);
            String code = colors.get(i).colorCode;
            Rect whole = new Rect(0, 0, swatch.getWidth(), swatch.getHeight());
            // Over 5% of the swatch must differ from white, so it shows on a white sheet whatever
            // its colour.
            assertTrue(code, standingOut(image, whole, Color.WHITE) > 0.05);
            Rect check = bounds(swatch.findViewById(R.id.imgSelectedColor));
            // The check must stand out from the swatch's own colour. colorCode must parse with
            // Color.parseColor and be opaque for the contrast call.
            assertTrue(code, standingOut(image, check, Color.parseColor(code)) > 0.1);
        }
    }

    @Test
    public void everyIconButtonShowsItsWordAndATapOnTheWordReachesIt() {
        ActivityWidgetSetting screen = WidgetSettingTest.openSaved(WidgetSettingTest.saveWidget("w.jpg").widgetId);
        // Each bar's sheet is opened twice, once to be closed with the close word and once with
        // the done word, and either word must dismiss it.
        int[] bars = {R.id.tvWidgetTitleBar, R.id.tvPhotoCropBar, R.id.tvPhotoIntervalBar,
                R.id.tvPhotoOpacityBar, R.id.tvPhotoRotateBar, R.id.tvPhotoBorderBar};
        for (int bar : bars) {
            for (int word : new int[] {R.string.close, R.string.done}) {
                Dialog sheet = WidgetSettingTest.openSheet(screen, bar);
                AppHost.pass(50);
                tapWord(sheet.getWindow().getDecorView(), screen.getString(word));
                assertFalse(sheet.isShowing());
            }
        }

        // Cancel is searched for only inside the photo list, and tapping it must leave
        // modelPhotosList empty.
        tapWord(screen.widgetSettingBinding.rvWSPhotos, screen.getString(R.string.cancel));
        assertEquals(0, screen.modelPhotosList.size());
        // Back is tapped on the screen's own window and must finish the activity.
        tapWord(screen.getWindow().getDecorView(), screen.getString(R.string.back));
        assertTrue(screen.isFinishing());
    }
}
