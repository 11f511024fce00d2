/*
 * Parcelable value object holding a ratio title and its x and y parts. writeToParcel writes title,
 * x, y in that order, and the Parcel constructor reads them back in the same order, so the two
 * must change together. CREATOR uses that constructor to rebuild single instances and sizes
 * arrays.
 */
package com.yalantis.ucrop.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AspectRatio implements Parcelable {

    private final String mAspectRatioTitle;
    private final float mAspectRatioX, mAspectRatioY;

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

    protected AspectRatio(Parcel in) {
        mAspectRatioTitle = in.readString();
        mAspectRatioX = in.readFloat();
        mAspectRatioY = in.readFloat();
    }

    public AspectRatio(String title, float x, float y) {
        this.mAspectRatioTitle = title;
        mAspectRatioX = x;
        mAspectRatioY = y;
    }

    public String getAspectRatioTitle() {
        return mAspectRatioTitle;
    }

    public float getAspectRatioX() {
        return mAspectRatioX;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only a string and two floats are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAspectRatioTitle);
        dest.writeFloat(mAspectRatioX);
        dest.writeFloat(mAspectRatioY);
    }

    public float getAspectRatioY() {
        return mAspectRatioY;
    }
}
