/*
 * Binding adapter that sets the flower count to amount / 100; for example, 250 shows as 2.
 */
@file:JvmName("CommentFlowerViewKt")

package com.talderex.book.reader.view

import androidx.databinding.BindingAdapter

@BindingAdapter("amount")
fun bindAmount(view: CommentFlowerView, amount: Int) {
    view.amount = amount / 100
}
