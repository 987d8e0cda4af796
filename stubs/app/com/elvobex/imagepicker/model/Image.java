// Stand-in for the maker's image picker library's Image model (com.elvobex.imagepicker is not served by any registry).
package com.elvobex.imagepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

/** One picked media file: its MediaStore id, display name and file path. */
public class Image implements Parcelable {

    private final long id;
    private final String name;
    private final String path;

    public Image(long id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(path);
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source.readLong(), source.readString(), source.readString());
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
