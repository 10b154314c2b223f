/*
 * Renders an interview card with an optional cover image, a title and body text, and opens the
 * card's uri through PageOpenHelper when tapped. The binder inflates card_interview_widget, and
 * the holder fills it from the entity's data field, looking up its views lazily on first use.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.store.InterviewWidgetCardEntity
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.util.ImageLoaderUtils
import com.drakeet.multitype.ItemViewBinder

class InterviewWidgetCardViewBinder : ItemViewBinder<InterviewWidgetCardEntity, InterviewWidgetCardViewBinder.InterviewWidgetCardViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): InterviewWidgetCardViewHolder {
        val view = inflater.inflate(R.layout.card_interview_widget, parent, false)
        return InterviewWidgetCardViewHolder(view)
    }

    override fun onBindViewHolder(holder: InterviewWidgetCardViewHolder, item: InterviewWidgetCardEntity) {
        holder.bindInterviewData(item)
    }

    inner class InterviewWidgetCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val interviewTitle: TextView by lazy {
            itemView.findViewById(R.id.interview_title)
        }
        private val interviewContent: TextView by lazy {
            itemView.findViewById(R.id.interview_content)
        }
        private val interviewCover: ImageView by lazy {
            itemView.findViewById(R.id.interview_cover)
        }

        fun bindInterviewData(t: InterviewWidgetCardEntity) {
            // Visibility is set on every bind, not only when the cover is missing, so a recycled
            // holder shows or hides the image for its current item; loading is skipped when the
            // cover is empty.
            interviewCover.showIf(t.data.cover.isNotEmpty())
            if (t.data.cover.isNotEmpty()) {
                ImageLoaderUtils.displayImage(t.data.cover, interviewCover)
            }
            interviewTitle.text = t.data.title
            interviewContent.text = t.data.text
            // The listener is replaced on each bind, so it always captures the current item's uri.
            itemView.setOnClickListener {
                PageOpenHelper.from(itemView).open(t.data.uri)
            }
        }
    }
}
