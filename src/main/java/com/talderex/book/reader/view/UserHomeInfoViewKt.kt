/*
 * A data-binding adapter for `library_list` that replaces a shelf list's items.
 */
@file:JvmName("UserHomeInfoViewKt")

package com.talderex.book.reader.view

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.event.UserLibraryPreView
import com.drakeet.multitype.MultiTypeAdapter

@BindingAdapter("library_list")
fun setCommonLibraryList(shelfList: RecyclerView, library_works: List<UserLibraryPreView.Works>?) {
    // A null list keeps the current items; the adapter must be a `MultiTypeAdapter`, or the cast
    // throws.
    if (library_works == null) return
    (shelfList.adapter as MultiTypeAdapter).also {
        it.items = library_works
        it.notifyDataSetChanged()
    }
}
