/*
 * Data-binding adapter for the annotation_list attribute. It gives the RecyclerView a vertical
 * linear layout and a new MultiType adapter, which shows each HotAnnotation with expansion
 * enabled.
 */
@file:JvmName("HotAnnotationsViewBinderKt")

package com.talderex.book.reader.viewbinder.profile

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.HotAnnotation
import com.drakeet.multitype.MultiTypeAdapter

@BindingAdapter("annotation_list")
fun bindHotAnnotations(list: RecyclerView, items: List<HotAnnotation>) {
    list.layoutManager = LinearLayoutManager(list.context)
    list.adapter = MultiTypeAdapter(items).apply {
        register(HotAnnotation::class.java, HotAnnotationItemViewBinder(true))
    }
    list.adapter?.notifyDataSetChanged()
}
