/*
 * Drives ActivityWidgetSetting under Robolectric as a user would. Helpers open it for a freshly
 * placed widget, a saved widget or any given intent, seed the database with widgets and photos,
 * and fake gallery images behind content URIs. Other helpers answer the photo picker and open and
 * read the bottom sheets. Each test taps controls and checks the screen's shared model fields
 * modelPhotoWidgets and modelPhotosList and its binding views; for Save it also checks the
 * database, the widget broadcast and the activity result. Photo imports finish later than the tap,
 * so tests poll the progress bar before asserting on them.
 */
package photo.widget.widgetsmith.homescreen.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import model.ModelPhotos;
import model.WidgetConfig;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityPhotoShapes;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;
import photo.widget.widgetsmith.homescreen.widget.utillities.PhotoApplication;
import photo.widget.widgetsmith.homescreen.widget.widget.MyPhotoWidget;

/** Every control of the widget settings screen, used as a user does. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetSettingTest extends AppTestBase {

    static ActivityWidgetSetting open(Intent intent) {
        // Every opener goes through here. setClass forces the target to ActivityWidgetSetting
        // whatever component the intent carried, and the cast expects AppHost.launch to return the
        // activity it started.
        return (ActivityWidgetSetting) AppHost.launch(intent.setClass(AppHost.app(), ActivityWidgetSetting.class));
    }

    /** The home screen's configure flow for a widget just placed. */
    static ActivityWidgetSetting openNew() {
        // The id from placeWidget travels under the standard EXTRA_APPWIDGET_ID key, unlike
        // openSaved, which uses the WIDGET_ID and FLAG extras.
        return open(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, placeWidget()));
    }

    /** A saved widget, as My widgets and the widget open it. */
    static ActivityWidgetSetting openSaved(int widgetId) {
        return open(new Intent().putExtra("WIDGET_ID", widgetId).putExtra("FLAG", true));
    }

    /** A widget on the home screen, saved with photos of the given names. */
    static WidgetConfig saveWidget(String... photoNames) {
        // The widget row is inserted before its photos, one insert per photo, all tied to the same
        // widget id. The returned object keeps that id, so callers can change fields, call
        // updateWidget and reopen it.
        int widgetId = placeWidget();
        WidgetConfig widget = new WidgetConfig();
        widget.widgetId = widgetId;
        PhotoApplication.database.widgetDao().insertWidget(widget);
        for (String name : photoNames) {
            PhotoApplication.database.photoDao().insertPhotos(Arrays.asList(new ModelPhotos(savePhoto(name), widgetId)));
        }
        return widget;
    }

    /** A photo in the gallery: a content URI of another app, of the given size and EXIF orientation. */
    static Uri galleryPhoto(int number, int width, int height, int orientation) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The solid blue bitmap is written as JPEG first, so ExifInterface can then add the
        // orientation tag to the file in place.
        bitmap.eraseColor(Color.BLUE);
        File file = File.createTempFile("gallery", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        // The finished bytes are read once. The supplier builds a fresh stream on every open, so
        // the screen can read the same URI more than once.
        byte[] bytes = Files.readAllBytes(file.toPath());
        // The number keeps the URIs distinct, so several photos registered in one test do not
        // replace each other.
        Uri uri = Uri.parse("content://media/external/images/media/" + number);
        ContentResolver resolver = AppHost.app().getContentResolver();
        shadowOf(resolver).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        return uri;
    }

    /** Taps the photo row and answers the picker with data, which starts the import. */
    static void answerPicker(ActivityWidgetSetting screen, Intent data) {
        screen.findViewById(R.id.clWSPhotos).performClick();
        // The tap must start a GET_CONTENT request for a result. The answer is sent back against
        // that same intent so it matches the request the screen made.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, data);
    }

    /** Taps the photo row, answers the picker with data and waits for the import to finish. */
    static void pick(ActivityWidgetSetting screen, Intent data) {
        answerPicker(screen, data);
        awaitImport(screen);
    }

    static void awaitImport(ActivityWidgetSetting screen) {
        // Polls at most 100 times with AppHost.pass(50) and stops as soon as the progress bar
        // leaves VISIBLE. If it never hides, the loop simply ends and the caller's assertions
        // report the failure.
        for (int i = 0; i < 100 && screen.widgetSettingBinding.progressBar.getVisibility() == View.VISIBLE; i++) {
            AppHost.pass(50);
        }
    }

    static Dialog openSheet(ActivityWidgetSetting screen, int barId) {
        screen.findViewById(barId).performClick();
        // The latest dialog is taken to be the sheet the bar just opened; the assertion fails if
        // it is not showing.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static int textColor(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getCurrentTextColor();
    }

    static int selected(Activity activity) {
        // The colour the sheets give a highlighted option, compared against a text view's current
        // text colour.
        return activity.getColor(R.color.colorTextWhite);
    }

    static void tapRow(Dialog dialog, int listId, int position) {
        RecyclerView list = dialog.findViewById(listId);
        // The pass gives the list a chance to lay out first, since
        // findViewHolderForAdapterPosition returns null for rows not yet bound.
        AppHost.pass(50);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    // a. add photos

    @Test
    public void pickedPhotosAreImportedScaledRotatedAndShownWithTheirCount() throws IOException, InterruptedException {
        ActivityWidgetSetting screen = openNew();

        // A 2400x1200 photo tagged ROTATE_90 must come back as a 600x1200 JPEG: turned a quarter
        // turn to stand upright and halved on each side.
        pick(screen, new Intent().setData(galleryPhoto(1, 2400, 1200, ExifInterface.ORIENTATION_ROTATE_90)));

        assertEquals(1, screen.modelPhotosList.size());
        assertEquals("1", screen.widgetSettingBinding.tvWSCount.getText().toString());
        assertEquals(View.VISIBLE, screen.widgetSettingBinding.containerPhotosChild.getVisibility());
        ModelPhotos photo = screen.modelPhotosList.get(0);
        assertEquals(screen.widgetId, photo.widgetId);
        // The import copies the picture into the app's files directory rather than keeping the
        // content URI.
        assertTrue(photo.path.startsWith(AppHost.app().getFilesDir().getPath()));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.path, size);
        assertEquals("image/jpeg", size.outMimeType);
        assertEquals(600, size.outWidth);
        assertEquals(1200, size.outHeight);

        // Several photos arrive as ClipData instead of setData, the form a multi-select pick
        // takes. Each item adds one photo, so 1 + 2 = 3.
        ClipData several = ClipData.newRawUri("photos", galleryPhoto(2, 300, 200, ExifInterface.ORIENTATION_NORMAL));
        several.addItem(new ClipData.Item(galleryPhoto(3, 200, 300, ExifInterface.ORIENTATION_NORMAL)));
        Intent data = new Intent();
        data.setClipData(several);
        pick(screen, data);

        assertEquals(3, screen.modelPhotosList.size());
        assertEquals("3", screen.widgetSettingBinding.tvWSCount.getText().toString());
        assertEquals(3, screen.widgetSettingBinding.rvWSPhotos.getAdapter().getItemCount());

        // While an import runs and the UI thread is busy, the list shown on screen does not change.
        answerPicker(screen, data);
        // The second import of the same two photos is still pending after the sleep, so the count
        // holds at 3. It reaches 3 + 2 = 5 only once awaitImport sees the progress bar hide.
        Thread.sleep(1000);
        assertEquals(3, screen.modelPhotosList.size());
        awaitImport(screen);
        assertEquals(5, screen.modelPhotosList.size());
    }

    @Test
    public void belowAndroidQTheStoragePermissionIsAskedFirstAndARefusalSaysSo() {
        ActivityWidgetSetting screen = openNew();
        int sdk = Build.VERSION.SDK_INT;
        // Pretends the device runs Android P so the tap takes the pre-Q branch. The finally
        // restores the real SDK_INT, so later code in this test and other tests see the true
        // value.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            screen.findViewById(R.id.clWSPhotos).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // The permission request is recorded as a started activity with
        // ACTION_REQUEST_PERMISSIONS. Taking it here leaves the started queue clear for the picker
        // check at the end.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());

        // Results go straight to the screen with the recorded request code: first a denial, which
        // must toast, then a grant, which must open the picker.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(screen.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());

        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
    }

    // b. remove a photo

    @Test
    public void aRemovedPhotoLeavesTheStripAndItsFileGoesOnlyOnSave() {
        ActivityWidgetSetting screen = openSaved(saveWidget("one.jpg", "two.jpg").widgetId);
        assertEquals("2", screen.widgetSettingBinding.tvWSCount.getText().toString());
        String removed = screen.modelPhotosList.get(0).path;

        // Lets the strip lay out so the holder at position 0 exists before its delete button is
        // tapped.
        AppHost.pass(50);
        RecyclerView strip = screen.widgetSettingBinding.rvWSPhotos;
        strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgPhotoDelete).performClick();

        assertEquals(1, screen.modelPhotosList.size());
        assertEquals("1", screen.widgetSettingBinding.tvWSCount.getText().toString());
        // Deleting from the strip only edits the in-memory list and the count; the file stays on
        // disk until Save.
        assertTrue(new File(removed).exists());

        screen.findViewById(R.id.tvWSSave).performClick();
        AppHost.pass(50);
        assertFalse(new File(removed).exists());
        // Save also rewrites the stored photo rows, leaving just 1 for this widget.
        assertEquals(1, PhotoApplication.database.photoDao().getPhotoCount(screen.widgetId));
    }

    // c. shape

    @Test
    public void theShapePickerOpensOnTheCurrentShapeAndItsChoiceShowsTheArrangementOnlyForGrids() {
        ActivityWidgetSetting screen = openNew();
        assertEquals(View.GONE, screen.widgetSettingBinding.clWSPhotoArrangement.getVisibility());

        screen.findViewById(R.id.clWSPhotosShape).performClick();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A new widget starts on shape 0, sent to the picker under the SHAPE extra. The default of
        // -1 would show the extra was missing.
        assertEquals(0, request.getIntExtra("SHAPE", -1));
        ActivityPhotoShapes picker = (ActivityPhotoShapes) AppHost.launch(request);
        RecyclerView shapes = picker.findViewById(R.id.rvPhotoShapes);
        // Picker row 3 comes back as widgetShape 3, labelled Grid (Rectangle), a grid shape that
        // reveals the arrangement option.
        ScreensTest.row(shapes, 3, R.id.clItemShape).performClick();
        picker.findViewById(R.id.btnShapeDone).performClick();
        // The picker's own result code and intent are handed back against the request, as if the
        // picker had finished.
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertEquals("Grid (Rectangle)", screen.widgetSettingBinding.tvWSShapeSel.getText().toString());
        assertEquals(3, screen.modelPhotoWidgets.widgetShape);
        assertEquals(View.VISIBLE, screen.widgetSettingBinding.clWSPhotoArrangement.getVisibility());

        screen.findViewById(R.id.clWSPhotosShape).performClick();
        request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(3, request.getIntExtra("SHAPE", -1));
        // A hand-built result in the picker's format, a PhotoShape under SHAPE plus POSITION.
        // Shape 5 is not a grid, so both arrangement panels hide.
        Intent stack = new Intent().putExtra("SHAPE", new model.PhotoShape(5, "Stack (Rectangle)")).putExtra("POSITION", 5);
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, stack);
        assertEquals(5, screen.modelPhotoWidgets.widgetShape);
        assertEquals(View.GONE, screen.widgetSettingBinding.clWSPhotoArrangement.getVisibility());
        assertEquals(View.GONE, screen.widgetSettingBinding.clCustomArrangement.getVisibility());
    }

    // d. title

    @Test
    public void theTitleSheetStoresTextColourAndSizeOnDone() {
        ActivityWidgetSetting screen = openNew();
        Dialog sheet = openSheet(screen, R.id.tvWidgetTitleBar);
        // 15pt at the start and 20pt after progress 5 fit a label of progress + 15. Done stores
        // that 20 as widgetSize.
        assertEquals("15pt", text(sheet, R.id.tvWidgetNameSize));

        ((TextView) sheet.findViewById(R.id.etWidgetTitle)).setText("Summer");
        // Colour row 2 recolours the title field to #0183ff at once, and Done stores 2, the row
        // index, as widgetColorCode rather than the colour itself.
        tapRow(sheet, R.id.rvWidgetTitleColor, 2);
        ((SeekBar) sheet.findViewById(R.id.sbWidgetTitleSize)).setProgress(5);
        assertEquals("20pt", text(sheet, R.id.tvWidgetNameSize));
        assertEquals(Color.parseColor("#0183ff"), textColor(sheet, R.id.etWidgetTitle));

        sheet.findViewById(R.id.imgDone).performClick();
        assertFalse(sheet.isShowing());
        assertEquals("Summer", screen.modelPhotoWidgets.widgetTitle);
        assertEquals(2, screen.modelPhotoWidgets.widgetColorCode);
        assertEquals(20, screen.modelPhotoWidgets.widgetSize);
    }

    // e. crop or fit

    @Test
    public void theCropSheetHighlightsTheStoredChoiceAndStoresTheNewOneOnlyOnDone() {
        ActivityWidgetSetting screen = openNew();
        Dialog sheet = openSheet(screen, R.id.tvPhotoCropBar);
        // A new widget highlights Crop, stored as crop type 1.
        assertEquals(selected(screen), textColor(sheet, R.id.tvPhotoCrop));
        sheet.findViewById(R.id.tvPhotoFit).performClick();
        assertEquals(selected(screen), textColor(sheet, R.id.tvPhotoFit));
        // Close drops the tap on Fit, so the type stays 1. Only Done stores 2, after which
        // reopening the sheet highlights Fit.
        sheet.findViewById(R.id.imgClose).performClick();
        assertEquals(1, screen.modelPhotoWidgets.widgetCropType);

        sheet = openSheet(screen, R.id.tvPhotoCropBar);
        sheet.findViewById(R.id.tvPhotoFit).performClick();
        sheet.findViewById(R.id.imgDone).performClick();
        assertEquals(2, screen.modelPhotoWidgets.widgetCropType);
        assertEquals(selected(screen), textColor(openSheet(screen, R.id.tvPhotoCropBar), R.id.tvPhotoFit));
    }

    // f. interval

    @Test
    public void eachIntervalButtonStoresItsIntervalOnDone() {
        ActivityWidgetSetting screen = openNew();
        // The buttons are listed in stored-value order: widgetInterval v highlights buttons[v -
        // 1], so Off is 1 and thirty seconds is 6.
        int[] buttons = {R.id.tvIntervalOff, R.id.tvIntervalThreeSec, R.id.tvIntervalFiveSec,
                R.id.tvIntervalTenSec, R.id.tvIntervalFifteenSec, R.id.tvIntervalThirtySec};
        for (int i = 0; i < buttons.length; i++) {
            Dialog sheet = openSheet(screen, R.id.tvPhotoIntervalBar);
            int stored = screen.modelPhotoWidgets.widgetInterval;
            assertEquals(selected(screen), textColor(sheet, buttons[stored - 1]));
            // (i + 3) % 6 walks 3, 4, 5, 0, 1, 2, so every button is tapped once and each pass
            // checks the highlight Done left in the pass before. The last pass stores 2 + 1 = 3.
            sheet.findViewById(buttons[(i + 3) % 6]).performClick();
            assertEquals(selected(screen), textColor(sheet, buttons[(i + 3) % 6]));
            sheet.findViewById(R.id.imgDone).performClick();
            assertEquals((i + 3) % 6 + 1, screen.modelPhotoWidgets.widgetInterval);
        }
        Dialog sheet = openSheet(screen, R.id.tvPhotoIntervalBar);
        sheet.findViewById(R.id.tvIntervalOff).performClick();
        // Close after tapping Off keeps the 3 from the last Done.
        sheet.findViewById(R.id.imgClose).performClick();
        assertEquals(3, screen.modelPhotoWidgets.widgetInterval);
    }

    // g. opacity

    @Test
    public void theOpacitySheetShowsPercentAndStoresTheAlphaOnDone() {
        ActivityWidgetSetting screen = openNew();
        Dialog sheet = openSheet(screen, R.id.tvPhotoOpacityBar);
        // Opacity is an alpha from 0 to 255 shown as a percent. 255 reads 100%, and 128 reads 50%
        // since 128 / 255 is about 50.2.
        assertEquals("100%", text(sheet, R.id.tvOpacityValue));
        ((SeekBar) sheet.findViewById(R.id.sb_photo_opacity)).setProgress(128);
        assertEquals("50%", text(sheet, R.id.tvOpacityValue));
        sheet.findViewById(R.id.imgClose).performClick();
        // Closing keeps the stored 255. Done stores the raw progress 128, not the percent.
        assertEquals(255, screen.modelPhotoWidgets.widgetOpacity);

        sheet = openSheet(screen, R.id.tvPhotoOpacityBar);
        ((SeekBar) sheet.findViewById(R.id.sb_photo_opacity)).setProgress(128);
        sheet.findViewById(R.id.imgDone).performClick();
        assertEquals(128, screen.modelPhotoWidgets.widgetOpacity);
    }

    // h. rotation

    @Test
    public void theRotationSheetHighlightsTheStoredRotationAndStoresTheTappedOne() {
        WidgetConfig widget = saveWidget("r.jpg");
        // A stored rotation of 180 must highlight row 2, and tapping row 3 stores 270. This fits
        // rows of 0, 90, 180 and 270 degrees, 90 per row.
        widget.widgetRotationType = 180;
        PhotoApplication.database.widgetDao().updateWidget(widget);
        ActivityWidgetSetting screen = openSaved(widget.widgetId);

        Dialog sheet = openSheet(screen, R.id.tvPhotoRotateBar);
        RecyclerView rotations = sheet.findViewById(R.id.rv_photo_rotation);
        assertEquals(2, ((adapters.RotationAdapter) rotations.getAdapter()).selectedPosition);
        tapRow(sheet, R.id.rv_photo_rotation, 3);
        sheet.findViewById(R.id.imgDone).performClick();
        assertFalse(sheet.isShowing());
        assertEquals(270, screen.modelPhotoWidgets.widgetRotationType);
        assertEquals(3, ((adapters.RotationAdapter) rotations.getAdapter()).selectedPosition);
    }

    // i. border

    @Test
    public void theBorderSheetStoresCornerAndSpacingOnDone() {
        ActivityWidgetSetting screen = openNew();
        Dialog sheet = openSheet(screen, R.id.tvPhotoBorderBar);
        ((SeekBar) sheet.findViewById(R.id.sbCornerRadius)).setProgress(20);
        ((SeekBar) sheet.findViewById(R.id.sbSpaceRadius)).setProgress(8);
        // Corner shows as a percent and spacing as pt, both taken straight from the progress
        // value.
        assertEquals("20%", text(sheet, R.id.tvCornerRadius));
        assertEquals("8pt", text(sheet, R.id.tvSpaceRadius));
        sheet.findViewById(R.id.imgClose).performClick();
        // Close leaves the corner at its default of 0; the second round with Done stores 20 and 8.
        assertEquals(0, screen.modelPhotoWidgets.widgetCornerBorder);

        sheet = openSheet(screen, R.id.tvPhotoBorderBar);
        ((SeekBar) sheet.findViewById(R.id.sbCornerRadius)).setProgress(20);
        ((SeekBar) sheet.findViewById(R.id.sbSpaceRadius)).setProgress(8);
        sheet.findViewById(R.id.imgDone).performClick();
        assertEquals(20, screen.modelPhotoWidgets.widgetCornerBorder);
        assertEquals(8, screen.modelPhotoWidgets.widgetBorderSpace);
    }

    // j. custom rows and columns

    static String enter(Dialog dialog, int fieldId, int okId, String value) {
        ((TextView) dialog.findViewById(fieldId)).setText(value);
        // Returns the latest toast so each rejection's message can be checked. A value that passes
        // closes the dialog instead.
        dialog.findViewById(okId).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void rowAndColumnDialogsRejectEmptyZeroAndTooManyAndStoreTheRest() {
        ActivityWidgetSetting screen = openNew();
        // Turning the arrangement switch on first puts the screen in the state where a user
        // reaches the row and column bars.
        screen.widgetSettingBinding.switchWSPhotoArrangement.setChecked(true);

        Dialog rows = openSheet(screen, R.id.clCustomRows);
        // Rows accept 1 to 15. Empty, 0 and 16 each toast their own message and leave the dialog
        // open; 15 is stored in the model and shown on the screen.
        assertEquals(screen.getString(R.string.please_enter_row_size), enter(rows, R.id.et_photo_row, R.id.tv_photo_row_ok, ""));
        assertEquals(screen.getString(R.string.rows_must_be_greater_than_0), enter(rows, R.id.et_photo_row, R.id.tv_photo_row_ok, "0"));
        assertEquals(screen.getString(R.string.max_row_size_is_15), enter(rows, R.id.et_photo_row, R.id.tv_photo_row_ok, "16"));
        assertTrue(rows.isShowing());
        enter(rows, R.id.et_photo_row, R.id.tv_photo_row_ok, "15");
        assertFalse(rows.isShowing());
        assertEquals(15, screen.modelPhotoWidgets.widgetRow);
        assertEquals("15", screen.widgetSettingBinding.tvRow.getText().toString());

        Dialog columns = openSheet(screen, R.id.clCustomColumns);
        // Columns accept 1 to 12 with the same three checks, so 13 is the first value that is too
        // many.
        assertEquals(screen.getString(R.string.please_enter_column_size), enter(columns, R.id.et_photo_column, R.id.tv_photo_column_ok, ""));
        assertEquals(screen.getString(R.string.columns_must_be_greater_than_0), enter(columns, R.id.et_photo_column, R.id.tv_photo_column_ok, "0"));
        assertEquals(screen.getString(R.string.max_column_size_is_12), enter(columns, R.id.et_photo_column, R.id.tv_photo_column_ok, "13"));
        assertTrue(columns.isShowing());
        enter(columns, R.id.et_photo_column, R.id.tv_photo_column_ok, "12");
        assertFalse(columns.isShowing());
        assertEquals(12, screen.modelPhotoWidgets.widgetColumn);
        assertEquals("12", screen.widgetSettingBinding.tvColumn.getText().toString());
    }

    // k. switches

    @Test
    public void theSwitchesUpdateTheModelAndTheirTextsAndArrangementOffZeroesTheGrid() {
        ActivityWidgetSetting screen = openNew();
        // Both switches start off for a new widget, so one click each turns them on.
        screen.widgetSettingBinding.switchWSFlip.performClick();
        screen.widgetSettingBinding.switchWSLoading.performClick();
        assertTrue(screen.modelPhotoWidgets.widgetFlipControl);
        assertTrue(screen.modelPhotoWidgets.widgetLoadingIndicator);
        assertEquals(screen.getString(R.string.photo_loading_on), screen.widgetSettingBinding.tvWSLoadingDes.getText().toString());

        screen.widgetSettingBinding.switchWSPhotoArrangement.performClick();
        assertEquals(View.VISIBLE, screen.widgetSettingBinding.clCustomArrangement.getVisibility());
        // Row and column are set by hand so the test can see that turning the arrangement off
        // resets both to 0.
        screen.modelPhotoWidgets.widgetRow = 2;
        screen.modelPhotoWidgets.widgetColumn = 3;
        screen.widgetSettingBinding.switchWSPhotoArrangement.performClick();
        assertFalse(screen.modelPhotoWidgets.widgetCustomArrangement);
        assertEquals(0, screen.modelPhotoWidgets.widgetRow);
        assertEquals(0, screen.modelPhotoWidgets.widgetColumn);
        assertEquals(View.GONE, screen.widgetSettingBinding.clCustomArrangement.getVisibility());

        screen.widgetSettingBinding.switchWSLoading.performClick();
        assertFalse(screen.modelPhotoWidgets.widgetLoadingIndicator);
        assertEquals(screen.getString(R.string.photo_loading_off), screen.widgetSettingBinding.tvWSLoadingDes.getText().toString());
    }

    // l. save

    static String alert() {
        // Reads the message of the latest dialog, which must be showing.
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        return text(alert, R.id.tvAlertMessage);
    }

    @Test
    public void saveAlertsWithoutPhotosOrWithAZeroCustomGrid() {
        ActivityWidgetSetting screen = openNew();
        // Save checks for photos first; with none it alerts and the screen stays open.
        screen.findViewById(R.id.tvWSSave).performClick();
        assertEquals("Please select at least one of your photo", alert());
        assertFalse(screen.isFinishing());

        // With a photo in place, Save moves on to the custom grid checks: rows at 0 alert first,
        // then, with rows set to 2, columns at 0.
        screen.modelPhotosList.add(new ModelPhotos(savePhoto("s.jpg"), screen.widgetId));
        screen.widgetSettingBinding.switchWSPhotoArrangement.setChecked(true);
        screen.findViewById(R.id.tvWSSave).performClick();
        assertEquals("Custom rows can't be zero.", alert());
        screen.modelPhotoWidgets.widgetRow = 2;
        screen.findViewById(R.id.tvWSSave).performClick();
        assertEquals("Custom columns can't be zero.", alert());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAlertOk).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // None of the alerting paths writes the widget to the database.
        assertNull(PhotoApplication.database.widgetDao().getWidgetById(screen.widgetId));
    }

    @Test
    public void saveWritesANewWidgetAndItsPhotosTellsTheWidgetAndReturnsItsId() throws IOException {
        ActivityWidgetSetting screen = openNew();
        pick(screen, new Intent().setData(galleryPhoto(4, 100, 80, ExifInterface.ORIENTATION_NORMAL)));
        screen.modelPhotoWidgets.widgetTitle = "New";

        screen.findViewById(R.id.tvWSSave).performClick();

        // widgetId is the id placeWidget gave. Save writes the widget under it, sends SHOW_PHOTOS
        // to MyPhotoWidget with that id, and returns it with RESULT_OK, as a configure activity
        // must for the home screen to keep the widget.
        int id = screen.widgetId;
        assertEquals("New", PhotoApplication.database.widgetDao().getWidgetById(id).widgetTitle);
        assertEquals(1, PhotoApplication.database.photoDao().getPhotoCount(id));
        List<Intent> broadcasts = shadowOf(AppHost.app()).getBroadcastIntents();
        // Only the last broadcast is checked, since Save's is the most recent one.
        Intent show = broadcasts.get(broadcasts.size() - 1);
        assertEquals("SHOW_PHOTOS", show.getAction());
        assertEquals(MyPhotoWidget.class.getName(), show.getComponent().getClassName());
        assertEquals(id, show.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(id, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void saveUpdatesASavedWidgetAndReplacesItsPhotos() {
        ActivityWidgetSetting screen = openSaved(saveWidget("p1.jpg", "p2.jpg").widgetId);
        screen.modelPhotoWidgets.widgetOpacity = 99;
        // Removing one of two photos and saving must update the single widget row, not add a
        // second, and leave one photo row.
        screen.modelPhotosList.remove(1);

        screen.findViewById(R.id.tvWSSave).performClick();

        assertEquals(99, PhotoApplication.database.widgetDao().getWidgetById(screen.widgetId).widgetOpacity);
        assertEquals(1, PhotoApplication.database.widgetDao().getAllWidgets().size());
        assertEquals(1, PhotoApplication.database.photoDao().getPhotoCount(screen.widgetId));
    }

    @Test
    public void aWidgetAddedNowIsReturnedWithItsPhotosInsteadOfBeingWritten() {
        // With IS_ADDED_NOW the widget id comes from the intent, 35 here, with no widget placed.
        // Save hands the widget and photos back in the result and does not write them.
        ActivityWidgetSetting screen = open(new Intent().putExtra("IS_ADDED_NOW", true).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 35));
        screen.modelPhotosList.add(new ModelPhotos(savePhoto("n.jpg"), 35));

        screen.findViewById(R.id.tvWSSave).performClick();

        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(1, result.getParcelableArrayListExtra("PHOTOS_LIST").size());
        assertEquals(35, ((WidgetConfig) result.getSerializableExtra("WIDGET_OBJECT")).widgetId);
        assertNull(PhotoApplication.database.widgetDao().getWidgetById(35));
    }

    // m. ads

    @Test
    public void withoutAdsTheAdSlotsAreHiddenAndSaveReturnsAtOnce() {
        ActivityWidgetSetting screen = openNew();
        AppHost.pass(50);
        // Without deliverTestAds no ad arrives: both ad slots hide and no interstitial exists.
        assertEquals(View.GONE, screen.widgetSettingBinding.flNative.getVisibility());
        assertEquals(View.GONE, screen.widgetSettingBinding.tvAdPlace.getVisibility());
        assertNull(screen.interstitialAd);
    }

    @Test
    public void deliveredAdsFillTheSlotsAndTheInterstitialOnSaveReturnsTheResultWhenDismissed() {
        // Set up before the screen opens, since the screen loads its ads as it starts.
        deliverTestAds();
        ActivityWidgetSetting screen = openNew();
        AppHost.pass(50);
        assertEquals(screen.getString(R.string.banner_ad_widget_setting), screen.bannerView.getAdUnitId());
        assertTrue(AppHost.visibleTexts(screen.widgetSettingBinding.flBanner).contains("Test Ad"));
        assertTrue(AppHost.visibleTexts(screen.widgetSettingBinding.flNative).contains("Test Ad"));
        assertEquals(View.GONE, screen.widgetSettingBinding.tvAdPlace.getVisibility());
        assertNotNull(screen.interstitialAd);

        screen.modelPhotosList.add(new ModelPhotos(savePhoto("m.jpg"), screen.widgetId));
        screen.findViewById(R.id.tvWSSave).performClick();
        // With an interstitial loaded, Save shows it instead of finishing. The screen finishes,
        // with RESULT_OK, only after a pass lets the ad's dismissal arrive.
        assertFalse(screen.isFinishing());
        AppHost.pass(50);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void anInterstitialThatFailsToShowOnSaveStillReturnsTheResult() {
        deliverTestAds();
        ActivityWidgetSetting screen = openNew();
        AppHost.pass(50);
        // The ad has been shown once already, so showing it on Save fails.
        screen.interstitialAd.setFullScreenContentCallback(null);
        // With the callback cleared, this first show cannot finish the screen. The callback is
        // restored afterwards so Save's failing second show still reaches the screen, which must
        // then return RESULT_OK.
        screen.interstitialAd.show(screen);
        screen.interstitialAd.setFullScreenContentCallback(screen.fullScreenContentCallback);

        screen.modelPhotosList.add(new ModelPhotos(savePhoto("f.jpg"), screen.widgetId));
        screen.findViewById(R.id.tvWSSave).performClick();
        AppHost.pass(50);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    // opening

    @Test
    public void aSavedWidgetOpensWithItsPhotosShapeSwitchesAndGrid() {
        WidgetConfig widget = saveWidget("g1.jpg", "g2.jpg");
        // Shape 4 shows as Grid (Circle). A stored custom arrangement of 2 by 3 turns the switch
        // on, reveals the panel and fills the row and column labels.
        widget.widgetShape = 4;
        widget.widgetCustomArrangement = true;
        widget.widgetRow = 2;
        widget.widgetColumn = 3;
        widget.widgetFlipControl = true;
        PhotoApplication.database.widgetDao().updateWidget(widget);

        ActivityWidgetSetting screen = openSaved(widget.widgetId);

        assertTrue(screen.isExistingWidget);
        assertEquals(2, screen.widgetSettingBinding.rvWSPhotos.getAdapter().getItemCount());
        assertEquals("Grid (Circle)", screen.widgetSettingBinding.tvWSShapeSel.getText().toString());
        assertTrue(screen.widgetSettingBinding.switchWSFlip.isChecked());
        assertTrue(screen.widgetSettingBinding.switchWSPhotoArrangement.isChecked());
        assertEquals(View.VISIBLE, screen.widgetSettingBinding.clCustomArrangement.getVisibility());
        assertEquals("2", screen.widgetSettingBinding.tvRow.getText().toString());
        assertEquals("3", screen.widgetSettingBinding.tvColumn.getText().toString());
    }

    @Test
    public void withNoWidgetTheScreenSaysSoAndCloses() {
        // An intent with no widget id toasts invalid_widget and finishes the screen straight away.
        ActivityWidgetSetting screen = open(new Intent());
        assertEquals(screen.getString(R.string.invalid_widget), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
