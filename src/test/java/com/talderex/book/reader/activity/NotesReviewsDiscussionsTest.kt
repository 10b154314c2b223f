package com.talderex.book.reader.activity

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Bookmark
import com.talderex.book.reader.fragment.CommentEditDialogFragment
import com.talderex.book.reader.fragment.NoteEditDialogFragment
import com.talderex.book.reader.fragment.NoteReplyDialogFragment
import com.talderex.book.reader.fragment.ReaderSteps
import com.talderex.book.reader.fragment.SignedInPages.at
import com.talderex.book.reader.fragment.SignedInPages.findText
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.nextPage
import com.talderex.book.reader.fragment.SignedInPages.openLink
import com.talderex.book.reader.fragment.SignedInPages.signInAsReader
import com.talderex.book.reader.fragment.SignedInPages.started
import com.talderex.book.reader.fragment.SignedInPages.tap
import com.talderex.book.reader.fragment.SignedInPages.touch
import com.talderex.book.reader.fragment.SignedInPages.views
import com.talderex.book.reader.fragment.ugc.UgcBookmarkFragment
import com.talderex.book.reader.manager.BookmarkManager
import com.talderex.book.reader.network.client.JsonClient
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.view.MyReviewView
import com.talderex.book.reader.view.ParagraphView
import com.talderex.book.reader.view.bottom.ReviewListBottomView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/**
 * The reader's notes page and its bookmarks as the server keeps them, a review written from the reviews page, and a discussion row's 回复, each as laid out and tapped;
 * a note of the reader's timeline that the server keeps without a uuid opens the reader from its quote.
 */
@RunWith(RobolectricTestRunner::class)
class NotesReviewsDiscussionsTest : ReaderSteps() {

    /** A note written on "lamp" of 101 is listed on the panel's notes page under the count and 筛选, the filter panel closed. */
    @Test
    fun notesPageListsNotesUnderCountAndFilter() {
        openTrialSignedIn()
        longPress().addNewNoteBtn.performClick()
        assertTrue(idleUntil { reader.supportFragmentManager.fragments.any { it is NoteEditDialogFragment } })
        val editor = reader.supportFragmentManager.fragments.filterIsInstance<NoteEditDialogFragment>().single()
        editor.setInput("A light for the ships")
        editor.editBottomView!!.onClickSend()
        assertTrue(idleUntil { !editor.isAdded })

        touch(pages, pages.width / 2f, pages.height / 2f)
        assertTrue(idleUntil { reader.findViewById<View>(R.id.command_btn_notes)?.isShown == true })
        reader.findViewById<View>(R.id.command_btn_notes).performClick()
        val notes = nextPage()
        assertTrue(idleUntil { findText(notes, "A light for the ships")?.isShown == true && findText(notes, "共 1 条") != null })
        val root = notes.window.decorView
        val filter = views(root).first { it.id == R.id.filter_indicator }
        assertTrue(at(findText(notes, "A light for the ships")!!).top >= maxOf(at(findText(notes, "共 1 条")!!).bottom, at(filter).bottom))
        assertFalse(views(root).first { it.id == R.id.filter_panel }.isShown)
    }

    /**
     * 101's bookmark that the server gave an id and another device has deleted there since is gone from the notes page's
     * bookmarks once the page's sync has run; the one made here that the server has not got yet stays.
     */
    @Test
    fun aBookmarkDeletedOnTheServerLeavesTheNotesPageOnceSynced() {
        openTrialSignedIn()
        fun mark(page: Int, serverId: Int) = Bookmark().apply {
            uuid = UUID.randomUUID(); worksId = 101; this.serverId = serverId; position = reader.book!!.getPositionForPage(page)
        }.also(BookmarkManager.ofWorks(101)::addToCache)
        mark(1, 9001)
        val unsent = mark(2, 0)
        touch(pages, pages.width / 2f, pages.height / 2f)
        assertTrue(idleUntil { reader.findViewById<View>(R.id.command_btn_notes)?.isShown == true })
        reader.findViewById<View>(R.id.command_btn_notes).performClick()
        val notes = nextPage()
        fun listed() = notes.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<UgcBookmarkFragment>().single().items.filterIsInstance<Bookmark>().map { it.uuid }
        assertTrue(idleUntil { listed() == listOf(unsent.uuid) })
    }

