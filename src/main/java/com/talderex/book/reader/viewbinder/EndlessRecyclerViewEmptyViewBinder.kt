/*
 * Shows a centered text hint when an endless list has no items. The TextView is built in code
 * rather than inflated. Each bind applies the hint's text, top padding, text size and themed color
 * from an EmptyHintEntity. The holder asks for no divider.
 */
package com.talderex.book.reader.viewbinder

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.AttrRes
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding

class EndlessRecyclerViewEmptyViewBinder : ItemViewBinder<EndlessRecyclerViewEmptyViewBinder.EmptyHintEntity, EndlessRecyclerViewEmptyViewBinder.ViewHolder>() {

    @SuppressLint("RtlHardcoded")
    override fun onBindViewHolder(holder: ViewHolder, item: EmptyHintEntity) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(TextView(parent.context))
    }

    inner class ViewHolder(val view: TextView) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view), Dividerable {

        /**
         * Every property is reapplied on each bind, so a recycled view never keeps the styling of
         * an earlier hint.
         */
        fun bindData(t: EmptyHintEntity) {

            // Full width plus horizontal centering places the text in the middle of the list.
            // Wrap-content height means the row is only as tall as its padding and text.
            view.params {
                widthMatchParent()
                heightWrapContent()
            }
            view.gravity = Gravity.CENTER_HORIZONTAL
            view.text = t.hint
            // textColor holds a theme attribute, not a color value, so it is resolved against the
            // view's theme here.
            view.textColor = view.getThemedColor(t.textColor)
            view.topPadding = t.topPadding
            view.textSize = t.textSize
        }


        override fun shouldAddDivider() = false
    }

    /**
     * The text color defaults to the gray_a6a6a6 theme attribute when a caller gives only the
     * hint, the padding and the size.
     */
    data class EmptyHintEntity(
        val hint: String,
        val topPadding: Int,
        val textSize: Float,
        @AttrRes val textColor: Int = R.attr.gray_a6a6a6
    )

}
