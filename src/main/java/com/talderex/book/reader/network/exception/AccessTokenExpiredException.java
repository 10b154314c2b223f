package com.talderex.book.reader.network.exception;

/**
 * A 401 answer: the session's token is no longer accepted.
 */
public class AccessTokenExpiredException extends RestServerException {
    public AccessTokenExpiredException(Throwable cause) {
        super(cause);
    }
}
