/*
 * Renders one header card in a MultiType-driven RecyclerView list on the "mine" screen and sends
 * taps on it to a destination page chosen by the item's widgetType. The binder inflates
 * CardMineWidgetHeaderBinding and passes each MineWidgetHeaderDataEntity to the holder. The holder
 * fills in the icon, title, a subtitle built from count, an arrow glyph and an image. Each bind
 * replaces the click listener, and the new lambda captures the item just bound, so a recycled
 * holder opens the page for its current item. Destinations that need user data read userRepo when
 * tapped, not when bound.
 */
package com.talderex.book.reader.viewbinder.mine

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.CardMineWidgetHeaderBinding
import com.talderex.book.reader.entity.mine.MineWidgetHeaderDataEntity
import com.talderex.book.reader.extension.toNegative
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.fragment.AccountBalanceFragment
import com.talderex.book.reader.fragment.DebugSwitchFragment
import com.talderex.book.reader.fragment.FavouriteEssayListFragment
import com.talderex.book.reader.fragment.FollowerTabFragment
import com.talderex.book.reader.fragment.GiftFragment
import com.talderex.book.reader.fragment.MyNotesFragment
import com.talderex.book.reader.fragment.MyVoteFragment
import com.talderex.book.reader.fragment.PurchaseRecordFragment
import com.talderex.book.reader.fragment.SettingFragment
import com.talderex.book.reader.fragment.TestFieldFragment
import com.talderex.book.reader.fragment.TestWorksFragment
import com.talderex.book.reader.fragment.WishListFragment
import com.talderex.book.reader.fragment.WorksRecommendWebFragment
import com.talderex.book.reader.fragment.agentcenter.AgentCenterFragment
import com.talderex.book.reader.fragment.interceptor.ForcedLoginInterceptor
import com.talderex.book.reader.fragment.shelf.ReadingHistoryTabFragment
import com.talderex.book.reader.fragment.tab.MyCommentsTabFragment
import com.talderex.book.reader.fragment.web.GeneralWebFragment
import com.talderex.book.reader.libs.formatPriceWithSymbol
import com.talderex.book.reader.repo.MineRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ThemedUtils
import com.drakeet.multitype.ItemViewBinder

