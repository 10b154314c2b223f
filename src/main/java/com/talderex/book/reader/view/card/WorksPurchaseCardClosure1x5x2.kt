/*
 * Styles a renewal tips TextView inside the given _LinearLayout: matchParent in both directions
 * with weight 1, a tiny font, the blue colour list and horizontally centred text.
 */
package com.talderex.book.reader.view.card

import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.centerHorizontal
import com.talderex.book.reader.constant.textSizeTiny
import com.talderex.book.reader.extension.setFontSize
import com.talderex.book.reader.extension.setTextColorArray
import kotlin.jvm.internal.Lambda
import org.jetbrains.anko.matchParent
import org.jetbrains.anko._LinearLayout

internal class WorksPurchaseCardClosure1x5x2(private val linearLayout: _LinearLayout) : Lambda<Unit>(1), (TextView) -> Unit {
    override fun invoke(renewalTips: TextView) {
        with(linearLayout) {
            // lparams is a member of _LinearLayout, which is why the call sits inside with; weight
            // 1f splits the space with any other weighted children.
            renewalTips.lparams(matchParent, matchParent, 1f)
        }
        renewalTips.setFontSize(textSizeTiny)
        renewalTips.setTextColorArray(R.array.blue_n_arr)
        renewalTips.gravity = centerHorizontal
    }

}
