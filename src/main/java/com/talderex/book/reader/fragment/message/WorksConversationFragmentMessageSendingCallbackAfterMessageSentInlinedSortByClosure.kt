/*
 * Orders conversation messages by ascending id; both items are cast to WorksConversationMessage,
 * so any other element type throws ClassCastException.
 */
package com.talderex.book.reader.fragment.message

import com.talderex.book.reader.entity.WorksConversationMessage

class WorksConversationFragmentMessageSendingCallbackAfterMessageSentInlinedSortByClosure<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val message1 = o1 as WorksConversationMessage
        val message2 = o2 as WorksConversationMessage
        return compareValues(message1.id, message2.id)
    }
}
