/*
 * Marks the first price as chosen. It checks the DonatePriceView at adapter position 0, binds 1 to
 * the bottom view, resets oldIndex to 0 and selectPrice to 100, and checks that view in
 * checkedGroup.
 */
package com.talderex.book.reader.view

import android.view.View

class DonateAmountSelectViewInitCheckedItemInlinedDoOnPreDrawClosure(private val preDrawView: View, private val donateAmountSelectView: DonateAmountSelectView) : Runnable {
    override fun run() {
        val viewHolder = donateAmountSelectView.price.findViewHolderForAdapterPosition(0)
        // Position 0 must already have a view holder; otherwise the non-null assertion throws.
        val view = viewHolder!!.itemView as DonatePriceView
        view.checked = true
        donateAmountSelectView.donateBottomView.bindData(1)
        donateAmountSelectView.oldIndex = 0
        donateAmountSelectView.selectPrice = 100
        donateAmountSelectView.checkedGroup.check(view.getId())
    }
}
