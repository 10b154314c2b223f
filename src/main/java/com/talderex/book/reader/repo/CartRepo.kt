/*
 * Manages the cart, which the server stores as a wishlist. create and remove send the server
 * request, update a local selection map, then post wish-list status and cart events. The selection
 * map is the only local state. initCheckedStatus seeds it from a loaded list, and the toggle,
 * query and removal helpers read and change it.
 */
package com.talderex.book.reader.repo

import com.crashlytics.android.answers.AddToCartEvent
import com.crashlytics.android.answers.Answers
import com.talderex.book.reader.entity.Works
import com.talderex.book.reader.event.CartItemAddedEvent
import com.talderex.book.reader.event.CartItemDeleteEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.WorksWishListStatusChangedEvent
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.exception.RestException
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.Utils
import java.math.BigDecimal
import java.util.Currency

object CartRepo : BaseManager<Works>("wishlist", Works::class.java) {

    fun getWishList(): Lister<Works> {
        return list()
    }

    @Throws(DataLoadException::class, RestException::class)
    fun create(worksId: Int) {
        val param = RequestParam.json()
            .append("works_id", worksId)
        post(param)
        // This runs only after post returns without throwing, so a failed request leaves the map
        // unchanged and posts no events.
        selectedMap[worksId] = true

        val updatedWorks = worksRepo.getFromRemoteSilently(worksId)
        // The status event carries the isInWishlist flag from the refreshed works, not an assumed
        // true.
        EventBusUtils.post(WorksWishListStatusChangedEvent(worksId, updatedWorks.isInWishlist))
        userRepo.currentUserFromServer
        EventBusUtils.post(CartItemAddedEvent(worksId))

        // The logged price is the real price when present, else the base price. Utils formats it
        // before the BigDecimal conversion, and the currency is fixed to CNY.
        Answers.getInstance()
            .logAddToCart(
                AddToCartEvent()
                    .putItemId(updatedWorks.id.toString())
                    .putItemName(updatedWorks.title)
                    .putCurrency(Currency.getInstance("CNY"))
                    .putItemPrice(BigDecimal(Utils.formatPrice(updatedWorks.realPrice?.price ?: updatedWorks.price)))
                    .putItemType(updatedWorks.categoryText)
                    .putCustomAttribute("kind", updatedWorks.kind.toString())
                    .putCustomAttribute("rootKind", updatedWorks.getRootKindName())
            )
    }

    fun remove(worksId: Int) {
        val param = RequestParam.queryString()
            .append("works_id", worksId)
        deleteWithParam(param)
        selectedMap.remove(worksId)
        // Unlike create, the cart event is posted before the works is fetched again.
        EventBusUtils.post(CartItemDeleteEvent(worksId))

        val updatedWorks = worksRepo.getFromRemoteSilently(worksId)
        EventBusUtils.post(WorksWishListStatusChangedEvent(worksId, updatedWorks.isInWishlist))
        userRepo.currentUserFromServer
    }

    // Selection state of cart items, keyed by works id
    var selectedMap: MutableMap<Int, Boolean> = mutableMapOf()

    fun toggleSelectedStatus(worksId: Int) {
        // An id missing from the map counts as unselected, so the first toggle sets it to true.
        selectedMap[worksId] = !isSelected(worksId)
    }
    fun isSelected(worksId: Int): Boolean {
        return selectedMap[worksId] ?: false
    }
    fun getSelectedWorksIds(): List<Int> {
        // Only true entries are kept: {1=true, 2=false, 3=true} gives [1, 3].
        return selectedMap.filterValues {
            it
        }.keys.toList()
    }
    fun initCheckedStatus(list : List<Works>) {
        if (selectedMap.isNotEmpty()) {
            selectedMap.clear()
        }
        list.forEach {
            // Only salable works start selected; if an id repeats, its last value wins.
            selectedMap[it.id] = it.isSalable
        }
    }
    fun removeCheckedWorks() {
        if (getSelectedWorksIds().isNotEmpty()) {
            // Entries marked false stay in the map. The ids list is a fresh copy, so removing from
            // the map inside the loop does not disturb it.
            getSelectedWorksIds().forEach {
                selectedMap.remove(it)
            }
        }
    }
    fun removeCheckedWorks(worksId: Int) {
        if (getSelectedWorksIds().isNotEmpty()
            && getSelectedWorksIds().contains(worksId)) {
            // An unselected id keeps its false entry.
            selectedMap.remove(worksId)
        }
    }
}
