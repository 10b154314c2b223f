/*
 * Shows a store card of awards as a nested vertical list inside an outer multi-type list. The
 * outer binder inflates a RecyclerView for each card, and each holder gives it its own
 * MultiTypeAdapter for title rows, award rows and placeholders. On bind, the holder flattens the
 * card's data into an optional title followed by a capped run of awards. It marks the first
 * award's type so the linker picks the large or normal row layout. Award and title rows attach
 * tracking data and click handling, and the list's width depends on how many award cards the outer
 * adapter holds.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewRallyAwardListBinding
import com.talderex.book.reader.databinding.ViewRallyAwardListItem2Binding
import com.talderex.book.reader.databinding.ViewRallyAwardListItemBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.store.PlaceHolderWidgetEntity
import com.talderex.book.reader.entity.store.RallyAttentionV2WidgetCardEntity
import com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.manager.layout.VerticalLinearLayoutManager
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.horizontalPadding

/**
 * The holder is an inner class so bindData can read this binder's outer adapter for the width
 * rule.
 */
class RallyAwardListDataItemViewBinder : ItemViewBinder<RallyAwardListWidgetCardEntity, RallyAwardListDataItemViewBinder.RallyAttentionV2ListDataItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RallyAttentionV2ListDataItemViewHolder {
        val binding = ViewRallyAwardListBinding.inflate(inflater, parent, false)
        return RallyAttentionV2ListDataItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RallyAttentionV2ListDataItemViewHolder, item: RallyAwardListWidgetCardEntity) {
        holder.bindData(item)
    }

    inner class RallyAttentionV2ListDataItemViewHolder(val binding: ViewRallyAwardListBinding):RecyclerView.ViewHolder(binding.root){
        /**
         * Each holder owns one inner adapter, and its items are replaced as a whole on every bind.
         */
        private val mAdapter = MultiTypeAdapter()
        private val manager = VerticalLinearLayoutManager(binding.root.context)
        /**
         * Read once from the inflated layout params so a recycled holder that was stretched to
         * match parent can get its width back; it is null if the root had no params when inflated.
         */
        private val defaultWidth = binding.root.layoutParams?.width

        init {
            // Both award binders are registered for the same AwardItem class, so the linker
            // chooses per item: type Large goes to RallyItemViewBinder2 and any other type goes to
            // RallyItemViewBinder.
            mAdapter.register(RallyAwardListWidgetCardEntity.AwardItem::class)
                    .to(RallyItemViewBinder(), RallyItemViewBinder2())
                    .withKotlinClassLinker{index, item ->
                        if (item.type == RallyAwardListWidgetCardEntity.AwardItem.Type.Large) RallyItemViewBinder2::class
                        else RallyItemViewBinder::class
                    }
            mAdapter.register(RallyAwardListWidgetCardEntity.Title::class.java, TitleItemViewBinder())
            mAdapter.register(PlaceHolderWidgetEntity::class.java, PlaceHolderWidgetViewBinder())

            // The inflated root has to be a RecyclerView; otherwise this cast throws when the
            // holder is constructed.
            val listLp = binding.root as RecyclerView
            listLp.setItemViewCacheSize(20)
            listLp.adapter = mAdapter
            listLp.layoutManager = manager

        }

        /**
         * Builds the inner list with the title first when it is non-null, then the awards. For
         * example, type "all_first" with 5 awards gives the title plus awards 1 to 3, with the
         * first set to Large. Any other type with 6 awards gives the title plus awards 1 to 4,
         * with the first set to Normal. Empty awards give just the title, or an empty list.
         */
        fun bindData(rallyAttentionItem: RallyAwardListWidgetCardEntity) {
            binding.data = rallyAttentionItem.data
            val listItems = rallyAttentionItem.data.awards
            val itemList = mutableListOf<Any>()
            rallyAttentionItem.data.title?.run{
                itemList.add(this)
            }
            if(rallyAttentionItem.data.awards.isNotEmpty()){
                // Only the first award's type is set here, and the others keep whatever type they
                // already carry. iconSize is written on every award, including those cut off by
                // take. All of these writes change the card's own data objects.
                if(rallyAttentionItem.data.type == "all_first"){
                    //第一个item用大图
                    rallyAttentionItem.data.awards.first().type = RallyAwardListWidgetCardEntity.AwardItem.Type.Large //rallyItemViewBinder2
                    for(i in rallyAttentionItem.data.awards){
                        i.iconSize = RallyAwardListWidgetCardEntity.AwardItem.ICON_SIZE_LARGE
                    }
                    itemList.addAll(rallyAttentionItem.data.awards.take(3))
                }else{
                    rallyAttentionItem.data.awards.first().type = RallyAwardListWidgetCardEntity.AwardItem.Type.Normal //rallyItemViewBinder
                    for(i in rallyAttentionItem.data.awards){
                        i.iconSize = RallyAwardListWidgetCardEntity.AwardItem.ICON_SIZE_NORMAL
                    }
                    itemList.addAll(rallyAttentionItem.data.awards.take(4))
                }
            }
            // The list is swapped without diffing, so every inner row is rebound.
            mAdapter.items = itemList
            mAdapter.notifyDataSetChanged()
            // The outer adapter is checked for RallyAwardListWidgetCardEntity; when exactly one
            // such card is present, this list is stretched to full width, otherwise its inflated
            // width is restored.
            if (adapter.items.filterIsInstance<RallyAwardListWidgetCardEntity>().size == 1){
                binding.root.params{
                    widthMatchParent()
                }
            } else if (defaultWidth != null) {
                binding.root.params { width(defaultWidth) }
            }
            // Flushes the data binding now so the view shows this card at once instead of on a
            // later binding pass.
            binding.executePendingBindings()
        }
    }


    /**
     * Normal-size award row. bindData sets the award, its tracking data and the shared click
     * handler, then flushes the bindings.
     */
    inner class RallyItemViewBinder : ItemViewBinder<RallyAwardListWidgetCardEntity.AwardItem, RallyItemViewBinder.ViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            val binding = ViewRallyAwardListItemBinding.inflate(inflater, parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, item: RallyAwardListWidgetCardEntity.AwardItem) {
            holder.bindData(item)
        }

        inner class ViewHolder(val binding: ViewRallyAwardListItemBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bindData(award: RallyAwardListWidgetCardEntity.AwardItem) {
                binding.awardItem = award
                binding.root.setTrackDataAndView(award.trackingData)
                binding.clickedHandler = WorksClickedHandler
                binding.executePendingBindings()
            }
        }
    }

    /**
     * Large award row, picked by the linker for the first award of an "all_first" card. It binds
     * the same fields as RallyItemViewBinder into a different layout.
     */
    inner class RallyItemViewBinder2 :
        ItemViewBinder<RallyAwardListWidgetCardEntity.AwardItem, RallyItemViewBinder2.ViewHolder>() {

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            val binding = ViewRallyAwardListItem2Binding.inflate(inflater, parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, item: RallyAwardListWidgetCardEntity.AwardItem) {
            holder.bindData(item)
        }

        inner class ViewHolder(val binding: ViewRallyAwardListItem2Binding) : RecyclerView.ViewHolder (binding.root) {
            fun bindData(award: RallyAwardListWidgetCardEntity.AwardItem) {
                binding.awardItem = award
                binding.root.setTrackDataAndView(award.trackingData)
                binding.clickedHandler = WorksClickedHandler
                binding.executePendingBindings()
            }
        }
    }

    class TitleItemViewBinder : ItemViewBinder<RallyAwardListWidgetCardEntity.Title, TitleItemViewBinder.ViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            val itemView = inflater.inflate(R.layout.view_widget_list_icon_title, parent, false)
            // 7.5 is converted through getDp and then truncated by toInt, so any fractional pixel
            // is dropped.
            itemView.horizontalPadding = 7.5F.getDp().toInt()
            itemView.bottomPadding = 7.5F.getDp().toInt()
            return ViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: ViewHolder, item: RallyAwardListWidgetCardEntity.Title) {
            holder.bindData(item)
        }

        class ViewHolder(val root: View):  RecyclerView.ViewHolder(root){
            /**
             * Looked up as nullable; bindData skips all icon handling when the layout has no
             * title_icon view.
             */
            val image: ImageView? = root.findViewById(R.id.title_icon)
            val goMore: View? = root.findViewById(R.id.go_more)

            fun bindData(title: RallyAwardListWidgetCardEntity.Title){
                image?.let{
                    // Width and height come from the icon's size converted with getDp. A missing
                    // icon, size or dimension collapses the view to 0 in that direction.
                    image.layoutParams.width = title.icon?.size?.width?.getDp() ?: 0
                    image.layoutParams.height = title.icon?.size?.height?.getDp() ?: 0
                    image.requestLayout()
                    ImageLoaderUtils.displayImage(title.icon?.url, image)
                }
                // The tracking, background and click listener are set on the item view itself.
                root.run{
                    setTrackDataAndView(title.trackingData)
                    background = Res.getColorDrawable(R.color.transparent)
                    // Each bind installs a new listener, which replaces the one left on a recycled
                    // view. The link's uri is read when the click happens, so a title without a
                    // link passes null to the opener.
                    setOnClickListener {
                        PageOpenHelper.from(this).open(title.link?.uri)
                    }
                }
            }
        }
    }
    companion object{
        private const val MAX_LIST_ITEM = 4
    }
}
