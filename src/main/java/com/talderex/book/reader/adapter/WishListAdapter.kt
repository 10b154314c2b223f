/*
 * Keeps a MultiTypeAdapter's wish-list items in order: which works are checked, what they cost,
 * and a section for expired works. Check state lives in WishListRepo and is keyed by works id,
 * while each rebate event holds its own checked total, so checkAll and the price methods read and
 * write the same store. initStyle adds the expired section once and sets the corner styles.
 * updateStyle keeps the section's count up to date or removes its title, and removeExpireWorks
 * removes the expired works and the title.
 */
package com.talderex.book.reader.adapter

import com.talderex.book.reader.entity.RebateEvent
import com.talderex.book.reader.entity.WishListWorksItem
import com.talderex.book.reader.entity.store.IndexWidgetDividerEntity
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.RebateEventContentChangedEvent
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.fragment.ExpireWorksCountTitle
import com.talderex.book.reader.repo.WishListRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.view.WishListBottomView
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.math.min

class WishListAdapter : MultiTypeAdapter() {
    /**
     * Unchecking clears the repo selection and sets every rebate event's checked total to 0.
     * Checking marks only salable works and copies each event's full total. No notify call is
     * made, so the caller must refresh the views.
     */
    fun checkAll(checked: Boolean) {
        if (!checked) {
            WishListRepo.removeCheckedWorks()
            items.filterIsInstance<RebateEvent>().forEach {
                it.checkedTotalPrice = 0
            }
        } else {
            items.filterIsInstance<WishListWorksItem>().filter { it.isSalable }.forEach {
                WishListRepo.checkWorks(it.id)
            }
            items.filterIsInstance<RebateEvent>().forEach {
                it.checkedTotalPrice = it.totalPrice
            }
        }
    }

    fun initStyle() {
        // Expired works are works items that are not salable; the index is -1 when there are none.
        var firstExpireIndex = items.indexOfFirst { it is WishListWorksItem && !it.isSalable }
        val expireCount = items.count { it is WishListWorksItem && !it.isSalable }
        // The title check stops repeated calls from inserting the section twice.
        if (firstExpireIndex != -1 && !items.any { it is ExpireWorksCountTitle }) {
            val mutableItems = items.toMutableList()
            mutableItems.add(
                firstExpireIndex, IndexWidgetDividerEntity(
                "dummy",
                showShadow = false,
                backgroundColor = IndexWidgetDividerEntity.Color.BLUE_5,
                topPadding = 8.dp
            )
            )
            // Moving the index on puts the title after the divider. For example, if the first
            // expired work is at 2, the divider lands at 2, the title at 3, and that work moves to
            // 4.
            firstExpireIndex++
            mutableItems.add(
                firstExpireIndex, ExpireWorksCountTitle(expireCount)
            )
            // The items are replaced here without any notify call.
            items = mutableItems
        }
        // Adjust the corner style of the items next to each divider
        items.forEachIndexed { index, item ->
            when (item) {
                is RebateEvent -> item.radiusType = 48
                is WishListWorksItem -> if (index == 0) item.radiusType = 48
                is IndexWidgetDividerEntity -> {
                    // The loop runs in index order, so a value set earlier decides whether the
                    // item before a divider gets 17 or 80. For example, a works item at index 0
                    // that was given 48 becomes 17 when a divider follows it.
                    when (items.getOrNull(index - 1)) {
                        is WishListWorksItem -> {
                            val current = items[index - 1] as WishListWorksItem
                            if (current.radiusType == 48) {
                                current.radiusType = 17
                            } else {
                                current.radiusType = 80
                            }
                        }
                    }
                    // The item after a divider gets 48 if it is a works item or a rebate event; a
                    // title that follows the inserted divider is left unchanged.
                    when (items.getOrNull(index + 1)) {
                        is WishListWorksItem -> {
                            val current = items[index + 1] as WishListWorksItem
                            current.radiusType = 48
                        }
                        is RebateEvent -> {
                            val current = items[index + 1] as RebateEvent
                            current.radiusType = 48
                        }
                    }
                }
            }
        }
    }

