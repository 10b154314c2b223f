package com.talderex.book.reader.fragment

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.talderex.book.reader.R
import com.talderex.book.reader.event.DiscussionChangedEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.fragment.SignedInPages.findText
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.openLink
import com.talderex.book.reader.fragment.SignedInPages.signInAsReader
import com.talderex.book.reader.fragment.SignedInPages.tap
import com.talderex.book.reader.fragment.SignedInPages.views
import com.talderex.book.reader.network.client.JsonClient
import com.talderex.book.reader.network.param.RequestParam
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** On 201's chapter discussions: what the user posts, likes, deletes and replies shows on the open page. */
@RunWith(RobolectricTestRunner::class)
class DiscussionJobsTest {

    /** A discussion posted shows at once; a like tap raises its count, a second lowers it; one posted after shows too, and deleted, it goes. */
    @Test
    fun postedDiscussionShowsLikeTogglesCountAndDeletedGoes() {
        signInAsReader()
        val page = openLink("ark://p/chapter/2011/discussion")
        assertTrue(idleUntil { findText(page, "Essay discussion empty")?.isShown == true })
        post(page, "First ride")
        assertTrue(idleUntil { findText(page, "First ride")?.isShown == true && findText(page, "Essay discussion empty") == null })
        val like = { views(page.window.decorView).first { it.id == R.id.comment_like && it.isShown } as TextView }
        tap(like())
        assertTrue(idleUntil { like().text == "1" })
        tap(like())
        assertTrue(idleUntil { like().text == "0" })
        post(page, "Second ride")
        assertTrue(idleUntil { findText(page, "Second ride")?.isShown == true })
        tap(views(page.window.decorView).first { it.id == R.id.more_btn && it.isShown })
        fun press(word: String) = idleUntil { ShadowDialog.getShownDialogs().any { d -> d.isShowing && findText(d.window!!.decorView, word)?.let(::tap) == true } }
        assertTrue(press("Delete") && press("OK"))
        assertTrue(idleUntil { findText(page, "Second ride") == null && findText(page, "First ride")?.isShown == true })
    }

    /** A creation heard without its discussion (the event's data left out) adds no row: the empty list still says so. */
    @Test
    fun aCreationHeardWithoutItsDiscussionLeavesTheEmptyListSayingSo() {
        signInAsReader()
        val page = openLink("ark://p/chapter/2011/discussion")
        assertTrue(idleUntil { findText(page, "Essay discussion empty")?.isShown == true })
        EventBusUtils.post(DiscussionChangedEvent(2011, isCreated = true))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(findText(page, "Essay discussion empty")?.isShown == true)
    }

    /** 回复 on a discussion posts the reply to the discussion's chapter: it shows on the chapter's page, quoting the discussion. */
    @Test
    fun replyShowsUnderItsDiscussion() {
        signInAsReader()
        JsonClient("works/2011/discussions").post(RequestParam.json().append("text", "Who rides the last train?"))
        val page = openLink("ark://p/chapter/2011/discussion")
        assertTrue(idleUntil { findText(page, "回复")?.isShown == true })
        tap(findText(page, "回复")!!)
        send(page, "The night owls")
        val again = openLink("ark://p/chapter/2011/discussion")
        assertTrue(idleUntil { findText(again, "The night owls")?.isShown == true && findText(again, "：Who rides the last train?")?.isShown == true })
    }

    private fun post(page: FragmentActivity, text: String) {
        tap(findText(page, "Add discussion")!!)
        send(page, text)
    }

    /** Types [text] into the editor the tap opened and sends it. */
    private fun send(page: FragmentActivity, text: String) {
        val editor = { page.supportFragmentManager.fragments.filterIsInstance<CommentEditDialogFragment>().firstOrNull { it.editBottomView != null } }
        assertTrue(idleUntil { editor() != null })
        val e = editor()!!
        e.setInput(text)
        assertTrue(idleUntil { e.editBottomView!!.button.isEnabled && tap(e.editBottomView!!.button) })
        assertTrue(idleUntil { !e.isAdded })
    }
}
