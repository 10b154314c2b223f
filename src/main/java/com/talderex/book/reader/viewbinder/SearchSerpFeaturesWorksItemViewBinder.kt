/*
 * Shows a horizontal row of SearchSerpFeatureWorks. The bindDataList adapter sets up any
 * RecyclerView whose layout sets dataList: a horizontal layout manager, spacing worked out from
 * the page width, and a MultiTypeAdapter. That adapter maps each works to
 * SearchSerpFeaturesWorksItemViewBinder, which binds it into the works item layout.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.app.App
import com.talderex.book.reader.databinding.ViewSearchTagsWorksItemBinding
import com.talderex.book.reader.entity.search.SearchSerpFeatureWorks
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.utils.DividerWidthUtils
import com.talderex.book.reader.view.decoration.SpacesItemDecoration
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

/**
 * Runs every time the binding sets dataList, so each call replaces the spacing decoration on the same
 * RecyclerView.
 */
@BindingAdapter("dataList")
fun bindDataList(list: RecyclerView, dataList: MutableList<SearchSerpFeatureWorks>) {
    // The layout manager is also replaced on each call. It scrolls sideways and is not reversed.
    list.layoutManager = LinearLayoutManager(list.context, RecyclerView.HORIZONTAL, false)
    //左边5dp绿，65dp图，右边20dp灰块，5dp图，20dp绿
    val trueWidth = DividerWidthUtils(5, 65, 20, 5, 20)
    // The page width in px is turned into dp and passed to calDividerWidth. The result is cut down
    // to a whole dp, then turned back into px through the dp extension.
    val spasewWidth = Utils.px2dip(App.get().pageWidth).run { trueWidth.calDividerWidth(this) }.toInt().dp
    // Walks from the last index down, so removing one decoration does not shift the indexes still
    // to be checked.
    for (i in list.itemDecorationCount - 1 downTo 0) {
        if (list.getItemDecorationAt(i) is SpacesItemDecoration) list.removeItemDecorationAt(i)
    }
    list.addItemDecoration(SpacesItemDecoration(spasewWidth, 0, false))

    // Builds a new adapter on every call, which drops the previous adapter's view holders. Only
    // SearchSerpFeatureWorks items are registered.
    list.adapter = MultiTypeAdapter(dataList).apply {
        register(SearchSerpFeatureWorks::class.java, SearchSerpFeaturesWorksItemViewBinder())
    }
}

/**
 * One works of a search feature's horizontal row: the works item layout bound to the works.
 */
class SearchSerpFeaturesWorksItemViewBinder :
    ItemViewBinder<SearchSerpFeatureWorks, SearchSerpFeaturesWorksItemViewBinder.ViewHolder>() {
    class ViewHolder(val binding: ViewSearchTagsWorksItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(ViewSearchTagsWorksItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: SearchSerpFeatureWorks) {
        /**
         * Sets the works on the binding and applies it at once, before the recycled view is
         * measured.
         */
        holder.binding.works = item
        holder.binding.executePendingBindings()
    }
}
