/*
 * Cart-toggle callback that ignores its argument and calls onAddToCartOpFinish on the captured
 * card.
 */
package com.talderex.book.reader.view.card

import kotlin.jvm.internal.Lambda

internal class WorksPurchaseCardToggleCartBtnStatusClosure1x4(private val card: WorksPurchaseCard) : Lambda<Unit>(1), (WorksPurchaseCard) -> Unit {
    override fun invoke(it: WorksPurchaseCard) {
        card.onAddToCartOpFinish()
    }
}
