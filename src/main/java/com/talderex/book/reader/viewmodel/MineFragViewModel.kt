package com.talderex.book.reader.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.entity.DummyTransparentEntity
import com.talderex.book.reader.entity.ReadingPreference
import com.talderex.book.reader.entity.mine.MineEntity
import com.talderex.book.reader.entity.mine.MineInfoBean
import com.talderex.book.reader.entity.mine.MineInfoSubViewBean
import com.talderex.book.reader.entity.mine.MineWidgetHeaderDataEntity
import com.talderex.book.reader.entity.mine.MineWidgetIconItemDataEntity
import com.talderex.book.reader.entity.mine.MineWidgetUnreadItemDataEntity
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.repo.MineRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.viewbinder.MineWidgetFooterViewBinder

/**
 * The rows of the mine tab: the user's card, its sub view, the feature cards built from
 * mine/index, and the footer. Loads run off the main thread and post the whole list.
 */
class MineFragViewModel : ViewModel() {

    val minePageData = MutableLiveData<List<Any>>()
    val showRefreshing = MutableLiveData(false)

    /** True once a load has been started; a recreated fragment then skips the delayed first load. */
    var inited = false
    var isRefreshing = false
    /** Set after the first list is shown, so the bottom view follows the scrolling from then on. */
    var scrollWatchStarted = false

    private var loadedUserId: Any? = null
    private var loadedAt = 0L

    /**
     * Loads the user and the mine data ([force] skips their caches) and posts the rows;
     * [silently] keeps the refresh dialog hidden, [resetScrollWatch] stops the scroll watching
     * until the new list is shown.
     */
    fun performDataLoad(force: Boolean, silently: Boolean, resetScrollWatch: Boolean = false) {
        inited = true
        if (resetScrollWatch) scrollWatchStarted = false
        if (!silently) showRefreshing.postValue(true)
        doAsync({
            Logger.e(it)
            finishLoad()
        }) {
            val user = if (force) userRepo.getCurrentUserFromServer() else userRepo.userInfo
            val mine = if (force) MineRepo.getFromRemote(null).also(MineRepo::saveLocalData) else MineRepo.get()
            loadedUserId = userRepo.userId
            loadedAt = System.currentTimeMillis()
            minePageData.postValue(buildItems(user, mine))
            scrollWatchStarted = true
            finishLoad()
        }
    }

    /** Fetches the unread counts again and redraws the rows with them, without the dialog. */
    fun checkUnread() {
        if (isRefreshing) return
        performDataLoad(force = true, silently = true)
    }

    /** A changed user or rows older than [RELOAD_AFTER_MILLIS] need a full reload. */
    fun shouldReloadALl(): Boolean =
        !inited || loadedUserId != userRepo.userId || System.currentTimeMillis() - loadedAt > RELOAD_AFTER_MILLIS

    private fun finishLoad() {
        isRefreshing = false
        showRefreshing.postValue(false)
    }

    private fun buildItems(user: com.talderex.book.reader.entity.UserInfo, mine: MineEntity): List<Any> {
        val items = mutableListOf<Any>()
        items.add(MineInfoBean(user, mine))
        items.add(MineInfoSubViewBean(user, mine))

        val reading = mutableListOf<Any>(
            MineWidgetUnreadItemDataEntity(MineWidgetUnreadItemDataEntity.Type.SUBSCRIPTION,
                mine.subscriptionCount, mine.subscriptionUnreadCount, "numberWithRedBackground"),
            MineWidgetHeaderDataEntity(MineWidgetHeaderDataEntity.Type.OWN, mine.purchasedCount),
            MineWidgetHeaderDataEntity(MineWidgetHeaderDataEntity.Type.ESSAY, mine.favoriteCount),
            MineWidgetHeaderDataEntity(MineWidgetHeaderDataEntity.Type.CART, mine.wishlist_count)
        )
        items.add(reading)
        items.add(DummyTransparentEntity())

        val account = mutableListOf<Any>(
            MineWidgetHeaderDataEntity(MineWidgetHeaderDataEntity.Type.BALANCE, mine.normalBalance),
            MineWidgetHeaderDataEntity(MineWidgetHeaderDataEntity.Type.VOTE, mine.recVoteCount),
            MineWidgetUnreadItemDataEntity(MineWidgetUnreadItemDataEntity.Type.COUPON,
                mine.couponCount, mine.couponUnreadCount, "redPoint"),
            MineWidgetHeaderDataEntity(MineWidgetHeaderDataEntity.Type.GIFT, mine.giftCount),
            MineWidgetUnreadItemDataEntity(MineWidgetUnreadItemDataEntity.Type.REDEEM, 0, 0)
        )
        if (mine.rest_judge_count > 0) {
            account.add(MineWidgetIconItemDataEntity(MineWidgetIconItemDataEntity.Type.COMPETITION_JUDGE, null))
        }
        if (mine.standbyme_icon.isNotEmpty()) {
            account.add(MineWidgetIconItemDataEntity(MineWidgetIconItemDataEntity.Type.ANNUAL, null).apply {
                icon_url = mine.standbyme_icon
            })
        }
        items.add(account)
        items.add(DummyTransparentEntity())

        items.add(mutableListOf<Any>(ReadingPreference(), MineWidgetHeaderDataEntity(MineWidgetHeaderDataEntity.Type.SETTING, 0)))
        items.add(MineWidgetFooterViewBinder.Entity(null))
        return items
    }

    companion object {
        private const val RELOAD_AFTER_MILLIS = 5 * 60 * 1000L
    }
}
