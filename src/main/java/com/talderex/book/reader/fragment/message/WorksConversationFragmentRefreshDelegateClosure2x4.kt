/*
 * Passes each list it receives to the fragment's applyQaTransferNotice and returns nothing.
 */
package com.talderex.book.reader.fragment.message

internal class WorksConversationFragmentRefreshDelegateClosure2x4(private val fragment: WorksConversationFragment) :
    (MutableList<Any>) -> Unit {
    override fun invoke(list: MutableList<Any>) {
        fragment.applyQaTransferNotice(list)
    }
}
