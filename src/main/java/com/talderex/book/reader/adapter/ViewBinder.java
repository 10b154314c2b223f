package com.talderex.book.reader.adapter;

/**
 * Callback that binds a data item to its view.
 */
public interface ViewBinder<T> {

    /**
     * Bind item data to its View
     *
     * @param data the item data
     */
    void bindData(T data);
}
