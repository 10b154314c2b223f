/*
 * Lays out a secondary button TextView. It is wrap-content sized, has medium margins above and
 * below, and is centered horizontally. It starts hidden, so other code must make it visible.
 */
package com.talderex.book.reader.view.card

import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.constant.centerHorizontal
import com.talderex.book.reader.constant.verticalPaddingMedium
import com.talderex.book.reader.extension.gone
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.wrapContent

internal class WorksAgentCardClosure1x1x7(private val verticalLayout: _LinearLayout) : (TextView) -> Unit {
    override fun invoke(secondaryButton: TextView) {
        secondaryButton.apply {
            // Both apply blocks change the same LayoutParams instance, so the margin and the
            // gravity end up together.
            layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                verticalMargin = verticalPaddingMedium
            }.apply {
                gravity = centerHorizontal
            }
            // The button takes up no space until it is shown.
            gone()
        }
    }
}
