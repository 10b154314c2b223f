/*
 * Binding adapter that passes a nullable works list to the RecyclerView's MultiTypeAdapter.
 */
@file:JvmName("HotFandomCardViewBinderKt")

package com.talderex.book.reader.viewbinder.store

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.store.HotFandomWidgetCardEntity
import com.drakeet.multitype.MultiTypeAdapter

@BindingAdapter("hot_fandom_works_list")
fun bindHotFandomWorksList(list: RecyclerView, works: List<HotFandomWidgetCardEntity.Works>?) {
    val adapter = list.adapter as MultiTypeAdapter
    // Null works leaves the adapter's items unchanged.
    works?.let {
        adapter.items = it
        adapter.notifyDataSetChanged()
    }
}
