/*
 * Captcha data that Gson parses from JSON and that is parcelled between Android components. Gson
 * fills the fields from the snake_case keys named in the annotations, and the Parcel constructor
 * reads the three strings in the order writeToParcel writes them.
 */
package com.talderex.book.reader.entity.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class JCaptcha implements Parcelable {

    @SerializedName("captcha_id")
    public String captchaId;
    /**
     * The JSON key stays captcha_image_url and only the Java field is spelled catchaImageUrl, so
     * renaming the field does not change how Gson parses it.
     */
    @SerializedName("captcha_image_url")
    public String catchaImageUrl;
    @SerializedName("captcha_signature_sample")
    public String captchaSample;

    public JCaptcha() {

    }

    public JCaptcha(Parcel in) {
        captchaId = in.readString();
        catchaImageUrl = in.readString();
        captchaSample = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(captchaId);
        dest.writeString(catchaImageUrl);
        dest.writeString(captchaSample);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Creator<JCaptcha> CREATOR = new Creator<JCaptcha>() {
        @Override
        public JCaptcha createFromParcel(Parcel source) {
            return new JCaptcha(source);
        }

        @Override
        public JCaptcha[] newArray(int size) {
            return new JCaptcha[size];
        }
    };
}
