/*
 * Supplies a WorksFilter along with list metadata and the current store page's originality.
 */
package com.talderex.book.reader.helper;

import com.talderex.book.reader.entity.WorksListMeta;

public interface WorksFilterContainer extends FilterContainer<WorksFilter> {
    WorksListMeta getMeta();
    boolean isCurrentStorePageOriginal();
}
