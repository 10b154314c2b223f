/*
 * Contract for views that collapse a header by height and expand it by offset.
 */
package com.talderex.book.reader.view;

public interface HeaderViewCollapsible {

    public void collapseHeaderView(int headerHeight);

    public void expandHeaderView(int offset);
}
