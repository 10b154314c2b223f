package com.talderex.book.reader.repo

import com.talderex.book.reader.app.App
import com.talderex.book.reader.data.useTestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Feeds of subscribed works from the server stand-in: listed, marked read, checked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class FeedRepoTest {
    @Test
    fun aNewChapterFeedIsNewUntilCheckedAndReadOnceMarked() {
        useTestServer()
        val feed = feedRepo.feedsChapterUpdatedLister().loadMore().single()
        assertEquals(2011, feed.payload.chapterId)
        assertTrue(feedRepo.hasNewFeedSinceLastCheck())
        feedRepo.updateFeedsLastCheckedTime()
        assertFalse(feedRepo.hasNewFeedSinceLastCheck())
        feedRepo.markAsRead(feed.id)
        assertTrue(feedRepo.feedsChapterUpdatedLister().loadMore().single().hasRead)
    }
}
