/*
 * Binds a store card that shows a strip of selectable tabs above a horizontal nested list of
 * works. Each bind rebuilds the tab strip from dataList, checks the tab at selectedTagIndex, and
 * fills the holder's own MultiTypeAdapter with at most one GeneralHorizonScrollListEntityWrapper.
 * The selected index lives on the entity: a tab click writes it back, refills the list in place,
 * and repoints the title click handlers at that tab's group. The holder's items list and adapter
 * are shared by the bind path and every tab click.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.CardRallyChartV3Binding
import com.talderex.book.reader.delegate.WidgetItemTrackingDelegate
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.entity.store.GeneralHorizonScrollListEntityWrapper
import com.talderex.book.reader.entity.store.RallyAttentionV3WidgetCardEntity
import com.talderex.book.reader.entity.store.RallyChartV3WidgetCardEntity
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.helper.imageloader.ImageSize
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.view.TagsView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class RallyChartV3ListWidgetCardViewBinder :
    ItemViewBinder<RallyChartV3WidgetCardEntity, RallyChartV3ListWidgetCardViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = CardRallyChartV3Binding.inflate(inflater, parent, false)
        // The layout manager is set once per inflated view here, not on each bind.
        binding.list.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: RallyChartV3WidgetCardEntity) {
        // All bind work sits in the holder because it owns the nested adapter and its item buffer.
        holder.bindHalfWidthListData(item)
    }

    inner class ViewHolder(val binding: CardRallyChartV3Binding) :
        RecyclerView.ViewHolder(binding.root) {

        private val adapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }
        /**
         * Reused buffer that holds zero or one wrapper. It is cleared and refilled on each bind
         * and each tab click, and the same instance is handed to the adapter each time.
         */
        private val items = mutableListOf<Any>()
        private var list: RecyclerView
        private val tagsContainer: LinearLayout
        private val scrollView: HorizontalScrollView

        /**
         * Attached in init, so each RecyclerView is attached once per holder, not once per bind.
         */
        private val scrollStateDelegate = WidgetItemTrackingDelegate()

        init {
            list = binding.list
            tagsContainer = binding.tagsContainer
            scrollView = binding.scrollView

            list.adapter = adapter
            scrollStateDelegate.attach(list)
            // Only the wrapper type is registered because items never holds anything else.
            adapter.register(
                GeneralHorizonScrollListEntityWrapper::class.java,
                GeneralHorizonScrollListWidgetCardViewBinder()
            )
        }

        fun bindHalfWidthListData(t: RallyChartV3WidgetCardEntity) {
            binding.titleLink.update("更多")
            binding.titleLink.setOnClickListener {
                it?.let {
                    // getOrNull lets an out-of-range selected index fall back to the title's link
                    // instead of throwing. The same fallback applies when the group or its uri is
                    // null.
                    val entity = t.dataList.getOrNull(t.selectedTagIndex)
                    openUrl(it, entity?.data?.group?.uri ?: t.title?.data?.link?.uri)
                }
            }
            binding.titleContainer.setOnClickListener {
                it?.let {
                    val entity = t.dataList.getOrNull(t.selectedTagIndex)
                    openUrl(it, entity?.data?.group?.uri ?: t.title?.data?.link?.uri)
                }
            }
            ImageLoaderUtils.displayImage(t.title?.data?.icon, binding.bg, 0, 0, ImageSize.original)
            // Holders are reused, so without this, tags from a previously bound item would pile
            // up.
            tagsContainer.removeAllViews()
            t.dataList.forEachIndexed { index, entity ->
                val tagView = TagsView(binding.root.context)
                tagView.enableShadow = false
                tagView.enableCheck = true
                val tag = Tag()
                // In Kotlin a null text hashes to 0, and tabs with equal text get equal ids.
                tag.id = entity.data.group?.tab?.selected?.text.hashCode()
                tag.name = entity.data.group?.tab?.selected?.text
                tag.selectedBgColor = entity.data.group?.tab?.selected?.bgColor
                tag.selectedTextColor = entity.data.group?.tab?.selected?.textColor
                tag.unselectedBgColor = entity.data.group?.tab?.unselected?.bgColor
                tag.unselectedTextColor = entity.data.group?.tab?.unselected?.textColor
                tag.uri = entity.data.group?.uri
                tag.type = "custom_color"
                tagView.entity = tag
                tagView.isChecked = t.selectedTagIndex == index
                tagView.onTagClick = {
                    for (i in 0 until tagsContainer.childCount) {
                        val childAt = tagsContainer.getChildAt(i)
                        if (childAt is TagsView) {
                            // Check state is matched by id, not by index. With tabs "A", "B", "A",
                            // clicking the first one also checks the third.
                            childAt.isChecked = it.id == childAt.entity?.id
                        }
                    }
                    t.selectedTagIndex = index

                    // Replaces the handlers set at bind time. Those open the group of the stored
                    // selected tab, while these open the group of the tab just clicked.
                    binding.titleLink.setOnClickListener {
                        it?.let {
                            openUrl(it, t.dataList[index].data.group?.uri)
                        }
                    }
                    binding.titleContainer.setOnClickListener {
                        it?.let {
                            openUrl(it, t.dataList[index].data.group?.uri)
                        }
                    }

                    items.clear()
                    t.getWorksList()?.let { worksList ->
                        val list: List<RallyAttentionV3WidgetCardEntity.WorksListItem> =
                            worksList.map { worksItem ->
                                worksItem.extraTrackingData = mapOf("group" to (t.dataList[index].data.group?.name ?: ""))
                                worksItem
                            }
                        val wrapper =
                            GeneralHorizonScrollListEntityWrapper(list, 3, isRally = true)
                        items.add(wrapper)
                    }
                    adapter.items = items
                    adapter.notifyDataSetChanged()
                    list.scrollToPosition(0)
                    Analysis.sendEventWithExtra("click_rally_chart_tag", null, mapOf("tag" to it.name.toString()))
                }

                // Scroll the checked tag into view once it has been laid out
                if (tagView.isChecked) {
                    // Posted because left and right are still zero until the tag has been added
                    // and laid out. It scrolls only when the tag lies outside the visible part of
                    // the scroll view.
                    tagView.post {
                        val tagsViewLeft = tagView.left
                        val tagsViewRight = tagView.right
                        // This compares the tag's position inside the container with the scroll
                        // view's visible range.
                        if (tagsViewRight > scrollView.scrollX + scrollView.width || tagsViewLeft < scrollView.scrollX) {
                            // Aligns the tag's left edge with the viewport's left edge. For
                            // example, with scrollX 0, width 300 and a tag spanning 320–400, 400 >
                            // 300 triggers scrollTo(320).
                            scrollView.scrollTo(tagsViewLeft, 0)
                        }
                    }
                }
                // The posted check above runs only after this add and the following layout pass.
                tagsContainer.addView(tagView)
            }

            // This is the same fill as in the tab-click handler, but it uses the stored
            // selectedTagIndex and keeps the current scroll position.
            items.clear()
            t.getWorksList()?.let { worksList ->
                val list: List<RallyAttentionV3WidgetCardEntity.WorksListItem> =
                    worksList.map { worksItem ->
                        worksItem.extraTrackingData = mapOf("group" to (t.dataList[t.selectedTagIndex].data.group?.name ?: ""))
                        worksItem
                    }
                val wrapper =
                    GeneralHorizonScrollListEntityWrapper(list, 3, isRally = true)
                items.add(wrapper)
            }
            adapter.items = items
            // The whole content is replaced, so a full data-set change is signalled rather than
            // per-item updates.
            adapter.notifyDataSetChanged()
        }
    }
}
