/*
 * Lets data-binding layouts bind a boolean "checked" attribute onto Button's checked state.
 */
@file:JvmName("ButtonKt")

package com.talderex.book.reader.widget

import androidx.databinding.BindingAdapter

@BindingAdapter("checked")
fun bindChecked(view: Button, checked: Boolean) {
    view.isChecked = checked
}
