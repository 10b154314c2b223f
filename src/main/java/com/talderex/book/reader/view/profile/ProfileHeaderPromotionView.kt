/*
 * Shows a horizontally snapping list of promotion cards for one work in the profile header.
 * Assigning works clears the list and rebuilds it in a fixed order: rebate event, then promotion,
 * then bundle. Assigning bundleList later reruns only the bundle step. Each step that adds a card
 * calls promotionViewShow, which records that a card exists. The view stays hidden while a VIP
 * view is reported as shown, and can be shown again once that view goes away.
 */
package com.talderex.book.reader.view.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SnapHelper
import com.talderex.book.reader.databinding.ViewProfilePromotionBinding
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.event.VipViewShowEvent
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.helper.SnapOnScrollListener
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.view.ChartWidgetSnapHelper
import com.talderex.book.reader.view.decoration.SpacesItemDecoration
import com.talderex.book.reader.viewbinder.profile.ProfilePromotionItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProfileHeaderPromotionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot true places the layout inside this FrameLayout, so no separate
     * addView is needed.
     */
    private val binding = ViewProfilePromotionBinding.inflate(inflator(), this, true)

    /**
     * This list is owned by the adapter below; every init step edits it in place and then notifies
     * the adapter.
     */
    private val listData = mutableListOf<ProfilePromotionItemViewBinder.PromotionEntity>()

    private val adapter = MultiTypeAdapter(listData)
    /**
     * Set when at least one card was added since the last works assignment, so a hidden view can
     * be restored after a VIP event.
     */
    private var canShowPromotion = false

    init {
        eventAwareHere()
        registerAdapter()
        initView()
        // Lets card content, such as shadows or overhang, draw outside this container's bounds.
        clipChildren = false

    }


    private fun registerAdapter() {
        adapter.register(
            ProfilePromotionItemViewBinder.PromotionEntity::class.java,
            ProfilePromotionItemViewBinder()
        )
    }

    private fun initView() {
        binding.promotionList.apply {
            val snapHelper: SnapHelper = ChartWidgetSnapHelper()
            // Snapping stops the list with one card aligned; the scroll listener below is given
            // the same helper so it can report the snapped position when scrolling settles.
            snapHelper.attachToRecyclerView(this)

            // Together with clipChildren, this keeps the list's padding area drawable, so a
            // neighbouring card can show at the edge.
            clipToPadding = false
            adapter = this@ProfileHeaderPromotionView.adapter
            addOnScrollListener(
                SnapOnScrollListener(
                    snapHelper,
                    SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE
                )
            )
            layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )
            // 条目之间留 10dp 间距
            addItemDecoration(SpacesItemDecoration(10.dp, 0, false))
        }
    }


    var works: WorksV2? = null
        set(value) {
            field = value
            // A null assignment keeps the previous cards and visibility unchanged.
            value?.let {
                listData.clear()
                canShowPromotion = false
                initPriceBreakDiscountInfo(it)
                initPromotionInfo(it)
                initBundleInfo(it)
                // Nothing in this setter calls visible(); only promotionViewShow does, so a view
                // hidden earlier stays hidden when no card is added.
                if (listData.isEmpty()) {
                    gone()
                }
                adapter.notifyDataSetChanged()
            }
        }


    private fun initPriceBreakDiscountInfo(works: WorksV2) {
        works.rebateEvent?.let {
            // Only the first card added is marked singleItem; each later step clears the flag on
            // existing cards. For example, rebate then promotion leaves both cards with singleItem
            // false.
            listData.forEach { entity ->
                entity.singleItem = false
            }
            ProfilePromotionItemViewBinder.PromotionEntity(
                title = it.title,
                content = it.getRebateDesc().toString(),
                url = it.url,
                rebateType = 0,
                singleItem = listData.isEmpty()
            ).let { entity ->
                listData.add(entity)
                promotionViewShow()
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun initPromotionInfo(works: WorksV2) {
        works.promotion?.run {
            // This return exits initPromotionInfo, because run is inline, so promotions that are
            // not isPromotionOrLimit add no card.
            if (!works.isPromotionOrLimit) {
                return
            }

            listData.forEach { entity ->
                entity.singleItem = false
            }

            listData.add(
                ProfilePromotionItemViewBinder.PromotionEntity(
                    title = remark ?: "",
                    content = "截止至：${DateUtils.formatDateTime(endTime)}",
                    url = String.format("https://books.example/promotion/%1\$s/", event_id),
                    rebateType = if (works.isBundle) 2 else 1,
                    singleItem = listData.isEmpty()

                )
            )
            promotionViewShow()
            adapter.notifyDataSetChanged()
        }
    }


    var vipViewHasShow = false

    private fun initBundleInfo(works: WorksV2) {
        works.run {
            // The qualified reference reads this view's bundleList from inside the works receiver
            // scope. No bundle card is added until that list is set and non-empty.
            if (!isInBundle || this@ProfileHeaderPromotionView.bundleList.isNullOrEmpty()) return
            listData.forEach { entity ->
                entity.singleItem = false
            }
            var msg = ""
            this@ProfileHeaderPromotionView.bundleList?.firstOrNull()?.apply {
                msg = "本书被选入${titleWithQuote()}等 ${this@ProfileHeaderPromotionView.bundleList?.size} 个套装中"
            }
            // Removing earlier type-2 cards keeps repeated calls from the bundleList setter from
            // stacking bundle cards. This runs after the singleItem reset, so a card that becomes
            // the only one left keeps singleItem false.
            listData.removeAll {
                it.rebateType == 2
            }

            listData.add(
                ProfilePromotionItemViewBinder.PromotionEntity(
                    title = "超值套装书",
                    content = msg,
                    url = "ark://p/bundle_list?id=${works.id}",
                    rebateType = 2,
                    singleItem = listData.isEmpty()
                )
            )
            promotionViewShow()
            adapter.notifyDataSetChanged()
        }

    }

    private fun promotionViewShow() {
        canShowPromotion = true
        // Records the card but stays hidden while the VIP view is shown; onEventMainThread makes
        // it visible later.
        if(vipViewHasShow){
            return
        }
        visible()
    }

    /**
     * Delivered on the main thread, because it changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: VipViewShowEvent) {
        if (event.vipViewShow) {
            vipViewHasShow = true
            gone()
        }else{
            vipViewHasShow = false
            if(canShowPromotion){
                visible()
            }
        }
    }

    var bundleList: List<BaseWorks>? = null
        set(value) {
            field = value
            // Reruns only the bundle step, against the last assigned works; nothing happens if
            // works is null.
            works?.apply {
                initBundleInfo(this)
            }
        }
}
