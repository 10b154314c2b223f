/*
 * Shows a chapter-type label string as a plain text row in a table of contents list. The TextView
 * is built in code and styled once in onCreateViewHolder: size 14, a themed gray, full width,
 * 35.dp high, 15.dp left padding and vertically centered. bindType then only replaces the text.
 */
package com.talderex.book.reader.viewbinder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.widget.TextView
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.textColor

class TocChapterTypeViewBinder : ItemViewBinder<String, TocChapterTypeViewBinder.TocChapterTypeViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TocChapterTypeViewHolder {
        val view = TextView(parent.context).apply {
            setTextSize(14.0f)
            // The color is resolved from the parent's theme attribute when the holder is created.
            // bindType never resets it, so existing holders keep the color they were created with.
            textColor = parent.getThemedColor(R.attr.gray_a6a6a6)
            params {
                widthMatchParent()
                height(35.dp)
            }
            leftPadding = 15.dp
            gravity = Gravity.CENTER_VERTICAL
        }
        return TocChapterTypeViewHolder(view)
    }

    override fun onBindViewHolder(holder: TocChapterTypeViewHolder, item: String) {
        holder.bindType(item)
    }

    inner class TocChapterTypeViewHolder(val view: TextView) : RecyclerView.ViewHolder(view) {
        fun bindType(t: String) {
            view.text = t
        }
    }
}
