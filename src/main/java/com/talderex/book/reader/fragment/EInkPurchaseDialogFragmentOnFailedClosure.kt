package com.talderex.book.reader.fragment

/**
 * Takes an Int, which invoke ignores, and then returns without doing anything.
 */
internal object EInkPurchaseDialogFragmentOnFailedClosure : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
