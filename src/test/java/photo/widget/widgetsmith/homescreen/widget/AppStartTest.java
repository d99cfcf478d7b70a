/*
 * Tests the database that the application start builds. One test stores, changes and deletes a
 * widget and its photos through both DAOs. The other marks the file as version 1, runs the start
 * again, and checks that the row comes back and the version is 2. widget(id) and columns(w) let a
 * single assertEquals compare every stored field.
 */
package photo.widget.widgetsmith.homescreen.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.Arrays;

import model.ModelPhotos;
import model.WidgetConfig;
import photo.widget.widgetsmith.homescreen.widget.local_repo.DatabasePhotoWidgets;
import photo.widget.widgetsmith.homescreen.widget.utillities.PhotoApplication;

/** The app's start builds the Room database that every screen and the widget read. */
public class AppStartTest extends AppTestBase {

    /**
     * Every field gets a value other than its default, so a column that is not saved or not read
     * back shows up in the comparison.
     */
    static WidgetConfig widget(int id) {
        WidgetConfig widget = new WidgetConfig();
        widget.widgetId = id;
        widget.widgetTitle = "Trip";
        widget.widgetCustomArrangement = true;
        widget.widgetRow = 2;
        widget.widgetColumn = 3;
        widget.widgetColorCode = 4;
        widget.widgetBorderSpace = 5;
        widget.widgetCropType = 2;
        widget.widgetCornerBorder = 6;
        widget.widgetInterval = 3;
        widget.widgetFlipControl = true;
        widget.widgetRotationType = 90;
        widget.widgetShape = 4;
        widget.widgetOpacity = 128;
        widget.widgetPosition = 7;
        widget.widgetSize = 21;
        widget.widgetLoadingIndicator = true;
        return widget;
    }

    static String columns(WidgetConfig w) {
        // The seventeen fields in a fixed order as one string, so a failed assertion shows which
        // value differs.
        return Arrays.asList(w.widgetId, w.widgetTitle, w.widgetCustomArrangement, w.widgetRow, w.widgetColumn,
                w.widgetColorCode, w.widgetBorderSpace, w.widgetCropType, w.widgetCornerBorder, w.widgetInterval,
                w.widgetFlipControl, w.widgetRotationType, w.widgetShape, w.widgetOpacity, w.widgetPosition,
                w.widgetSize, w.widgetLoadingIndicator).toString();
    }

    @Test
    public void startBuildsTheDatabaseThatStoresWidgetsAndPhotosOnTheMainThread() {
        DatabasePhotoWidgets database = PhotoApplication.DatabaseAccessor.getDatabase();
        assertEquals("DatabasePhotoWidget", database.getOpenHelper().getDatabaseName());

        WidgetConfig widget = widget(7);
        database.widgetDao().insertWidget(widget);
        database.photoDao().insertPhotos(Arrays.asList(new ModelPhotos("/files/a.jpg", 7), new ModelPhotos("/files/b.jpg", 7)));
        assertEquals(columns(widget), columns(database.widgetDao().getWidgetById(7)));

        widget.widgetTitle = "Holiday";
        widget.widgetFlipControl = false;
        widget.widgetOpacity = 40;
        database.widgetDao().updateWidget(widget);
        // Only one widget row exists, so get(0) is the row just updated.
        assertEquals(columns(widget), columns(database.widgetDao().getAllWidgets().get(0)));
        assertEquals(2, database.photoDao().getPhotoCount(7));
        // The test expects the preview to be the first photo inserted, a.jpg.
        assertEquals("/files/a.jpg", database.photoDao().getPreviewPath(7));

        // Each table is cleared by its own delete call, and both are checked to come back empty.
        database.widgetDao().deleteWidget(7);
        database.photoDao().deletePhotos(7);
        assertNull(database.widgetDao().getWidgetById(7));
        assertEquals(0, database.photoDao().getPhotoCount(7));
    }

    @Test
    public void aVersionOneDatabaseIsMigratedWithItsRows() {
        DatabasePhotoWidgets database = PhotoApplication.DatabaseAccessor.getDatabase();
        database.widgetDao().insertWidget(widget(3));
        // Setting the file's version to 1 makes the next open see an older schema and run the
        // migration from 1 to 2.
        database.getOpenHelper().getWritableDatabase().setVersion(1);
        database.close();
        // Clearing instance lets the next start build and open a new database instead of keeping
        // the closed one.
        DatabasePhotoWidgets.instance = null;

        AppHost.app().onCreate();

        DatabasePhotoWidgets migrated = PhotoApplication.DatabaseAccessor.getDatabase();
        // widget(3) is built afresh with the same values, so this compares against exactly what
        // was inserted.
        assertEquals(columns(widget(3)), columns(migrated.widgetDao().getWidgetById(3)));
        assertEquals(2, migrated.getOpenHelper().getReadableDatabase().getVersion());
    }
}