    fun calculateCheckedWorksData(): WishListBottomView.PurchaseData =
        items.filterIsInstance<WishListWorksItem>().filter { it.isSalable }.run {
            var totalPrice = 0
            var paperCount = 0
            var bundleCount = 0
            var allChecked = true
            forEach {
                if (WishListRepo.isWorksChecked(it.id)) {
                    totalPrice += when (userRepo.userInfo.isVip) {
                        true -> min(it.currentSalesPrice, it.vip_price)
                        else -> it.currentSalesPrice
                    }
                    if (it.isBundle) bundleCount++
                    else paperCount++
                } else allChecked = false
            }.run {
                // The inner run executes once after the loop and subtracts each rebate event's
                // reduction from the summed price.
                var rebateReduction = 0
                items.filterIsInstance<RebateEvent>().forEach { rebateEvent ->
                    val checkedWorks =
                        items.filterIsInstance<WishListWorksItem>().filter {
                            it.rebateEventId == rebateEvent.id && WishListRepo.isWorksChecked(it.id)
                        }
                    val checkedWorksTotalPrice =
                        checkedWorks.map {
                            when (userRepo.userInfo.isVip) {
                                true -> min(it.currentSalesPrice, it.vip_price)
                                else -> it.currentSalesPrice
                            }
                        }.toIntArray().sum()
                    // Each couponGroup entry is read as threshold first and reduction last. When
                    // coupons do not repeat, the first entry in list order whose threshold is met
                    // is used: [[200,30],[100,10]] with 250 checked gives 30.
                    rebateReduction += if (!rebateEvent.is_coupon_repeatable) {
                        rebateEvent.couponGroup.firstOrNull {
                            checkedWorksTotalPrice >= it.first()
                        }?.let {
                            it.last().toInt()
                        } ?: 0
                    } else {
                        if (rebateEvent.couponGroup.firstOrNull {
                                checkedWorksTotalPrice >= it.first()
                            } != null) {
                            // Repeatable coupons apply the first entry's reduction once for each
                            // full threshold. With [100,10] and 250 checked, 250/100 = 2, so 20 is
                            // taken off; integer division drops the remainder.
                            checkedWorksTotalPrice / rebateEvent.couponGroup.first().first() * rebateEvent.couponGroup.first().last() .toInt()
                        } else 0
                    }
                }
                return WishListBottomView.PurchaseData(
                    paperCount,
                    bundleCount, totalPrice - rebateReduction, allChecked
                )
            }
        }

    /**
     * Sums the checked works tied to one rebate event, using the same VIP price rule as
     * calculateCheckedWorksData. Returns 0 when none of them are checked.
     */
    fun calculateCheckedRebateWorksPrice(rebateEventId: Int): Int {
        var totalPrice = 0
        items.filterIsInstance<WishListWorksItem>().filter { it.rebateEventId == rebateEventId }
            .forEach {
                if (WishListRepo.isWorksChecked(it.id)) {
                    totalPrice += when (userRepo.userInfo.isVip) {
                        true -> min(it.currentSalesPrice, it.vip_price)
                        else -> it.currentSalesPrice
                    }
                }
            }
        return totalPrice
    }

    fun initRebateContent() {
        // Posts one RebateEventContentChangedEvent for each rebate event that has a checked work.
        // Ids of 0 or below are skipped, and distinctBy stops duplicate posts for events with
        // several checked works.
        items.filterIsInstance<WishListWorksItem>()
            .filter { it.rebateEventId > 0 && WishListRepo.isWorksChecked(it.id) }
            .distinctBy { it.rebateEventId }
            .forEach { works ->
                EventBusUtils.post(
                    RebateEventContentChangedEvent(works.rebateEventId)
                )
            }
    }

    fun updateStyle() {
        val mutableItems = items.toMutableList()
        // While expired works remain, the title is rebuilt with the new count and its row is
        // refreshed; otherwise the title row is removed. The divider added by initStyle is not
        // touched here.
        if (mutableItems.any { it is WishListWorksItem && !it.isSalable }) {
            val expireCount = items.count { it is WishListWorksItem && !it.isSalable }
            val expireTitleIndex = items.indexOfFirst { it is ExpireWorksCountTitle }
            if (expireTitleIndex != -1) {
                mutableItems[expireTitleIndex] = ExpireWorksCountTitle(expireCount)
                notifyItemChanged(expireTitleIndex)
            }
            items = mutableItems
        } else {
            val expireTitleIndex = items.indexOfFirst { it is ExpireWorksCountTitle }
            if (expireTitleIndex != -1) {
                mutableItems.removeAt(expireTitleIndex)
                notifyItemRemoved(expireTitleIndex)
            }
            items = mutableItems
        }
    }

    fun removeExpireWorks() {
        // Removes every non-salable work (removeAll matches by equals) and the first expired-works
        // title. It then redraws the whole list, since several rows change at once.
        val expireItems = items.filterIsInstance<WishListWorksItem>().filter { !it.isSalable }
        val mutableList = items.toMutableList()
        mutableList.removeAll(expireItems)
        mutableList.firstOrNull { it is ExpireWorksCountTitle }?.let {
            mutableList.remove(it)
        }
        items = mutableList
        notifyDataSetChanged()
    }
}
