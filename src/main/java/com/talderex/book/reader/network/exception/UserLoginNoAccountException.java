package com.talderex.book.reader.network.exception;

/**
 * The sign-in found no account bound to these credentials.
 */
public class UserLoginNoAccountException extends BadRequestException {
    public UserLoginNoAccountException(int errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }
}
