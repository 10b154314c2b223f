/*
 * Shows a fast-selling card as a vertical nested list with an optional title row followed by the
 * card's data row. onCreateViewHolder gives each nested RecyclerView a linear layout manager and
 * zero bottom padding. It also hides the background image and attaches the binder's single
 * scroll-state delegate. onBindViewHolder rebuilds the holder's item list in place and refreshes
 * the holder's own adapter.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.delegate.WidgetItemTrackingDelegate
import com.talderex.book.reader.entity.store.FastSellingGoldenCardEntity
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity
import com.talderex.book.reader.entity.store.TitleWidgetCardEntity
import com.talderex.book.reader.extension.showIf
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.find

class OriginalListFastSellingGoldenViewBinder : ItemViewBinder<FastSellingGoldenCardEntity, OriginalListFastSellingGoldenViewBinder.OriginalListWidgetViewHolder>() {

    /**
     * The binder owns one delegate instance and attaches it to every nested list this binder
     * creates.
     */
    private val scrollStateDelegate = WidgetItemTrackingDelegate()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): OriginalListWidgetViewHolder {
        val root = inflater.inflate(R.layout.card_list_view_with_image, parent, false)
        val list = root.find<RecyclerView>(android.R.id.list)
        list.layoutManager = LinearLayoutManager(parent.context, RecyclerView.VERTICAL, false)
        list.bottomPadding = 0
        scrollStateDelegate.attach(list)

        val bgImage = root.find<View>(R.id.bg_image)
        // showIf(false) hides the layout's background image on every card this binder creates.
        bgImage.showIf(false)
        return OriginalListWidgetViewHolder(root)
    }

    override fun onBindViewHolder(holder: OriginalListWidgetViewHolder, item: FastSellingGoldenCardEntity) {
        holder.bindList(item)
    }


    inner class OriginalListWidgetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This is the adapter's backing list, and each bind mutates it in place rather than
         * replacing it.
         */
        val items = mutableListOf<Any>()

        /**
         * The adapter is built on first use, so each holder gets its own adapter over its own
         * items list. Only these two entity types are registered.
         */
        private val adapter by lazy {
            MultiTypeAdapter(items).apply {
                register(OriginalListWidgetCardEntity::class.java, OriginalListWidgetCardItemsViewBinder(2, true))
                register(TitleWidgetCardEntity::class.java, TitleWidgetCardViewBinder())
            }
        }

        private val list = itemView.find<RecyclerView>(android.R.id.list)

        fun bindList(item: FastSellingGoldenCardEntity) {
            // Setting the adapter on every bind is harmless after the first call, which also
            // triggers the lazy creation.
            list.adapter = adapter
            // Clearing the list drops the rows of whatever card this recycled holder showed
            // before.
            items.clear()

            item.title?.also {
                // This changes the title entity itself, so its spacing stays
                // X_SMALL_BOTTOM_SPACING wherever that entity is used. The title goes in before
                // the data, so a card with both gives 2 rows and a card with neither gives 0.
                it.data.specialBottomPadding = TitleWidgetCardEntity.X_SMALL_BOTTOM_SPACING
                items.add(it)
            }
            item.data?.also { items.add(it) }

            // items is the same list the adapter was built with, so this reassignment keeps both
            // pointing at one list.
            adapter.items = items
            // The whole contents change on each bind, so a full refresh is used rather than
            // per-row notifications.
            adapter.notifyDataSetChanged()
        }
    }
}
