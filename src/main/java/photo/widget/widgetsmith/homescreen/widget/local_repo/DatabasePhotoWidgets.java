/*
 * Declares the Room database over WidgetConfig and ModelPhotos rows at schema version 2, with a
 * migration from 1 to 2 and the static instance and lock that hold the single database. Room
 * generates photoDao, while widgetDao is built by hand over this database and kept for later
 * calls.
 */
package photo.widget.widgetsmith.homescreen.widget.local_repo;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.data.widget.PhotoWidgetDao;
import app.data.widget.PhotoWidgetDaoImpl;
import app.data.widget.PhotoWidgetQueries;
import model.ModelPhotos;
import model.WidgetConfig;

/**
 * The app's Room database: the saved widgets (PhotoWidgets) and their photos (Photos).
 * PhotoApplication builds the single instance under lock.
 */
@Database(entities = {WidgetConfig.class, ModelPhotos.class}, version = 2, exportSchema = false)
public abstract class DatabasePhotoWidgets extends RoomDatabase {
    public static final DatabaseLock lock = new DatabaseLock();
    // volatile makes an instance stored under the lock visible to threads that read the field
    // without taking the lock.
    public static volatile DatabasePhotoWidgets instance;

    /** Version 1 held the same two tables, so moving to 2 keeps every row as it is. */
    public static final Migration migration = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
        }
    };

    private PhotoWidgetDao photoWidgetsDao;

    /** The photos of each widget. */
    public abstract PhotoWidgetQueries photoDao();

    /** The saved widgets, through the PhotoWidgets DAO written for this table. */
    public synchronized PhotoWidgetDao widgetDao() {
        // Because the method is synchronized, concurrent first calls still build only one
        // PhotoWidgetDaoImpl, and every later call returns that same object.
        if (photoWidgetsDao == null) {
            photoWidgetsDao = new PhotoWidgetDaoImpl(this);
        }
        return photoWidgetsDao;
    }

    // An empty class, used only as the object to lock on.
    public static final class DatabaseLock {
    }
}
