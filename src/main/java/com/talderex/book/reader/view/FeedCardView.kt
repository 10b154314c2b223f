/*
 * Builds a card listing chapter updates from subscribed feeds, driven entirely by bindData. Each
 * call either shows the empty hint and stops, or hides it, sets the unread flag and the unread
 * subtitle, and installs an adapter over the feed list. Each item click clears the flag, opens the
 * chapter reader for that item's works and chapter, then marks the item read in feedRepo.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import com.talderex.book.reader.R
import com.talderex.book.reader.adapter.ViewBinderAdapter
import com.talderex.book.reader.entity.Feed
import com.talderex.book.reader.entity.Mine
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.load
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.ColumnChapterReaderFragment_
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.repo.feedRepo
import com.talderex.book.reader.view.item.FeedCardItemView

class FeedCardView : BaseCardItemView<Feed> {
    constructor(context: Context) : super(context) {
        title = str(R.string.title_feeds_chapter_updated)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        title = str(R.string.title_feeds_chapter_updated)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) :
            super(context, attrs, defStyle) {
        title = str(R.string.title_feeds_chapter_updated)
    }

    fun bindData(mine: Mine?) {
        // This branch leaves the subtitle, the unread flag and the adapter untouched, so they keep
        // their values from any earlier call.
        if (mine == null || mine.feed.isEmpty()) {
            emptyHint.visible()
            emptyHintText.text = "暂无订阅更新"
            return
        }

        emptyHint.gone()
        // The flag comes from feedRepo's own check, apart from the unread count used for the
        // subtitle.
        hasUnread = feedRepo.hasNewFeedSinceLastCheck()
        subtitle = "${mine.feedUnreadCount} 未读"

        setAdapter(ViewBinderAdapter(FeedCardItemView::class.java, mine.feed), { clickedItem ->
            hasUnread = false

            ColumnChapterReaderFragment_.builder()
                    .worksId(clickedItem.payload.worksId)
                    .chapterId(clickedItem.payload.chapterId)
                    .build()
                    .showAsActivity(this)

            // The item is marked read through load only after the reader has been launched.
            load({
                feedRepo.markAsRead(clickedItem.id)
            })
        })
    }
}
