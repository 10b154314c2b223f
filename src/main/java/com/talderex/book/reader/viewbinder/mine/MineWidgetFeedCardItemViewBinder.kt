/*
 * Binds Feed entries into a multitype list as FeedCardItemView cards and handles taps on them.
 * Views are built in code through viewFactory with the app context rather than inflated from a
 * layout. On a tap, the card notifies the registered callback, opens the chapter reader for the
 * feed's works and chapter ids, and then marks the feed as read in the background.
 */
package com.talderex.book.reader.viewbinder.mine

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talderex.book.reader.constant.app
import com.talderex.book.reader.entity.Feed
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.fragment.ColumnChapterReaderFragment_
import com.talderex.book.reader.repo.feedRepo
import com.talderex.book.reader.view.item.FeedCardItemView

import me.drakeet.multitype.ItemViewBinder

import org.jetbrains.anko.doAsync

class MineWidgetFeedCardItemViewBinder :
        ItemViewBinder<Feed, MineWidgetFeedCardItemViewBinder.MineWidgetFeedCardViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MineWidgetFeedCardViewHolder {
        return MineWidgetFeedCardViewHolder(viewFactory(app) { FeedCardItemView(app) })
    }

    override fun onBindViewHolder(holder: MineWidgetFeedCardViewHolder, item: Feed) = holder.bindFeedData(item)

    /**
     * Stays null until registered, and while it is null the click handler skips the notification.
     */
    private var callback: FeedCardItemClickedCallback? = null
    /**
     * Returns the binder so the call can be chained. A later call replaces the earlier callback.
     */
    fun registerFeedItemClickedCallback(l: FeedCardItemClickedCallback): MineWidgetFeedCardItemViewBinder {
        callback = l
        return this
    }

    inner class MineWidgetFeedCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindFeedData(t: Feed) {
            (itemView as FeedCardItemView).bindData(t)

            itemView.setOnClickListener {
                this@MineWidgetFeedCardItemViewBinder.callback?.onFeedItemClicked()

                ColumnChapterReaderFragment_.builder()
                        .worksId(t.payload.worksId)
                        .chapterId(t.payload.chapterId)
                        .build()
                        .showAsActivity(itemView)

                // The repository write runs off the main thread, so the click handler returns
                // without waiting for it.
                doAsync {
                    feedRepo.markAsRead(t.id)
                }
            }
        }
    }

    interface FeedCardItemClickedCallback {
        fun onFeedItemClicked()
    }
}
