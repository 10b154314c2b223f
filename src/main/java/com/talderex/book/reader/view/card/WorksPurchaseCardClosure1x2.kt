/*
 * Places a price TextView in the given _LinearLayout with weight 1, so it shares the leftover
 * space with other weighted children, and gives it a medium font size.
 */
package com.talderex.book.reader.view.card

import android.widget.TextView
import com.talderex.book.reader.constant.textSizeMedium
import com.talderex.book.reader.extension.setFontSize
import kotlin.jvm.internal.Lambda
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko._LinearLayout

internal class WorksPurchaseCardClosure1x2(private val linearLayout: _LinearLayout) : Lambda<Unit>(1), (TextView) -> Unit {
    override fun invoke(priceTv: TextView) {
        with(linearLayout) {
            priceTv.lparams(matchParent, wrapContent, 1f)
        }
        priceTv.setFontSize(textSizeMedium)
    }
}
