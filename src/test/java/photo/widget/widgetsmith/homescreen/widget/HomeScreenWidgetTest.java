/*
 * Tests the MyPhotoWidget home-screen widget by sending it broadcasts and reading the views that
 * Robolectric's AppWidgetManager holds for it. Widgets with photos are saved through
 * WidgetSettingTest.saveWidget, changed through the widget DAO, and then shown with a SHOW_PHOTOS
 * broadcast. A widget with no saved row comes from placeWidget. The flipper is filled by hand from
 * the factory of PhotoServiceViews, so arrow taps can be checked against the shown child. Each tap
 * is read back as the intent it starts, whose FLAG extra is true for a saved widget and false for
 * one without photos.
 */
package photo.widget.widgetsmith.homescreen.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.BaseAdapter;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.List;

import model.WidgetConfig;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;
import photo.widget.widgetsmith.homescreen.widget.service.PhotoServiceViews;
import photo.widget.widgetsmith.homescreen.widget.utillities.PhotoApplication;
import photo.widget.widgetsmith.homescreen.widget.widget.MyPhotoWidget;

/** The home-screen widget shows the saved widget and steps through its photos. */
public class HomeScreenWidgetTest extends AppTestBase {

    static View widgetView(int widgetId) {
        // The view that Robolectric built from the last RemoteViews the provider gave for this id.
        return shadowOf(AppWidgetManager.getInstance(AppHost.app())).getViewFor(widgetId);
    }

