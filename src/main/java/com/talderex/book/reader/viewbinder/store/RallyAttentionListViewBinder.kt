/*
 * Shows a RallyAttentionWorksListEntity as a vertical list of RallyAttentionWorksItemEntity rows,
 * using a view-binding layout whose root is the RecyclerView itself. Each Holder lazily builds its
 * own MultiTypeAdapter and attaches it in init. On bind it first adjusts the list width and then
 * swaps in the entity's items. The width the root was inflated with is saved when the holder is
 * built. This lets a holder that is recycled between full-width and normal entities switch back.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.databinding.ViewRallyAttentionWorksListBinding
import com.talderex.book.reader.entity.store.RallyAttentionWorksWidgetEntity
import com.talderex.book.reader.entity.store.RallyAttentionWorksWidgetEntity.RallyAttentionWorksItemEntity
import com.talderex.book.reader.entity.store.RallyAttentionWorksWidgetEntity.RallyAttentionWorksListEntity
import com.talderex.book.reader.extension.params
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class RallyAttentionListViewBinder : ItemViewBinder<RallyAttentionWorksWidgetEntity.RallyAttentionWorksListEntity, RallyAttentionListViewBinder.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val binding = ViewRallyAttentionWorksListBinding.inflate(inflater, parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, item: RallyAttentionWorksListEntity) {
        holder.bind(item)
    }

    inner class Holder(b: ViewRallyAttentionWorksListBinding) : RecyclerView.ViewHolder(b.root) {

        private var binding = b
        /**
         * The cast throws if the layout's root is not a RecyclerView.
         */
        private var list: RecyclerView = b.root as RecyclerView
        /**
         * Null when the root has no layout params. In that case a bind that is not full width
         * leaves the current width as it is.
         */
        private val defaultWidth: Int? = b.root.layoutParams?.width
        /**
         * Built on first access, which happens in init when the adapter is set on the list.
         */
        private val adapter: MultiTypeAdapter by lazy {
            MultiTypeAdapter().apply {
                register(RallyAttentionWorksItemEntity::class.java, RallyAttentionWorksListItemViewBinder())
            }
        }

        private val items = mutableListOf<Any>()

        init {
            val manager = LinearLayoutManager(
                    app, LinearLayoutManager.VERTICAL, false)
            list.layoutManager = manager
            list.adapter = adapter
        }

        fun bind(widgetEntity: RallyAttentionWorksListEntity) {
            list.params {
                // Width is widened when consumeAllWidth is true and otherwise restored to the
                // width the holder was created with.
                if (widgetEntity.consumeAllWidth) {
                    widthMatchParent()
                } else {
                    defaultWidth?.let { width(it) }
                }
            }
            // The holder keeps its own list, clears and refills it, and passes that same list to
            // the adapter on every bind.
            items.clear()
            items.addAll(widgetEntity.items)
            adapter.items = items
            adapter.notifyDataSetChanged()
        }
    }
}
