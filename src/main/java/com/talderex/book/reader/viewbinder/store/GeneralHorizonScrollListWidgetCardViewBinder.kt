/*
 * Shows a GeneralHorizonScrollListEntityWrapper as a scrolling strip of CrossList cards, each
 * drawn by GeneralHorizonScrollListItemsViewBinder. CardViewHolder keeps one adapter, snap helper
 * and tracking delegate for its whole life. On each bind it resets the orientation, the snap
 * helper, the data and the card spacing. RecWorkDecoration adds the spacing between cards when the
 * wrapper asks for a custom width.
 */
package com.talderex.book.reader.viewbinder.store

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.CardNestedScrollRecyclerViewBinding
import com.talderex.book.reader.delegate.WidgetItemTrackingDelegate
import com.talderex.book.reader.entity.store.GeneralHorizonScrollListEntityWrapper
import com.talderex.book.reader.extension.disableTouchTheft
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.ChartWidgetSnapHelper
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class GeneralHorizonScrollListWidgetCardViewBinder : ItemViewBinder<GeneralHorizonScrollListEntityWrapper, GeneralHorizonScrollListWidgetCardViewBinder.CardViewHolder>() {

    private var attach = false

    /**
     * A single instance is shared by all holders of this binder, and its space comes from the
     * original_list_widget_horizontal_spacing dimension.
     */
    private var itemRecWorkDecoration: RecWorkDecoration = RecWorkDecoration(Res.getDimensionPixelSize(R.dimen.original_list_widget_horizontal_spacing))

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CardViewHolder {
        val binding = CardNestedScrollRecyclerViewBinding.inflate(inflater, parent, false)
        return CardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CardViewHolder, item: GeneralHorizonScrollListEntityWrapper) {
        holder.bindChartListData(item)
    }

    inner class CardViewHolder(val binding: CardNestedScrollRecyclerViewBinding) : RecyclerView.ViewHolder(binding.root) {

        private val adapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }
        private val items = mutableListOf<Any>()
        private val snapHelper = ChartWidgetSnapHelper()
        val scrollStateDelegate = WidgetItemTrackingDelegate()

        init {
            binding.root.disableTouchTheft()
            binding.list.adapter = adapter
            scrollStateDelegate.attach(binding.list)
        }

        fun bindChartListData(entityWrapper: GeneralHorizonScrollListEntityWrapper) {
            items.clear()
            // In vertical mode the cross lists stack top to bottom, and otherwise they scroll
            // sideways. A prefetch count of 1 limits what this list prefetches while it sits
            // inside another RecyclerView.
            val layoutManager = LinearLayoutManager(binding.root.context, if (entityWrapper.isVerticalMode) LinearLayoutManager.VERTICAL else LinearLayoutManager.HORIZONTAL, false).apply {
                initialPrefetchItemCount = 1
            }
            binding.list.layoutManager = layoutManager
            // Detaching first makes the helper set itself up again on the same list with the new
            // layout manager. Attaching it to the list it already holds would do nothing.
            snapHelper.attachToRecyclerView(null)
            snapHelper.attachToRecyclerView(binding.list)
            adapter.register(GeneralHorizonScrollListEntityWrapper.CrossList::class.java, GeneralHorizonScrollListItemsViewBinder())
            // The CrossList entries in nMArray become the adapter's items directly.
            adapter.items = entityWrapper.nMArray
            // The decoration is added only once, because itemDecorationCount is checked first. It
            // is removed when the holder is later bound to a wrapper without custom width.
            if ((entityWrapper.isCustomWidth || entityWrapper.isCustomWidth2) && binding.list.itemDecorationCount == 0) {
                binding.list.addItemDecoration(itemRecWorkDecoration)
            } else if (!entityWrapper.isCustomWidth && !entityWrapper.isCustomWidth2) {
                binding.list.removeItemDecoration(itemRecWorkDecoration)
            }
            adapter.notifyDataSetChanged()
            itemView.post {
                itemView.requestLayout()
            }
        }
    }

    /**
     * Every card gets a left inset of space, and the last card also gets a right inset. With three
     * cards, positions 0 and 1 get only the left inset and position 2 gets both. When the list has
     * no adapter, only the left inset is set.
     */
    inner class RecWorkDecoration(var space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildLayoutPosition(view)
            if (parent.adapter?.let { it.itemCount - 1 == position } == true) {
                outRect.right = space
            }
            outRect.left = space
        }
    }
}
