/*
 * Binds a banner list card into a pager-based content view and reports an exposure event each time
 * the pager comes to rest on a page. The banner view is configured lazily, and bindLinkData is its
 * only reader. As a result, each holder adds its single page-change listener on the first bind,
 * and that listener stays across later binds. The exposure event merges the settled link's
 * tracking data with the host fragment's channel, the card's visible percentage in its parent, and
 * the current home tab name.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.talderex.book.reader.databinding.CardBannerListViewBinding
import com.talderex.book.reader.delegate.WidgetItemTrackingDelegate
import com.talderex.book.reader.entity.store.BannerListWidgetCardEntity
import com.talderex.book.reader.extension.attachedFragment
import com.talderex.book.reader.fragment.tab.HomeFragment
import com.talderex.book.reader.util.AnalysisUtils
import com.talderex.book.reader.view.store.card.content.LinksWidgetContentView
import com.drakeet.multitype.ItemViewBinder

class BannerListWidgetCardViewBinder :
    ItemViewBinder<BannerListWidgetCardEntity, BannerListWidgetCardViewBinder.BannerViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BannerViewHolder {
        val binding: CardBannerListViewBinding = CardBannerListViewBinding.inflate(inflater, parent, false)
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, item: BannerListWidgetCardEntity) {
        holder.bindLinkData(item)
    }

    inner class BannerViewHolder(binding: CardBannerListViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val bannerView: LinksWidgetContentView by lazy {
            binding.bannerView.apply {
                // Only the scroll-state callback does work; the other two are required by the
                // interface and left empty.
                mPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                    override fun onPageSelected(position: Int) {}
                    override fun onPageScrollStateChanged(state: Int) {
                        // Reporting at SCROLL_STATE_IDLE records a page once the pager has
                        // settled, not at every intermediate scroll offset.
                        if (state == ViewPager.SCROLL_STATE_IDLE) {
                            val bannerTrackingData = mLinks[mPager.currentItem].trackingData
                            var channel: String? = null
                            try {
                                // The hosting fragment's view keeps a map with the channel under tag -9001
                                val tag = attachedFragment?.view?.getTag(-9001)
                                // If the tag is not a HashMap or holds no channel, the safe call
                                // yields null and toString turns it into the string "null".
                                // channel stays a real null only when an exception is thrown.
                                channel = (tag as? HashMap<*, *>)?.get("channel").toString()
                            } catch (e: Exception) {
                            }

                            // -1 means the percentage was not measured. It keeps that value when
                            // the root has no ViewGroup parent or the calculation throws, and in
                            // that case no per key is added.
                            var percentage = -1f
                            try {
                                if (binding.root.parent is ViewGroup) {
                                    percentage = WidgetItemTrackingDelegate.calculatePercentageInList(
                                        binding.root,
                                        binding.root.parent as ViewGroup
                                    )
                                }
                            } catch (e: Exception) {
                            }
                            if (percentage != -1f) {
                                bannerTrackingData.put("per", percentage)
                            }
                            // channel and tab are always written, even when channel is null or the
                            // string "null".
                            bannerTrackingData.put("channel", channel)
                            bannerTrackingData.put("tab", HomeFragment.getCurrentTabName())
                            AnalysisUtils.trackWidgetItemExposureEvent(bannerTrackingData)
                        }
                    }
                })
            }
        }

        fun bindLinkData(data: BannerListWidgetCardEntity) {
            // mapNotNull drops entries whose inner data is null, so a card with three entries, one
            // of them missing its data, passes two items to the banner view.
            bannerView.data = data.data.mapNotNull { it.data }
        }
    }
}
