/*
 * Lets data binding layouts set count on CommentVoteView; a null value is ignored.
 */
@file:JvmName("CommentVoteViewKt")

package com.talderex.book.reader.view

import androidx.databinding.BindingAdapter

@BindingAdapter("count")
fun bindAmount(view: CommentVoteView, count: Int?) {
    count?.let { view.count = it }
}
