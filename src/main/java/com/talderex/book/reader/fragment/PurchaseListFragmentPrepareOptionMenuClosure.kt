/*
 * A single shared function object whose invocation has no effect and returns Unit.
 */
package com.talderex.book.reader.fragment

// No-op action
internal object PurchaseListFragmentPrepareOptionMenuClosure : Function0<Unit> {
    override fun invoke() {}
}
