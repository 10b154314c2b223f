package com.talderex.book.reader.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.talderex.book.reader.R
import com.talderex.book.reader.fragment.SignedInPages.findText
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.nextPage
import com.talderex.book.reader.fragment.SignedInPages.openLink
import com.talderex.book.reader.fragment.SignedInPages.signInAsReader
import com.talderex.book.reader.fragment.SignedInPages.tap
import com.talderex.book.reader.fragment.SignedInPages.views
import com.talderex.book.reader.network.client.JsonClient
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.view.MyReviewView
import com.talderex.book.reader.view.ReplyBottomView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The review detail page, opened from 我的书评: its header in rows, four of five stars, 回复 in the reply bar taking a tap, a reply sent, two overlapping counts of the replies under one title and 点赞. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReviewDetailPageTest {

    @Test
    fun headerInRowsWithFourStarsAndReplyTakesATap() {
        val page = openMyReview()
        val text = { findText(page, "A long night, well told.")?.takeIf { it.isShown } }
        assertTrue(idleUntil { text() != null && findText(page, "Reader")?.isShown == true })
        val root = page.window.decorView
        val (avatar, name, stars) = listOf(R.id.avatar, R.id.user_name, R.id.rating_bar).map { id -> views(root).first { it.id == id } }
        // avatar beside the name, the stars under the name, the text under them all
        assertTrue(rect(avatar).right <= rect(name).left && rect(name).top < rect(avatar).bottom)
        assertTrue(rect(stars).top >= rect(name).bottom && rect(text()!!).top >= maxOf(rect(avatar).bottom, rect(stars).bottom))
        // five small stars, the fourth filled and the fifth not
        stars as RatingBar
        assertEquals(4f, stars.rating)
        assertTrue(stars.width < root.width / 3)
        val drawn = Bitmap.createBitmap(stars.width, stars.height, Bitmap.Config.ARGB_8888).also { stars.draw(Canvas(it)) }
        val star = { i: Int -> drawn.getPixel(stars.paddingLeft + (stars.width - stars.paddingLeft - stars.paddingRight) * (2 * i + 1) / 10, stars.height / 2) }
        assertEquals(star(0), star(3))
        assertNotEquals(star(3), star(4))

        val bar = views(root).filterIsInstance<ReplyBottomView>().single()
        val reply = findText(bar, "回复")!!
        val like = findText(bar, "点赞")!!
        assertTrue(reply.isShown && reply.height > 0 && like.isShown && like.height > 0)
        assertFalse(Rect.intersects(rect(reply), rect(like)))
        assertTrue(tap(reply))
        assertTrue(idleUntil { page.supportFragmentManager.fragments.any { it is ReviewReplyDialogFragment } })
    }

    /** A reply sent from the bar's 回复 shows on the page at once, with its words, and the review counts it. */
    @Test
    fun replySentShowsAtOnceWithItsWordsAndCount() {
        val page = openMyReview()
        assertTrue(idleUntil { findText(page, "0 回复")?.isShown == true })
        tap(findText(views(page.window.decorView).filterIsInstance<ReplyBottomView>().single(), "回复")!!)
        val editor = { page.supportFragmentManager.fragments.filterIsInstance<ReviewReplyDialogFragment>().firstOrNull { it.editBottomView != null } }
        assertTrue(idleUntil { editor() != null })
        val e = editor()!!
        e.setInput("Every word of it.")
        assertTrue(idleUntil { e.editBottomView!!.button.isEnabled && tap(e.editBottomView!!.button) })
        assertTrue(idleUntil { !e.isAdded })
        assertTrue(idleUntil { findText(page, "Every word of it.")?.isShown == true && findText(page, "1 回复") != null && findText(page, "Empty comment") == null })
    }

    /** A new reply starts two counts of the replies (its own and the reload's); however they overlap, one 回复 (N) title shows. */
    @Test
    fun overlappingReplyCountsShowOneTitle() {
        val page = openMyReview()
        val detail = page.supportFragmentManager.fragments.filterIsInstance<ReviewDetailFragment>().single()
        assertTrue(idleUntil { findText(page, "0 回复")?.isShown == true })
        JsonClient("reviews/${detail.requireArguments().getInt(ReviewDetailFragment.KEY_RATING_ID)}/comments").post(RequestParam.json().append("text", "Every word of it."))
        detail.refreshCommentCount()
        detail.refreshCommentCount()
        // both counts are back before the main thread takes either
        Thread.sleep(2000)
        val titles = { views(page.window.decorView).filterIsInstance<TextView>().count { it.isShown && it.text.toString() == "回复 (1)" } }
        assertTrue(idleUntil { titles() > 0 })
        assertEquals(1, titles())
    }

    /** 点赞 on the bar turns it to 已赞, checked. */
    @Test
    fun likeTurnsTheBarToLiked() {
        val page = openMyReview()
        val bar = views(page.window.decorView).filterIsInstance<ReplyBottomView>().single()
        tap(findText(bar, "点赞")!!)
        assertTrue(idleUntil { bar.binding.likeCtv.text == "已赞" && bar.binding.likeCtv.isChecked })
    }

    /** The user's review of 201 (4 stars), opened from 我的书评 on 201's reviews page. */
    private fun openMyReview(): FragmentActivity {
        signInAsReader()
        JsonClient("works/201/reviews").post(RequestParam.json().append("rating", 4).append("text", "A long night, well told."))
        val reviews = openLink("ark://p/works/201/comments")
        val mine = { views(reviews.window.decorView).filterIsInstance<MyReviewView>().singleOrNull { it.isShown } }
        assertTrue(idleUntil { mine()?.let { findText(it, "我的书评") } != null })
        tap(mine()!!)
        assertTrue(idleUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
        return nextPage()
    }

    private fun rect(v: View) = IntArray(2).also(v::getLocationInWindow).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
}
