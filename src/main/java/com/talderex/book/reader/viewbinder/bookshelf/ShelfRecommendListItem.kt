/*
 * Shows a recommendation card in the shelf list, choosing between a sales-chart layout and a
 * general recommend layout by data.recommend.recommend_type. The same type check picks the layout
 * in getLayoutRes, the binding class in ItemHolder's init and the cast in bindViewHolder, so all
 * three must agree or the cast fails. Each holder owns a card view model that bindViewHolder fills
 * with data before attaching tracking data and setting the bottom margin.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ShelfListItemRecommendBinding
import com.talderex.book.reader.databinding.ShelfListItemWordsSalesChartBinding
import com.talderex.book.reader.entity.shelf.ShelfItem
import com.talderex.book.reader.entity.shelf.ShelfRecommendEntity
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.viewmodel.ShelfRecommendCardViewModel
import com.talderex.book.reader.viewmodel.ShelfWordsSalesChartCardViewModel

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class ShelfRecommendListItem(val data: ShelfRecommendEntity) : AbstractShelfBookItem<ShelfRecommendListItem.ItemHolder>("recommend") {
    init {
        isSelectable = false
    }

    /**
     * Picks a 12dp or a 0dp bottom margin in bindViewHolder.
     */
    var hasBottomMargin = true

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: ItemHolder?, position: Int, payloads: MutableList<Any>?) {
        if (holder == null) return
        holder.itemView.run {
            // The chart card attaches tracking to its works container and more button separately,
            // while the other card attaches it to the whole item view.
            if (data.recommend.recommend_type == "words_sales_chart") {
                val binding = (holder.bind as ShelfListItemWordsSalesChartBinding)
                binding.viewModel?.setData(data)

                binding.worksContainer.setTrackDataAndView(data.trackingData)
                binding.moreBtn.setTrackDataAndView(data.trackingData)
            } else {
                val binding = (holder.bind as ShelfListItemRecommendBinding)
                binding.viewModel?.setData(data)

                setTrackDataAndView(data.trackingData)
            }

            if (hasBottomMargin) {
                (layoutParams as RecyclerView.LayoutParams).bottomMargin = getDp(12)
            } else {
                (layoutParams as RecyclerView.LayoutParams).bottomMargin = getDp(0)
            }
            // Makes the margin changed in the existing layout params take effect.
            requestLayout()
        }
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?): ItemHolder {
        return ItemHolder(view, adapter)
    }

    override fun getLayoutRes(): Int {
        if (data.recommend.recommend_type == "words_sales_chart") {
            return R.layout.shelf_list_item_words_sales_chart
        }
        return R.layout.shelf_list_item_recommend
    }

    override fun getPriority(): Int = 0

    /**
     * No ShelfItem backs this card, so getItem gives null.
     */
    override fun getItem(): ShelfItem? {
        return null
    }

    /**
     * Inner, so that init can read the outer item's data to choose the binding.
     */
    inner class ItemHolder(val view: View, adapter: FlexibleAdapter<out IFlexible<*>>?) : FlexibleViewHolder(view, adapter) {
        val bind: ViewDataBinding

        init {
            if (data.recommend.recommend_type == "words_sales_chart") {
                val binding = ShelfListItemWordsSalesChartBinding.bind(view)
                // Each holder gets its own view model, which bindViewHolder later fills via
                // setData; the sales chart binding is also flushed at once.
                // The setting sheet's save already posts the event that refreshes the shelf, so the card
                // has nothing more to do on a change.
                binding.viewModel = ShelfWordsSalesChartCardViewModel { }
                binding.executePendingBindings()
                bind = binding
            } else {
                val binding = ShelfListItemRecommendBinding.bind(view)
                // The general card also gets a view model with an empty callback, but its bindings
                // are not flushed at once.
                binding.viewModel = ShelfRecommendCardViewModel { }
                bind = binding
            }
        }
    }
}
