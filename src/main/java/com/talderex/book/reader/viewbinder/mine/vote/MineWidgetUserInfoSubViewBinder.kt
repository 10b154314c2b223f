/*
 * Fills the user-info card of the mine page from one MineInfoSubViewBean. The card has an optional
 * activity banner and a set of feature entries in CommonFeaturesView, each addressed by position
 * index. The banner branch builds a new MineJudgeCardViewModel on each bind: it either shows an
 * arrow or marks itself gone. Feature entries are pushed one at a time with updateByIndex. Index 7
 * can be written twice, because a non-blank activity icon replaces the author entry set just
 * before it, so that order matters.
 */
package com.talderex.book.reader.viewbinder.mine.vote

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.CardMineUserInfoSubviewBinding
import com.talderex.book.reader.databinding.ViewMineActivityCardBinding
import com.talderex.book.reader.entity.mine.MineInfoSubViewBean
import com.talderex.book.reader.entity.mine.MineWidgetHeaderDataEntity
import com.talderex.book.reader.entity.mine.MineWidgetUnreadItemDataEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.view.item.CommonFeaturesView
import com.talderex.book.reader.view.item.VipInfoView
import com.talderex.book.reader.viewmodel.MineJudgeCardViewModel
import com.drakeet.multitype.ItemViewBinder

class MineWidgetUserInfoSubViewBinder :
    ItemViewBinder<MineInfoSubViewBean, MineWidgetUserInfoSubViewBinder.MineWidgetUserInfoViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MineWidgetUserInfoViewHolder {
        val binding = CardMineUserInfoSubviewBinding.inflate(inflater, parent, false)
        return MineWidgetUserInfoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MineWidgetUserInfoViewHolder, item: MineInfoSubViewBean) {
        holder.bindUserInfoData(item)
    }

    inner class MineWidgetUserInfoViewHolder(binding: CardMineUserInfoSubviewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val vipInfoContainer: VipInfoView by lazy { binding.vipInfo }
        private val activityBannerView: ViewMineActivityCardBinding =
            binding.userInfoMineActivityCard
        private val commonFeatureItemView: CommonFeaturesView = binding.commonFeatureView

        fun bindUserInfoData(item: MineInfoSubViewBean) {
            // 活动banner
            val activityBanner = item.userinfo.activityBanner
            if (activityBanner != null) {
                activityBannerView.root.visible()
                activityBannerView.activityIcon.layoutParams.apply {
                    // When icon_style or its height is null, the height falls back to 40 converted
                    // with dp; otherwise the given height is used, e.g. 24 becomes 24.dp.
                    // requestLayout is needed because editing layoutParams in place does not
                    // trigger a new layout.
                    this.height = activityBanner.icon_style?.height?.dp ?: (40).dp
                    activityBannerView.activityIcon.requestLayout()
                }
                // Both branches assign a new view model, so a recycled holder never keeps an
                // earlier banner. The null branch also sets isGone in addition to hiding the root.
                val viewModel = MineJudgeCardViewModel(activityBanner). apply {
                    hasArrow.set(true)
                }
                activityBannerView.viewModel = viewModel
            } else {
                activityBannerView.root.gone()
                val viewModel = MineJudgeCardViewModel(null).apply {
                    isGone.set(true)
                }
                activityBannerView.viewModel = viewModel
            }

            val mineData = item.mineData

            // Index 1 shows the wishlist count as the CART entry, with unread shown in the
            // blackNumber style.
            commonFeatureItemView.updateByIndex(
                1,
                data = MineWidgetHeaderDataEntity(
                    widgetType = MineWidgetHeaderDataEntity.Type.CART,
                    count = item.userinfo.wishlistCount,
                    showUnread = true,
                    unreadShowType = "blackNumber"
                )
            )

            // Index 0 passes notificationUnreadCount as both unread and total, so the two values
            // are always equal.
            commonFeatureItemView.updateByIndex(
                0,
                data = MineWidgetUnreadItemDataEntity(
                    widgetType = MineWidgetUnreadItemDataEntity.Type.NOTIFICATION,
                    unreadCount = item.mineData.notificationUnreadCount,
                    totalCount = item.mineData.notificationUnreadCount,
                    unreadShowType = "numberWithRedBackground"
                )
            )
            // Index 6 takes total and unread from separate fields and shows unread in the redPoint
            // style.
            commonFeatureItemView.updateByIndex(
                6, // 意见反馈
                data = MineWidgetUnreadItemDataEntity(
                    widgetType = MineWidgetUnreadItemDataEntity.Type.FEEDBACK,
                    totalCount = item.mineData.feedbackCount,
                    unreadCount = item.mineData.feedbackUnreadCount,
                    unreadShowType = "redPoint"
                )
            )
            // A null agent yields the BE_AUTHOR entry; otherwise the AUTHOR_HOME entry carries the
            // agent's is_agency flag. Count is 0 in both cases.
            commonFeatureItemView.updateByIndex(
                7, // 作者专场/申请成为作者
                data = if (item.userinfo.agent == null) {
                    // "申请成为作者"
                    MineWidgetHeaderDataEntity(widgetType = MineWidgetHeaderDataEntity.Type.BE_AUTHOR, count = 0)
                } else {
                    // "作者主页"
                    MineWidgetHeaderDataEntity(
                        widgetType = MineWidgetHeaderDataEntity.Type.AUTHOR_HOME,
                        count = 0,
                        isAgency = item.userinfo.agent.is_agency
                    )
                }
            )

            item.mineData.apply {
                // Runs after the index-7 author entry, so a non-blank icon string replaces that
                // entry. A null, empty or whitespace-only icon leaves the author entry as set
                // above.
                if (!agent_activity_icon.isNullOrBlank()) {
                    commonFeatureItemView.updateByIndex(
                        7,
                        data = agent_activity_icon
                    )
                }
            }


        }
    }
}
