/*
 * Renders a fixed, bulleted reading-time instruction paragraph as a list row. ReadingTimeStatInfo
 * carries no data and only selects this binder. Every bind applies the same bullet, themed gray
 * color, zero first-line indent and string resource to the ParagraphView.
 */
package com.talderex.book.reader.viewbinder.mine.readingtime

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.ParagraphView
import com.drakeet.multitype.ItemViewBinder

class ReadingTimeStatBottomInfoViewBinder :
    ItemViewBinder<ReadingTimeStatBottomInfoViewBinder.ReadingTimeStatInfo, ReadingTimeStatBottomInfoViewBinder.ReadingTimeStatBottomInfoViewHolder>() {

    class ReadingTimeStatInfo

    inner class ReadingTimeStatBottomInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Looked up on the first bind and then reused for the rest of the holder's lifetime.
         */
        private val infoView: ParagraphView by lazy {
            view.findViewById(R.id.reading_time_instruction)
        }

        /**
         * The argument is ignored, so rebinding a recycled holder rewrites identical settings.
         */
        fun bindData(t: ReadingTimeStatInfo) {
            infoView.setShowBullet(true)
            // The color comes from a theme attribute resolved through the view on each bind, not
            // from a fixed color value.
            infoView.setTextColor(getThemedColor(infoView, R.attr.gray_a6a6a6))
            infoView.firstLineIndent = ParagraphView.Indent.NONE
            infoView.paragraphText = Res.getString(R.string.message_reading_time_instruction)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ReadingTimeStatBottomInfoViewHolder {
        val view = inflater.inflate(R.layout.view_reading_time_stat_instruction, parent, false)
        return ReadingTimeStatBottomInfoViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ReadingTimeStatBottomInfoViewHolder,
        item: ReadingTimeStatInfo,
    ) {
        holder.bindData(item)
    }
}
