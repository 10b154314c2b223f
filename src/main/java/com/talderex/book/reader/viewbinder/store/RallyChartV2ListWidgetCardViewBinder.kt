/*
 * Renders a rally chart card with a background image, a title that opens a link, a scrollable row
 * of selectable tags built from the card's group entries, and an inner list of works. Each bind
 * rebuilds the tag row and fills the inner adapter with one GeneralHorizonScrollListEntityWrapper.
 * Tapping a tag updates the checked states and stores the choice in the entity's selectedTagIndex.
 * It also points both title click targets at that group's uri, reloads the works from
 * getWorksList() and logs an analytics event. Because the selection lives on the entity, rebinding
 * the same card restores the chosen tag and scrolls it into view.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.CardRallyChartV2Binding
import com.talderex.book.reader.delegate.WidgetItemTrackingDelegate
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.entity.store.GeneralHorizonScrollListEntityWrapper
import com.talderex.book.reader.entity.store.RallyAttentionV2WidgetCardEntity
import com.talderex.book.reader.entity.store.RallyChartV2WidgetCardEntity
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.helper.imageloader.ImageSize
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.view.TagsView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class RallyChartV2ListWidgetCardViewBinder :
    ItemViewBinder<RallyChartV2WidgetCardEntity, RallyChartV2ListWidgetCardViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewHolder {
        // The binding is inflated without attaching it to the parent, and its inner list is given
        // a horizontal layout manager once per holder.
        val itemBinding = CardRallyChartV2Binding.inflate(inflater, parent, false)
        itemBinding.list.apply {
            layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        }
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: RallyChartV2WidgetCardEntity,
    ) {
        holder.bindHalfWidthListData(item)
    }

    inner class ViewHolder(
        val binding: CardRallyChartV2Binding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private lateinit var list: RecyclerView
        private val items = mutableListOf<Any>()
        private val adapter by lazy { MultiTypeAdapter() }
        private val tagsContainer = binding.tagsContainer
        private val scrollView = binding.scrollView
        private val scrollStateDelegate = WidgetItemTrackingDelegate()

        init {
            list = binding.list
            list.apply {
                // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
                // qualified label is needed to pick the holder's MultiTypeAdapter.
                adapter = this@ViewHolder.adapter
            }
            scrollStateDelegate.attach(list)

            adapter.apply {
                // Only the wrapper type is registered, so each bind puts at most one wrapper item
                // in the inner list.
                register(
                    GeneralHorizonScrollListEntityWrapper::class.java,
                    GeneralHorizonScrollListWidgetCardViewBinder()
                )
            }
        }

        fun bindHalfWidthListData(t: RallyChartV2WidgetCardEntity) {
            // On every bind, both title click targets are reset to the title's own link; a tag tap
            // replaces them with the group uri.
            binding.titleLink.setOnClickListener {
                if (it != null) openUrl(it, t.title?.data?.link?.uri)
            }

            binding.titleContainer.setOnClickListener {
                if (it != null) openUrl(it, t.title?.data?.link?.uri)
            }

            val coverUrl = t.title?.data?.icon
            ImageLoaderUtils.displayImage(coverUrl, binding.bg, imageSize = ImageSize.original)

            // The row is cleared first, so a recycled holder does not accumulate tags from earlier
            // binds.
            tagsContainer.removeAllViews()
            // index is the position in dataList, not among the tags. Entries that are not
            // RallyAttentionV2WidgetCardEntity are skipped but still use up an index. For example,
            // with dataList [X, R1, R2] and X skipped, R1 gets index 1 and R2 gets index 2, and
            // selectedTagIndex refers to those positions.
            t.dataList.forEachIndexed { index, entity ->
                ((entity as? RallyAttentionV2WidgetCardEntity)
                    ?: return@forEachIndexed
                        ).let {
                        val tagsView = TagsView(binding.root.context).apply {
                            enableShadow = true
                            enableCheck = true
                            val tag = Tag()
                            // A null group name gives a hashCode of 0, so tags with equal or null
                            // names share an id.
                            tag.id = it.data.group?.name.hashCode()
                            tag.name = it.data.group?.name
                            tag.uri = it.data.group?.uri
                            tag.type = "rally_cahrt"

                            this.entity = tag
                            // A tag starts checked when its dataList position equals the entity's
                            // stored selection.
                            isChecked = t.selectedTagIndex == index
                            onTagClick = { tag ->
                                // 处理Tag点击事件
                                (0..<tagsContainer.childCount).forEach { index ->
                                    val view = tagsContainer.getChildAt(index)
                                    val tagsView = view as? TagsView ?: return@forEach
                                    // Matching is done by id, so every tag sharing the tapped
                                    // tag's id becomes checked. After this loop, index again means
                                    // the outer dataList position.
                                    tagsView.isChecked = tagsView.entity?.id == tag.id
                                }
                                t.selectedTagIndex = index

                                this@ViewHolder.binding.titleLink.setOnClickListener {
                                    // The cast holds because tags are only created for
                                    // RallyAttentionV2WidgetCardEntity positions.
                                    if (it != null) openUrl(it, (t.dataList[index] as RallyAttentionV2WidgetCardEntity).data.group?.uri)
                                }

                                this@ViewHolder.binding.titleContainer.setOnClickListener {
                                    if (it != null) openUrl(it, (t.dataList[index] as RallyAttentionV2WidgetCardEntity).data.group?.uri)
                                }

                                items.clear()

                                t.getWorksList()?.map { item ->
                                    var groupName =
                                        (t.dataList[index] as RallyAttentionV2WidgetCardEntity).data.group?.name ?: ""
                                    // apply changes each work in place and returns it, so map
                                    // yields the same objects, now tagged with the group name.
                                    item.apply {
                                        extraTrackingData = mapOf(
                                            "group" to groupName
                                        )
                                    }
                                }?.let {
                                    // The whole works list goes into a single wrapper item,
                                    // passing 3 and enableBookType as given.
                                    items.add(GeneralHorizonScrollListEntityWrapper(it, 3, enableBookType = true))
                                }

                                adapter.items = items
                                adapter.notifyDataSetChanged()
                                list.scrollToPosition(0)

                                Analysis.sendEventWithExtra("click_rally_chart_tag", null,
                                    mapOf("tag" to tag.name.toString()))
                            }

                            // The tag's position is known only after layout, so post waits for it.
                            // If it lies outside the visible part of the scroll view, the row
                            // scrolls so the tag starts at the left.
                            if (isChecked) {
                                post {
                                    val start = left
                                    val end = right
                                    // For example, with scrollX 0 and width 300, a tag spanning
                                    // 350 to 420 ends past 300, so the row scrolls to x 350.
                                    if (end > scrollView.scrollX + scrollView.width || start < scrollView.scrollX) {
                                        scrollView.scrollTo(start, 0)
                                    }
                                }
                            }
                        }
                        // Tags are added in dataList order, so a child's position in the container
                        // can differ from its dataList index.
                        tagsContainer.addView(tagsView)
                    }
            }
            items.clear()

            // The initial fill uses the stored selection, so dataList[selectedTagIndex] must exist
            // and be a RallyAttentionV2WidgetCardEntity, otherwise the index or the cast throws.
            t.getWorksList()?.map { item ->

                var groupName = (t.dataList[t.selectedTagIndex] as RallyAttentionV2WidgetCardEntity).data.group?.name ?: ""
                item.apply {
                    extraTrackingData = mapOf(
                        "group" to groupName
                    )
                }
            }?.let {
                items.add(GeneralHorizonScrollListEntityWrapper(it, 3, enableBookType = true))
            }

            // The full rebind replaces whatever the inner list showed for this holder's previous
            // card.
            adapter.items = items
            adapter.notifyDataSetChanged()
        }
    }
}
