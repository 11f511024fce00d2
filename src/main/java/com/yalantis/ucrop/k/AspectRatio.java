package com.yalantis.ucrop.k;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Titled aspect ratio that can be passed through a Parcel.
 */
public class AspectRatio implements Parcelable {

    private final String a;
    private final float b, c;

    public static final Parcelable.Creator<AspectRatio> CREATOR = new Parcelable.Creator<AspectRatio>() {
        @Override
        public AspectRatio createFromParcel(Parcel source) {
            return new AspectRatio(source);
        }

        @Override
        public AspectRatio[] newArray(int size) {
            return new AspectRatio[size];
        }
    };

    /**
     * Fields must be read in the same order writeToParcel writes them: the string first, then the
     * two floats.
     */
    protected AspectRatio(Parcel in) {
        a = in.readString();
        b = in.readFloat();
        c = in.readFloat();
    }

    public AspectRatio(String title, float x, float y) {
        this.a = title;
        b = x;
        c = y;
    }

    public String c() {
        return a;
    }

    public float getAspectRatioX() {
        return b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeFloat(b);
        dest.writeFloat(c);
    }

    public float getAspectRatioY() {
        return c;
    }
}
