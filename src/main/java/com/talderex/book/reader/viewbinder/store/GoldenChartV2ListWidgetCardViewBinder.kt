/*
 * Renders a store card with a clickable title, a horizontally scrolling row of selectable tags,
 * and a horizontal list of works for the selected tag. onCreateViewHolder gives the inner list a
 * horizontal layout manager, and the ViewHolder's init wires the adapter, item spacing, padding
 * and scroll tracking once per holder. Each bind rebuilds the tag row from the entity and fills
 * the list from getWorksList. Tapping a tag updates the checked states, stores the chosen index
 * back on the entity, runs the tag's own onClick, reloads the list and logs an event. The holder's
 * items list is shared by the bind path and the tag click handler.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.databinding.CardHotTagsFastSellingBinding
import com.talderex.book.reader.delegate.WidgetItemTrackingDelegate
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.entity.store.HotTagsFastSellingWidgetCardEntity
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.extension.px
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.utils.DividerWidthUtils
import com.talderex.book.reader.view.TagsView
import com.talderex.book.reader.view.decoration.SpacesItemDecoration
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding

class GoldenChartV2ListWidgetCardViewBinder :
    ItemViewBinder<HotTagsFastSellingWidgetCardEntity, GoldenChartV2ListWidgetCardViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = CardHotTagsFastSellingBinding.inflate(inflater, parent, false)
        // Items run left to right and are not reversed, so scrollToPosition(0) lands on the
        // leftmost work.
        binding.list.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HotTagsFastSellingWidgetCardEntity) {
        holder.bindHalfWidthListData(item)
    }

    inner class ViewHolder(val binding: CardHotTagsFastSellingBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder owns one tracking delegate, which is attached to the list once in init.
         */
        private val scrollStateDelegate = WidgetItemTrackingDelegate()
        var list: RecyclerView = binding.list

        /**
         * The first access is in init, so the adapter is in fact created while the holder is being
         * built.
         */
        private val adapter: MultiTypeAdapter by lazy {
            MultiTypeAdapter()
        }

        /**
         * Kotlin runs initializers and init blocks in declaration order, so this block must not
         * touch items, tagsContainer or scrollView, which are declared below it and are still
         * unset here.
         */
        init {
            list.adapter = adapter

            adapter.register(
                OriginalListWidgetCardEntity.OriginalListItem::class.java,
                OriginalListWidgetCardFastSellGoldenItemViewBinder()
            )

            // The gap is computed once per holder from the current page width converted to dip.
            // Every input is scaled by sizeRadio, and the result is truncated to an Int and
            // converted back through dp, so a later page width change does not affect holders that
            // already exist.
            val sizeRadio = WidgetRegisterDelegate.sizeRadio()
            val spaceGap = DividerWidthUtils(
                (Res.getDimensionPixelSize(R.dimen.original_list_widget_horizontal_spacing).px
                        + Res.getDimensionPixelSize(R.dimen.original_list_page_horizontal_spacing).px * 2)
                        * sizeRadio,
                64 * sizeRadio,
                0,
                5 * sizeRadio,
                24 * sizeRadio
            ).calDividerWidth(Utils.px2dip(App.get().pageWidth)).toInt().dp
            val spaceItemDecoration = SpacesItemDecoration(spaceGap, 0, false)

            // The guard keeps the list from getting a second spacing decoration.
            if (list.itemDecorationCount == 0) {
                list.addItemDecoration(spaceItemDecoration)
            }

            scrollStateDelegate.attach(list)
            // getDimensionPixelSize already returns pixels, so the padding is applied without any
            // dp conversion.
            list.leftPadding = Res.getDimensionPixelSize(R.dimen.original_list_widget_horizontal_spacing)
            list.rightPadding = Res.getDimensionPixelSize(R.dimen.original_list_widget_horizontal_spacing)
        }

        private val items: MutableList<Any> = mutableListOf()
        private val tagsContainer: LinearLayout = binding.tagsContainer
        private val scrollView: HorizontalScrollView = binding.scrollView

        /**
         * This runs on every bind, including binds of recycled holders, so it resets all tag views
         * and list data instead of adding to them.
         */
        fun bindHalfWidthListData(t: HotTagsFastSellingWidgetCardEntity) {
            binding.title.text = t.title?.data?.text
            binding.titleLink.update(t.title?.data?.link?.text)
            binding.titleLink.setOnClickListener {
                it?.openUrl(t.title?.data?.link?.uri)
            }
            binding.titleContainer.setOnClickListener {
                it?.openUrl(t.title?.data?.link?.uri)
            }
            // Without clearing, a recycled holder would show the previous card's tags followed by
            // the new ones.
            tagsContainer.removeAllViews()
            t.dataList.forEachIndexed { i, tagEntity ->
                val tagView = TagsView(binding.root.context).apply {
                    enableShadow = false
                }
                val tag = com.talderex.book.reader.entity.Tag().apply {
                    // When the id is null or not a number, the tag's position is used instead, so
                    // a third tag with id "abc" gets id 2.
                    id = tagEntity.data.tag.id?.toIntOrNull() ?: i
                    name = tagEntity.data.tag.name
                    uri = tagEntity.data.tag.uri
                    type = "gold_chart"
                }

                tagView.entity = tag
                tagView.enableCheck = true
                // Only the tag whose position equals selectedTagIndex starts checked. If the index
                // matches no position, no tag is checked.
                tagView.isChecked = t.selectedTagIndex == i
                // The handler unchecks every sibling whose entity id differs from the clicked tag.
                // It writes the position into selectedTagIndex, so the next bind of this entity
                // restores the same selection. The works list is re-read from getWorksList only
                // after the tag's onClick has run.
                tagView.onTagClick = { tag ->
                    for (index in 0 until tagsContainer.childCount) {
                        (tagsContainer.getChildAt(index) as? TagsView)?.let {
                            it.isChecked = tag.id == it.entity?.id
                        }
                    }

                    t.selectedTagIndex = i
                    tagEntity.data.tag.onClick.invoke(tagEntity.data.tag)

                    items.clear()
                    items.addAll(t.getWorksList())
                    adapter.items = items
                    adapter.notifyDataSetChanged()
                    list.scrollToPosition(0)

                    Analysis.sendEventWithExtra(
                        "click_hot_tags_fast_selling_tag",
                        null,
                        mapOf("tag" to "${tag.name}")
                    )

                    list.postDelayed({
                        // The 100 ms delay lets the list lay out the new items before the view
                        // tree is walked for tracking.
                        WidgetItemTrackingDelegate.traverseViewTree(list, list)
                    }, 100)
                }

                if (tagView.isChecked) {
                    // Posting waits until layout has given the tag its bounds. For example, with a
                    // tag spanning left 300 to right 380 and a scroll view whose right edge is
                    // 360, the row scrolls to x = 300.
                    tagView.post {
                        val viewLeft = tagView.left
                        val viewRight = tagView.right
                        val scrollViewRight = scrollView.right

                        if (viewRight > scrollViewRight) {
                            scrollView.scrollTo(viewLeft, 0)
                        }
                    }
                }

                tagsContainer.addView(tagView)
            }

            // This is the initial fill for the current selection. Unlike the click path, it does
            // not reset the scroll position to 0.
            items.clear()
            items.addAll(t.getWorksList())
            adapter.items = items
            adapter.notifyDataSetChanged()
        }
    }
}
