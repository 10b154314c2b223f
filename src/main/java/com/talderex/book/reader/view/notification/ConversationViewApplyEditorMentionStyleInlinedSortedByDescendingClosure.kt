package com.talderex.book.reader.view.notification

// Orders strings by length, longest first.
class ConversationViewApplyEditorMentionStyleInlinedSortedByDescendingClosure<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        // Arguments are swapped so the longer string sorts first; for "ab" and "abcd", "abcd"
        // comes before "ab". Non-string elements throw ClassCastException.
        return compareValues((o1 as String).length, (o as String).length)
    }
}
