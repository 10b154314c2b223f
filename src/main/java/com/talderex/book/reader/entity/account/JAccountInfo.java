/*
 * Account record of four strings plus a nested avatar, made parcelable so it can travel inside
 * Intents or Bundles. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them.
 */
package com.talderex.book.reader.entity.account;

import android.os.Parcel;
import android.os.Parcelable;

public class JAccountInfo implements Parcelable {
    public String id;
    public String name;
    public String uid;
    public String phone;
    public JAccountAvatar avatar;

    public JAccountInfo() {

    }

    public JAccountInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        uid = in.readString();
        phone = in.readString();
        // Passing the avatar's own class loader lets Parcel find JAccountAvatar.CREATOR. A null
        // avatar written by writeParcelable reads back as null.
        avatar = in.readParcelable(JAccountAvatar.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(uid);
        dest.writeString(phone);
        // The flags are passed through, so the nested avatar sees the same write context as this
        // object.
        dest.writeParcelable(avatar, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Creator<JAccountInfo> CREATOR = new Creator<JAccountInfo>() {
        @Override
        public JAccountInfo createFromParcel(Parcel source) {
            return new JAccountInfo(source);
        }

        @Override
        public JAccountInfo[] newArray(int size) {
            return new JAccountInfo[size];
        }
    };
}
