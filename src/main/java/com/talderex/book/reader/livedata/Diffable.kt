package com.talderex.book.reader.livedata

import com.talderex.book.reader.manager.cache.Identifiable

interface Diffable : Identifiable {

    /** Tells if this [Diffable] is the same [Diffable] with the other param. */
    fun compareTo(another: Diffable): Boolean

    /**
     * Extra data describing how this item differs from the other one; it may be null.
     */
    fun getChangePayload(another: Diffable): Any?
}
