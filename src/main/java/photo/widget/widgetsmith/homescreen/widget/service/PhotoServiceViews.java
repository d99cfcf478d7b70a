/*
 * Supplies the items of a home-screen photo widget's collection view. The service hands each
 * binding a new factory. The factory's onDataSetChanged reads the widget's size options, its photo
 * list and its WidgetConfig from the database, picks a grid size and resets the bitmap cache.
 * getCount and getViewAt then work from that shared state. getViewAt decodes and rotates each
 * photo, then scales and masks it into a rounded rectangle, a circle, a hexagon, or one page of a
 * rectangle or circle grid, using the three static masking helpers; only grid pages are kept in
 * the cache.
 */
package photo.widget.widgetsmith.homescreen.widget.service;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import java.util.List;

import model.WidgetConfig;
import model.ModelPhotos;

import photo.widget.widgetsmith.homescreen.widget.R;
import photo.widget.widgetsmith.homescreen.widget.utillities.PhotoApplication;

/**
 * The service only creates factories; the binding intent must carry the widget id under WIDGET_ID,
 * or the factory loads nothing.
 */
public final class PhotoServiceViews extends RemoteViewsService {
    @Override
    public final RemoteViewsFactory onGetViewFactory(Intent intent) {
        // A fresh factory per call means caches, sizes and grid dimensions are held per factory
        // and are not shared between widgets.
        return new PhotoWidgetFactory(this, intent);
    }

    /**
     * Holds one widget's loaded state: sizes, photos, config, grid dimensions and a per-position
     * bitmap cache. getCount and getViewAt read fields that only onDataSetChanged fills.
     */
    public final class PhotoWidgetFactory implements RemoteViewsService.RemoteViewsFactory {
        public final Context context;
        public final int widgetId;
        /**
         * Widget size in dp from the app widget options; getViewAt converts both to pixels with
         * dpToPx.
         */
        public int minWidth;
        public int maxHeight;
        /**
         * Cache indexed by collection position and sized to the photo count; only the grid shapes
         * 3 and 4 write pages into it.
         */
        public Bitmap[] bitmaps;
        public WidgetConfig widgetConfig;
        public List<? extends ModelPhotos> photos;
        /**
         * Grid columns and rows start at 2 by 3 and are replaced in onDataSetChanged for grid
         * shapes; they must stay at least 1 because getViewAt divides the widget size by them.
         */
        public int columns;
        public int rows;
        /**
         * Set in onDataSetChanged from minWidth and read only as a divisor inside the single-photo
         * rectangle branch of getViewAt.
         */
        public int columnCount;
        /**
         * Copied from widgetBorderSpace and used directly as the pixel gap between grid cells,
         * added on top of the cell sizes.
         */
        public int spacing;

