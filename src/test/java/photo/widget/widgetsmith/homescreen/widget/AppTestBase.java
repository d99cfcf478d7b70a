/*
 * Base class for the Robolectric tests. Its helpers set up the device the way a user or the system
 * would: a widget placed on the home screen, JPEG photos in the app's files, a network turned on
 * or off, and ads switched to test ads. closeApp runs after every test, even one that fails, and
 * undoes the static state these tests leave behind.
 */
package photo.widget.widgetsmith.homescreen.widget;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import photo.widget.widgetsmith.homescreen.widget.local_repo.DatabasePhotoWidgets;
import photo.widget.widgetsmith.homescreen.widget.widget.MyPhotoWidget;

/**
 * Each test runs in a fresh app; the database singleton and the ads stand-in's setting live in
 * static fields, so they are cleared after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @After
    public void closeApp() {
        DatabasePhotoWidgets database = DatabasePhotoWidgets.instance;
        if (database != null) {
            // Closing the database releases its connections before the next test's app opens a new
            // one.
            database.close();
        }
        DatabasePhotoWidgets.instance = null;
        // FileProvider keeps its roots for good, but every test has new app folders. Glide's
        // threads are stopped first: a late load would attach the provider to this test's app.
        Glide.tearDown();
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // A configuration with nothing set undoes deliverTestAds for the next test.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());
    }

    /** Makes the ads stand-in deliver plain test ads, as the real SDK does for a test device. */
    protected static void deliverTestAds() {
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Collections.singletonList("TEST_DEVICE")).build());
    }

    /** Places the photo widget on the home screen at 200 x 150 dp, as a user does, and returns its id. */
    protected static int placeWidget() {
        AppWidgetManager manager = AppWidgetManager.getInstance(AppHost.app());
        // Robolectric creates a widget for the MyPhotoWidget provider that shows
        // add_photo_widget_on_screen, and returns its new id.
        int widgetId = shadowOf(manager).createWidget(MyPhotoWidget.class, R.layout.add_photo_widget_on_screen);
        Bundle size = new Bundle();
        // Minimum and maximum are equal, so the widget reports one fixed size of 200 by 150 dp.
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 200);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 200);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 150);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 150);
        manager.updateAppWidgetOptions(widgetId, size);
        return widgetId;
    }

    /** Writes a photo of one colour as a JPEG in the app's files, as the photo import does. */
    protected static String savePhoto(String name, int width, int height, int color) {
        // eraseColor fills every pixel with the colour, and quality 100 is the least lossy JPEG
        // setting.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // Saving under the same name overwrites the earlier photo.
        File file = new File(AppHost.app().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            // A failed write fails the test at once instead of returning the path of a missing
            // file.
            throw new IllegalStateException(e);
        }
        return file.getPath();
    }

    protected static String savePhoto(String name) {
        // Defaults to a red photo of 64 by 48 pixels.
        return savePhoto(name, 64, 48, Color.RED);
    }

    /** Gives the device a Wi-Fi network, or none. */
    protected static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) AppHost.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (online) {
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            // Online sets capabilities with the Wi-Fi transport on the current active network.
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        } else {
            // Offline marks the default network inactive and removes the active network info.
            shadowOf(manager).setDefaultNetworkActive(false);
            shadowOf(manager).setActiveNetworkInfo(null);
        }
    }
}
