/*
 * Hosts one bookshelf recommendation card and rebuilds it from a ShelfRecommendEntity. initData
 * stores the entity and calls initView, which clears old children and inflates one of two
 * data-bound layouts, chosen by the recommendation type. Each card's view model sends setting
 * changes back through onSettingChange. Tracking data is attached to the card, and when sendData
 * is true the new view tree is passed to AnalysisUtils.
 */
package com.talderex.book.reader.view.shelf

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.talderex.book.reader.databinding.ShelfListItemRecommendBinding
import com.talderex.book.reader.databinding.ShelfListItemWordsSalesChartBinding
import com.talderex.book.reader.entity.shelf.ShelfRecommendEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpI
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.util.AnalysisUtils
import com.talderex.book.reader.viewmodel.ShelfRecommendCardViewModel
import com.talderex.book.reader.viewmodel.ShelfWordsSalesChartCardViewModel
import org.jetbrains.anko.bottomPadding

class ShelfRecommendView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {

    /**
     * Only initData can assign this, so it is always the entity behind the card now shown.
     */
    var data: ShelfRecommendEntity? = null
        private set

    /**
     * Defaults to a no-op. The view-model lambdas read this property each time they fire, so a
     * handler assigned after initData still gets the events.
     */
    var onSettingChange: (String?) -> Unit = {}

    init {
        clipChildren = false
        clipToPadding = false
    }

    fun initData(data: ShelfRecommendEntity?, sendData: Boolean = false) {
        // A null entity returns before anything changes, so the previous data and card stay on
        // screen.
        data ?: return
        this.data = data
        initView(sendData)
    }

    private fun initView(sendData: Boolean) {
        removeAllViews()

        // layoutParams must already be set, whether from attaching to a parent or assigned
        // directly, or this dereference fails.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        bottomPadding = 12.dp
        requestLayout()

        val data = data ?: return

        // Only this exact type string picks the sales-chart layout; any other value, including
        // unknown ones, falls back to the generic recommend card.
        if (data.recommend.recommend_type == "words_sales_chart") {
            val binding = ShelfListItemWordsSalesChartBinding.inflate(inflator, this, true)
            binding.viewModel = ShelfWordsSalesChartCardViewModel {
                onSettingChange(it)
            }

            binding.viewModel?.setData(data)
            // The chart card puts its tracking data on moreBtn, while the generic card puts it on
            // binding.root.
            binding.moreBtn.setTrackDataAndView(data.trackingData)

            binding.cover1.radius(2.dp)
            binding.cover2.radius(1.75f.dpI)
            binding.cover3.radius(1.5f.dpI)

            // This runs after setTrackDataAndView, so the tree walk finds the tracking data
            // already attached.
            if (sendData) {
                AnalysisUtils.traverseTrackingViewTree(binding.root)
            }
        } else {
            val binding = ShelfListItemRecommendBinding.inflate(inflator, this, true)
            binding.viewModel = ShelfRecommendCardViewModel {
                onSettingChange(it)
            }
            binding.viewModel?.setData(data)
            binding.root.setTrackDataAndView(data.trackingData)

            if (sendData) {
                AnalysisUtils.traverseTrackingViewTree(binding.root)
            }
        }
    }
}
