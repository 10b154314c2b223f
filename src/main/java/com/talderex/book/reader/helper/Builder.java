/*
 * Declares nothing; the filter builders here implement BaseFilter.Builder instead.
 */
package com.talderex.book.reader.helper;

public abstract class Builder {
}
