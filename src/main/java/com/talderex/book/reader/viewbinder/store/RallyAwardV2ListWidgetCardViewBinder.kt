/*
 * Shows a card with a clickable title bar, a background image and a horizontal, snapping list of
 * rally-award cards. onCreateViewHolder sets up the layout manager and snap helper. The
 * ViewHolder's init attaches the adapter, the tracking delegate and the per-card binder.
 * bindHalfWidthListData fills in the title and swaps in the card list. Each card is drawn by
 * RallyAwardV2ListDataItemViewBinder, which sizes itself from how many items this adapter holds.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.CardRallyAwardV2Binding
import com.talderex.book.reader.delegate.WidgetItemTrackingDelegate
import com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity
import com.talderex.book.reader.entity.store.RallyAwardV2WidgetCardEntity
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.helper.imageloader.ImageSize
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.view.ChartWidgetSnapHelper
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

@Keep
class RallyAwardV2ListWidgetCardViewBinder :
    ItemViewBinder<RallyAwardV2WidgetCardEntity, RallyAwardV2ListWidgetCardViewBinder.ViewHolder>() {
    inner class ViewHolder(val binding: CardRallyAwardV2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Created on first access, which happens in init when it is assigned to the list.
         */
        private val adapter: MultiTypeAdapter by lazy {
            MultiTypeAdapter()
        }

        private var list: RecyclerView = binding.list
        private val scrollStateDelegate = WidgetItemTrackingDelegate()


        init {
            list.adapter = adapter
            // The delegate is attached once per holder, so it follows the same RecyclerView across
            // every bind.
            scrollStateDelegate.attach(list)
            // RallyAwardListWidgetCardEntity is the only type registered, so t.data is expected to
            // contain only those cards.
            adapter.register(RallyAwardListWidgetCardEntity::class.java,
                    RallyAwardV2ListDataItemViewBinder()
            )
        }

        fun bindHalfWidthListData(t: RallyAwardV2WidgetCardEntity) {
            binding.titleLink.update("更多")
            // The link and the container open the same uri. A missing title, data or link passes
            // null to openUrl.
            binding.titleLink.setOnClickListener { it?.openUrl(t.title?.data?.link?.uri) }
            binding.titleContainer.setOnClickListener { it?.openUrl(t.title?.data?.link?.uri) }
            ImageLoaderUtils.displayImage(
                t.title?.data?.icon,
                binding.bg,
                0, 0,
                ImageSize.original
            )
            // Replacing the items changes the count that each card reads to decide between full
            // width and shared width.
            adapter.items = t.data
            adapter.notifyDataSetChanged()

        }

    }


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = CardRallyAwardV2Binding.inflate(inflater, parent, false).also {
            // The layout manager and snap helper are attached once per inflated view, before the
            // holder's init assigns the adapter.
            it.list.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
            ChartWidgetSnapHelper().attachToRecyclerView(it.list)
        }
        return ViewHolder(binding)

    }

    override fun onBindViewHolder(holder: ViewHolder, item: RallyAwardV2WidgetCardEntity) {

        holder.bindHalfWidthListData(item)

    }

}