        public PhotoWidgetFactory(Context context, Intent intent) {
            this.context = context;
            this.rows = 3;
            this.columns = 2;
            // With no WIDGET_ID extra the id is INVALID_APPWIDGET_ID; onDataSetChanged then skips
            // all loading, so photos, widgetConfig and bitmaps stay null.
            this.widgetId = intent.getIntExtra("WIDGET_ID",
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        /**
         * Nothing to set up; every field that views depend on is loaded in onDataSetChanged.
         */
        @Override
        public final void onCreate() {
        }

        @Override
        public final void onDestroy() {
        }

        /**
         * Grid shapes put rows*columns photos on each item, so the count is the number of photos
         * rounded up to whole pages: 7 photos in a 2 by 3 grid give ceil(7/6) = 2. Other shapes
         * show one photo per item. A null list gives 0 only outside the grid branch, which needs
         * photos loaded.
         */
        @Override
        public final int getCount() {
            WidgetConfig config = widgetConfig;
            boolean isRectGrid = (config != null) && (config.widgetShape == 3);
            boolean isCircleGrid = (config != null) && (config.widgetShape == 4);
            if (isRectGrid || isCircleGrid) {
                // Grid layouts show several photos per page
                float total = photos.size();
                return (int) Math.ceil((double) (total / (columns * rows)));
            } else {
                if (photos != null) {
                    return photos.size();
                }
                return 0;
            }
        }

        @Override
        public final RemoteViews getViewAt(int position) {
            // The option sizes are in dp, but bitmaps need pixels: 110 dp at density 2.0 becomes
            // 220 px.
            int specifiedWidth = dpToPx(minWidth);
            int specifiedHeight = dpToPx(maxHeight);
            // Without a config the layout is returned as is, with no image set.
            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.layout_photo);

            if (widgetConfig != null) {
                // Shapes 5 and 6 attach a fill-in intent carrying the position under EXTRA_ITEM;
                // the host merges it with the collection's pending intent template when the photo
                // is tapped.
                if (widgetConfig.widgetShape == 5 || widgetConfig.widgetShape == 6) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("photo.widget.widgetsmith.homescreen.widget.EXTRA_ITEM", position);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    remoteViews.setOnClickFillInIntent(R.id.imgFullPhoto, intent);
                }

                // widgetOpacity goes straight to ImageView.setAlpha(int), so it is read on that
                // method's integer alpha scale.
                remoteViews.setInt(R.id.imgFullPhoto, "setAlpha", widgetConfig.widgetOpacity);
                Bitmap mutableBitmap;

                // Shapes 0 and 5 draw a rounded rectangle, 1 and 6 a circle, 2 a hexagon, 3 a
                // rectangle grid page and 4 a circle grid page. Each case returns early on
                // success; an exception breaks out and the layout is returned without an image.
                switch (widgetConfig.widgetShape) {
                    case 0:
                    case 5: {
                        // A cached bitmap for this position is reused without decoding; bitmaps
                        // must have at least position + 1 slots, which onDataSetChanged provides
                        // by sizing it to the photo count.
                        if (bitmaps[position] != null) {
                            remoteViews.setImageViewBitmap(R.id.imgFullPhoto, bitmaps[position]);
                            return remoteViews;
                        }

                        try {
                            // decodeFile returns null for an unreadable path; the getWidth call
                            // below then throws, and the catch leaves this item without an image.
                            Bitmap rectPhoto = BitmapFactory.decodeFile(photos.get(position).path);
                            Matrix matrix = new Matrix();
                            // widgetRotationType is a rotation in degrees; building a new bitmap
                            // through the matrix bakes it in, and 90 or 270 swaps width and height
                            // before the aspect ratio is taken.
                            matrix.postRotate(widgetConfig.widgetRotationType);
                            Bitmap rotated = Bitmap.createBitmap(rectPhoto, 0, 0, rectPhoto.getWidth(),
                                    rectPhoto.getHeight(), matrix, true);

                            float width = rotated.getWidth();
                            float height = rotated.getHeight();
                            // The ratio is taken after rotation and in floating point, so a 4000
                            // by 3000 photo gives 1.333 rather than an integer-divided 1.
                            double aspectRatio = width / height;

                            int targetWidth = specifiedWidth;
                            int targetHeight = specifiedHeight;
                            if (widgetConfig.widgetShape == 3) {
                                int divide = photos.size() >= 3 ? Math.min(columnCount, 3) : 1;
                                targetWidth = specifiedWidth / divide;
                                targetHeight = targetWidth;
                            }
                            // Crop type 1 fills the target: the photo is scaled so both sides at
                            // least cover it, then scaleToRoundedRect cuts the centre. For a 300
                            // by 300 target and ratio 1.333, the landscape branch gives 400 by
                            // 300, neither check below raises it, and 50 px are cut from each
                            // side.
                            if (widgetConfig.widgetCropType == 1) {
                                int newWidth;
                                int newHeight;
                                if (rotated.getHeight() < rotated.getWidth()) {
                                    newHeight = targetHeight;
                                    newWidth = (int) (targetHeight * aspectRatio);
                                } else {
                                    newWidth = targetWidth;
                                    newHeight = (int) (targetWidth / aspectRatio);
                                }
                                // Both checks raise a side that ended short of the target,
                                // recomputing the other side from the ratio so the proportions
                                // hold.
                                if (newWidth < targetWidth) {
                                    newWidth = targetWidth;
                                    newHeight = (int) (targetWidth / aspectRatio);
                                }
                                if (newHeight < targetHeight) {
                                    newHeight = targetHeight;
                                    newWidth = (int) (targetHeight * aspectRatio);
                                }
                                mutableBitmap = scaleToRoundedRect(rotated, targetWidth, targetHeight,
                                        newWidth, newHeight, widgetConfig.widgetCornerBorder);
                            } else {
                                // Any other crop type fits the whole photo inside the target,
                                // leaving transparent margins. For a 300 by 200 target and ratio
                                // 1.333: 300 by 225, then the height check gives 266 by 200, and
                                // fitToRoundedRect centres it with a 17 px margin on each side.
                                int newWidth;
                                int newHeight;
                                if (targetHeight > targetWidth) {
                                    newHeight = targetHeight;
                                    newWidth = (int) (targetHeight * aspectRatio);
                                } else {
                                    newWidth = targetWidth;
                                    newHeight = (int) (targetWidth / aspectRatio);
                                }
                                if (newWidth > targetWidth) {
                                    newWidth = targetWidth;
                                    newHeight = (int) (targetWidth / aspectRatio);
                                }
                                if (newHeight > targetHeight) {
                                    newHeight = targetHeight;
                                    newWidth = (int) (targetHeight * aspectRatio);
                                }
                                // fitToRoundedRect takes the scaled size before the target size,
                                // the reverse of scaleToRoundedRect's argument order.
                                mutableBitmap = fitToRoundedRect(rotated, newWidth, newHeight,
                                        targetWidth, targetHeight, widgetConfig.widgetCornerBorder);
                            }

                            remoteViews.setImageViewBitmap(R.id.imgFullPhoto, mutableBitmap);
                            return remoteViews;
                        } catch (Exception err) {
                            // The error is only printed; control breaks out of the switch and the
                            // item is shown without an image.
                            err.printStackTrace();
                        }
                        break;
                    }
                    case 1:
                    case 6: {
                        if (bitmaps[position] != null) {
                            remoteViews.setImageViewBitmap(R.id.imgFullPhoto, bitmaps[position]);
                            return remoteViews;
                        }

                        try {
                            Bitmap squareBitmap = BitmapFactory.decodeFile(photos.get(position).path);
                            Matrix matrix = new Matrix();
                            matrix.postRotate(widgetConfig.widgetRotationType);
                            Bitmap rotated = Bitmap.createBitmap(squareBitmap, 0, 0, squareBitmap.getWidth(),
                                    squareBitmap.getHeight(), matrix, true);

                            float width = rotated.getWidth();
                            float height = rotated.getHeight();
                            double aspectRatio = width / height;

                            // The photo is scaled so its shorter side matches the widget: a
                            // portrait photo takes the widget width, a landscape one the widget
                            // height. With a 300 by 400 px widget and ratio 1.333 the result is
                            // 533 by 400.
                            int scaledWidth = specifiedWidth;
                            int scaledHeight = (int) (specifiedWidth / aspectRatio);
                            if (rotated.getHeight() < rotated.getWidth()) {
                                scaledHeight = specifiedHeight;
                                scaledWidth = (int) (specifiedHeight * aspectRatio);
                            }
                            Bitmap scaled = Bitmap.createScaledBitmap(rotated, scaledWidth,
                                    scaledHeight, true);
                            // The diameter is the smaller widget side, so the circle fits inside
                            // the widget; 300 by 400 gives 300, and toCircleBitmap then takes the
                            // centre 300 square at offsets 116 and 50.
                            int diameter = specifiedWidth;
                            if (specifiedHeight <= specifiedWidth) {
                                diameter = specifiedHeight;
                            }
                            mutableBitmap = toCircleBitmap(scaled, diameter, diameter, scaledWidth,
                                    scaledHeight);
                            remoteViews.setImageViewBitmap(R.id.imgFullPhoto, mutableBitmap);
                            return remoteViews;
                        } catch (Exception err) {
                            err.printStackTrace();
                        }
                        break;
                    }
                    case 2: {
                        if (bitmaps[position] != null) {
                            remoteViews.setImageViewBitmap(R.id.imgFullPhoto, bitmaps[position]);
                            return remoteViews;
                        }

                        try {
                            Bitmap hexBitmap = BitmapFactory.decodeFile(photos.get(position).path);
                            Matrix matrix = new Matrix();
                            matrix.postRotate(widgetConfig.widgetRotationType);
                            Bitmap rotated = Bitmap.createBitmap(hexBitmap, 0, 0, hexBitmap.getWidth(),
                                    hexBitmap.getHeight(), matrix, true);

                            float width = rotated.getWidth();
                            float height = rotated.getHeight();
                            double aspectRatio = width / height;

                            int scaledWidth = specifiedWidth;
                            int scaledHeight = (int) (specifiedWidth / aspectRatio);
                            if (rotated.getHeight() < rotated.getWidth()) {
                                scaledHeight = specifiedHeight;
                                scaledWidth = (int) (specifiedHeight * aspectRatio);
                            }
                            // The hexagon is drawn in a square whose side is the smaller widget
                            // side.
                            int size = specifiedWidth;
                            if (specifiedHeight < specifiedWidth) {
                                size = specifiedHeight;
                            }
                            Bitmap scaled = Bitmap.createScaledBitmap(rotated, scaledWidth,
                                    scaledHeight, true);

                            // The output has no pixels drawn yet; only the region inside the clip
                            // path below receives the photo.
                            Bitmap output = Bitmap.createBitmap(size, size, scaled.getConfig());
                            Canvas canvas = new Canvas(output);
                            // Clip the canvas to a hexagon inscribed in the square output
                            Path path = new Path();
                            // centerX is both the centre and the corner radius of a pointy-top
                            // hexagon, and dist = sqrt(3)/2 * radius is its half-width. For size
                            // 200 the corners are (100,200), (13.4,150), (13.4,50), (100,0),
                            // (186.6,50) and (186.6,150).
                            float centerX = size / 2f;
                            float centerY = centerX;
                            float dist = (float) (Math.sqrt(3.0) * centerX / 2);

                            // The outline runs from the bottom corner up the left edge and down
                            // the right. Clipping fills the path, which closes the contour back to
                            // the start.
                            path.moveTo(centerX, centerY + centerX);
                            path.lineTo(centerX - dist, centerY + centerX / 2);
                            path.lineTo(centerX - dist, centerY - centerX / 2);
                            path.lineTo(centerX, centerY - centerX);
                            path.lineTo(centerX + dist, centerY - centerX / 2);
                            path.lineTo(centerX + dist, centerY + centerX / 2);
                            path.moveTo(centerX, centerY + centerX);

                            // After clipping, the drawBitmap below changes only pixels inside the
                            // hexagon; the corners of the square keep the bitmap's initial pixels.
                            canvas.clipPath(path);
                            // These offsets take a size by size window from the centre of the
                            // scaled photo; 533 by 400 scaled with size 300 gives a source
                            // rectangle starting at 116, 50.
                            int srcLeft = (int) (scaledWidth / 2.0 - size / 2.0);
                            int srcTop = (int) (scaledHeight / 2.0 - size / 2.0);

                            canvas.drawBitmap(scaled, new Rect(srcLeft, srcTop, srcLeft + size, srcTop + size),
                                    new Rect(0, 0, size, size), null);
                            remoteViews.setImageViewBitmap(R.id.imgFullPhoto, output);
                            return remoteViews;
                        } catch (Exception err) {
                            err.printStackTrace();
                        }
                        break;
                    }
                    case 3: {
                        if (bitmaps[position] != null) {
                            remoteViews.setImageViewBitmap(R.id.imgFullPhoto, bitmaps[position]);
                            return remoteViews;
                        }

                        try {
                            // Each cell gets an equal share of the widget in pixels, and spacing
                            // is added on top: a 600 by 900 px widget in 2 columns and 3 rows with
                            // spacing 10 gives 300 by 300 cells on a 610 by 920 page.
                            int itemWidth = specifiedWidth / columns;
                            int itemHeight = specifiedHeight / rows;
                            int bmpWidth = itemWidth * columns + spacing * (columns - 1);
                            int bmpHeight = itemHeight * rows + spacing * (rows - 1);
                            // ARGB_8888 keeps cells left empty on the last page transparent.
                            Bitmap tempBitmap = Bitmap.createBitmap(bmpWidth, bmpHeight,
                                    Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(tempBitmap);

                            Paint paint = new Paint();
                            paint.setAntiAlias(true);

                            // Each collection item is one page of the grid, so the page at position
                            // starts at photo rows * columns * position. With 2 columns and 3 rows,
                            // page 1 starts at photo 6. The last page stops early, leaving empty
                            // cells transparent.
                            int photoIndex = (rows * columns) * position;
                            int col;
                            for (int row = 0; row < rows; row++) {
                                // This check ends the page at a row boundary; the matching check
                                // in the column loop ends it partway through a row.
                                if (photoIndex >= photos.size()) {
                                    break;
                                }

                                col = 0;
                                while (col < columns) {
                                    if (photoIndex >= photos.size()) {
                                        break;
                                    }

                                    // Each cell repeats the single-photo rectangle steps: decode,
                                    // rotate, then fill or fit, measured against the cell rather
                                    // than the whole widget.
                                    Bitmap rectPhoto = BitmapFactory.decodeFile(photos.get(photoIndex).path);
                                    Matrix matrix = new Matrix();
                                    matrix.postRotate(widgetConfig.widgetRotationType);
                                    Bitmap rotated = Bitmap.createBitmap(rectPhoto, 0, 0, rectPhoto.getWidth(),
                                            rectPhoto.getHeight(), matrix, true);

                                    float width = rotated.getWidth();
                                    float height = rotated.getHeight();
                                    double aspectRatio = width / height;

                                    if (widgetConfig.widgetCropType == 1) {
                                        int newWidth;
                                        int newHeight;
                                        if (rotated.getHeight() < rotated.getWidth()) {
                                            newHeight = itemHeight;
                                            newWidth = (int) (itemHeight * aspectRatio);
                                        } else {
                                            newWidth = itemWidth;
                                            newHeight = (int) (itemWidth / aspectRatio);
                                        }
                                        if (newWidth < itemWidth) {
                                            newWidth = itemWidth;
                                            newHeight = (int) (itemWidth / aspectRatio);
                                        }
                                        if (newHeight < itemHeight) {
                                            newHeight = itemHeight;
                                            newWidth = (int) (itemHeight * aspectRatio);
                                        }
                                        mutableBitmap = scaleToRoundedRect(rotated, itemWidth, itemHeight,
                                                newWidth, newHeight, widgetConfig.widgetCornerBorder);
                                        // A cell's origin is its index times cell size plus gap;
                                        // column 1 with 300 px cells and spacing 10 starts at x =
                                        // 310.
                                        canvas.drawBitmap(mutableBitmap,
                                                col * spacing + col * itemWidth,
                                                row * spacing + row * itemHeight, paint);
                                    } else {
                                        int newWidth;
                                        int newHeight;
                                        if (itemHeight > itemWidth) {
                                            newHeight = itemHeight;
                                            newWidth = (int) (itemHeight * aspectRatio);
                                        } else {
                                            newWidth = itemWidth;
                                            newHeight = (int) (itemWidth / aspectRatio);
                                        }
                                        if (newWidth > itemWidth) {
                                            newWidth = itemWidth;
                                            newHeight = (int) (itemWidth / aspectRatio);
                                        }
                                        if (newHeight > itemHeight) {
                                            newHeight = itemHeight;
                                            newWidth = (int) (itemHeight * aspectRatio);
                                        }
                                        mutableBitmap = fitToRoundedRect(rotated, newWidth, newHeight,
                                                itemWidth, itemHeight, widgetConfig.widgetCornerBorder);
                                        canvas.drawBitmap(mutableBitmap,
                                                col * spacing + col * itemWidth,
                                                row * spacing + row * itemHeight, paint);
                                    }
                                    photoIndex++;
                                    col++;
                                }
                            }

                            // The finished page stays cached, so later requests for this position
                            // skip decoding until onDataSetChanged recycles it.
                            bitmaps[position] = tempBitmap;
                            // RemoteViews records both actions and applies them in order, so the
                            // view ends up showing tempBitmap.
                            remoteViews.setImageViewBitmap(R.id.imgFullPhoto, null);
                            remoteViews.setImageViewBitmap(R.id.imgFullPhoto, tempBitmap);
                            return remoteViews;
                        } catch (Exception err) {
                            err.printStackTrace();
                        }
                        break;
                    }
                    case 4: {
                        if (bitmaps[position] != null) {
                            remoteViews.setImageViewBitmap(R.id.imgFullPhoto, bitmaps[position]);
                            return remoteViews;
                        }

                        try {
                            // Circle cells are square, so the side is the smaller of the two cell
                            // dimensions, and itemWidth serves as both below. An 800 by 600 px
                            // widget in 2 by 3 gives 400 against 200, hence 200 px cells and a
                            // page narrower than the widget.
                            int itemWidth = specifiedWidth / columns;
                            int itemHeight = specifiedHeight / rows;
                            if (itemWidth > itemHeight) {
                                itemWidth = itemHeight;
                            }
                            int bmpWidth = itemWidth * columns + spacing * (columns - 1);
                            int bmpHeight = itemWidth * rows + spacing * (rows - 1);
                            Bitmap tempBitmap = Bitmap.createBitmap(bmpWidth, bmpHeight,
                                    Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(tempBitmap);

                            Paint paint = new Paint();
                            paint.setAntiAlias(true);

                            int photoIndex = (rows * columns) * position;
                            int col;
                            for (int row = 0; row < rows; row++) {
                                if (photoIndex >= photos.size()) {
                                    break;
                                }

                                col = 0;
                                while (col < columns) {
                                    if (photoIndex >= photos.size()) {
                                        break;
                                    }

                                    Bitmap rectPhoto = BitmapFactory.decodeFile(photos.get(photoIndex).path);
                                    Matrix matrix = new Matrix();
                                    matrix.postRotate(widgetConfig.widgetRotationType);
                                    Bitmap rotated = Bitmap.createBitmap(rectPhoto, 0, 0, rectPhoto.getWidth(),
                                            rectPhoto.getHeight(), matrix, true);

                                    float width = rotated.getWidth();
                                    float height = rotated.getHeight();
                                    double aspectRatio = width / height;
                                    // The photo is scaled so its shorter side equals the cell
                                    // side; a landscape photo of ratio 1.5 in 200 px cells becomes
                                    // 300 by 200 before the circle takes its centre.
                                    int scaledWidth = itemWidth;
                                    int scaledHeight = (int) (itemWidth / aspectRatio);
                                    if (rotated.getHeight() < rotated.getWidth()) {
                                        scaledHeight = itemWidth;
                                        scaledWidth = (int) (itemWidth * aspectRatio);
                                    }

                                    // The rotated bitmap is passed unscaled because toCircleBitmap
                                    // itself scales it to scaledWidth by scaledHeight before
                                    // cropping.
                                    mutableBitmap = toCircleBitmap(rotated, itemWidth, itemWidth,
                                            scaledWidth, scaledHeight);
                                    // Rows are spaced by itemWidth as well, matching the square
                                    // cells that bmpHeight was sized for.
                                    canvas.drawBitmap(mutableBitmap,
                                            col * spacing + col * itemWidth,
                                            row * spacing + row * itemWidth, paint);
                                    photoIndex++;
                                    col++;
                                }
                            }

                            bitmaps[position] = tempBitmap;
                            remoteViews.setImageViewBitmap(R.id.imgFullPhoto, tempBitmap);
                            return remoteViews;
                        } catch (Exception err) {
                            err.printStackTrace();
                        }
                        break;
                    }
                    // An unrecognised shape returns the layout with only the opacity applied.
                    default:
                        return remoteViews;
                }
            }
            // Reached when there is no config, or when a case's try block failed and broke out of
            // the switch.
            return remoteViews;
        }

        /**
         * Before the first load widgetConfig is null, so the progress-off layout is used.
         */
        @Override
        public final RemoteViews getLoadingView() {
            // widgetLoadingIndicator only selects which layout is shown while an item is being built.
            if (widgetConfig != null && widgetConfig.widgetLoadingIndicator) {
                return new RemoteViews(context.getPackageName(), R.layout.layout_progress_on);
            }
            return new RemoteViews(context.getPackageName(), R.layout.layout_progress_off);
        }

        /**
         * Every item uses the single layout_photo layout, so one view type covers the whole
         * collection.
         */
        @Override
        public final int getViewTypeCount() {
            return 1;
        }

        /**
         * The position is used as the item id, and hasStableIds below tells the host that an id
         * keeps naming the same item.
         */
        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final boolean hasStableIds() {
            return true;
        }

        /**
         * Loads everything that getCount and getViewAt read; the database calls here run
         * synchronously on the calling thread.
         */
        @Override
        public final void onDataSetChanged() {
            if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                // The options bundle gives the current widget size in dp; minWidth and maxHeight
                // are read from it.
                Bundle bundle = AppWidgetManager.getInstance(context).getAppWidgetOptions(widgetId);
                minWidth = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
                maxHeight = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
                // minWidth + 30 is already whole, so ceil leaves it unchanged; the division by 70
                // is then truncated: minWidth 250 gives 280 / 70 = 4.
                columnCount = (int) (Math.ceil(minWidth + 30.0) / 70.0);

                // photos must come back non-null, because photos.size() is called below whatever
                // the shape.
                photos = PhotoApplication.DatabaseAccessor.getDatabase().photoDao().getPhotos(widgetId);
                widgetConfig = PhotoApplication.DatabaseAccessor.getDatabase().widgetDao().getWidgetById(widgetId);

                if (widgetConfig != null) {
                    // spacing keeps its previous value when no config is found.
                    spacing = widgetConfig.widgetBorderSpace;
                    if (widgetConfig.widgetShape == 3 || widgetConfig.widgetShape == 4) {
                        if (!widgetConfig.widgetCustomArrangement) {
                            // Derive the grid size from the widget dimensions and photo count
                            int newHeight = maxHeight / 90;
                            int newWidth = minWidth / 90;
                            int totalItems = newHeight * newWidth;


                            // Zero or one photo gives a single 1 by 1 cell.
                            if (photos.size() < 2) {
                                columns = 1;
                                rows = 1;
                            } else {

                                // When every photo fits within the capacity, the grid is shaped
                                // around the photo count along the longer side. For minWidth 320,
                                // maxHeight 200 and 5 photos: capacity 6, itemInRow 3, integer 5 /
                                // 3 = 1 is not above 1, so rows = 2 and columns = ceil(5/2) = 3.
                                if (photos.size() <= totalItems) {
                                    if (minWidth > maxHeight) {
                                        int itemInRow = minWidth / 100;
                                        if (itemInRow <= 0) itemInRow = 1;

                                        rows = (photos.size() / itemInRow) > 1
                                                ? (int) Math.ceil((float) photos.size() / itemInRow)
                                                : 2;

                                        columns = (int) Math.ceil((float) photos.size() / rows);
                                    } else {
                                        // For a tall widget the roles swap. Width 180, height 400
                                        // and 4 photos give itemInColumn 4; 4 / 4 = 1, so columns
                                        // = 2 and rows = ceil(4/2) = 2.
                                        int itemInColumn = maxHeight / 100;
                                        if (itemInColumn <= 0) itemInColumn = 1;

                                        columns = photos.size() / itemInColumn > 1
                                                ? (int) Math.ceil((float) photos.size() / itemInColumn)
                                                : 2;

                                        rows = (int) Math.ceil((float) photos.size() / columns);
                                    }
                                } else {
                                    // With more photos than the capacity, the grid takes the
                                    // capacity and the extra photos fall onto later pages: 20
                                    // photos in a 2 by 4 grid make 3 pages in getCount.
                                    columns = newWidth;
                                    rows = newHeight;
                                }

                                // A widget under 90 dp on a side yields 0 here; forcing 1 keeps
                                // getViewAt's specifiedWidth / columns from dividing by zero.
                                if (rows == 0) rows = 1;
                                if (columns == 0) columns = 1;
                            }
                        } else {
                            // With custom arrangement on, the stored row and column counts are
                            // used, and 0 is mapped to 1 for the same reason.
                            rows = widgetConfig.widgetRow;
                            if (rows == 0) rows = 1;

                            columns = widgetConfig.widgetColumn;
                            if (columns == 0) columns = 1;
                        }
                    }
                }

                // Every page cached by the previous load is recycled and its slot cleared before
                // the array is replaced.
                if (bitmaps != null) {
                    for (int i = bitmaps.length - 1; i >= 0; i--) {
                        Bitmap bitmap = bitmaps[i];
                        if (bitmap != null) {
                            bitmap.recycle();
                            bitmaps[i] = null;
                        }
                    }
                }
                // The new cache has one slot per photo; grid shapes fill only one slot per page,
                // since positions there are page numbers.
                bitmaps = new Bitmap[photos.size()];
            }
        }

        /**
         * Fills a width by height bitmap with the centre of the photo scaled to newWidth by
         * newHeight, which must be at least the target size. The rounded rectangle drawn first
         * sets the shape; SRC_IN then replaces its colours with the centred crop while keeping its
         * alpha. The corner radius is round percent of the shorter target side: round 20 on 300 by
         * 200 gives 40 px.
         */
        public static Bitmap scaleToRoundedRect(Bitmap bitmap, int width, int height, int newWidth, int newHeight, int round) {
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
            Bitmap roundedBitmap = Bitmap.createBitmap(width, height, scaledBitmap.getConfig());
            Canvas canvas = new Canvas(roundedBitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // The crop offsets centre the target window on the larger scaled image: newWidth 400
            // and width 300 give x = 50.
            int x = (int) ((newWidth / 2.0) - (width / 2.0));
            int y = (int) ((newHeight / 2.0) - (height / 2.0));
            BitmapShader shader = new BitmapShader(scaledBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            boolean isHeightShorter = height < width;
            float roundFactor = ((isHeightShorter ? height : width) * round) / 100.0f;
            canvas.drawRoundRect(new RectF(0.0f, 0.0f, width, height), roundFactor, roundFactor, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(scaledBitmap, new Rect(x, y, width + x, height + y), new Rect(0, 0, width, height), paint);
            return roundedBitmap;
        }

        /**
         * Places the photo, scaled to newWidth by newHeight, no larger than the target, centred in
         * a transparent width by height bitmap. The rounded rectangle covers only the photo's own
         * bounds, and its radius is round percent of the photo's shorter scaled side, so the
         * margins stay transparent.
         */
        public static Bitmap fitToRoundedRect(Bitmap bitmap, int newWidth, int newHeight, int width, int height, int round) {
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
            Bitmap roundedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(roundedBitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(new BitmapShader(scaledBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            boolean isWidthLonger = scaledBitmap.getHeight() < scaledBitmap.getWidth();
            float roundFactor = ((isWidthLonger ? scaledBitmap.getHeight() : scaledBitmap.getWidth()) * round) / 100.0f;
            // Unlike scaleToRoundedRect, the offsets here position the smaller image inside the
            // target: width 300 and newWidth 266 give x = 17.
            int x = (int) ((width / 2.0) - (newWidth / 2.0));
            int y = (int) ((height / 2.0) - (newHeight / 2.0));
            canvas.drawRoundRect(new RectF(x, y, scaledBitmap.getWidth() + x, scaledBitmap.getHeight() + y), roundFactor, roundFactor, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(scaledBitmap, x, y, paint);
            return roundedBitmap;
        }

        /**
         * Scales the photo to newWidth by newHeight, then keeps the centred width by height window
         * inside a circle of diameter width; height sizes only the bitmap and the crop window. The
         * circle sits at radius + 0.7 with radius + 0.1, so a width of 300 gives centre 150.7 and
         * radius 150.1.
         */
        public static Bitmap toCircleBitmap(Bitmap bitmap, int width, int height, int newWidth, int newHeight) {
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
            Bitmap circleBitmap = Bitmap.createBitmap(width, height, scaledBitmap.getConfig());
            Canvas canvas = new Canvas(circleBitmap);
            Paint paint = new Paint();
            int x = (int) ((newWidth / 2.0) - (width / 2.0));
            int y = (int) ((newHeight / 2.0) - (height / 2.0));
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setDither(true);
            canvas.drawARGB(0, 0, 0, 0);
            // Only the circle's coverage matters: SRC_IN below swaps its colour for the photo's
            // pixels and keeps its alpha.
            paint.setColor(Color.parseColor("#BAB399"));
            float radius = width / 2.0f;
            float center = radius + 0.7f;
            canvas.drawCircle(center, center, radius + 0.1f, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(scaledBitmap, new Rect(x, y, width + x, height + y), new Rect(0, 0, width, height), paint);
            return circleBitmap;
        }

        /**
         * Multiplies dp by the display density and rounds to the nearest pixel, so 110 dp at
         * density 2.625 gives 288.75 and then 289. NaN is rejected first because Math.round would
         * return 0 for it.
         */
        public final int dpToPx(int dp) {
            Resources resources = context.getResources();
            float density = resources.getDisplayMetrics().density;
            float px = dp * density;
            if (Float.isNaN(px)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            return Math.round(px);
        }
    }
}
