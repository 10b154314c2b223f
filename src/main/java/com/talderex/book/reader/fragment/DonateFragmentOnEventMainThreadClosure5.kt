/*
 * Exception handler for background work that passes each throwable to Logger.ec.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.helper.Logger

internal object DonateFragmentOnEventMainThreadClosure5 : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Logger.ec(p1)
    }
}