    /** From 201's reviews page the user's own row opens the editor; 4 stars and a text posted are listed with the text, and the row shows 4 stars. */
    @Test
    fun reviewPostedFromReviewsPageIsListedWithTextAndStars() {
        signInAsReader()
        fun reviewsPage(): FragmentActivity {
            val page = openLink("ark://p/works/201/comments")
            assertTrue(idleUntil { views(page.window.decorView).any { it is MyReviewView && it.isShown } })
            assertTrue(views(page.window.decorView).filterIsInstance<TabLayout>().first().let { it.getTabAt(it.selectedTabPosition)!!.text.toString().equals("review", true) })
            return page
        }
        val page = reviewsPage()
        assertTrue(idleUntil { findText(page, "写书评")?.isShown == true })
        tap(findText(page, "写书评")!!)
        val editor = nextPage()
        val stars = views(editor.window.decorView).filterIsInstance<RatingBar>().single()
        // five stars, not a bar the width of the page
        assertTrue(stars.width < editor.window.decorView.width)
        touch(stars, stars.width * 0.7f, stars.height / 2f)
        assertEquals(4f, stars.rating)
        views(editor.window.decorView).filterIsInstance<EditText>().first().setText("A long night, well told.")
        views(editor.window.decorView).first { it.id == R.id.action_finish }.performClick()
        assertTrue(idleUntil { editor.isFinishing })

        val again = reviewsPage()
        assertTrue(idleUntil { views(again.window.decorView).any { it.id == R.id.comment_content && it.isShown && (it as TextView).text == "A long night, well told." } })
        val mine = views(again.window.decorView).filterIsInstance<MyReviewView>().single()
        assertTrue(idleUntil { findText(mine, "我的书评") != null })
        assertEquals(4f, mine.binding.ratingBar.rating)
        assertTrue(mine.binding.ratingBar.width < mine.width / 2)
        assertTrue(at(mine.binding.reason).top >= at(mine.binding.title).bottom)
    }

    /** The reviews bar of a fan-fiction works sets its label from the works it loads on the main thread, not the loading one. */
    @Test
    fun theReviewBarsLabelIsSetOnTheMainThreadOnceItsWorksLoads() {
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val bar = ReviewListBottomView(host).also { host.setContentView(it) }
        val onMainThread = mutableListOf<Boolean>()
        bar.findViewById<TextView>(R.id.essay_bottom_text).doAfterTextChanged { onMainThread += Looper.myLooper() == Looper.getMainLooper() }
        bar.worksId = 101
        assertTrue(idleUntil { onMainThread.isNotEmpty() })
        assertEquals(listOf(true), onMainThread)
    }

    /** A discussion row of 201's chapter shows its like count apart from 回复, which opens the reply's editor when tapped. */
    @Test
    fun discussionRowsLikeCountAndReplyStandApartAndReplyTakesATap() {
        signInAsReader()
        JsonClient("works/2011/discussions").post(RequestParam.json().append("text", "Who rides the last train?"))
        val page = openLink("ark://p/chapter/2011/discussion")
        assertTrue(idleUntil { findText(page, "Who rides the last train?")?.isShown == true && findText(page, "回复") != null })
        val like = views(page.window.decorView).first { it.id == R.id.comment_like && it.isShown }
        val reply = findText(page, "回复")!!
        assertFalse(Rect.intersects(at(like), at(reply)))
        tap(reply)
        assertTrue(idleUntil { page.supportFragmentManager.fragments.any { it is CommentEditDialogFragment } })
    }

