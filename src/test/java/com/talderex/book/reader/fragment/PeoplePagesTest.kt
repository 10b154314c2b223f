package com.talderex.book.reader.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.fragment.SignedInPages.findText
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.nextPage
import com.talderex.book.reader.fragment.SignedInPages.openLink
import com.talderex.book.reader.fragment.SignedInPages.signInAsReader
import com.talderex.book.reader.fragment.SignedInPages.tap
import com.talderex.book.reader.fragment.SignedInPages.views
import com.talderex.book.reader.repo.BlackListRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.view.FollowButton
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A blacklist row's unblock reads its word and unblocks; the user's own home page loads; a person's Follow button shows its word on its ground. */
@RunWith(RobolectricTestRunner::class)
class PeoplePagesTest {

    @Test
    fun aBlacklistRowsUnblockReadsItsWordAndUnblocks() {
        signInAsReader()
        BlackListRepo.addToBlackList(1002)
        SettingFragment().showAsActivity(null as PageOpenHelper?)
        findText(nextPage(), "黑名单")!!.performClick()
        val blacklist = nextPage()
        assertTrue(idleUntil { findText(blacklist, "Lin")?.isShown == true })
        assertTrue(tap(findText(blacklist, "Remove from black list")!!))
        assertTrue(idleUntil { findText(blacklist, "Lin") == null && userRepo.blocklist().loadAll().isEmpty() })
    }

    @Test
    fun theUsersOwnHomePageShowsTheirName() {
        signInAsReader()
        val page = openLink("ark://p/people/1001")
        val shown = { views(page.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() } }
        assertTrue(shown().toString(), idleUntil { "Reader" in shown() })
        assertNull(findText(page, "General load failed"))
    }

    @Test
    fun aPersonsFollowButtonShowsItsWordOnItsGround() {
        signInAsReader()
        val page = openLink("ark://p/people/1002")
        val follow = { views(page.window.decorView).filterIsInstance<FollowButton>().firstOrNull { it.isShown && "Follow" in it.text.toString() } }
        assertTrue(idleUntil { follow() != null })
        val ground = (follow()!!.background as GradientDrawable).color!!.defaultColor
        assertTrue(Color.alpha(ground) == 255 && ColorUtils.compositeColors(follow()!!.currentTextColor, ground) != ground)
    }
}
