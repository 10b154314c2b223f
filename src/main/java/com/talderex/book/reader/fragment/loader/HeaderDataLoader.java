/*
 * Fetches fresh header data of type D, or fails with DataLoadException.
 */
package com.talderex.book.reader.fragment.loader;

import com.talderex.book.reader.manager.exception.DataLoadException;

public interface HeaderDataLoader<D> {

    D refreshHeaderData() throws DataLoadException;

}
