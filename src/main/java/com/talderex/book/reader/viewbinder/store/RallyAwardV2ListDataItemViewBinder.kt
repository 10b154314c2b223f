/*
 * Renders one rally-award card as a vertical nested list: an optional title row followed by at
 * most three or four awards. onBindViewHolder passes the entity to bindData. bindData rewrites the
 * first award's type and every award's iconSize in place, based on data.type. The Kotlin class
 * linker then uses that type to pick one of two award binders. The card's width depends on how
 * many cards the parent adapter holds. Because the entity is mutated, later binds of the same
 * entity start from the values written here.
 */
package com.talderex.book.reader.viewbinder.store

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.app.App
import com.talderex.book.reader.databinding.ViewRallyAwardV2ListBinding
import com.talderex.book.reader.databinding.ViewRallyAwardV2ListItem2Binding
import com.talderex.book.reader.databinding.ViewRallyAwardV2ListItemBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.store.PlaceHolderWidgetEntity
import com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity
import com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity.AwardItem
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.manager.layout.VerticalLinearLayoutManager
import com.talderex.book.reader.view.decoration.SpacesItemDecoration
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

/**
 * Each instance is registered in a parent MultiTypeAdapter, and that adapter's item list also
 * drives the width calculation in bindData.
 */
@Keep
class RallyAwardV2ListDataItemViewBinder :
        ItemViewBinder<RallyAwardListWidgetCardEntity, RallyAwardV2ListDataItemViewBinder.RallyAwardV2ListDataItemViewHolder>() {

    /**
     * Creates one nested adapter and layout manager per card view and reuses them across binds, so
     * bindData only has to swap items and resize.
     */
    inner class RallyAwardV2ListDataItemViewHolder(val binding: ViewRallyAwardV2ListBinding)
        : RecyclerView.ViewHolder(binding.root) {
        private val mAdapter = MultiTypeAdapter()


        private val manager: VerticalLinearLayoutManager = VerticalLinearLayoutManager(itemView.getContext())

        init {
            // One-to-many registration: the linker chooses a binder per item from entity.type, so
            // bindData must set the types before it submits the items.
            mAdapter.register(RallyAwardListWidgetCardEntity.AwardItem::class)
                    .to(
                            RallyItemV2ViewBinder(),
                            RallyItemV2ViewBinder2()
                    )
                    .withKotlinClassLinker { _, entity ->
                        if (entity.type == RallyAwardListWidgetCardEntity.AwardItem.Type.Large) {
                            RallyItemV2ViewBinder2::class
                        } else {
                            RallyItemV2ViewBinder::class
                        }
                    }

            mAdapter.register(RallyAwardListWidgetCardEntity.Title::class.java, RallyAwardListDataItemViewBinder.TitleItemViewBinder())
            mAdapter.register(PlaceHolderWidgetEntity::class.java, PlaceHolderWidgetViewBinder())
            (binding.root as RecyclerView).let {
                // Keeps up to 20 off-screen rows bound, which is more than the title plus four
                // awards this list can hold.
                it.setItemViewCacheSize(20)
                it.adapter = mAdapter
                it.layoutManager = manager
                it.addItemDecoration(
                        SpacesItemDecoration(
                                16.dp,
                                1,
                                false
                        )
                )
            }

        }


        /**
         * Example: with type "all_first", a title and five awards, the rows are the title plus
         * three awards, and the first is Large. With any other type, the rows are the title plus
         * four awards, and the first is reset to Normal.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun bindData(t: RallyAwardListWidgetCardEntity) {
            binding.data = t.data
            t.data.awards
            val list = mutableListOf<Any>()
            // The title, when present, is added as the first row.
            t.data.title?.let { list.add(it) }
            if (t.data.awards.isNotEmpty()) {
                if (t.data.type == "all_first") {
                    // The first award is marked Large so that the linker renders it with
                    // RallyItemV2ViewBinder2; later awards keep whatever type they already carry.
                    t.data.awards.first().type = RallyAwardListWidgetCardEntity.AwardItem.Type.Large
                    // The icon size is written to every award, including those dropped by take(3)
                    // below.
                    t.data.awards.forEach {
                        it.iconSize = RallyAwardListWidgetCardEntity.AwardItem.ICON_SIZE_LARGE
                    }
                    list.addAll(t.data.awards.take(3))
                } else {
                    // Reset to Normal because a recycled entity may have been marked Large earlier;
                    // without this, the first row would keep the large layout.
                    t.data.awards.first().type = RallyAwardListWidgetCardEntity.AwardItem.Type.Normal
                    // Every award gets the normal icon size, including any beyond the four that
                    // are shown.
                    t.data.awards.forEach {
                        it.iconSize = RallyAwardListWidgetCardEntity.AwardItem.ICON_SIZE_NORMAL
                    }
                    list.addAll(t.data.awards.take(4))
                }

            }

            // The item list is replaced wholesale with no diff, so all rows are redrawn.
            mAdapter.items = list
            mAdapter.notifyDataSetChanged()
            val sizeRatio = WidgetRegisterDelegate.sizeRadio()
            // `adapter` is the outer binder's adapter, i.e. the parent list holding every card, so
            // this counts sibling cards, not awards.
            val cardItems = adapter.items.filterIsInstance<RallyAwardListWidgetCardEntity>()
            if (cardItems.size == 1) {
                // A lone card takes the full parent width.
                itemView.params {
                    widthMatchParent()
                }
            } else {

                // Share the screen width left after padding among the visible cards
                var showCardSize = 1
                if (DeviceHelper.isPad) {
                    showCardSize = 2
                }
                // Example: with a width of 1080 px, padding resolving to 210 px and a ratio of 1,
                // a phone card is 870 px wide. A pad subtracts the smaller padding and then halves
                // the result.
                val screenWidth = App.get().resources.displayMetrics.widthPixels
                val horizontalPadding = (if (DeviceHelper.isPad) 30 + 20 else 35 + 35).dp
                val showCardWidth = (screenWidth - horizontalPadding * sizeRatio) / showCardSize
                itemView.params {
                    width(showCardWidth)
                }
            }

            // Runs the pending data-binding expressions now, so the view is measured with this
            // card's values during the current bind rather than a later frame.
            binding.executePendingBindings()
        }

    }

    override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
    ): RallyAwardV2ListDataItemViewHolder {

        val binding = ViewRallyAwardV2ListBinding.inflate(inflater, parent, false)
        return RallyAwardV2ListDataItemViewHolder(binding)
    }

    override fun onBindViewHolder(
            holder: RallyAwardV2ListDataItemViewHolder,
            item: RallyAwardListWidgetCardEntity
    ) {
        holder.bindData(item)

    }

    /**
     * The default award row, used for any type other than Large. It binds the award, its tracking
     * data and the shared WorksClickedHandler.
     */
    inner class RallyItemV2ViewBinder :
            ItemViewBinder<RallyAwardListWidgetCardEntity.AwardItem, RallyItemV2ViewBinder.ViewHolder>() {

        inner class ViewHolder(val binding: ViewRallyAwardV2ListItemBinding) :
                RecyclerView.ViewHolder(binding.root) {
            fun bindData(award: AwardItem) {
                binding.awardItem = award
                binding.root.setTrackDataAndView(award.trackingData)
                binding.clickedHandler = WorksClickedHandler
                // Applies the bindings immediately so that a recycled row never shows the previous
                // award's values.
                binding.executePendingBindings()

            }


        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            return ViewHolder(
                    ViewRallyAwardV2ListItemBinding.inflate(inflater, parent, false)
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, item: AwardItem) {
            holder.bindData(item)
        }


    }
    /**
     * Same as RallyItemV2ViewBinder but inflates ViewRallyAwardV2ListItem2Binding. It is used for
     * awards the linker sees as Large.
     */
    inner class RallyItemV2ViewBinder2 :
            ItemViewBinder<RallyAwardListWidgetCardEntity.AwardItem, RallyItemV2ViewBinder2.ViewHolder>() {

        inner class ViewHolder(val binding: ViewRallyAwardV2ListItem2Binding) :
                RecyclerView.ViewHolder(binding.root) {
            fun bindData(award: AwardItem) {
                binding.awardItem = award
                binding.root.setTrackDataAndView(award.trackingData)
                binding.clickedHandler = WorksClickedHandler
                binding.executePendingBindings()

            }


        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            return ViewHolder(
                    ViewRallyAwardV2ListItem2Binding.inflate(inflater, parent, false)
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, item: AwardItem) {
            holder.bindData(item)
        }


    }


    companion object {
        private const val MAX_LIST_ITEM = 4
    }
}
