package com.talderex.book.reader.content

import com.talderex.book.reader.content.page.Range
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.SelectionUpdatedEvent
import com.talderex.book.reader.view.page.TextPageView

/**
 * The text the reader has selected on the pages (`SelectionRepo`): one range at a time, shared by
 * the pages that draw it, the pins and the popup menu that acts on it.
 */
object SelectionManager {
    private var selectionRange: Range = Range.EMPTY

    val isTextSelected: Boolean
        get() = selectionRange.isValid

    /** The selected range, or [Range.EMPTY] when nothing is selected. */
    fun getSelectionRange(): Range = selectionRange

    fun select(range: Range) {
        selectionRange = Range(range)
        EventBusUtils.post(SelectionUpdatedEvent())
        EventBusUtils.post(TextPageView.UpdateSelectionEvent())
    }

    fun clear() {
        if (selectionRange === Range.EMPTY) return
        selectionRange = Range.EMPTY
        EventBusUtils.post(SelectionUpdatedEvent())
        EventBusUtils.post(TextPageView.ClearSeletionEvent())
    }
}
