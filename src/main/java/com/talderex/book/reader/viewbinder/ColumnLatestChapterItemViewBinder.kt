/*
 * Shows a column's latest chapter as one data-bound row and opens the reader at that chapter on
 * tap. The chapter is handed to the layout binding, which fills the views. The click reads the
 * works and package ids straight from the wrapped table-of-contents item, so this binder needs no
 * works set on it, unlike the chapter list binder.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewProfileColumnLatestChapterBinding
import com.talderex.book.reader.delegate.ReaderOpenDelegate
import com.talderex.book.reader.location.TocItem
import com.drakeet.multitype.ItemViewBinder

class ColumnLatestChapterItemViewBinder : ItemViewBinder<ColumnLatestChapterItemViewBinder.LatestColumnChapter, ColumnLatestChapterItemViewBinder.ColumnLatestChapterItemViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ColumnLatestChapterItemViewBinder.ColumnLatestChapterItemViewHolder {
        val view: ViewProfileColumnLatestChapterBinding = ViewProfileColumnLatestChapterBinding.inflate(inflater, parent, false)
        return ColumnLatestChapterItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ColumnLatestChapterItemViewBinder.ColumnLatestChapterItemViewHolder, t: LatestColumnChapter) {
        holder.bindChapterData(t)
    }


    inner class ColumnLatestChapterItemViewHolder(itemView: ViewProfileColumnLatestChapterBinding) : RecyclerView.ViewHolder(itemView.root) {

        private val itemViewBinding: ViewProfileColumnLatestChapterBinding = itemView
        fun bindChapterData(t: LatestColumnChapter) {
            itemViewBinding.chapter = t
            itemViewBinding.root.setOnClickListener {
                val worksId = t.toc.worksId
                val packageId = t.toc.packageId

                ReaderOpenDelegate.openReader(
                    worksId,
                    null,
                    packageId,
                    PageOpenHelper.from(this)
                )
            }
            // Applies the new chapter at once, so a recycled row is not drawn with the previous
            // chapter's data until the next frame.
            itemViewBinding.executePendingBindings()

        }
    }


    /**
     * Wrapping the item gives this row a class of its own, so the type-keyed adapter can route it
     * here instead of to a binder registered for TocItem.
     */
    class LatestColumnChapter(val toc: TocItem)
}
