package photo.widget.widgetsmith.homescreen.widget.utillities;

import android.app.Application;
import android.content.Context;
import android.os.RemoteException;

import c9.Intrinsics;

import com.google.android.gms.internal.ads.b30;
import com.google.android.gms.internal.ads.hl;
import com.google.android.gms.internal.ads.qt;
import com.google.android.gms.internal.ads.u20;
import com.google.android.gms.internal.ads.zj;

import d4.q2_2;
import d4.r2_2;
import d4.r_2;
import d4.s2_2;
import d4.t2_2;

import h1.RoomDatabase;

import photo.widget.widgetsmith.homescreen.widget.local_repo.DatabasePhotoWidgets;

import app.launcher.DatabaseInitializer;

/**
 * Application entry point; the Room database is built here so that widget code can read the static
 * field directly.
 */
public final class PhotoApplication extends Application {

    /**
     * Set once in onCreate and read directly by the widget classes.
     */
    public static DatabasePhotoWidgets database;

    @Override
    public final void onCreate() {
        super.onCreate();
        DatabasePhotoWidgets.DatabaseLock lock = DatabasePhotoWidgets.lock;
        Context applicationContext = getApplicationContext();
        Intrinsics.d(applicationContext, "applicationContext");
        DatabasePhotoWidgets instance;
        // Builds the database singleton on first use
        synchronized (lock) {
            // The null check sits inside the class lock, so concurrent callers build only one
            // instance.
            synchronized (DatabasePhotoWidgets.class) {
                if (DatabasePhotoWidgets.instance == null) {
                    // Uses the application context, so the database holds no reference to a
                    // shorter-lived context.
                    Context appContext = applicationContext.getApplicationContext();
                    RoomDatabase.Builder builder = a1.a_2.d(appContext, DatabasePhotoWidgets.class, "DatabasePhotoWidget");
                    builder.j = true;
                    builder.a(DatabasePhotoWidgets.migration);
                    DatabasePhotoWidgets.instance = (DatabasePhotoWidgets) builder.b();
                }
            }
            instance = DatabasePhotoWidgets.instance;
        }
        // Copied out of the lock so later reads skip synchronization.
        database = instance;

        DatabaseInitializer initializer = new DatabaseInitializer();
        t2_2 settingManager = t2_2.c();
        Object lockObj;
        lockObj = settingManager.a;
        // Registers the listener; only the first caller goes on to initialize
        synchronized (lockObj) {
            if (settingManager.c) {
                settingManager.b.add(initializer);
                return;
            }
            if (settingManager.d) {
                settingManager.b();
                return;
            }
            settingManager.c = true;
            settingManager.b.add(initializer);
        }
        // This runs only for the first caller; later callers returned earlier inside the lock
        // above.
        synchronized (settingManager.e) {
            try {
                settingManager.a(this);
                settingManager.f.r2(new s2_2(settingManager));
                settingManager.f.E2(new qt());
            } catch (RemoteException e) {
                b30.h("MobileAdsSettingManager initialization failed", e);
            }
            zj.a(this);
            if (((Boolean) hl.a.d()).booleanValue() && ((Boolean) r_2.d.c.a(zj.J8)).booleanValue()) {
                b30.b("Initializing on bg thread");
                u20.a.execute(new q2_2(settingManager, this));
            } else if (((Boolean) hl.b.d()).booleanValue() && ((Boolean) r_2.d.c.a(zj.J8)).booleanValue()) {
                u20.b.execute(new r2_2(settingManager, this));
            } else {
                b30.b("Initializing on calling thread");
                settingManager.e(this);
            }
        }
    }

    /**
     * Never returns null: when onCreate has not yet set the field, the call throws.
     */
    public static final class DatabaseAccessor {
        public static DatabasePhotoWidgets getDatabase() {
            DatabasePhotoWidgets database = PhotoApplication.database;
            if (database != null) {
                return database;
            }
            Intrinsics.g("databasePhotoWidgets");
            throw null;
        }
    }
}
