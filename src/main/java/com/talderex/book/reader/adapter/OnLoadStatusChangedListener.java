/*
 * Callback pair for the start and end of a load, the end carrying a Throwable.
 */
package com.talderex.book.reader.adapter;

public interface OnLoadStatusChangedListener {
    void onLoadingStarted();

    void onLoadingEnd(Throwable error);
}
