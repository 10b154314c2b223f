/*
 * Holds a lazily computed visibleToUser flag that is always false.
 */
package com.talderex.book.reader.manager

object LabManager {
    val visibleToUser: Boolean by lazy {
        false
    }
}
