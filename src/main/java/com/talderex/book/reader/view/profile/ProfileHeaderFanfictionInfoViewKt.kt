/*
 * Data-binding adapters for fanfiction badge attributes on a ViewGroup: fanfiction_badges trims
 * the group to its first child and hides it, while fanfiction_badges2 rebuilds it with one image
 * per badge and shows it.
 */
@file:JvmName("ProfileHeaderFanfictionInfoViewKt")

package com.talderex.book.reader.view.profile

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.util.ImageLoaderUtils

@BindingAdapter("fanfiction_badges")
fun setFanfictionBadges(view: ViewGroup, badges: List<BaseWorks.Fanfiction.Badge>?) {
    // Keep only the first child and hide the container
    view.removeViews(1, view.childCount - 1)

    view.showIf(false)
}

@BindingAdapter("fanfiction_badges2")
fun setFanfictionBadges2(view: ViewGroup, badges: List<BaseWorks.Fanfiction.Badge>?) {
    view.removeAllViews()

    view.showIf(true)

    // A null list leaves the group empty but visible; each icon is sized 24dp square through
    // LinearLayout params.
    badges?.forEach {
        view.addView(ImageView(view.context).apply {
            ImageLoaderUtils.displayImage(it.url, this)
            layoutParams = LinearLayout.LayoutParams(24.dp, 24.dp)
        })
    }
}
