package com.talderex.book.reader.exception;

/**
 * An error whose message can be shown to the user as it is.
 */
public interface HumanReadable {
    CharSequence getHumanReadableMessage();
}
