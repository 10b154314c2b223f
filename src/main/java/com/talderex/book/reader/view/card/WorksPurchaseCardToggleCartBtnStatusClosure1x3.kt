/*
 * Cart-toggle callback that ignores the card passed in and rebuilds the captured card's cart
 * button text from the captured WorksV1 data.
 */
package com.talderex.book.reader.view.card

import com.talderex.book.reader.entity.WorksV1
import kotlin.jvm.internal.Lambda

internal class WorksPurchaseCardToggleCartBtnStatusClosure1x3(private val card: WorksPurchaseCard, private val data: WorksV1) : Lambda<Unit>(1), (WorksPurchaseCard) -> Unit {
    override fun invoke(it: WorksPurchaseCard) {
        card.cartBtnTextInit(data)
    }
}
