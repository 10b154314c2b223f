package com.talderex.book.reader.extension

import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/**
 * clear() lets the owner drop the cached binding when the view goes away.
 */
interface ViewBindingProperty<R, V : ViewBinding> : ReadOnlyProperty<R, V> {
    fun clear()
}
