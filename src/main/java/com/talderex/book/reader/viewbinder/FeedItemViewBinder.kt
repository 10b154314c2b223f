/*
 * Binds Feed items to FeedItemView rows in a MultiType list. Tapping a row marks an unread feed as
 * read, both locally and in feedRepo, then opens the chapter reader for the feed's works and
 * chapter ids.
 */
package com.talderex.book.reader.viewbinder

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.entity.Feed
import com.talderex.book.reader.extension.TAG
import com.talderex.book.reader.fragment.ColumnChapterReaderFragment_
import com.talderex.book.reader.repo.feedRepo
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.view.item.FeedItemView
import com.talderex.book.reader.view.item.FeedItemView_
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.doAsync

class FeedItemViewBinder : ItemViewBinder<Feed, FeedItemViewBinder.FeedItemViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FeedItemViewHolder {
        val itemView = FeedItemView_.build(parent.context)
        return FeedItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: FeedItemViewHolder, item: Feed) {
        holder.bindFeedData(item)
    }

    inner class FeedItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindFeedData(feed: Feed) {
            (itemView as FeedItemView).bindData(feed)

            itemView.setOnClickListener {
                if (!feed.hasRead) {
                    // The flag is set before the background call, so later taps on the same row
                    // skip the mark-as-read path even if the repository call has not finished.
                    feed.hasRead = true
                    (itemView as FeedItemView).updateReadStatus(feed)

                    // Errors from markAsRead are only logged; the local read flag stays true even
                    // if the call fails.
                    doAsync({
                        Logger.ec(this@FeedItemViewHolder.TAG, it)
                    }) {
                        feedRepo.markAsRead(feed.id)
                    }
                }
                // The reader opens on every tap, whether or not the feed was already read.
                ColumnChapterReaderFragment_.builder()
                        .worksId(feed.payload.worksId)
                        .chapterId(feed.payload.chapterId)
                        .build()
                        .showAsActivity(this@FeedItemViewHolder)
            }

        }
    }

}
