/*
 * Calls Book.remove for the held book through doAsync, either when clean is called or when the
 * lifecycle owner is destroyed.
 */
package com.talderex.book.reader.content

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.talderex.book.reader.extension.doAsync

class BookCompanionPeekClosure2x1 internal constructor(private val book: Book) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        clean()
    }

    fun clean() {
        doAsync {
            Book.remove(book)
        }
    }
}
