@file:JvmName("EndlessRecyclerViewKt")

package com.talderex.book.reader.view

import androidx.databinding.BindingAdapter

/**
 * Lets layouts set enable_auto_load_more in a data binding expression, which is forwarded to
 * enableAutoLoadMore on the list.
 */
@BindingAdapter("enable_auto_load_more")
fun bindEnableAutoLoadMore(list: EndlessRecyclerView, enable: Boolean) {
    list.enableAutoLoadMore = enable
}
