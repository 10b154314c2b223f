/*
 * Renders one daily free reading list as a vertical list that sits inside a horizontally scrolled
 * card, and each holder owns an inner MultiTypeAdapter for title cards and list items. bindData
 * assigns the entity to the data binding and sets the list's width from how many such entities the
 * outer adapter holds. It then picks a gradient background from the title type and flushes the
 * binding immediately.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewHalfWidthListBinding
import com.talderex.book.reader.entity.store.ChartListWidgetCardEntity
import com.talderex.book.reader.entity.store.DailyFreeReadingListArrayWidgetCardEntity
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity
import com.talderex.book.reader.entity.store.TitleWidgetCardEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.util.Res
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

import org.jetbrains.anko.backgroundDrawable

class DailyFreeReadingItemListViewBinder :
        ItemViewBinder<DailyFreeReadingListArrayWidgetCardEntity.Entity, DailyFreeReadingItemListViewBinder.HalfWidthListDataItemViewHolder>() {

    inner class HalfWidthListDataItemViewHolder(val binding: ViewHalfWidthListBinding) :
            RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder gets its own adapter with two registered types; this class never assigns the
         * adapter's items itself.
         */
        private val mAdapter = MultiTypeAdapter().apply {
            register(OriginalListWidgetCardEntity.OriginalListItem::class.java, HalfWidthItemViewBinder())
            register(TitleWidgetCardEntity::class.java, TitleWidgetCardViewBinder())
        }
        /**
         * A vertical, non-reversed layout, so the title entry stays on top.
         */
        private val manager = LinearLayoutManager(binding.list.context, RecyclerView.VERTICAL, false)

        init {
            binding.list.adapter = mAdapter
            binding.list.layoutManager = manager
        }

        fun bindData(t: DailyFreeReadingListArrayWidgetCardEntity.Entity) = with(binding.list) {
            binding.entity = t

            // Counts DailyFreeReadingListArrayWidgetCardEntity.Entity entries in the outer adapter that hosts this
            // binder; with exactly one, the list fills the full width.
            val productTypeItemsNum = this@DailyFreeReadingItemListViewBinder.adapter.items.filterIsInstance<DailyFreeReadingListArrayWidgetCardEntity.Entity>().size
            // With several lists side by side, each list takes about half the screen.
            if (productTypeItemsNum == 1) {
                params {
                    widthMatchParent()
                }
            } else {
                context.run {
                    params {
                        // The width is half the screen width converted with dp, minus the spacing
                        // dimension and 6.dp. For example, a 360dp screen gives 180.dp minus the
                        // spacing minus 6.dp.
                        width(Res.get().configuration.screenWidthDp.dp / 2 - Res.getDimensionPixelSize(R.dimen.original_list_page_horizontal_spacing) - 6.dp)
                    }
                }
            }

            // A null title, or any other type, leaves the current background unchanged.
            when (t.title?.data?.type) {
                TitleWidgetCardEntity.TitleType.FREE_READING_TODAY -> {
                    binding.flBackground.backgroundDrawable = Res.getDrawable(R.drawable.bg_free_reading_today_gradient)
                }
                TitleWidgetCardEntity.TitleType.FREE_READING_TOMORROW -> {
                    binding.flBackground.backgroundDrawable = Res.getDrawable(R.drawable.bg_free_reading_tomorrow_gradient)
                }
            }
            // Applies the entity assignment to the layout now rather than on the next frame, so
            // the views are filled before the holder is drawn.
            binding.executePendingBindings()
        }
    }


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): HalfWidthListDataItemViewHolder {
        return HalfWidthListDataItemViewHolder(
                ViewHalfWidthListBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: HalfWidthListDataItemViewHolder, item: DailyFreeReadingListArrayWidgetCardEntity.Entity) {
        holder.bindData(item)
    }

}
