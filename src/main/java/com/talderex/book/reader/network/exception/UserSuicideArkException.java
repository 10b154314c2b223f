package com.talderex.book.reader.network.exception;

/**
 * The account was closed by its owner.
 */
public class UserSuicideArkException extends BadRequestException {
    public UserSuicideArkException(int errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }
}
