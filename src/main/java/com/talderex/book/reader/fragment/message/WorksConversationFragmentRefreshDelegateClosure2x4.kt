package com.talderex.book.reader.fragment.message

/**
 * Refresh hook that recomputes the Q&A transfer notice on each new list.
 */
internal class WorksConversationFragmentRefreshDelegateClosure2x4(private val fragment: WorksConversationFragment) :
    (List<Any>) -> Unit {
    override fun invoke(list: List<Any>) {
        fragment.applyQaTransferNotice(list)
    }
}
