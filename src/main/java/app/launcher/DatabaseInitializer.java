/*
 * Receives the ads SDK's initialization-complete event, ignores the reported status and reads
 * PhotoApplication's static database field.
 */
package app.launcher;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import photo.widget.widgetsmith.homescreen.widget.local_repo.DatabasePhotoWidgets;
import photo.widget.widgetsmith.homescreen.widget.utillities.PhotoApplication;

public final class DatabaseInitializer implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus event) {
        // Only reads the shared database; the value is not used further.
        DatabasePhotoWidgets database = PhotoApplication.database;
    }
}
