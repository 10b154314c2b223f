/*
 * Result of a code request: three status strings plus an optional captcha payload, made parcelable
 * so the whole result can be handed between Android components.
 */
package com.talderex.book.reader.entity.account;

import android.os.Parcel;
import android.os.Parcelable;

public class JRequestCode implements Parcelable {
    public String description;
    public String message;
    public String status;

    public JCaptcha payload;

    public JRequestCode() {

    }

    public JRequestCode(Parcel in) {
        description = in.readString();
        message = in.readString();
        status = in.readString();
        // Must stay in step with writeToParcel: the three strings come first, then the nested
        // JCaptcha, which comes back null if none was written.
        payload = in.readParcelable(JCaptcha.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(message);
        dest.writeString(status);
        dest.writeParcelable(payload, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Creator<JRequestCode> CREATOR = new Creator<JRequestCode>() {
        @Override
        public JRequestCode createFromParcel(Parcel source) {
            return new JRequestCode(source);
        }

        @Override
        public JRequestCode[] newArray(int size) {
            return new JRequestCode[size];
        }
    };
}
