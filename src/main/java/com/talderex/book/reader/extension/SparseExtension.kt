/*
 * Walks a SparseArray or SparseBooleanArray by index, yielding key-value entries in the array's
 * ascending key order. Each iterator reads the live array.
 */
package com.talderex.book.reader.extension

import android.util.SparseArray
import android.util.SparseBooleanArray

inline fun <E> SparseArray<E>.iterator(): Iterator<SparseEntry<E>> = object : MutableIterator<SparseEntry<E>> {
    var index = 0

    override fun hasNext() = index < size()

    override fun next(): SparseEntry<E> {
        val i = index++
        return SparseEntry(keyAt(i), valueAt(i))
    }

    override fun remove() {
        // Steps the index back so the element that shifts into the removed slot is not skipped.
        removeAt(--index)
    }
}

inline fun SparseBooleanArray.iterator(): Iterator<SparseEntry<Boolean>> = object : MutableIterator<SparseEntry<Boolean>> {
    var index = 0

    override fun hasNext() = index < size()

    override fun next(): SparseEntry<Boolean> {
        val i = index++
        return SparseEntry(keyAt(i), valueAt(i))
    }

    override fun remove() {
        throw UnsupportedOperationException("remove() for SparseBooleanArray doesn't supported")
    }
}