    /**
     * 101's note, opened from the reader panel's reviews (Annotation tab): its header's 0 回复 and quoted text stand clear of
     * the 回复/点赞 bar at the list's end, and a first reply sent from the bar shows at once, with its words, above the bar, the header counting 1 回复.
     * The page's toolbar stands above the header, whose author name stands beside the avatar and the note's text under both; a reply's name stands beside its avatar, its text under them; the reply's 更多 reads its word beside its icon.
     */
    @Test
    fun aFirstReplyToANoteShowsAtOnceWithItsWordsAndCount() {
        openTrialSignedIn()
        touch(pages, pages.width / 2f, pages.height / 2f)
        assertTrue(idleUntil { reader.findViewById<View>(R.id.command_btn_reviews)?.isShown == true })
        reader.findViewById<View>(R.id.command_btn_reviews).performClick()
        val tabs = nextPage()
        val tabLayout = { views(tabs.window.decorView).filterIsInstance<TabLayout>().firstOrNull() }
        assertTrue(idleUntil { tabLayout()?.let { t -> (0 until t.tabCount).firstOrNull { t.getTabAt(it)!!.text == "Annotation" }?.let { t.getTabAt(it)!!.select() } } != null })
        assertTrue(idleUntil { findText(tabs, "Two blinks: a signal?")?.let { at(it).left in 0 until it.rootView.width && tap(it) } == true })
        val detail = nextPage()
        val bar = views(detail.window.decorView).first { it.id == R.id.title_reply }
        val list = views(detail.window.decorView).filterIsInstance<RecyclerView>().first { it.id == android.R.id.list }
        assertTrue(idleUntil { findText(detail, "0 回复")?.isShown == true && bar.isShown })
        val (avatar, name, note) = listOf(R.id.header_note_author_avatar, R.id.header_note_author, R.id.note).map { id -> views(detail.window.decorView).first { it.id == id } }
        assertTrue(idleUntil { (name as ParagraphView).paragraphText?.toString() == "Reader" && (note as ParagraphView).paragraphText?.toString() == "Two blinks: a signal?" })
        // once laid out
        assertTrue(idleUntil { at(name).left >= at(avatar).right && at(name).top < at(avatar).bottom && at(note).top >= maxOf(at(avatar).bottom, at(name).bottom) })
        // with the list at its top, the page's own toolbar stands above the header (its avatar looked up afresh), not over its avatar and name
        assertTrue(idleUntil { list.scrollToPosition(0); at((list.parent as View).findViewById(R.id.toolbar)).bottom <= at(views(list).first { it.id == R.id.header_note_author_avatar }).top })
        assertTrue(idleUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); at(findText(detail, "Far out, a ship blinked twice.")!!).bottom <= at(bar).top })

        tap(bar)
        val editor = { detail.supportFragmentManager.fragments.filterIsInstance<NoteReplyDialogFragment>().firstOrNull { it.editBottomView != null } }
        assertTrue(idleUntil { editor() != null })
        val e = editor()!!
        e.setInput("A ship, not a star.")
        assertTrue(idleUntil { e.editBottomView!!.button.isEnabled && tap(e.editBottomView!!.button) })
        assertTrue(idleUntil { !e.isAdded })
        assertTrue(idleUntil {
            findText(detail, "A ship, not a star.")?.let { it.isShown && at(it).bottom <= at(bar).top } == true && findText(detail, "1 回复") != null
        })
        val row = findText(detail, "A ship, not a star.")!!.parent as View
        val more = views(row).first { it.id == R.id.more_btn }
        val (replyAvatar, replyName) = listOf(R.id.avatar, R.id.user_name).map { id -> views(row).first { it.id == id } }
        assertTrue(at(replyName).left >= at(replyAvatar).right && at(replyName).top < at(replyAvatar).bottom && at(row.findViewById(R.id.comment_content)).top >= at(replyAvatar).bottom)
        assertTrue(findText(row, "更多")!!.let { it.isShown && at(it).left >= at(more).right && at(it).top < at(more).bottom && at(it).bottom > at(more).top })
    }

    /** A note of the reader's own timeline that the server keeps without a uuid: a click on its quote opens 101 in the reader, paged. */
    @Test
    fun aTimelineNoteWithoutUuidOpensTheReaderFromItsQuote() {
        signInAsReader()
        JsonClient("people/1001/ugc").post(RequestParam.json().append("type", "annotation").append("data", JSONObject()
            .put("works_id", 101).put("package_id", 1011).put("paragraph_id", 2).put("type", "N").put("note", "A second ship?")
            .put("content", "Far out, a ship blinked twice.").put("user", JSONObject().put("id", 1001).put("name", "Reader").put("avatar", ""))
            .put("create_time", "2026-12-05T21:00:00+00:00")))
        val home = openLink("ark://p/people/1001")
        val quote = { findText(home, "原文：Far out, a ship blinked twice.") }
        assertTrue(idleUntil { quote() != null })
        // the row lies below the page's header, off the screen: the quote is clicked rather than touched
        quote()!!.performClick()
        controller = started(ReaderProxyActivity::class.java).also { opened += it }
        assertTrue(idleUntil { reader.bookId == 101 && text(1).contains("Far out, a ship blinked twice.") })
    }
}
