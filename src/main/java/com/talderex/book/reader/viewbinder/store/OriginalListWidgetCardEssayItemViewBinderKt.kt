/*
 * Defines data-binding adapters for the layout attributes fav_count and essay_activity. The
 * JvmName keeps the generated class name fixed for generated binding code.
 */
@file:JvmName("OriginalListWidgetCardEssayItemViewBinderKt")

package com.talderex.book.reader.viewbinder.store

import androidx.databinding.BindingAdapter
import com.talderex.book.reader.entity.EssayCompetitionActivityEntity
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.view.EssayFavouriteCountView
import com.talderex.book.reader.view.WorksRoundTagView

@BindingAdapter("fav_count")
fun bindFavCountForView(view: EssayFavouriteCountView, count: Int) {
    view.bindLikeCount(count)
}
@BindingAdapter("essay_activity")
fun bindEssayActivity(view: WorksRoundTagView, data: EssayCompetitionActivityEntity?) {
    // A null activity hides the tag, and the tag is only bound when data is present.
    view.showIf(data != null)
    if (data != null) {
        view.bindEssayCompetitionActivity(data)
    }
}
