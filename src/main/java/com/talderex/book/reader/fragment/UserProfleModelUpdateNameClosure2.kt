/*
 * Shows any error passed to it as a toast through the Throwable's showToast extension.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.extension.showToast

internal class UserProfleModelUpdateNameClosure2 : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        e.showToast()
    }
}
