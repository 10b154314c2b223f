/*
 * Sets up the ParagraphView that shows a WorksAgentCard's description. It fills the width, uses
 * themed gray/black text with medium vertical padding and no first-line indent, and shows at most
 * the card's collapsed line count. A click handler built from this view is then attached.
 */
package com.talderex.book.reader.view.card

import android.widget.LinearLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.verticalPaddingMedium
import com.talderex.book.reader.extension.textColorArray
import com.talderex.book.reader.view.ParagraphView
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

internal class WorksAgentCardClosure1x1x4(private val verticalLayout: _LinearLayout, private val card: WorksAgentCard) : (ParagraphView) -> Unit {
    override fun invoke(viewFactory: ParagraphView) {
        viewFactory.apply {
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            textColorArray = R.array.content_text_color_themed_gray_black
            verticalPadding = verticalPaddingMedium
            firstLineIndent = ParagraphView.Indent.NONE
            // The view starts collapsed to card.collapsedLineCount lines.
            // WorksAgentCardLoadDataClosure3x1x4x1 compares lineCount with this same value to
            // decide whether the expand handle is shown.
            visibleLineCount = card.collapsedLineCount
            // No extra pixels are added, and each line's height is multiplied by 1.2.
            setLineSpacing(0f, 1.2f)

            // The function type is wrapped in an OnClickListener adapter so it can be passed to
            // setOnClickListener.
            setOnClickListener(WorksAgentCardInlinedSamIAndroidViewViewOnClickListenerClosure1x1x4x0(WorksAgentCardClosure1x1x4x2(this)))
        }
    }
}
