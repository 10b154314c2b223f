/*
 * Manages the wishlist resource together with an in-memory set of selected work ids used for
 * checkbox-style selection. create and remove call the server, update that set, and re-fetch the
 * work. They then adjust the app-wide wishlist count and broadcast status and rebate events and
 * analytics. removeWorks sends one batch removal. The selection helpers all read or change the
 * same set, and initCheckedStatus rebuilds it from a loaded list.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.app.App
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.entity.DummyEntity
import com.talderex.book.reader.entity.WishListItem
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.RebateEventContentChangedEvent
import com.talderex.book.reader.event.WorksWishListStatusChangedEvent
import com.talderex.book.reader.helper.ReferrerHelper
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.AnalysisUtils

object WishListRepo : BaseManager<WishListItem>("wishlist", WishListItem::class.java) {
    /**
     * Backed by mutableSetOf, which keeps insertion order, so the id lists built from it come out
     * in the order works were checked.
     */
    private val selectedSet = mutableSetOf<Int>()

    init {
        version(2)
    }

    fun create(worksId: Int) {
        post(
            RequestParam.json()
                .append("works_id", worksId)
        )
        // A newly added work starts out checked.
        selectedSet.add(worksId)

        // The status event uses isInWishlist from the server response rather than assuming true.
        // An exception here propagates, so the event, the count increase and the analytics step
        // are skipped.
        val works: WorksV1 = worksRepo.getFromRemoteSilently(worksId)
        EventBusUtils.post(
            WorksWishListStatusChangedEvent(worksId, works.isInWishlist)
        )

        App.get().viewModel.increaseWishListCount()

        if (works.hasRebateEvent()) {
            // The rebate event is posted after a delay of 1000 passed to app.runWithDelayed, not
            // immediately.
            app.runWithDelayed({
                EventBusUtils.post(
                    RebateEventContentChangedEvent(works.rebateEvent!!.id)
                )
            }, 1000)
        }

        AnalysisUtils.sendAddToCart(works)
    }

    fun remove(worksId: Int) {
        deleteWithParam(
            RequestParam.queryString()
                .append("works_id", worksId)
        )
        selectedSet.remove(worksId)

        // A failed fetch becomes null so that the count decrease and the status event below still
        // run.
        val works = try {
            worksRepo.getFromRemoteSilently(worksId)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        works?.let { w ->
            if (w.hasRebateEvent()) {
                EventBusUtils.post(
                    RebateEventContentChangedEvent(w.rebateEvent!!.id)
                )
            }

            AnalysisUtils.removeFromCart(w)

        }

        App.get().viewModel.decreaseWishListCount()

        // Always reports false, unlike create, which reports what the server returned.
        EventBusUtils.post(
            WorksWishListStatusChangedEvent(worksId, false)
        )
    }

    fun removeWorks(works_ids: List<Int>) {
        // Decreases the count once per id before the request is sent, so three ids give three
        // decrements. The selection set is left untouched.
        works_ids.forEach {
            App.get().viewModel.decreaseWishListCount()
        }

        getSubManager("remove", DummyEntity::class.java).post(
            RequestParam.json()
                .append("works_ids", works_ids)
        )
    }

    /**
     * Resets the selection and then checks only salable works. For example, a list holding work 1
     * (salable) and work 2 (not salable) leaves the set as {1}.
     */
    fun initCheckedStatus(list: List<WishListItem>) {
        if (!selectedSet.isEmpty()) {
            selectedSet.clear()
        }
        list.forEach {
            it.worksList.filter { it.isSalable }.forEach {
                checkWorks(it.id)
            }
        }
    }

    fun toggleSelectedStatus(worksId: Int) {
        if (selectedSet.contains(worksId)) {
            selectedSet.remove(worksId)
        } else {
            selectedSet.add(worksId)
        }
    }

    fun checkWorks(worksId: Int) {
        if (!selectedSet.contains(worksId)) {
            selectedSet.add(worksId)
        }
    }

    fun removeCheckedWorks() {
        selectedSet.clear()
    }

    fun getCheckedWorksIds() = selectedSet.toList()

    /**
     * Appends the referrer source when one exists. For example, id 42 with source "home" gives
     * "42:home", and id 42 with no source gives "42".
     */
    fun getCheckedWorksIdsWithSource() = selectedSet.map { worksId ->
        val source = ReferrerHelper.getWorksReferrerSource(worksId)

        (if (source != null) "$worksId:$source" else "$worksId")
    }.toList()

    fun getCheckedWorksIdsStringList() = selectedSet.map { it.toString() }.toList()

    fun isWorksChecked(worksId: Int) = selectedSet.contains(worksId)
}
