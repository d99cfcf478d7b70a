/*
 * Opens the app's Room database once at process start and stores it in a static field that other
 * code reads directly or through DatabaseAccessor. onCreate then starts the Mobile Ads SDK,
 * passing a DatabaseInitializer as its completion listener.
 */
package photo.widget.widgetsmith.homescreen.widget.utillities;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.android.gms.ads.MobileAds;

import kotlin.jvm.internal.Intrinsics;

import photo.widget.widgetsmith.homescreen.widget.local_repo.DatabasePhotoWidgets;

import app.launcher.DatabaseInitializer;

public final class PhotoApplication extends Application {

    public static DatabasePhotoWidgets database;

    @Override
    public final void onCreate() {
        super.onCreate();
        DatabasePhotoWidgets.DatabaseLock lock = DatabasePhotoWidgets.lock;
        Context applicationContext = getApplicationContext();
        DatabasePhotoWidgets instance;
        // Builds the database singleton on first use
        synchronized (lock) {
            // The null check runs while both monitors are held, so the builder runs only while
            // instance is unset, and any later call reuses the stored object.
            synchronized (DatabasePhotoWidgets.class) {
                if (DatabasePhotoWidgets.instance == null) {
                    Context appContext = applicationContext.getApplicationContext();
                    RoomDatabase.Builder<DatabasePhotoWidgets> builder = Room.databaseBuilder(appContext, DatabasePhotoWidgets.class, "DatabasePhotoWidget");
                    // Main-thread queries are allowed because widget code, such as MyPhotoWidget,
                    // calls the DAOs synchronously from broadcast callbacks.
                    builder.allowMainThreadQueries();
                    builder.addMigrations(DatabasePhotoWidgets.migration);
                    DatabasePhotoWidgets.instance = builder.build();
                }
            }
            // Read inside the lock so the value seen is the one just built or stored by another
            // caller.
            instance = DatabasePhotoWidgets.instance;
        }
        database = instance;

        DatabaseInitializer initializer = new DatabaseInitializer();
        MobileAds.initialize(this, initializer);
    }

    /**
     * getDatabase returns the field set in onCreate. If onCreate has not run yet, Kotlin's
     * Intrinsics throws UninitializedPropertyAccessException instead of returning null.
     */
    public static final class DatabaseAccessor {
        public static DatabasePhotoWidgets getDatabase() {
            DatabasePhotoWidgets database = PhotoApplication.database;
            if (database != null) {
                return database;
            }
            Intrinsics.throwUninitializedPropertyAccessException("databasePhotoWidgets");
            throw null;
        }
    }
}
