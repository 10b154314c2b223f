/*
 * Data-binding adapters that pass the layout attributes followed, mutual_followed and
 * disable_follow into the FollowButton methods that restyle it.
 */
@file:JvmName("FollowButtonKt")

package com.talderex.book.reader.view

import androidx.databinding.BindingAdapter

@BindingAdapter("followed")
fun FollowButton.setTextColorRes(followed: Boolean) {
    this.update(followed)
}

@BindingAdapter("mutual_followed")
fun FollowButton.setMutualFollower(mutual_followed: Boolean) {
    this.is_mutual_followed = mutual_followed
}

@BindingAdapter("disable_follow")
fun FollowButton.disableFollow(disable: Boolean) {
    this.disableFollow(disable)
}
