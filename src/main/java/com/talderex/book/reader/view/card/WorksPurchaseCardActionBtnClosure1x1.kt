/*
 * Styles one TextView as an action button inside the given Anko _LinearLayout, with a fixed width
 * from a dimension resource, a tiny font, the blue colour list, a large top icon and horizontal
 * centring.
 */
package com.talderex.book.reader.view.card

import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.centerHorizontal
import com.talderex.book.reader.constant.textSizeTiny
import com.talderex.book.reader.extension.setDrawableTopLarge
import com.talderex.book.reader.extension.setFontSize
import com.talderex.book.reader.extension.setTextColorArray
import com.talderex.book.reader.libs.intSize
import kotlin.jvm.internal.Lambda
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko._LinearLayout

internal class WorksPurchaseCardActionBtnClosure1x1(private val linearLayout: _LinearLayout,
                                                    private val iconRes: Int) : Lambda<Unit>(1), (TextView) -> Unit {
    override fun invoke(btn: TextView) {
        with(linearLayout) {
            // lparams is a member of _LinearLayout, so it is only reachable inside the with block;
            // the wrapContent width is then replaced by the dimension resource.
            btn.lparams(wrapContent, wrapContent) {
                width = intSize(R.dimen.width_drawable_btn_normal)
            }
        }
        btn.setFontSize(textSizeTiny)
        btn.setTextColorArray(R.array.blue_n_arr)
        btn.setDrawableTopLarge(iconRes)
        btn.gravity = centerHorizontal
    }

}
