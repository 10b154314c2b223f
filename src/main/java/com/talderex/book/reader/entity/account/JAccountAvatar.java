/*
 * Holds one account's set of avatar image strings and carries them between Android components as a
 * Parcel. writeToParcel writes the six strings in a fixed order, and the Parcel constructor reads
 * them back in that same order, so the two must change together.
 */
package com.talderex.book.reader.entity.account;

import android.os.Parcel;
import android.os.Parcelable;

public class JAccountAvatar implements Parcelable {
    public String medium;
    public String median;
    public String large;
    public String small;
    public String raw;
    public String icon;

    public JAccountAvatar() {

    }

    public JAccountAvatar(Parcel in) {
        medium = in.readString();
        median = in.readString();
        large = in.readString();
        small = in.readString();
        raw = in.readString();
        icon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(medium);
        dest.writeString(median);
        dest.writeString(large);
        dest.writeString(small);
        dest.writeString(raw);
        dest.writeString(icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to rebuild instances from a Parcel and to allocate typed arrays of this
     * class.
     */
    public static Creator<JAccountAvatar> CREATOR = new Creator<JAccountAvatar>() {
        @Override
        public JAccountAvatar createFromParcel(Parcel source) {
            return new JAccountAvatar(source);
        }

        @Override
        public JAccountAvatar[] newArray(int size) {
            return new JAccountAvatar[size];
        }
    };
}
