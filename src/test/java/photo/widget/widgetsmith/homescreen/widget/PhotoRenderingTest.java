/*
 * Tests the widget's RemoteViewsFactory by inflating its items, drawing them into real bitmaps
 * under native graphics, and probing single pixels. Each test builds a widget with widget(), which
 * saves a default widget, sets its shape and stores one solid red photo per requested size. It
 * then changes a setting, writes it with update(), and calls onDataSetChanged so the factory
 * reloads before the items are read again. clear() is the only probe: a pixel with alpha zero
 * counts as cut away by the shape, the corners, fitting or spacing.
 */
package photo.widget.widgetsmith.homescreen.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import model.ModelPhotos;
import model.WidgetConfig;
import photo.widget.widgetsmith.homescreen.widget.utillities.PhotoApplication;

/** The widget's RemoteViews service draws each photo for the widget's shape and size. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoRenderingTest extends AppTestBase {

    /** A widget of 200 x 150 dp (pixels at this density) with photos of the given sizes. */
    static WidgetConfig widget(int shape, int[]... photoSizes) {
        // Starts from WidgetSettingTest's saved widget, so the widget id already exists when the
        // shape is written back and the photos are tied to it.
        WidgetConfig widget = WidgetSettingTest.saveWidget();
        widget.widgetShape = shape;
        PhotoApplication.database.widgetDao().updateWidget(widget);
        for (int i = 0; i < photoSizes.length; i++) {
            // Each photo gets its own file name, so photos of the same size are still separate
            // rows. The pair photoSizes[i] gives that photo's two sizes.
            String path = savePhoto("photo" + i + ".jpg", photoSizes[i][0], photoSizes[i][1], Color.RED);
            PhotoApplication.database.photoDao().insertPhotos(Arrays.asList(new ModelPhotos(path, widget.widgetId)));
        }
        return widget;
    }

    static ImageView item(RemoteViewsService.RemoteViewsFactory factory, int position) {
        RemoteViews views = factory.getViewAt(position);
        // Applies the RemoteViews into a throwaway FrameLayout parent, so the item can be searched
        // like any inflated view.
        View view = views.apply(AppHost.app(), new FrameLayout(AppHost.app()));
        return view.findViewById(R.id.imgFullPhoto);
    }

    static Bitmap bitmap(RemoteViewsService.RemoteViewsFactory factory, int position) {
        // Assumes the item's image is a BitmapDrawable; any other drawable throws
        // ClassCastException.
        return ((BitmapDrawable) item(factory, position).getDrawable()).getBitmap();
    }

    static boolean clear(Bitmap bitmap, int x, int y) {
        // Only full transparency counts, so a faded but still visible pixel is not clear.
        return Color.alpha(bitmap.getPixel(x, y)) == 0;
    }

    static void update(WidgetConfig widget) {
        PhotoApplication.database.widgetDao().updateWidget(widget);
    }

    @Test
    public void rectanglesAreCroppedWithRoundCornersOrFittedRotatedAndFaded() {
        // Shape 0 with one 80 x 40 photo. The crop is expected to fill the whole 200 x 150 item,
        // with pixel (1,1) cut by the corners set by widgetCornerBorder 20, while the centre and
        // the top middle (100,2) stay opaque.
        WidgetConfig widget = widget(0, new int[] {80, 40});
        widget.widgetCornerBorder = 20;
        widget.widgetOpacity = 100;
        update(widget);
        RemoteViewsService.RemoteViewsFactory factory = HomeScreenWidgetTest.factory(widget.widgetId);
        assertEquals(1, factory.getCount());
        ImageView item = item(factory, 0);
        // The opacity setting is expected to arrive unchanged as the ImageView's image alpha.
        assertEquals(100, item.getImageAlpha());
        Bitmap cropped = ((BitmapDrawable) item.getDrawable()).getBitmap();
        assertEquals(200, cropped.getWidth());
        assertEquals(150, cropped.getHeight());
        assertEquals(true, clear(cropped, 1, 1));
        assertEquals(false, clear(cropped, 100, 75));
        assertEquals(false, clear(cropped, 100, 2));

        // Crop type 2 fits the 80 x 40 photo instead of cropping it: (30,75) stays covered while
        // (100,10), above the fitted photo, becomes clear.
        widget.widgetCropType = 2;
        update(widget);
        factory.onDataSetChanged();
        Bitmap fitted = bitmap(factory, 0);
        assertEquals(false, clear(fitted, 30, 75));
        assertEquals(true, clear(fitted, 100, 10));

        // Turning the fitted photo by 90 degrees clears (30,75), which was covered before, while
        // the centre stays covered.
        widget.widgetRotationType = 90;
        update(widget);
        factory.onDataSetChanged();
        Bitmap turned = bitmap(factory, 0);
        assertEquals(true, clear(turned, 30, 75));
        assertEquals(false, clear(turned, 100, 75));
    }

    @Test
    public void circlesAndHexagonsAreCutToTheShorterSide() {
        // Shape 1: an 80 x 60 photo comes out as a 150 square, the widget's shorter side. The
        // corner point (10,10) is clear, while the centre and the top middle (75,3) are covered.
        WidgetConfig widget = widget(1, new int[] {80, 60});
        RemoteViewsService.RemoteViewsFactory factory = HomeScreenWidgetTest.factory(widget.widgetId);
        Bitmap circle = bitmap(factory, 0);
        assertEquals(150, circle.getWidth());
        assertEquals(150, circle.getHeight());
        assertEquals(true, clear(circle, 10, 10));
        assertEquals(false, clear(circle, 75, 75));
        assertEquals(false, clear(circle, 75, 3));

        // Shape 2 keeps the 150 width. The left middle (3,75) and the corner (10,10) are clear,
        // while the top middle and the centre are covered.
        widget.widgetShape = 2;
        update(widget);
        factory.onDataSetChanged();
        Bitmap hexagon = bitmap(factory, 0);
        assertEquals(150, hexagon.getWidth());
        assertEquals(true, clear(hexagon, 3, 75));
        assertEquals(true, clear(hexagon, 10, 10));
        assertEquals(false, clear(hexagon, 75, 3));
        assertEquals(false, clear(hexagon, 75, 75));
    }

    @Test
    public void gridsPutSeveralPhotosOnEachPageWithSpacing() {
        int[] photo = {60, 60};
        // Shape 3 with four square photos and spacing 10 is expected to give two pages. Page 1 is
        // 210 x 150, with a clear column at x 105 between two covered photos.
        WidgetConfig widget = widget(3, photo, photo, photo, photo);
        widget.widgetBorderSpace = 10;
        update(widget);
        RemoteViewsService.RemoteViewsFactory factory = HomeScreenWidgetTest.factory(widget.widgetId);
        assertEquals(2, factory.getCount());
        Bitmap page = bitmap(factory, 1);
        assertEquals(210, page.getWidth());
        assertEquals(150, page.getHeight());
        assertEquals(false, clear(page, 50, 75));
        assertEquals(true, clear(page, 105, 75));
        assertEquals(false, clear(page, 160, 75));

        // A custom 2 x 2 arrangement puts all four photos on one 210 x 160 page. (50,80) falls in
        // the clear gap between the rows and (50,120) falls in the lower row.
        widget.widgetCustomArrangement = true;
        widget.widgetRow = 2;
        widget.widgetColumn = 2;
        update(widget);
        factory.onDataSetChanged();
        assertEquals(1, factory.getCount());
        Bitmap custom = bitmap(factory, 0);
        assertEquals(210, custom.getWidth());
        assertEquals(160, custom.getHeight());
        assertEquals(true, clear(custom, 50, 80));
        assertEquals(false, clear(custom, 50, 120));

        // Shape 4 turns the 2 x 2 page into a 160 square of circles. (37,37) inside the first
        // circle is covered, while the corner (2,2) and (77,37) between two circles are clear.
        widget.widgetShape = 4;
        update(widget);
        factory.onDataSetChanged();
        Bitmap circles = bitmap(factory, 0);
        assertEquals(160, circles.getWidth());
        assertEquals(160, circles.getHeight());
        assertEquals(false, clear(circles, 37, 37));
        assertEquals(true, clear(circles, 2, 2));
        assertEquals(true, clear(circles, 77, 37));
    }

    @Test
    public void stacksShowOneItemPerPhotoAndTheLoadingViewFollowsTheSwitch() {
        // Shape 6 with two photos gives one item per photo. Item 1 comes out as a 150 square whose
        // corner (10,10) is clear.
        WidgetConfig widget = widget(6, new int[] {80, 60}, new int[] {60, 80});
        RemoteViewsService.RemoteViewsFactory factory = HomeScreenWidgetTest.factory(widget.widgetId);
        assertEquals(2, factory.getCount());
        Bitmap circle = bitmap(factory, 1);
        assertEquals(150, circle.getWidth());
        assertEquals(true, clear(circle, 10, 10));
        // Before the loading indicator is switched on, the loading view uses the off layout.
        assertEquals(R.layout.layout_progress_off, factory.getLoadingView().getLayoutId());

        // Shape 5 with the indicator on: the loading view switches to the on layout, and item 0
        // fills 200 x 150 with even the corner pixel (1,1) covered.
        widget.widgetShape = 5;
        widget.widgetLoadingIndicator = true;
        update(widget);
        factory.onDataSetChanged();
        assertEquals(R.layout.layout_progress_on, factory.getLoadingView().getLayoutId());
        Bitmap rectangle = bitmap(factory, 0);
        assertEquals(200, rectangle.getWidth());
        assertEquals(150, rectangle.getHeight());
        assertEquals(false, clear(rectangle, 1, 1));
    }
}
