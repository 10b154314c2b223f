package com.talderex.book.reader.network.exception;

import com.talderex.book.reader.exception.HumanReadable;

/**
 * Any failure of a REST call: the connection, the server's answer, or reading it.
 */
public class RestException extends Exception implements HumanReadable {
    public RestException() {
        super();
    }

    public RestException(String message) {
        super(message);
    }

    public RestException(Throwable cause) {
        super(cause);
    }

    public RestException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Empty unless a subclass knows a message fit for the user, so callers fall back to their own.
     */
    @Override
    public CharSequence getHumanReadableMessage() {
        return "";
    }
}
