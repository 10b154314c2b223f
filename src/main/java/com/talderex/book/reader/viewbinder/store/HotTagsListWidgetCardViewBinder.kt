/*
 * Shows a store card with a horizontal strip of selectable tags above a list of works for the
 * selected tag. The ViewHolder rebuilds the strip and fills a nested MultiTypeAdapter from the
 * entity's works list. Tapping a tag moves the check mark, stores selectedTagIndex on the entity,
 * runs the tag's own click handler, reloads the works, logs a click event and, after the next
 * layout pass, walks the visible children for item tracking. The holder reuses one items list
 * across binds and clicks, so each refill clears it first.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.forEach
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.delegate.WidgetItemTrackingDelegate
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.entity.store.HotTagsListWidgetCardEntity
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity
import com.talderex.book.reader.extension.isOdd
import com.talderex.book.reader.extension.setTrackDataTag
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.view.TagsView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class HotTagsListWidgetCardViewBinder :
    ItemViewBinder<HotTagsListWidgetCardEntity, HotTagsListWidgetCardViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.card_hot_tags, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HotTagsListWidgetCardEntity) {
        holder.itemView.setTrackDataTag(item.trackingData)
        holder.bindHalfWidthListData(item)
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The nested adapter, its layout manager and its item binders are set up once per holder
         * in init; binds and clicks only change the contents of items.
         */
        private val adapter by lazy { MultiTypeAdapter() }
        private var list: RecyclerView = view.findViewById(android.R.id.list)
        private val items = mutableListOf<Any>()
        private val tagsContainer: LinearLayout = view.findViewById(R.id.tags_container)
        private val scrollView: HorizontalScrollView = view.findViewById(R.id.scroll_view)

        init {
            list.adapter = adapter
            // Phones show one work per row, while pads use a two-column grid, which is why an odd
            // works count gets a placeholder cell.
            list.layoutManager = if (!DeviceHelper.isPad) LinearLayoutManager(
                view.context,
                RecyclerView.VERTICAL,
                false
            )
            else GridLayoutManager(view.context, 2)
            adapter.register(
                OriginalListWidgetCardEntity.OriginalListItem::class.java,
                OriginalListWidgetCardDefaultItemViewBinder()
            )
            adapter.register(
                PlaceHolderData::class.java,
                OriginalListWidgetCardPlaceHolderViewBinder()
            )

        }

        fun bindHalfWidthListData(t: HotTagsListWidgetCardEntity) {
            // The strip is rebuilt on every bind because a recycled holder may still show another
            // card's tags.
            tagsContainer.removeAllViews()
            t.dataList.forEachIndexed { index, entity ->
                tagsContainer.addView(TagsView(view.context).apply {
                    this.entity = Tag().apply {
                        // A missing or non-integer tag id falls back to the tag's position, e.g.
                        // id "12" gives 12 while a null id at index 3 gives 3; clicks match the
                        // checked state by this id.
                        this.id = entity.data.tag.id?.toIntOrNull() ?: index
                        this.name = entity.data.tag.name
                        this.uri = entity.data.tag.uri
                        this.type = "original_widget"
                    }
                    enableCheck = true
                    // The initial check comes from the entity's stored selectedTagIndex, so a card
                    // that is bound again keeps the tag chosen earlier.
                    isChecked = t.selectedTagIndex == index

                    onTagClick = { tag ->

                        tagsContainer.forEach {
                            (it as? TagsView)?.run {
                                isChecked = tag.id == this.entity?.id
                            }
                        }
                        t.selectedTagIndex = index
                        entity.data.tag.onClick.invoke(entity.data.tag)
                        items.clear()
                        // Refills from t.getWorksList(), which the tag's onClick above may have
                        // replaced for the new tag.
                        items.addAll(t.getWorksList())
                        if (DeviceHelper.isPad && isOdd(t.getWorksList().size)) {
                            t.placeHolderData?.let { items.add(it) }
                        }
                        adapter.items = items
                        adapter.notifyDataSetChanged()
                        Analysis.sendEventWithExtra(
                            "click_hot_tag", null, mapOf(
                                "tag" to "${tag.name}"
                            )
                        )
                        view.post {
                            // This is posted so the tracking walk sees the children laid out after
                            // notifyDataSetChanged.
                            list.children.forEach { item ->
                                WidgetItemTrackingDelegate.traverseViewTree(item, list)
                            }
                        }
                    }
                    // Scroll the selected tag into view once it has been laid out
                    if (this.isChecked) {
                        view.post {
                            val left: Int = this.left
                            // If the checked tag's right edge runs past the scroll view, the strip
                            // scrolls so the tag starts at its left edge; a tag that is already
                            // visible leaves the scroll position alone.
                            if (this.right > scrollView.right) {
                                scrollView.scrollTo(left, 0)
                            }
                        }
                    }
                }
                )
            }

            items.clear()
            items.addAll(t.getWorksList())
            // On a pad, when isOdd holds for the works count, a placeholder fills the last grid
            // row, e.g. 5 works become 6 cells; with no placeholderData the row stays short.
            if (DeviceHelper.isPad && isOdd(t.getWorksList().size)) {
                t.placeHolderData?.let { items.add(it) }
            }
            // items is the same list instance that the click handler clears and refills, so a full
            // notify follows every refill.
            adapter.items = items
            adapter.notifyDataSetChanged()

        }
    }
}
