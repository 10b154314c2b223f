/*
 * Keeps the card's expand handle in step with its description. The icon switches between collapse
 * and expand as the state changes, and the handle shows only when the text has more lines than fit
 * collapsed.
 */
package com.talderex.book.reader.view.card

import com.talderex.book.reader.R
import com.talderex.book.reader.libs.showIf
import com.talderex.book.reader.view.ParagraphView
import org.jetbrains.anko.imageResource

class WorksAgentCardLoadDataClosure3x1x4x1 internal constructor(private val card: WorksAgentCard) : ParagraphView.OnExpandStatusChangedListener {
    override fun onExpandedStatusChanged(expanded: Boolean) {
        card.expandHandle.imageResource =
                if (expanded) R.drawable.ic_collapse
                else R.drawable.ic_expand
    }

    override fun onExpandNeededChanged(needExpand: Boolean) {
        card.descriptionContent.apply {
            // For example, with collapsedLineCount 3 and lineCount 5 the handle is shown; with a
            // lineCount of 3 it is hidden.
            showIf(lineCount > card.collapsedLineCount, card.expandHandle)
        }
    }
}
