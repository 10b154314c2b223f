/*
 * Wraps a layout block as a View callback: the received View is ignored, and the block always runs
 * on the stored layout.
 */
package com.talderex.book.reader.view.card

import android.view.View
import kotlin.jvm.internal.Lambda
import org.jetbrains.anko._LinearLayout

internal class WorksPurchaseCardActionBtnClosure1x2(private val initBlock: (_LinearLayout) -> Unit, private val linearLayout: _LinearLayout) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(it: View) {
        initBlock(linearLayout)
    }
}
