/*
 * Shows plain strings as one-line, bold, section-style title rows in a multitype list. The whole
 * look is fixed once when the holder's TextView is built in code, so binding only swaps the text.
 */
package com.talderex.book.reader.viewbinder

import android.graphics.Typeface
import android.text.TextUtils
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
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.lines
import org.jetbrains.anko.textColor

class UgcChapterTitleViewBinder : ItemViewBinder<String, UgcChapterTitleViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Each row matches the parent's width and is 43 dp high, with the text vertically centred,
        // padded 15 dp on both sides, and cut with an ellipsis after one line.
        val view = TextView(parent.context).apply {
            params {
                widthMatchParent()
                height(43.dp)
            }
            gravity = Gravity.CENTER_VERTICAL
            horizontalPadding = 15.dp
            textSize = 15f
            lines = 1
            ellipsize = TextUtils.TruncateAt.END
            // The colour is resolved from the parent's theme when the holder is created, so a
            // recycled row keeps the colour of the theme it was created under.
            textColor = parent.getThemedColor(R.attr.gray_black_333333)
            setTypeface(null, Typeface.BOLD)
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: String) {
        holder.bindData(item)
    }

    inner class ViewHolder(val view: TextView) : RecyclerView.ViewHolder(view) {

        /**
         * Only the text changes on rebind, because all styling was set in onCreateViewHolder.
         */
        fun bindData(title: String) {
            view.text = title
        }
    }
}
