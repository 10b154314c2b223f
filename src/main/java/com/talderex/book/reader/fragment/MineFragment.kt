/*
 * Builds the personal page from five card views and keeps them in step with user data. Through
 * DataLoader, loadData fetches a Mine snapshot from MineRepo, and populateData binds it to the
 * feed, own and agent cards. The summary and cart cards instead read UserRepo.userInfo directly.
 * Events arriving in onEventMainThread either refresh that header or rebind selected cards through
 * refreshCardInfo. The lateinit views must be assigned before refreshUserInfo or populateData run,
 * or Kotlin throws UninitializedPropertyAccessException.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Mine
import com.talderex.book.reader.event.CouponCreatedEvent
import com.talderex.book.reader.event.CouponListCheckedEvent
import com.talderex.book.reader.event.FeedLastCheckedTimeUpdatedEvent
import com.talderex.book.reader.event.UnreadCountChangedEvent
import com.talderex.book.reader.event.UserAgentUpdatedEvent
import com.talderex.book.reader.event.UserInfoUpdatedEvent
import com.talderex.book.reader.event.WorksArchivedChangedEvent
import com.talderex.book.reader.event.WorksSubscribeChangedEvent
import com.talderex.book.reader.extension.load
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.loader.DataLoader
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.repo.MineRepo
import com.talderex.book.reader.repo.UserRepo
import com.talderex.book.reader.view.AgentWorksCardView
import com.talderex.book.reader.view.CartCardView
import com.talderex.book.reader.view.FeedCardView
import com.talderex.book.reader.view.UserOwnCardView
import com.talderex.book.reader.view.UserSummaryCardView
import org.jetbrains.anko.support.v4.UI

/**
 * "我"页面, 即 "个人页", "个人中心"
 */
class MineFragment : BaseRefreshFragment(), DataLoader<Mine> {

    lateinit var agentWorksView: AgentWorksCardView
    lateinit var cartView: CartCardView
    lateinit var feedView: FeedCardView
    lateinit var userOwnView: UserOwnCardView
    lateinit var userSummaryCard: UserSummaryCardView

    /**
     * Selects which data cards refreshCardInfo rebinds; ALL covers feed, own and agent, never
     * summary or cart.
     */
    enum class CardType {
        FEED, OWN, AGENT, ALL
    }

    init {
        setTitle(str(R.string.title_mine))
    }

    override fun onCreateContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return UI(MineFragmentOnCreateContentViewClosure(this)).view
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        refreshUserInfo()
        // Schedules a further task 1000 ms after the immediate header refresh.
        postDelayed(MineFragmentOnViewCreatedClosure, 1000)
    }

    @Throws(DataLoadException::class)
    override fun loadData(forceReload: Boolean): Mine? {
        // forceReload is ignored; every call goes to MineRepo.get(), whose DataLoadException
        // propagates to the loader.
        return MineRepo.get()
    }

    override fun populateData(data: Mine?) {
        // Header cards come from UserRepo, so they refresh even when data is null; the three data
        // cards all receive the same, possibly null, Mine.
        refreshUserInfo()
        feedView.bindData(data)
        userOwnView.bindData(data)
        agentWorksView.bindData(data)
    }

    /**
     * Branches are checked in order and each event type triggers one branch; events matching none
     * are ignored.
     */
    fun onEventMainThread(event: Any) {
        if (event is UserInfoUpdatedEvent) {
            refreshUserInfo()
            refreshCardInfo(CardType.ALL)
            postDelayed(MineFragmentOnEventMainThreadClosure, 1000)
        } else if (event is CouponCreatedEvent) {
            refreshUserInfo()
            refreshCardInfo(CardType.OWN)
        } else if (event is CouponListCheckedEvent) {
            // After a 1000 ms delay the summary card is redrawn from UserRepo before MineRepo
            // records the new last checked time.
            postDelayed(Runnable {
                val userInfo = UserRepo.userInfo
                userSummaryCard.refreshUserInfo(userInfo)
                MineRepo.updateMineInfoLastCheckedTime()
            }, 1000)
        } else if (event is UnreadCountChangedEvent || event is FeedLastCheckedTimeUpdatedEvent) {
            refreshCardInfo(CardType.FEED)
        } else if (event is UserAgentUpdatedEvent) {
            refreshCardInfo(CardType.AGENT)
        } else if (event is WorksSubscribeChangedEvent || event is WorksArchivedChangedEvent) {
            refreshCardInfo(CardType.OWN)
        }
    }

    fun refreshUserInfo() {
        // Shows the agent card for authors and hides it otherwise.
        if (UserRepo.userInfo.isAuthor) visible(agentWorksView) else agentWorksView.visibility = View.GONE
        // The summary card gets the whole user info, the cart card only wishlistCount.
        val userInfo = UserRepo.userInfo
        userSummaryCard.refreshUserInfo(userInfo)
        cartView.refreshCartNumber(UserRepo.userInfo.wishlistCount)
    }

    fun refreshCardInfo(type: CardType) {
        // The closure result is delivered to success, which rebinds only the cards for type; for
        // FEED only feedView receives it, leaving own and agent unchanged.
        this.load(MineFragmentRefreshCardInfoClosure, success = {
            when (type) {
                CardType.FEED -> feedView.bindData(it)
                CardType.OWN -> userOwnView.bindData(it)
                CardType.AGENT -> agentWorksView.bindData(it)
                CardType.ALL -> {
                    feedView.bindData(it)
                    userOwnView.bindData(it)
                    agentWorksView.bindData(it)
                }
            }
        })
    }
}
