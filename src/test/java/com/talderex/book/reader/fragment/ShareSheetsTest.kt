/*
 * Drives two share sheets: one on a works profile, and one on the reader's text selection,
 * including after the activity is recreated. The selection helpers reader, controller,
 * openTrialSignedIn, longPress and shareAsImage are used unqualified and not imported, so they
 * come from ReaderSteps. Each test acts on the UI, waits with idleUntil for a fragment or dialog
 * to appear or go away, and then checks one of two things. Either it checks view geometry, or it
 * reads works/101/share back from the server through RestClient. The fragments helper flattens
 * nested fragment managers, so a sheet hosted in a child manager is still found.
 */
package com.talderex.book.reader.fragment

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.ShareTo
import com.talderex.book.reader.fragment.SignedInPages.at
import com.talderex.book.reader.fragment.SignedInPages.findText
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.openProfile
import com.talderex.book.reader.fragment.SignedInPages.signInAsReader
import com.talderex.book.reader.fragment.SignedInPages.tap
import com.talderex.book.reader.fragment.SignedInPages.views
import com.talderex.book.reader.fragment.share.ShareSnapShotFragment
import com.talderex.book.reader.fragment.share.ShareTargetSelectorFragment
import com.talderex.book.reader.network.client.RestClient
import org.json.JSONArray
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The works share sheet shows its works beside its cover and its bar's 分享, which posts the share; the share image sheet's cancel reads and closes it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareSheetsTest : ReaderSteps() {

    @Test
    fun worksShareSheetShowsTitleAndItsShareButtonPosts() {
        signInAsReader()
        val profile = openProfile("ark://p/works/101")
        // The toolbar's share action is used only once the profile's list has been inflated.
        assertTrue(idleUntil { profile.findViewById<RecyclerView>(R.id.list) != null })
        // Runs the share menu item as if it were chosen from the toolbar menu.
        profile.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_share, 0)
        // Returns null until exactly one edit dialog exists anywhere in the fragment tree, so the
        // wait also covers the sheet being added late.
        val editor = { fragments(profile.supportFragmentManager).filterIsInstance<BaseEditDialogFragment>().singleOrNull() }
        val sheet = { editor()?.dialog?.window?.decorView }
        assertTrue(idleUntil { sheet()?.let { findText(it, "The Lighthouse Keeper") }?.isShown == true })
        // each on the screen: the title and its author beside the cover, the bar's 分享到豆瓣广播 and 分享
        val (cover, title, author) = listOf(R.id.cover, R.id.title, R.id.sub_title).map { sheet()!!.findViewById<View>(it) }
        // Looked up by its exact text; single fails if any other text view in the sheet also reads
        // 分享.
        val share = views(sheet()!!).filterIsInstance<TextView>().single { it.text == "分享" }
        // All four views must be whole and sized inside the window, not just present in the
        // hierarchy.
        assertTrue(listOf(title, author, findText(sheet()!!, "分享到豆瓣广播")!!, share).all { onScreen(it) })
        // These checks require the title to start right of the cover, the author to sit under the
        // title, and the author to end no lower than the cover.
        assertTrue(at(cover).right <= at(title).left && at(title).bottom <= at(author).top && at(author).bottom <= at(cover).bottom)

        editor()!!.setInput("A lamp worth sharing")
        assertTrue(tap(share))
        // optJSONObject(0) is null on an empty share list, so this stays null until the server has
        // stored a share.
        val shared = { RestClient("works/101/share", JSONArray::class.java).get().optJSONObject(0)?.optString("text") }
        // Requires both that the typed text reached the server and that the editor dialog has left
        // the fragment tree.
        assertTrue(idleUntil { shared() == "A lamp worth sharing" && editor() == null })
    }

    @Test
    fun shareImageSheetsCancelReadsAndClosesIt() {
        openTrialSignedIn()
        // a long press on "lamp", then 分享 as an image
        shareAsImage()

        // Null while no snapshot sheet exists, so the same lambda serves the wait for it to open
        // and the wait for it to close.
        val sheet = { reader.supportFragmentManager.fragments.filterIsInstance<ShareSnapShotFragment<*, *>>().singleOrNull() }
        assertTrue(idleUntil { sheet()?.dialog?.window?.decorView?.findViewById<View>(R.id.btn_cancel)?.isShown == true })
        val cancel = sheet()!!.dialog!!.window!!.decorView.findViewById<TextView>(R.id.btn_cancel)
        // The cancel button must read 取消 and show whole before it is tapped.
        assertTrue(cancel.text == "取消" && onScreen(cancel))
        assertTrue(tap(cancel))
        assertTrue(idleUntil { sheet() == null })
    }

    /** The selection's share editor the system makes again (a rotation) still quotes the passage and shares it on its works. */
    @Test
    fun aPassageShareTheSystemMakesAgainKeepsItsWorksAndQuote() {
        openTrialSignedIn()
        longPress().shareBtn.performClick()
        assertTrue(idleUntil { reader.supportFragmentManager.fragments.any { it is ShareTargetSelectorFragment } })
        reader.supportFragmentManager.fragments.filterIsInstance<ShareTargetSelectorFragment>().single().onItemClick(ShareTo.DOUBAN)
        assertTrue(idleUntil { reader.supportFragmentManager.fragments.any { it is ShareRangeEditDialogFragment } })
        // Destroys and rebuilds the activity as a rotation would. The editor must restore its
        // works and quoted passage from saved state.
        controller.recreate()
        // Looked up again after recreation, because the fragment instance shown now is a new one.
        val editor = { reader.supportFragmentManager.fragments.filterIsInstance<ShareRangeEditDialogFragment>().singleOrNull() }
        assertTrue(idleUntil { editor()?.dialog?.window?.decorView?.let { findText(it, "lamp") }?.isShown == true })

        editor()!!.setInput("A lamp worth sharing")
        // Sends through the edit bar's handler directly rather than tapping its button.
        editor()!!.editBottomView!!.onClickSend()
        val shared = { RestClient("works/101/share", JSONArray::class.java).get().optJSONObject(0) }
        // The stored share's quote field must be the selected word, proving the restored editor
        // kept its selection.
        assertTrue(idleUntil { shared()?.optString("quote") == "lamp" })
    }

    /**
     * Depth-first: each fragment is followed by everything in its child manager. For example, a
     * page fragment is listed before a dialog it hosts.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** [v] shows whole, with a height, inside its window. */
    private fun onScreen(v: View) = v.isShown && v.height > 0 && Rect().let { v.getGlobalVisibleRect(it) && it.height() == v.height && it.width() == v.width }
}
