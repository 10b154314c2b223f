package com.talderex.book.reader.network.exception;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * The server answered with an error status; the status and the body are kept.
 */
public class RestServerException extends RestException {
    private int mResponseCode;
    private String mResponseData;

    public RestServerException(int responseCode, String responseData) {
        super("HTTP " + responseCode + (TextUtils.isEmpty(responseData) ? "" : ": " + responseData));
        mResponseCode = responseCode;
        mResponseData = responseData;
    }

    public RestServerException(int responseCode, String message, Throwable cause) {
        super(message, cause);
        mResponseCode = responseCode;
    }

    /**
     * Takes the status and body of the cause when it is itself a server error.
     */
    public RestServerException(Throwable cause) {
        super(cause);
        if (cause instanceof RestServerException) {
            mResponseCode = ((RestServerException) cause).getResponseCode();
            mResponseData = ((RestServerException) cause).getResponseData();
        }
    }

    public int getResponseCode() {
        return mResponseCode;
    }

    public String getResponseData() {
        return mResponseData;
    }

    void setResponseData(String responseData) {
        mResponseData = responseData;
    }

    /**
     * The "msg" or "message" of a JSON error body, if the server sent one.
     */
    @Override
    public CharSequence getHumanReadableMessage() {
        if (TextUtils.isEmpty(mResponseData)) {
            return "";
        }
        try {
            JSONObject json = new JSONObject(mResponseData);
            String msg = json.optString("msg");
            return TextUtils.isEmpty(msg) ? json.optString("message") : msg;
        } catch (Exception e) {
            return "";
        }
    }
}
