/*
 * Builds a fixed, data-free row for the nested bonus list: a 35dp tall, full-width FrameLayout
 * with a centered 15dp tinted plus icon, created in code without a layout file.
 * ReadingTimeBonusViewBinder registers it for ImageEntity and inserts it between rows of different
 * type.
 */
package com.talderex.book.reader.viewbinder.mine.readingtime

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.extension.themedTintColor
import com.talderex.book.reader.util.Utils
import com.drakeet.multitype.ItemViewBinder

class ImageItemViewBinder :
    ItemViewBinder<ImageEntity, ImageItemViewBinder.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val context = parent.context
        // 占满宽度的容器，加号图标居中显示
        val holdView = FrameLayout(context)
        holdView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2pixel(35f))
        val middleImageView = AppCompatImageView(context).apply {
            setImageResource(R.drawable.v_add)
            themedTintColor(R.attr.blue_black_3e4347)
            val imgParams = FrameLayout.LayoutParams(Utils.dp2pixel(15f), Utils.dp2pixel(15f)).apply {
                gravity = Gravity.CENTER
            }
            holdView.addView(this@apply, imgParams)
        }
        return Holder(holdView)
    }

    /**
     * ImageEntity has no fields and the row looks the same for every instance, so there is nothing
     * to update on bind.
     */
    override fun onBindViewHolder(holder: Holder, item: ImageEntity) {
        // do nothing
    }

    /**
     * holderView has no parent when it is built in onCreateViewHolder, so its rootView is the
     * FrameLayout itself; getItemView returns that same view.
     */
    inner class Holder(private val holderView: View) : RecyclerView.ViewHolder(holderView.rootView) {
        fun getItemView(): View = holderView
    }

}
