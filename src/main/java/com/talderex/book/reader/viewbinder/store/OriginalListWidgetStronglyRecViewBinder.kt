/*
 * Shows a card of recommended items as a padded horizontal carousel inside a multitype list. Each
 * holder builds its own item adapter over a private list, works out the spacing between items from
 * the page width once in init, and attaches a scroll tracking delegate. onBindViewHolder then
 * replaces the list contents from the card entity's data.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.delegate.WidgetItemTrackingDelegate
import com.talderex.book.reader.entity.DummyEntity
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.getPx
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.utils.DividerWidthUtils
import com.talderex.book.reader.view.decoration.SpacesItemDecoration
import com.talderex.book.reader.viewbinder.DummyVerticalViewBinder
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding

class OriginalListWidgetStronglyRecViewBinder: ItemViewBinder<OriginalListWidgetCardEntity, OriginalListWidgetStronglyRecViewBinder.OriginalListWidgetViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): OriginalListWidgetViewHolder {
        val view = inflater.inflate(R.layout.card_original_list_widget_items, parent, false)
        // The child list scrolls horizontally; this is set once per created view, not on every
        // bind.
        view.findViewById<RecyclerView>(android.R.id.list).layoutManager =
            LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        return OriginalListWidgetViewHolder(view)
    }

    override fun onBindViewHolder(holder: OriginalListWidgetViewHolder, item: OriginalListWidgetCardEntity) {
        holder.bindList(item)
    }   

    inner class OriginalListWidgetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Backing list shared with the adapter; bindList clears and refills it rather than
         * creating a new list.
         */
        private var items = mutableListOf<Any>()
        private val scrollStateDelegate = WidgetItemTrackingDelegate()

        /**
         * Lazy, so it is first built when bindList assigns it to the list; binders are registered
         * only for item rows and DummyEntity rows.
         */
        private val adapter: MultiTypeAdapter by lazy {
            MultiTypeAdapter(items).apply {
                register(OriginalListWidgetCardEntity.OriginalListItem::class.java, OriginalListCompactStronglyRecItemViewBinder())
                register(DummyEntity::class.java, DummyVerticalViewBinder())
            }
        }

        private val list: RecyclerView = itemView.findViewById(android.R.id.list)

        init {
            // radio scales every size set below: padding, item width, minimum divider, peek width
            // and list side padding.
            val radio = WidgetRegisterDelegate.sizeRadio()
            // The divider width is solved against the page width converted from px to dp. Padding
            // is the widget spacing plus twice the page spacing, item width is 64, minimum divider
            // 5 and peek 24, each multiplied by radio; the result is truncated to Int before
            // getDp. With radio 1 the inputs are 64, 5 and 24.
            val actualSpacing = DividerWidthUtils(
                        paddingWidth = (Res.getDimensionPixelSize(R.dimen.original_list_widget_horizontal_spacing).getPx + 
                                Res.getDimensionPixelSize(R.dimen.original_list_page_horizontal_spacing).getPx * 2) * radio,
                        itemWidth = 64 * radio,
                        minDividerWidth = 5 * radio,
                        peekWidth = 24 * radio,
                        extraWidth = 0,
                    ).calDividerWidth(Utils.px2dip(App.get().pageWidth)).toInt().getDp
            
            list.addItemDecoration(SpacesItemDecoration(actualSpacing, 0 , false))
            // Side padding of 16dp times radio, with clipToPadding and clipChildren off, lets
            // items scroll under the padding instead of being cut at its edge.
            list.leftPadding = 16.getDp * radio
            list.rightPadding = 16.getDp * radio
            list.clipChildren = false
            list.clipToPadding = false
            scrollStateDelegate.attach(list)
        }

        fun bindList(item: OriginalListWidgetCardEntity) {
            list.adapter = adapter
            // When data is null the previous items stay on screen.
            item.data?.let {
                items.clear()
                items.addAll(it.items)
                adapter.items = items
                adapter.notifyDataSetChanged()
            }
        }
    }
}
