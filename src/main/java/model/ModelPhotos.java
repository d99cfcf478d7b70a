/*
 * Room entity for the Photos table that can also be passed between components as a Parcelable.
 * Room builds rows through the no-argument constructor, because the two-argument one is marked
 * @Ignore. New photos use the two-argument constructor and leave id at 0, so autoGenerate assigns
 * the key on insert.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One photo of a widget: the path of its JPEG copy in the app's files, and the widget's id.
 */
@Entity(tableName = "Photos")
public class ModelPhotos implements Parcelable {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String path;
    public int widgetId;

    public ModelPhotos() {
    }

    @Ignore
    public ModelPhotos(String path, int widgetId) {
        this.path = path;
        this.widgetId = widgetId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (id, path, widgetId) must match the read order in createFromParcel. Any
        // mismatch reads each value into the wrong field.
        dest.writeInt(id);
        dest.writeString(path);
        dest.writeInt(widgetId);
    }

    public static final Creator<ModelPhotos> CREATOR = new Creator<ModelPhotos>() {
        @Override
        public ModelPhotos createFromParcel(Parcel in) {
            ModelPhotos photo = new ModelPhotos();
            photo.id = in.readInt();
            // A null path written with writeString reads back as null, so a missing path survives
            // the round trip.
            photo.path = in.readString();
            photo.widgetId = in.readInt();
            return photo;
        }

        @Override
        public ModelPhotos[] newArray(int size) {
            return new ModelPhotos[size];
        }
    };
}
