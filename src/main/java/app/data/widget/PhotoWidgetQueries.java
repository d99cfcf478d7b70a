package app.data.widget;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import model.ModelPhotos;

/**
 * The photos of each widget, addressed by the widget's id. Room returns ArrayList instances, so
 * callers may cast the lists.
 */
@Dao
public interface PhotoWidgetQueries {

    @Insert
    void insertPhotos(List<ModelPhotos> list);

    @Query("SELECT * FROM Photos WHERE widgetId = :widgetId")
    List<ModelPhotos> getPhotos(int widgetId);

    @Query("SELECT COUNT(*) FROM Photos WHERE widgetId = :widgetId")
    int getPhotoCount(int widgetId);

    @Query("SELECT path FROM Photos WHERE widgetId = :widgetId")
    List<String> getPhotoPaths(int widgetId);

    @Query("DELETE FROM Photos WHERE widgetId = :widgetId")
    void deletePhotos(int widgetId);

    @Query("SELECT path FROM Photos WHERE widgetId = :widgetId LIMIT 1")
    String getPreviewPath(int widgetId);
}
