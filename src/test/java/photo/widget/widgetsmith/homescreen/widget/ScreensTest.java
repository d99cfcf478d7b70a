/*
 * Drives the app's main screens through AppHost with real clicks and checks what they show, store
 * and start: privacy acceptance and the routing of later starts, the home banner and help dialog,
 * the My widgets list against database rows, and the shape picker's highlight and result. Where a
 * screen only starts another, the started intent is read from Robolectric's shadow, except where
 * AppHost settles into the next screen. item and row force a 1080 x 4000 layout when a wanted
 * RecyclerView row is not bound yet, so rows below the screen's edge can still be read and
 * clicked.
 */
package photo.widget.widgetsmith.homescreen.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import adapters.ShapeAdapter;
import adapters.WidgetAdapter;
import model.ModelPhotos;
import model.PhotoShape;
import model.WidgetConfig;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityHome;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityMyWidgets;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityPhotoShapes;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityPrivacy;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;
import photo.widget.widgetsmith.homescreen.widget.utillities.PhotoApplication;

/** The privacy, home, My widgets and shape picker screens, used as a user does. */
public class ScreensTest extends AppTestBase {

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass replaces any component already in the intent, so callers pass only extras. cast
        // throws if AppHost launched a different activity.
        return type.cast(AppHost.launch(intent.setClass(AppHost.app(), type)));
    }

    /** A row of the list, laying the list out tall enough to hold it when the screen is not. */
    static View item(RecyclerView list, int position) {
        // A null holder means the row is not laid out. Measuring exactly 1080 x 4000 pixels and
        // laying the list out makes it bind rows down to that height.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
        }
        // Still null, so this throws NullPointerException, when the row lies below 4000 pixels or
        // the position is past the adapter's end.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View row(RecyclerView list, int position, int id) {
        return item(list, position).findViewById(id);
    }

    @Test
    public void acceptingPrivacyStoresItOpensHomeAndLaterStartsSkipIt() {
        // Offline first start: AppHost.start(3000) is expected to land on the privacy screen.
        setOnline(false);
        Activity privacy = AppHost.start(3000);
        assertEquals(ActivityPrivacy.class, privacy.getClass());

        privacy.findViewById(R.id.btnPrivacyAccept).performClick();

        // Acceptance is stored in PHOTO_PREFS under IS_PRIVACY_ACCEPTED, the same key SplashTest
        // writes to skip privacy.
        assertTrue(AppHost.app().getSharedPreferences("PHOTO_PREFS", Context.MODE_PRIVATE)
                .getBoolean("IS_PRIVACY_ACCEPTED", false));
        assertEquals(ActivityHome.class, AppHost.settle(privacy, 0).getClass());
        assertTrue(privacy.isFinishing());
        // A later start with the stored flag goes straight to home.
        assertEquals(ActivityHome.class, AppHost.start(3000).getClass());
    }

    @Test
    public void homeShowsItsBannerOpensMyWidgetsAndExplainsHowToAddAWidget() {
        // Test ads are delivered so the banner loads, and its only visible text is the test ad's
        // label.
        deliverTestAds();
        ActivityHome home = open(ActivityHome.class, new Intent());
        AppHost.pass(50);

        assertTrue(home.adLoaded);
        assertEquals(home.getString(R.string.banner_ad_home), home.adView.getAdUnitId());
        assertEquals("[Test Ad]", AppHost.visibleTexts(home.adView).toString());

        home.findViewById(R.id.btnMyWidgets).performClick();
        // The click only records the start in the shadow; My widgets itself is not created.
        assertEquals(ActivityMyWidgets.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.btnAddWidgetHelp).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        // Uses the dialog's root view, so the step text is searched across the whole dialog.
        View helpView = help.findViewById(R.id.tvWidgetAddTitle).getRootView();
        assertTrue(AppHost.visibleTexts(helpView).contains(home.getString(R.string.add_widget_step1)));
        help.findViewById(R.id.tvWidgetAddOk).performClick();
        assertFalse(help.isShowing());
    }

    @Test
    public void myWidgetsListsSavedWidgetsOpensOneAndReloadsWhenItIsSaved() {
        // Widget 11 is expected to show as Trip with two photos. Widget 12 gets an empty title and
        // no photos.
        WidgetConfig trip = AppStartTest.widget(11);
        WidgetConfig untitled = AppStartTest.widget(12);
        untitled.widgetTitle = "";
        PhotoApplication.database.widgetDao().insertWidget(trip);
        PhotoApplication.database.widgetDao().insertWidget(untitled);
        PhotoApplication.database.photoDao().insertPhotos(Arrays.asList(
                new ModelPhotos(savePhoto("a.jpg"), 11), new ModelPhotos(savePhoto("b.jpg"), 11)));

        ActivityMyWidgets screen = open(ActivityMyWidgets.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.rvMyWidgets);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Trip", ((TextView) row(list, 0, R.id.tvWidgetName)).getText().toString());
        assertEquals("2", ((TextView) row(list, 0, R.id.tvWidgetCount)).getText().toString());
        // An empty title hides the name view entirely.
        assertEquals(View.GONE, row(list, 1, R.id.tvWidgetName).getVisibility());
        assertEquals("0", ((TextView) row(list, 1, R.id.tvWidgetCount)).getText().toString());
        assertEquals(screen.getString(R.string.banner_ad_my_widgets), screen.adView.getAdUnitId());
        ImageView preview = (ImageView) row(list, 0, R.id.imgWidgetPreview);
        // The preview appears only after a delay, so the test waits up to 40 passes of 50 before
        // asserting.
        for (int i = 0; i < 40 && preview.getDrawable() == null; i++) {
            AppHost.pass(50);
        }
        assertNotNull(preview.getDrawable());
        // The row, recycled for the widget without photos, shows no preview of the other widget.
        ((WidgetAdapter) list.getAdapter()).onBindViewHolder(list.findViewHolderForAdapterPosition(0), 1);
        assertNull(preview.getDrawable());

        row(list, 0, R.id.cvWidgetItem).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ActivityWidgetSetting.class.getName(), settings.getComponent().getClassName());
        assertEquals(11, settings.getIntExtra("WIDGET_ID", -1));
        assertTrue(settings.getBooleanExtra("FLAG", false));

        // Widget 12 is deleted from the database outside the screen. A cancelled result must leave
        // the list unchanged, and only RESULT_OK reloads it, dropping it to one row.
        PhotoApplication.database.widgetDao().deleteWidget(12);
        shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(2, list.getAdapter().getItemCount());
        shadowOf(screen).receiveResult(settings, Activity.RESULT_OK, new Intent());
        assertEquals(1, list.getAdapter().getItemCount());
        // The adapter's own widgets list shrinks too, not just the count it reports.
        assertEquals(1, ((WidgetAdapter) list.getAdapter()).widgets.size());
    }

    @Test
    public void anEmptyDatabaseShowsAnEmptyList() {
        ActivityMyWidgets screen = open(ActivityMyWidgets.class, new Intent());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rvMyWidgets)).getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void shapePickerStartsOnTheGivenShapeMovesTheHighlightAndReturnsTheChoice() {
        ActivityPhotoShapes picker = open(ActivityPhotoShapes.class, new Intent().putExtra("SHAPE", 2));
        RecyclerView list = picker.findViewById(R.id.rvPhotoShapes);
        ShapeAdapter adapter = (ShapeAdapter) list.getAdapter();
        // Eight items: the seven shapes plus a last row with the coming-shapes text. That last row
        // is a bare TextView, so item is read directly.
        assertEquals(8, adapter.getItemCount());
        assertEquals("Hexagon", ((TextView) row(list, 2, R.id.tvPhotoShape)).getText().toString());
        // The SHAPE extra 2 sets the starting highlight.
        assertEquals(2, adapter.selectedPosition);
        assertEquals(picker.getString(R.string.coming_shapes), ((TextView) item(list, 7)).getText().toString());

        row(list, 4, R.id.clItemShape).performClick();
        AppHost.pass(50);
        assertEquals(4, picker.selectedShape);
        assertEquals(4, adapter.selectedPosition);
        // The newly selected row's text turns white, and the row selected before goes back to the
        // title colour.
        int white = picker.getColor(R.color.colorWhite);
        assertEquals(white, ((TextView) row(list, 4, R.id.tvPhotoShape)).getCurrentTextColor());
        assertEquals(picker.getColor(R.color.colorTextTitle), ((TextView) row(list, 2, R.id.tvPhotoShape)).getCurrentTextColor());

        picker.findViewById(R.id.btnShapeDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // The result carries the PhotoShape parcelable and its position separately, both 4 here.
        PhotoShape shape = result.getParcelableExtra("SHAPE");
        assertEquals(4, shape.type);
        assertEquals("Grid (Circle)", shape.name);
        assertEquals(4, result.getIntExtra("POSITION", -1));
        assertTrue(picker.isFinishing());
        assertEquals(picker.getString(R.string.banner_ad_photo_shape), picker.adView.getAdUnitId());
    }
}
