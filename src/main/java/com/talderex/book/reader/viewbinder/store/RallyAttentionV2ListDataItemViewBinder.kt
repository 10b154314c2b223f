/*
 * Renders one rally attention card as a nested two-column grid made of the card's title, its works
 * and any padding placeholders. The outer binder hands each card to its holder. The holder's
 * bindData scans every card in the outer adapter to find the longest works list, and pads shorter
 * cards with placeholders so each card's grid holds as many cells as the longest one. The inner
 * MultiTypeAdapter sends titles, works and placeholders to the three binders registered in the
 * holder's init. The grid's span lookup reads that same adapter's items to give titles a full row.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewRallyAttentionListBinding
import com.talderex.book.reader.databinding.ViewRallyAttentionV2ListItemBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.store.PlaceHolderWidgetEntity
import com.talderex.book.reader.entity.store.RallyAttentionV2WidgetCardEntity
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.layout.VerticalGridLayoutManager
import com.talderex.book.reader.util.ImageLoaderUtils
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class RallyAttentionV2ListDataItemViewBinder : ItemViewBinder<RallyAttentionV2WidgetCardEntity, RallyAttentionV2ListDataItemViewBinder.RallyAttentionV2ListDataItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RallyAttentionV2ListDataItemViewHolder {
        return RallyAttentionV2ListDataItemViewHolder(ViewRallyAttentionListBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RallyAttentionV2ListDataItemViewHolder, item: RallyAttentionV2WidgetCardEntity) {
        holder.bindData(item)
    }

    /**
     * Inner class so bindData can reach the outer binder's adapter and compare this card with its
     * siblings. The inflated root must be a RecyclerView, because init casts it.
     */
    inner class RallyAttentionV2ListDataItemViewHolder(val binding: ViewRallyAttentionListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val mAdapter = MultiTypeAdapter()
        /**
         * Width the root got from its layout params at inflation, kept so bindData can restore it
         * after a lone card widened the view; null when the root had no params.
         */
        private val defaultWidth = binding.root.layoutParams?.width

        private val manager =
            VerticalGridLayoutManager(binding.root.context, 2, GridLayoutManager.VERTICAL, false).apply {
                // Titles fill both columns and every other item fills one. A position past the
                // current items gets 1 instead of indexing out of range.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (mAdapter.items.size > position && mAdapter.items[position] is RallyAttentionV2WidgetCardEntity.Title) {
                            2
                        } else {
                            1
                        }
                    }

                }
            }

        init {
            mAdapter.register(RallyAttentionV2WidgetCardEntity.WorksListItem::class.java, RallyItemViewBinder())
            mAdapter.register(RallyAttentionV2WidgetCardEntity.Title::class.java, TitleItemViewBinder())
            mAdapter.register(PlaceHolderWidgetEntity::class.java, PlaceHolderWidgetViewBinder())
            (binding.root as RecyclerView).apply {
                // Keeps up to 20 offscreen inner views so scrolling back to them does not rebind.
                this.setItemViewCacheSize(20)
                adapter = mAdapter
                layoutManager = manager
            }

        }

        fun bindData(t: RallyAttentionV2WidgetCardEntity) {
            binding.data = t
            // adapter here is the outer binder's adapter, not mAdapter, so the scan covers every
            // card in the parent list.
            adapter.let {
                // Ends as the largest works_list size among the cards, with a null list counted as
                // 0; cards with 4 works, 2 works and no list give 4.
                var maxItem = 0
                it.items.filter {
                    it is RallyAttentionV2WidgetCardEntity
                }.forEach {
                    if ((it as RallyAttentionV2WidgetCardEntity).data.works_list?.size
                            ?: 0 > maxItem) {
                        maxItem = it.data.works_list?.size ?: 0
                    }

                }
                // When works_list is null, the grid still gets this card's title and padding, so a
                // recycled holder does not keep the grid items from its previous card.
                run {
                    val realItem = mutableListOf<Any>()
                    t.data.title?.let { realItem.add(it) }
                    t.data.works_list?.let {
                        if (it.isNotEmpty()) {
                            realItem.addAll(it)
                        }
                    }
                    // A card with 2 works beside one with 4 gets 2 placeholders built with 0 and
                    // 46 dp. Errors here are only logged, and the list is still set.
                    try {
                        if ((t.data.works_list?.size ?: 0) < maxItem) {
                            val differenceItem = maxItem - (t.data.works_list?.size ?: 0)
                            for (i in 0 until differenceItem) {
                                realItem.add(
                                    PlaceHolderWidgetEntity(
                                        0, 46.getDp()
                                    )
                                )
                            }
                        }
                    } catch (e: Throwable) {
                        Logger.e(e)
                    }


                    // The whole list is replaced and redrawn because a recycled holder may have
                    // shown a card of a different length.
                    mAdapter.items = realItem
                    mAdapter.notifyDataSetChanged()
                }
            }

            adapter.items.filter {
                it is RallyAttentionV2WidgetCardEntity
            }.let {
                // A lone card stretches to the full width. With several cards, the width set by
                // the layout is restored.
                if (it.size == 1) {
                    params(binding.root) {
                        widthMatchParent()
                    }
                } else if (defaultWidth != null) {
                    params(binding.root) { width(defaultWidth) }
                }
            }


            // Applies the data binding now, so the bound card shows in this frame rather than the
            // next.
            binding.executePendingBindings()
        }
    }

    /**
     * Binds one work cell; every cell gets the same WorksClickedHandler object.
     */
    class RallyItemViewBinder : ItemViewBinder<RallyAttentionV2WidgetCardEntity.WorksListItem, RallyItemViewBinder.ViewHolder>() {

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            return ViewHolder(ViewRallyAttentionV2ListItemBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, item: RallyAttentionV2WidgetCardEntity.WorksListItem) {
            holder.bindData(item)
        }

        class ViewHolder(val binding: ViewRallyAttentionV2ListItemBinding) : RecyclerView.ViewHolder(binding.root) {

            fun bindData(works: RallyAttentionV2WidgetCardEntity.WorksListItem) {
                binding.worksItem = works
                // Tracking data is set on each bind, so a recycled cell carries the current work's
                // data.
                binding.root.setTrackDataAndView(works.trackingData)
                binding.clickedHandler = WorksClickedHandler

                binding.executePendingBindings()
            }
        }
    }

    /**
     * Binds the card's title row, which the grid spans across both columns.
     */
    class TitleItemViewBinder : ItemViewBinder<RallyAttentionV2WidgetCardEntity.Title, TitleItemViewBinder.ViewHolder>() {

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            return ViewHolder(inflater.inflate(R.layout.view_widget_list_icon_title, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, item: RallyAttentionV2WidgetCardEntity.Title) {
            holder.bindData(item)
        }

        class ViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
            val image = root.findViewById<ImageView>(R.id.title_icon)
            val goMore = root.findViewById<View>(R.id.go_more)

            fun bindData(title: RallyAttentionV2WidgetCardEntity.Title) {
                // The icon is sized in dp from its declared width and height, falling back to 0
                // when either is missing, then loaded from its url. The block is skipped when the
                // layout has no title_icon view.
                image?.let { image ->
                    image.layoutParams.width = title.icon?.size?.width?.getDp() ?: 0
                    image.layoutParams.height = title.icon?.size?.height?.getDp() ?: 0
                    image.requestLayout()
                    ImageLoaderUtils.displayImage(title.icon?.url, image)
                }
                root.setTrackDataAndView(title.trackingData)
                // The whole row and go_more both open the title's link uri.
                root.setOnClickListener {
                    PageOpenHelper.from(this).open(title.link?.uri)
                }

                goMore?.let { goMore ->
                    goMore.enlargeTouchArea(10.getDp(), 10.getDp(), 10.getDp(), 10.getDp())
                    goMore.setOnClickListener {
                        PageOpenHelper.from(goMore).open(title.link?.uri)
                    }
                }
            }
        }
    }
}
