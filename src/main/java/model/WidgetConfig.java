/*
 * Room entity for the PhotoWidgets table that is also Serializable, so a whole saved widget can be
 * passed as one object. Field initialisers give a new widget its defaults, while rotationIndex is
 * marked @Ignore and is never stored.
 */
package model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One saved widget: a row of the PhotoWidgets table, keyed by its app-widget id. The defaults are
 * those of a new widget: no title, title colour 0 at size 15, opaque, flipper off, photos cropped.
 */
@Entity(tableName = "PhotoWidgets")
public class WidgetConfig implements Serializable {
    /**
     * A non-zero value is stored as given. Only 0 lets Room pick the next key on insert, so
     * setting the app-widget id before inserting keeps the two equal.
     */
    @PrimaryKey(autoGenerate = true)
    public int widgetId;
    /**
     * Starts as an empty string rather than null, so title text can be read without a null check.
     */
    public String widgetTitle = "";
    public boolean widgetCustomArrangement;
    public int widgetRow;
    public int widgetColumn;
    /** Index into WidgetDialogs.getTitleColors(). */
    public int widgetColorCode;
    /** Spacing between grid cells, in points. */
    public int widgetBorderSpace;
    /** 1 crops the photo to the cell, 2 fits it inside. */
    public int widgetCropType = 1;
    /** Corner radius, in percent of the shorter side. */
    public int widgetCornerBorder;
    /** 1 off, then 3, 5, 10, 15 and 30 seconds: one flipper of the widget layout each. */
    public int widgetInterval = 1;
    /**
     * Set and stored like every other field, and saved together with the row.
     */
    public boolean widgetFlipControl;
    /** Rotation in degrees: 0, 90, 180 or 270. */
    public int widgetRotationType;
    /** Index into WidgetDialogs.getShapeDetails(). */
    public int widgetShape;
    /** Alpha of the photos, 0 to 255. */
    public int widgetOpacity = 255;
    public int widgetPosition;
    /** Title size, 15 and up. */
    public int widgetSize = 15;
    public boolean widgetLoadingIndicator;
    /** Position of the rotation in the rotation sheet; not stored. */
    @Ignore
    public int rotationIndex;
}
