/*
 * Exercises the feed repo and the feed page against the server that useTestServer sets up. The
 * first test lists chapter-updated feeds and expects exactly one, with chapter 2011. It then
 * checks that the new-feed flag is cleared by updateFeedsLastCheckedTime, and that a mark-as-read
 * shows on a fresh load. The second test opens FeedFragment as an activity and waits for a known
 * title. It then adds a feed on the server and posts a UserInfoUpdatedEvent, which must make the
 * open page show the new title.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.data.useTestServer
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.UserInfoUpdatedEvent
import com.talderex.book.reader.fragment.FeedFragment
import com.talderex.book.reader.fragment.SignedInPages.findText
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.nextPage
import com.talderex.book.reader.network.client.JsonClient
import com.talderex.book.reader.network.param.RequestParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Feeds of subscribed works from the server stand-in: listed, marked read, checked; the open feed page reloads on a user info update. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class FeedRepoTest {
    @Test
    fun aNewChapterFeedIsNewUntilCheckedAndReadOnceMarked() {
        useTestServer()
        // single fails unless the first page holds exactly one feed.
        val feed = feedRepo.feedsChapterUpdatedLister().loadMore().single()
        assertEquals(2011, feed.payload.chapterId)
        // Before any check time is stored the feed counts as new; after updateFeedsLastCheckedTime
        // it no longer does.
        assertTrue(feedRepo.hasNewFeedSinceLastCheck())
        feedRepo.updateFeedsLastCheckedTime()
        assertFalse(feedRepo.hasNewFeedSinceLastCheck())
        feedRepo.markAsRead(feed.id)
        // A new lister loads again, so the read mark must outlast the objects of the first list.
        assertTrue(feedRepo.feedsChapterUpdatedLister().loadMore().single().hasRead)
    }

    /** A user info update while the feed page is open reloads its list, so a feed the server has gained since shows. */
    @Test
    fun theOpenFeedPageReloadsOnAUserInfoUpdate() {
        useTestServer()
        // The null is cast so the call resolves to the PageOpenHelper overload.
        FeedFragment().showAsActivity(null as PageOpenHelper?)
        val page = nextPage()
        // The page must first show its existing feed, so the later title is known to come from a
        // reload.
        assertTrue(idleUntil { findText(page, "Night Train Stories")?.isShown == true })
        // Adds a chapter_updated feed for works 102, chapter 1021, on the server while the page is
        // already showing.
        JsonClient("feeds").post(RequestParam.json().append("type", "chapter_updated").append("title", "Gardens of Salt")
            .append("subtitle", "A new chapter: Salt").append("has_read", false).append("payload", mapOf("works_id" to 102, "chapter_id" to 1021)))
        // The event is what makes the page reload; the next wait needs the new title to appear on
        // the page.
        EventBusUtils.post(UserInfoUpdatedEvent())
        assertTrue(idleUntil { findText(page, "Gardens of Salt")?.isShown == true })
    }
}
