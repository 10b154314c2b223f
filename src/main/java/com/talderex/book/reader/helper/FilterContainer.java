package com.talderex.book.reader.helper;

/**
 * Holds a filter: filter views and panels read the current one from it and hand it each new one.
 */
public interface FilterContainer<T extends BaseFilter> {
    T getCurrentFilter();

    void onFilterChanged(T newFilter);
}
