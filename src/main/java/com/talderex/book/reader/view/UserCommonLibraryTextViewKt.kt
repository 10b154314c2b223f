/*
 * Data-binding adapter for common_library: shows the view only for a positive total, then hands it
 * the data.
 */
@file:JvmName("UserCommonLibraryTextViewKt")

package com.talderex.book.reader.view

import androidx.databinding.BindingAdapter
import com.talderex.book.reader.event.UserLibraryPreView
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.visible

@BindingAdapter("common_library")
fun setCommonLibraryList(
    view: UserCommonLibraryTextView,
    data: UserLibraryPreView.CommonLibrary?
) {
    if ((data?.total ?: 0) > 0) {
        view.visible()
    } else {
        view.gone()
    }
    // Posted to the view's message queue, so updateText runs after this call returns.
    view.post { view.data = data }
}
