/*
 * Wraps an int key and its value as a Map.Entry.
 */
package com.talderex.book.reader.extension

class SparseEntry<out E>(val k: Int, val v: E): Map.Entry <Int,E> {
    override val key: Int = this.k
    override val value: E = this.v
}
