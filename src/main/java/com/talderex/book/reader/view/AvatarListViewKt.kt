/*
 * Exposes the avatar list to data-binding layouts through the urlsForAvatarList attribute.
 */
@file:JvmName("AvatarListViewKt")

package com.talderex.book.reader.view

import androidx.databinding.BindingAdapter

@BindingAdapter("urlsForAvatarList")
fun bindAvatar(view: AvatarListView, urls: List<String>?) {
    view.dataList = urls
}
