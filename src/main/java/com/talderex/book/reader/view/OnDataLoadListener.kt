/*
 * Callback contract for a load: delivered items, an abort check, load errors and total count.
 */
package com.talderex.book.reader.view

public interface OnDataLoadListener {
    public fun onDataLoad(data: List<Any>)
    public fun isAbortSubmitData(): Boolean
    public fun onLoadError()
    public fun totalCount(count: Int)
}
