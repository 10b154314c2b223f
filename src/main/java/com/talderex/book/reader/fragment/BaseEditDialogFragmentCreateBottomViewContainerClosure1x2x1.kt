/*
 * Adapts the fragment's uploadData into a no-argument function that starts an upload each time it
 * is invoked.
 */
package com.talderex.book.reader.fragment

internal class BaseEditDialogFragmentCreateBottomViewContainerClosure1x2x1(
    private val fragment: BaseEditDialogFragment
) : () -> Unit {
    override fun invoke() {
        fragment.uploadData()
    }
}
