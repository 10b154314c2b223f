/*
 * Declares a single container ViewGroup that implementing classes must provide.
 */
package com.talderex.book.reader.view.reader

import android.view.ViewGroup

interface PlayerParent {
    val container: ViewGroup
}
