package com.talderex.book.reader.network.exception;

/**
 * A 400 answer; errorCode is the server's own code from the body.
 */
public class BadRequestException extends RestServerException {
    private final int mErrorCode;

    public BadRequestException(int errorCode, String message, Throwable cause) {
        super(400, message, cause);
        mErrorCode = errorCode;
        if (cause instanceof RestServerException) {
            setResponseData(((RestServerException) cause).getResponseData());
        }
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