    static void send(String action, int widgetId) {
        // An explicit intent, so only MyPhotoWidget receives it, with the id in the standard
        // extra.
        AppHost.app().sendBroadcast(new Intent(AppHost.app(), MyPhotoWidget.class).setAction(action)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
        // The 50 ms pass lets the receiver, and the work it posts, run before the test reads the
        // views.
        AppHost.pass(50);
    }

    /** The widget's collection as the home screen gets it, from the app's RemoteViews service. */
    static RemoteViewsService.RemoteViewsFactory factory(int widgetId) {
        PhotoServiceViews service = Robolectric.buildService(PhotoServiceViews.class).create().get();
        RemoteViewsService.RemoteViewsFactory factory =
                service.onGetViewFactory(new Intent().putExtra("WIDGET_ID", widgetId));
        // onCreate runs before onDataSetChanged, as the home screen calls them, so the factory has
        // loaded its photos before getCount is asked.
        factory.onCreate();
        factory.onDataSetChanged();
        return factory;
    }

    /** Binds the flipper to the widget's collection, as the home screen does (Robolectric does not). */
    static void bindCollection(AdapterViewFlipper flipper, int widgetId) {
        RemoteViewsService.RemoteViewsFactory factory = factory(widgetId);
        flipper.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return factory.getCount();
            }

            @Override
            public Object getItem(int position) {
                // getItem just returns the position; the flipper only needs the views and the ids.
                return position;
            }

            @Override
            public long getItemId(int position) {
                return factory.getItemId(position);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // convertView is ignored, so each call applies the RemoteViews into a new view
                // under parent.
                return factory.getViewAt(position).apply(AppHost.app(), parent);
            }
        });
    }

    @Test
    public void showPhotosBuildsTheWidgetFromTheSavedRowAndItsArrowsStepTheFlipper() {
        WidgetConfig widget = WidgetSettingTest.saveWidget("w1.jpg", "w2.jpg", "w3.jpg");
        widget.widgetTitle = "Trip";
        widget.widgetColorCode = 2;
        widget.widgetSize = 20;
        widget.widgetInterval = 3;
        widget.widgetFlipControl = true;
        // The row is rewritten before the broadcast, so the widget is built from these values.
        PhotoApplication.database.widgetDao().updateWidget(widget);

        send("SHOW_PHOTOS", widget.widgetId);

        View view = widgetView(widget.widgetId);
        TextView title = view.findViewById(R.id.tvWidgetTitlee);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("Trip", title.getText().toString());
        // The test expects colour code 2 to give #0183ff, and size 20 to give 20 dp turned into
        // pixels with the display's density.
        assertEquals(Color.parseColor("#0183ff"), title.getCurrentTextColor());
        float twentyDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, view.getResources().getDisplayMetrics());
        assertEquals(twentyDp, title.getTextSize(), 0.01f);
        assertEquals(View.GONE, view.findViewById(R.id.llContainer).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.rlContainer).getVisibility());
        int[] flippers = {R.id.awpFlip1, R.id.awpFlip2, R.id.awpFlip3, R.id.awpFlip4, R.id.awpFlip5, R.id.awpFlip6};
        // Of the six flippers, only awpFlip3, at index 2, may be visible for this row.
        for (int i = 0; i < 6; i++) {
            assertEquals(i == 2 ? View.VISIBLE : View.GONE, view.findViewById(flippers[i]).getVisibility());
        }
        AdapterViewFlipper flipper = view.findViewById(R.id.awpFlip3);
        // The test expects interval 3 to give a flip interval of 5000 ms.
        assertEquals(5000, flipper.getFlipInterval());
        assertEquals(View.VISIBLE, view.findViewById(R.id.llFlipperPaging).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.swNewWidget).getVisibility());

        bindCollection(flipper, widget.widgetId);
        // Next, next, previous moves the flipper from 0 to 1, then to 2, and back to 1; each tap's
        // broadcast is given 50 ms to arrive.
        view.findViewById(R.id.flNextView).performClick();
        AppHost.pass(50);
        assertEquals(1, flipper.getDisplayedChild());
        view.findViewById(R.id.flNextView).performClick();
        AppHost.pass(50);
        view.findViewById(R.id.flPreview).performClick();
        AppHost.pass(50);
        assertEquals(1, flipper.getDisplayedChild());

        // After the arrow taps, a restart of the home screen still shows the photos with their targets.
        shadowOf(AppWidgetManager.getInstance(AppHost.app())).reconstructWidgetViewAsIfPhoneWasRotated(widget.widgetId);
        // The view is fetched again, because the rebuild replaces the old one.
        view = widgetView(widget.widgetId);
        assertEquals(View.VISIBLE, view.findViewById(R.id.rlContainer).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.llFlipperPaging).getVisibility());
        view.findViewById(R.id.flSettingsView).performClick();
        Intent settings = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(ActivityWidgetSetting.class.getName(), settings.getComponent().getClassName());
        assertEquals(widget.widgetId, settings.getIntExtra("WIDGET_ID", -1));
        // getBooleanExtra defaults to false here, so the assertion needs FLAG to be present and
        // true.
        assertTrue(settings.getBooleanExtra("FLAG", false));
    }

    @Test
    public void withoutPagingOrTitleTheWholeWidgetOpensItsSettingsAndStacksUseTheStackView() {
        WidgetConfig widget = WidgetSettingTest.saveWidget("s1.jpg");
        // The test expects shape 5 to show swNewWidget and hide flFlipperMainView.
        widget.widgetShape = 5;
        PhotoApplication.database.widgetDao().updateWidget(widget);

        send("SHOW_PHOTOS", widget.widgetId);

        View view = widgetView(widget.widgetId);
        assertEquals(View.GONE, view.findViewById(R.id.tvWidgetTitlee).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.llFlipperPaging).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.swNewWidget).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.flFlipperMainView).getVisibility());
        // With no title and no paging, the whole rlContainer is the click target.
        view.findViewById(R.id.rlContainer).performClick();
        Intent settings = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(widget.widgetId, settings.getIntExtra("WIDGET_ID", -1));
        assertTrue(settings.getBooleanExtra("FLAG", false));
    }

    @Test
    public void aWidgetWithoutPhotosOpensANewSettingsScreenOnATap() {
        // placeWidget saves no row, so the widget shows its empty layout, with llContainer
        // visible.
        int widgetId = placeWidget();
        View view = widgetView(widgetId);
        assertEquals(View.VISIBLE, view.findViewById(R.id.llContainer).getVisibility());

        view.findViewById(R.id.llContainer).performClick();

        Intent settings = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(ActivityWidgetSetting.class.getName(), settings.getComponent().getClassName());
        assertEquals(widgetId, settings.getIntExtra("WIDGET_ID", -1));
        // The default here is true, so the assertion needs FLAG to be present and false, the
        // opposite of a saved widget.
        assertFalse(settings.getBooleanExtra("FLAG", true));
    }

    @Test
    public void deletingTheWidgetRemovesItsPhotoFilesAndRows() {
        WidgetConfig widget = WidgetSettingTest.saveWidget("d1.jpg", "d2.jpg");
        // The paths are read before the delete, because afterwards the rows that hold them are
        // gone.
        List<String> paths = PhotoApplication.database.photoDao().getPhotoPaths(widget.widgetId);

        // The delete broadcast goes to the provider with the widget's id, as the home screen sends
        // when a widget is removed.
        send(AppWidgetManager.ACTION_APPWIDGET_DELETED, widget.widgetId);

        for (String path : paths) {
            assertFalse(new File(path).exists());
        }
        assertEquals(0, PhotoApplication.database.photoDao().getPhotoCount(widget.widgetId));
        assertEquals(null, PhotoApplication.database.widgetDao().getWidgetById(widget.widgetId));
    }
}
