package com.talderex.book.reader.data.realm;

/**
 * Thrown by a Realm data callback when it cannot read or change its object.
 */
public class RealmDataException extends Exception {
    public RealmDataException(String message) {
        super(message);
    }

    public RealmDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
