/*
 * Loads data of type D, with an optional forced refresh; populateData is a hook that does nothing
 * by default.
 */
package com.talderex.book.reader.fragment.loader;

import com.talderex.book.reader.manager.exception.DataLoadException;

public interface DataLoader<D> {

    D loadData(boolean forceRefresh) throws DataLoadException;

    default void populateData(D data) {
    }
}
