/*
 * Renders a card entity as a horizontally scrolling nested RecyclerView of list items.
 * onCreateViewHolder gives the inner list a horizontal LinearLayoutManager. The holder's init then
 * sets the list's spacing, padding and tracking delegate. bindList copies the entity's items into
 * a list owned by the holder and refreshes a lazily built MultiTypeAdapter. Inside that adapter,
 * each OriginalListItem is sent to one of two binders according to its typeClass.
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
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.px
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.utils.DividerWidthUtils
import com.talderex.book.reader.view.decoration.SpacesItemDecoration
import com.talderex.book.reader.viewbinder.DummyVerticalViewBinder
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding

/**
 * titleMaxLines is passed to OriginalListWidgetCardCompactItemViewBinder. isEbookVipFreeReading
 * makes bindList give the inner list a transparent background.
 */
class OriginalListWidgetCardItemsViewBinder(val titleMaxLines: Int = 2,
         /**
          * 是否为电子书会员免费阅读列表
          */
          val isEbookVipFreeReading: Boolean = false
) :
        ItemViewBinder<OriginalListWidgetCardEntity, OriginalListWidgetCardItemsViewBinder.OriginalListWidgetViewHolder>() {
    inner class OriginalListWidgetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This is the backing list owned by the holder. The adapter is built over it, and bindList
         * refills it in place for each entity it binds.
         */
        private val items = mutableListOf<Any>()
        private val scrollStateDelegate = WidgetItemTrackingDelegate()

        private val adapter: MultiTypeAdapter by lazy {
            MultiTypeAdapter(items).apply {
                register(OriginalListWidgetCardEntity.OriginalListItem::class.java)
                        .to(
                                OriginalListWidgetCardCompactItemViewBinder(titleMaxLines),
                                OriginalListWidgetCardFastSellGoldenItemViewBinder()
                        ).withKotlinClassLinker { _, item ->
                            if (item.typeClass == OriginalListWidgetCardEntity.OriginalListItem.FastSellingGoldenType::class.java) {
                                OriginalListWidgetCardFastSellGoldenItemViewBinder::class
                            } else {
                                OriginalListWidgetCardCompactItemViewBinder::class
                            }
                        }
                // DummyEntity entries share the same inner list and are drawn by
                // DummyVerticalViewBinder.
                register(DummyEntity::class.java, DummyVerticalViewBinder())
            }
        }
        private val list: RecyclerView = itemView.findViewById(android.R.id.list)

        init {
            list.let { listView ->
                listView.clipChildren = false
                listView.clipToPadding = false

                // The size ratio from WidgetRegisterDelegate scales every spacing value passed to
                // DividerWidthUtils. The page width is converted from px to dip before
                // calDividerWidth. Its result is truncated to Int and converted back with dp.
                val radio = WidgetRegisterDelegate.sizeRadio()
                val page = DividerWidthUtils(
                        (Res.getDimensionPixelSize(R.dimen.original_list_widget_horizontal_spacing).px + Res.getDimensionPixelSize(R.dimen.original_list_page_horizontal_spacing).px * 2) * radio,
                        64 * radio,
                        0,
                        5 * radio,
                        24 * radio
                ).calDividerWidth(Utils.px2dip(App.get().pageWidth)).toInt().dp

                val itemDecoration = SpacesItemDecoration(page, 0, false)
                // The spacing decoration is added only when the list has none, so this code never
                // leaves more than one on the list.
                if (listView.itemDecorationCount == 0) {
                    listView.addItemDecoration(itemDecoration)
                }
                // Both side paddings use the widget spacing dimension scaled by the ratio. Because
                // clipToPadding is off, items can scroll into the padding area.
                listView.leftPadding = Res.getDimensionPixelSize(R.dimen.original_list_widget_horizontal_spacing) * radio
                listView.rightPadding = Res.getDimensionPixelSize(R.dimen.original_list_widget_horizontal_spacing) * radio
                scrollStateDelegate.attach(listView)
            }
        }

        fun bindList(item: OriginalListWidgetCardEntity) {
            list.apply {
                // The adapter is assigned again on every bind. The lazy property is created on its
                // first access here.
                adapter = this@OriginalListWidgetViewHolder.adapter
                if (isEbookVipFreeReading) backgroundColor = Res.getColor(R.color.transparent)
            }
            item.data?.items?.any { it.typeClass == OriginalListWidgetCardEntity.OriginalListItem.FastSellingGoldenType::class.java }
            // When data is null, the inner list keeps the items from the previous bind.
            item.data?.let {
                items.clear()
                items.addAll(it.items)
                this.adapter.items = items
                // notifyDataSetChanged redraws the whole inner list, because the new items are not
                // compared with the old ones.
                this.adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): OriginalListWidgetViewHolder {
        val root = inflater.inflate(R.layout.card_original_list_widget_items, parent, false)

        root.findViewById<RecyclerView>(android.R.id.list).apply {
            // The layout manager is set here, before the holder is constructed, so init and
            // bindList both work on a list that is already horizontal.
            layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
                    .apply {
                        // This lets RecyclerView prefetch one inner item when the nested list is
                        // about to come into view.
                        initialPrefetchItemCount = 1
                    }
        }

        return OriginalListWidgetViewHolder(root)
    }

    override fun onBindViewHolder(holder: OriginalListWidgetViewHolder, item: OriginalListWidgetCardEntity) {
        holder.bindList(item)
    }
}
