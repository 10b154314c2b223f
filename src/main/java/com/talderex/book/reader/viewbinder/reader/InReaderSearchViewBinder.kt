/*
 * Lists in-reader search hits, each showing its table-of-contents entry, page number and matched
 * content. Tapping a hit records its position as progress for its works and stores it as the
 * current search result. It then reopens the reader at that position and finally notifies the
 * owner through onClickCallback.
 */
package com.talderex.book.reader.viewbinder.reader

import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ReaderProxyActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.InReaderSearchResult
import com.talderex.book.reader.manager.ProgressManager
import com.talderex.book.reader.repo.ReaderSearchRepo
import com.drakeet.multitype.ItemViewBinder

class InReaderSearchViewBinder : ItemViewBinder<InReaderSearchResult, InReaderSearchViewBinder.InReaderSearchViewHolder>() {

    /**
     * Defaults to a no-op, so clicks work before the owner sets a handler; it is read at click
     * time, so replacing it also affects rows already bound.
     */
    var onClickCallback: (InReaderSearchResult) -> Unit = { }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): InReaderSearchViewHolder {
        val view = inflater.inflate(R.layout.view_in_reader_search_result, parent, false)
        return InReaderSearchViewHolder(view)
    }

    override fun onBindViewHolder(holder: InReaderSearchViewHolder, item: InReaderSearchResult) {
        holder.bindData(item)
    }

    inner class InReaderSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Found once when the holder is created and reused across every bind.
         */
        private val title: TextView = itemView.findViewById(R.id.title)
        private val pageNum: TextView = itemView.findViewById(R.id.page_num)
        private val content: TextView = itemView.findViewById(R.id.content)

        fun bindData(data: InReaderSearchResult) {
            title.text = data.toc
            pageNum.text = data.page.toString()

            content.text = data.content

            itemView.setOnClickListener {
                ProgressManager.ofWorks(data.worksId).pushProgress(data.position)
                ReaderSearchRepo.setCurrentResult(data)
                // CLEAR_TOP removes the activities above an existing reader instead of stacking a
                // second reader, and positionToShow tells the reader where to open.
                val intent = ReaderProxyActivity.intent(itemView.context).flags(FLAG_ACTIVITY_CLEAR_TOP).mBookId(data.worksId).positionToShow(data.position).get()
                PageOpenHelper.from(itemView).open(intent)
                // Runs after the reader is opened, so the owner reacts to a navigation that has
                // already started.
                onClickCallback.invoke(data)
            }
        }

    }
}
