/*
 * Binds a review entry to a collapsible text that shows its emphasized title followed by its body
 * text. The holder casts the inflated layout's root to SimpleExpandTextView and sets the one-line
 * collapsed height and arrow look once in init, so bind only replaces the text.
 */
package com.talderex.book.reader.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.content.paragraph.Paragraph
import com.talderex.book.reader.util.RichText
import com.drakeet.multitype.ItemViewBinder

class ColumnRallyInfoReviewViewBinder :
    ItemViewBinder<ReviewItemEntity, ColumnRallyInfoReviewViewBinder.Holder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val view =
            inflater.inflate(R.layout.view_column_rally_info_item_review, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, item: ReviewItemEntity) {
        holder.bind(item)
    }

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        private val textView: SimpleExpandTextView

        init {
            // Throws ClassCastException unless the root of view_column_rally_info_item_review is a
            // SimpleExpandTextView.
            this.textView = view as SimpleExpandTextView
            this.textView.maxLines = 1
            this.textView.arrowOpenRes = R.drawable.v_arrow_down
            this.textView.arrowColor = R.color.blue_black
            this.textView.isTrimd = false
        }

        fun bind(item: ReviewItemEntity) {
            this.textView.text = RichText()
                .appendWithSpans(item.title, Paragraph.EmphasizeSpan())
                .append(item.text)
        }
    }
}
