/*
 * A mutable data holder. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, and CREATOR is what getParcelableExtra uses to rebuild the object.
 */
package com.android.pianotilesgame.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A song: its raw resource, title, tile speed, and the best score, stars and favorite flag shown
 * beside it. Parcelable, so it travels to the game in the extra "music".
 */
public class Music implements Parcelable {
    public int resourceId;
    public String title;
    public float speed;
    public int bestScore;
    public int stars;
    /**
     * The song list compares this with "true" and fills it from the stored string.
     */
    public String favorite;

    public Music() {
    }

    /**
     * A new field must be read here and written in writeToParcel at the same position, or every
     * later field is read wrong.
     */
    protected Music(Parcel in) {
        resourceId = in.readInt();
        title = in.readString();
        speed = in.readFloat();
        bestScore = in.readInt();
        stars = in.readInt();
        favorite = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resourceId);
        dest.writeString(title);
        dest.writeFloat(speed);
        dest.writeInt(bestScore);
        dest.writeInt(stars);
        dest.writeString(favorite);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Music> CREATOR = new Creator<Music>() {
        @Override
        public Music createFromParcel(Parcel in) {
            return new Music(in);
        }

        @Override
        public Music[] newArray(int size) {
            return new Music[size];
        }
    };
}
