package com.talderex.book.reader.network.exception;

/**
 * The account is locked and must be unlocked before signing in.
 */
public class AccountLockedException extends BadRequestException {
    public AccountLockedException(int errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }
}
