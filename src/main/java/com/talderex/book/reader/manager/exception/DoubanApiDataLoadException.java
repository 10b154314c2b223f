package com.talderex.book.reader.manager.exception;

import com.talderex.book.reader.exception.HumanReadable;

/**
 * The account service answered with a failure; its description is meant for the user.
 */
public class DoubanApiDataLoadException extends DataLoadException implements HumanReadable {
    public DoubanApiDataLoadException(String description, DataLoadException cause) {
        super(description, cause);
    }

    @Override
    public CharSequence getHumanReadableMessage() {
        return getMessage() == null ? "" : getMessage();
    }
}