class MineWidgetCardHeaderViewBinder : ItemViewBinder<MineWidgetHeaderDataEntity, MineWidgetCardHeaderViewBinder.MineWidgetCardHeaderViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MineWidgetCardHeaderViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself, and attaching
        // here would add the view to the parent twice.
        val binding = CardMineWidgetHeaderBinding.inflate(inflater, parent, false)
        return MineWidgetCardHeaderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MineWidgetCardHeaderViewHolder, item: MineWidgetHeaderDataEntity) {
        holder.bindMineWidgetTitleData(item)
    }


    /**
     * Views are pulled from the binding through lazy delegates, so each lookup runs once on the
     * first bind and is reused on every rebind of this holder.
     */
    inner class MineWidgetCardHeaderViewHolder(binding: CardMineWidgetHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        private val cardIcon by lazy { binding.cardIcon }
        private val cardTitle by lazy { binding.cardTitle }
        private val cardSubtitle by lazy { binding.cardSubtitle }
        private val cardImage by lazy { binding.cardImage }
        private val arrowRight by lazy { binding.cardArrowRight }


        fun bindMineWidgetTitleData(t: MineWidgetHeaderDataEntity) {

            // In dark mode only AUTHOR and AUTHOR_HOME icons go through toNegative. If getDrawable
            // returns null, the safe call also yields null and the icon drawable is cleared.
            cardIcon.setImageDrawable(
                    if (ThemedUtils.isUsingDarkMode() && (t.widgetType == MineWidgetHeaderDataEntity.Type.AUTHOR || t.widgetType == MineWidgetHeaderDataEntity.Type.AUTHOR_HOME)) {
                        Res.getDrawable(t.titleIcon)?.toNegative()
                    } else {
                        Res.getDrawable(t.titleIcon)
                    })
            cardIcon.gone()
            cardTitle.text = t.titleStr
            // The subtitle depends on the type. For the count-style types, a count of 0 shows a
            // single space and 5 shows "5". VOTE uses >= 0, so 0 shows "0" and only negatives
            // become a space. BALANCE is always formatted as a price, whatever its sign. Any other
            // type gets a single space.
            when (t.widgetType) {
                MineWidgetHeaderDataEntity.Type.AUTHOR_HOME, MineWidgetHeaderDataEntity.Type.OWN, MineWidgetHeaderDataEntity.Type.ESSAY, MineWidgetHeaderDataEntity.Type.AUTHOR, MineWidgetHeaderDataEntity.Type.GIFT, MineWidgetHeaderDataEntity.Type.CART -> {
                    cardSubtitle.text = if (t.count > 0) t.count.toString() else " "
                }
                MineWidgetHeaderDataEntity.Type.BALANCE -> {
                    cardSubtitle.text = t.count.formatPriceWithSymbol()
                }
                MineWidgetHeaderDataEntity.Type.VOTE -> {
                    cardSubtitle.text = if (t.count >= 0) t.count.toString() else " "
                }
                else -> {
                    cardSubtitle.text = " "
                }
            }
            // Wraps whatever text the branch above set in a fresh RichText, so every type ends
            // with the same builder-produced text in the view.
            cardSubtitle.text = RichText().append(cardSubtitle.text)
            // The arrow is a zero-width space followed by an icon span. The icon is tinted from
            // the theme attribute gray_a6a6a6, scaled to 0.8 and drawn centered. Because this is
            // rebuilt on each bind, it takes the theme color current at bind time.
            arrowRight.text = RichText().append('\u200b').appendIcon(IconFontSpan(R.drawable.v_arrow_tiny_right).color(itemView.getThemedColor(R.attr.gray_a6a6a6)).ratio(0.8f).setDrawOnCenter(true))
            cardImage.setImageDrawable(t.drawable)
            // Inside this lambda, this is the view holder, which each destination uses as the host
            // to open from. Each widgetType in the branches below maps to exactly one page.
            itemView.setOnClickListener {
                when (t.widgetType) {
                    MineWidgetHeaderDataEntity.Type.OWN -> {
                        // OWN and PURCHASE_RECORD both open PurchaseRecordFragment.
                        PurchaseRecordFragment().showAsActivity(this)
                    }
                    MineWidgetHeaderDataEntity.Type.AUTHOR_HOME -> {
                        // The author-note feature flag is marked read before the page opens. If
                        // the user has no agent, key_agent_id is passed as null.
                        MineRepo.markNewFeatureAuthorNoteRead()
                        AgentCenterFragment().withArguments("key_agent_id" to userRepo.userInfo.agent?.id).showAsActivity(this)
                    }
                    MineWidgetHeaderDataEntity.Type.BE_AUTHOR -> {
                        // The web page is given a ForcedLoginInterceptor(true) as its show
                        // interceptor before showAsActivity, so the interceptor is in place when
                        // the page is shown.
                        GeneralWebFragment().withArguments(
                                "key_url" to "https://reader.example/submit/intro/"
                        ).setShowInterceptor(
                                ForcedLoginInterceptor(true)
                        ).showAsActivity(this)
                    }
                    MineWidgetHeaderDataEntity.Type.READING_HISTORY -> {
                        ReadingHistoryTabFragment().showAsActivity(this)
                    }
                    MineWidgetHeaderDataEntity.Type.NOTE -> {
                        MyNotesFragment().showAsActivity(this)
                    }
                    MineWidgetHeaderDataEntity.Type.MY_COMMENTS -> {
                        MyCommentsTabFragment().showAsActivity(this)
                    }
                    MineWidgetHeaderDataEntity.Type.WORKS_RECOMMEND -> {
                        // This page and the ANNUAL link open through PageOpenHelper.from(this),
                        // not through showAsActivity on a fragment instance.
                        WorksRecommendWebFragment.open("https://reader.example/works_recommend/", helper = PageOpenHelper.from(this))
                    }
                    MineWidgetHeaderDataEntity.Type.ESSAY -> {
                        FavouriteEssayListFragment().showAsActivity(this)
                    }
                    MineWidgetHeaderDataEntity.Type.AUTHOR -> {
                        // Opens the follower tabs for the current user's own id, starting on tab
                        // index 2.
                        FollowerTabFragment().withArguments(
                            FollowerTabFragment.KEY_USER_ID to userRepo.userId,
                            "default_tab_index" to 2
                        ).showAsActivity(this)
                    }
                    MineWidgetHeaderDataEntity.Type.BALANCE -> {
                        AccountBalanceFragment().showAsActivity(this)
                    }
                    MineWidgetHeaderDataEntity.Type.VOTE -> {
                        MyVoteFragment().showAsActivity(this)
                    }
                    MineWidgetHeaderDataEntity.Type.GIFT -> {
                        GiftFragment().showAsActivity(this)
                    }
                    MineWidgetHeaderDataEntity.Type.SETTING -> {
                        SettingFragment().showAsActivity(this)
                    }
                    MineWidgetHeaderDataEntity.Type.ANNUAL -> {
                        // Opens a fixed URL through the helper, with no fragment instance or
                        // arguments.
                        PageOpenHelper.from(this).open("https://reader.example/standbyme/all")
                    }
                    MineWidgetHeaderDataEntity.Type.CART -> {
                        WishListFragment().showAsActivity(this)
                    }
                    // The DEBUG, DEBUG_FIELD and DEBUG_WORK types each open a test or switch page,
                    // with no arguments.
                    MineWidgetHeaderDataEntity.Type.DEBUG -> {
                        DebugSwitchFragment().showAsActivity(this)
                    }
                    MineWidgetHeaderDataEntity.Type.DEBUG_FIELD -> {
                        TestFieldFragment().showAsActivity(this)
                    }
                    MineWidgetHeaderDataEntity.Type.DEBUG_WORK -> {
                        TestWorksFragment().showAsActivity(this)
                    }
                    MineWidgetHeaderDataEntity.Type.PURCHASE_RECORD -> {
                        PurchaseRecordFragment().showAsActivity(this)
                    }
                }
            }
        }
    }
}
