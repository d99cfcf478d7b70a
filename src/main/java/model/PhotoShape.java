/*
 * Immutable shape entry that can travel in a Bundle or Intent as a Parcelable. createFromParcel
 * rebuilds it through the constructor, so both fields stay final.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A widget shape: its type, which is also its position in WidgetDialogs.getShapeDetails(), and
 * its name.
 */
public class PhotoShape implements Parcelable {
    public final int type;
    public final String name;

    public PhotoShape(int type, String name) {
        this.type = type;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type is written before name, and createFromParcel must read them in the same order.
        dest.writeInt(type);
        dest.writeString(name);
    }

    public static final Creator<PhotoShape> CREATOR = new Creator<PhotoShape>() {
        @Override
        public PhotoShape createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so readInt runs before readString, matching
            // the write order.
            return new PhotoShape(in.readInt(), in.readString());
        }

        @Override
        public PhotoShape[] newArray(int size) {
            return new PhotoShape[size];
        }
    };
}
