/*
 * Builds the heading row in code rather than from a layout: onCreateViewHolder makes a full-width
 * TextView with fixed padding, text size, bold paint and a themed colour, and onBindViewHolder
 * only puts the String item into it. The holder answers false to Dividerable, so headings opt out
 * of dividers.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.horizontalPaddingNormal
import com.talderex.book.reader.extension.setTextColorArray
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.dip

/**
 * The volume name heading the chapters of that volume in a table of contents.
 */
open class ChapterTitleViewBinder : ItemViewBinder<String, ChapterTitleViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = TextView(parent.context).apply {
            // The view is created apart from its parent, so RecyclerView.LayoutParams with
            // MATCH_PARENT are set here to make the heading span the list's width.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // 12dp above and 8dp below gives more space before a heading than between it and its
            // first row.
            setPadding(horizontalPaddingNormal, dip(12), horizontalPaddingNormal, dip(8))
            textSize = 14f
            paint.isFakeBoldText = true
            setTextColorArray(R.array.theme_gray_black_333333)
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: String) {
        holder.title.text = item
    }

    class ViewHolder(val title: TextView) : RecyclerView.ViewHolder(title), Dividerable {
        /** The divider goes under chapters, not under their heading. */
        override fun shouldAddDivider(): Boolean = false
    }
}
