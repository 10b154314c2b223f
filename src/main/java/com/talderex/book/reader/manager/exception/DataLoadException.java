package com.talderex.book.reader.manager.exception;

/**
 * Data could not be loaded, from the network or from a cache; the cause tells which.
 */
public class DataLoadException extends RuntimeException {
    public DataLoadException() {
        super();
    }

    public DataLoadException(String message) {
        super(message);
    }

    public DataLoadException(Throwable cause) {
        super(cause);
    }

    public DataLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
