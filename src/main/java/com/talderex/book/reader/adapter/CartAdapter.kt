/*
 * Extends MultiTypeAdapter for a cart whose items are all cast to Works. Selection state lives in
 * the shared CartRepo.selectedMap, keyed by works id, which checkAll writes and the totals
 * calculation reads.
 */
package com.talderex.book.reader.adapter

import com.talderex.book.reader.entity.Works
import com.talderex.book.reader.repo.CartRepo
import com.talderex.book.reader.view.CartBottomView

import me.drakeet.multitype.MultiTypeAdapter

class CartAdapter : MultiTypeAdapter() {
    fun checkAll(checked: Boolean) {
        (0 until itemCount)
            .filter { (items[it] as Works).isSalable }
            .forEach { CartRepo.selectedMap[(items[it] as Works).id] = checked }
    }

    /**
     * Only salable works count. A selected one adds its realPrice and raises the bundle or plain
     * count, while an unselected one clears the all-checked flag. For example, a selected bundle
     * at 30 plus an unselected plain work gives (0, 1, 30, false).
     */
    fun calculateCheckedWorksData(): CartBottomView.purchaseData {
        var number = 0
        var bundleNumber = 0
        var cost = 0
        var hasUncheckedItem = false


        for (i in 0..itemCount - 1) {
            val works = items[i] as Works
            if (works.isSalable) {
                if (CartRepo.isSelected(works.id)) {
                    cost += works.realPrice
                    if (works.isBundle) {
                        ++bundleNumber
                    } else {
                        ++number
                    }
                } else {
                    hasUncheckedItem = true
                }

            }
        }
        return CartBottomView.purchaseData(number, bundleNumber, cost, !hasUncheckedItem)
    }

    val worksList: MutableList<Works>
        get() = items.filterIsInstance<Works>().toMutableList()
}
