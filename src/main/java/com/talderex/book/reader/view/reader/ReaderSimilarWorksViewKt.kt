/*
 * Lets layouts bind worksId onto ReaderSimilarWorksView, which starts its similar-works load.
 */
@file:JvmName("ReaderSimilarWorksViewKt")

package com.talderex.book.reader.view.reader

import androidx.databinding.BindingAdapter

@BindingAdapter("worksId")
fun bindWorksIdForReaderSimilarWorksView(view: ReaderSimilarWorksView, worksId: Int) {
    view.worksId = worksId
}
