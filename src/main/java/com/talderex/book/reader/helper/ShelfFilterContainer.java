package com.talderex.book.reader.helper;

/**
 * The shelf's filter holder: a changed filter is shown at once, an applied one is also kept.
 */
public interface ShelfFilterContainer extends FilterContainer<ShelfFilter> {
    void applyFilter(ShelfFilter newFilter);
}
