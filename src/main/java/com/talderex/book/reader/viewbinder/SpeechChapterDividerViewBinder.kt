/*
 * Shows a ChapterDivider as a header row in the speech list. Each holder inflates its binding
 * once, and each bind writes only the title. Through Dividerable, the holder reports that no
 * divider should be drawn for it.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewSpeechChapterDividerBinding
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.viewmodel.agentcenter.ChapterDivider
import com.drakeet.multitype.ItemViewBinder

class SpeechChapterDividerViewBinder : ItemViewBinder<ChapterDivider, SpeechChapterDividerViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's params be resolved.
        val viewBinder = ViewSpeechChapterDividerBinding.inflate(inflater, parent, false)
        return ViewHolder(viewBinder)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ChapterDivider) {
        holder.bind(item)
    }

    class ViewHolder(val viewBinder: ViewSpeechChapterDividerBinding) :
        RecyclerView.ViewHolder(viewBinder.root), Dividerable {

        fun bind(item: ChapterDivider) {
            viewBinder.draftItemTitle.text = item.title
        }

        /**
         * Returns false for every chapter divider, whatever its title.
         */
        override fun shouldAddDivider(): Boolean = false
    }
}
