/*
 * Binds a search tag row whose data-bound layout is driven by a search feature view model that
 * wraps the tag and its works. The dataList binding adapter below sets up a RecyclerView given a
 * works list. It lays the list out horizontally, recomputes item spacing from the page width,
 * swaps the spacing decoration and installs a fresh multitype adapter for the works.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.app.App
import com.talderex.book.reader.databinding.ViewSearchTagsBinding
import com.talderex.book.reader.entity.SearchTags
import com.talderex.book.reader.entity.search.TagWorksList
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.utils.DividerWidthUtils
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.view.decoration.SpacesItemDecoration
import com.talderex.book.reader.viewmodel.SearchSerpFeaturesTagsViewModel
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class WorksSearchTagsBinder : ItemViewBinder<SearchTags, WorksSearchTagsBinder.ViewHolder>() {
    /**
     * Opts the row out of dividers through Dividerable.
     */
    inner class ViewHolder(val binding: ViewSearchTagsBinding) : RecyclerView.ViewHolder(binding.root), Dividerable {
        fun bindData(t: SearchTags, payloads: List<Any>?) {
            // The layout binds the search feature form of the same tag and its works.
            binding.entity = SearchSerpFeaturesTagsViewModel(
                TagWorksList(t.id, t.name, t.uri, t.works_list?.map { it.toSerpFeatureWorks() })
            )
            // Evaluates the bindings right away, so the row has its contents before it is measured
            // rather than on the next frame.
            binding.executePendingBindings()
        }

        override fun shouldAddDivider(): Boolean {
            return false
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Inflated against the parent without attaching, so the row keeps its layout params, and
        // the RecyclerView attaches it.
        val tagsBinding = ViewSearchTagsBinding.inflate(inflater, parent, false)
        return ViewHolder(tagsBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, t: SearchTags) {
        holder.bindData(t, null)
    }

    /**
     * Partial updates rebind the whole row, just like a full bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, t: SearchTags, payloads: List<Any>) {
        holder.bindData(t, payloads)
    }
}


@BindingAdapter("dataList")
fun bindDataList(list: RecyclerView, dataList: List<SearchTags.Works>) {
    // The tag's works scroll sideways in a single row.
    list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
    // The page width is converted from px first, then passed with fixed arguments to
    // DividerWidthUtils. The result is truncated to an Int before the dp extension is applied.
    val decoration = DividerWidthUtils(
        5, 65, 20, 5, 20
    ).calDividerWidth(Utils.px2dip(App.get().pageWidth)).toInt().dp
    // Replace any spacing decoration from an earlier bind so reused lists keep one.
    for (i in list.itemDecorationCount - 1 downTo 0) {
        // Going from the last index down keeps the lower indices valid while removing: with two
        // decorations, index 1 goes first and index 0 stays correct.
        if (list.getItemDecorationAt(i) is SpacesItemDecoration) list.removeItemDecorationAt(i)
    }
    list.addItemDecoration(SpacesItemDecoration(decoration, 0, false))
    // Each bind gets a new adapter, so the works list is never shared with an adapter from an
    // earlier bind.
    list.adapter = MultiTypeAdapter(dataList).also {
        it.register(InnerItemViewBinder())
    }
}
