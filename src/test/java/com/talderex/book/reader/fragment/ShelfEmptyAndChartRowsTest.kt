/*
 * Runs four shelf scenarios. Each test signs in as a reader and then either hosts
 * BookShelfFragment in a BaseActivity or opens an app link. Server state is prepared through
 * ShelfManager on a joined background thread or through a RestClient put. Each test waits with
 * idleUntil before asserting on views or on data read back from the server. Two private helpers do
 * the shared UI work. removeFirstRow opens the first shown row's more sheet and picks 移出. tap
 * searches the activity window, then any dialog windows, for a shown text and clicks its nearest
 * clickable ancestor.
 */
package com.talderex.book.reader.fragment

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.host.idleUntil
import com.talderex.book.reader.host.texts
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.network.client.RestClient
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.view.BookShelfMoreItemView
import com.talderex.book.reader.viewbinder.bookshelf.ShelfOptionBottomSheetFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * In a shelf group, a row's 移出 offers its options each with its word, and 移出分组 takes the works out of the group;
 * the shelf emptied shows its jump to the store as a button with its word; the Serials card's chart shows its title on
 * its own toolbar and each row's rank as a badge on the cover; the shelf's words-sales chart card with a single cover
 * shows its works.
 */
@RunWith(RobolectricTestRunner::class)
class ShelfEmptyAndChartRowsTest {

    @Test
    fun aGroupsRemoveOptionsHaveWordsAndTakeTheWorksOutOfTheGroup() {
        SignedInPages.signInAsReader()
        var group = 0
        // Runs off the main thread and is joined before the UI opens, so the group exists and its
        // id is in group before the shelf loads.
        Thread { ShelfManager.createGroup("周末读", 101); group = ShelfManager.getLatestGroup()!!.id }.apply { start(); join() }
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        activity.showContent(BookShelfFragment())
        // Opens the group list and then the group itself, so the removal below happens inside that
        // group.
        tap(activity, "分组")
        tap(activity, "周末读")
        removeFirstRow(activity)
        // Only a sheet whose dialog is currently showing counts; its decor view is where the
        // option texts live.
        val options = { activity.supportFragmentManager.fragments.filterIsInstance<ShelfOptionBottomSheetFragment>().firstOrNull { it.dialog?.isShowing == true }?.dialog?.window?.decorView }
        // The wait's result is not asserted here. If it runs out, the !! on the next line ends the
        // test.
        idleUntil { options()?.findViewById<View>(R.id.shelf_remove_from_group)?.isShown == true }
        val words = listOf(R.id.shelf_remove_cancel, R.id.shelf_remove_from_group, R.id.shelf_remove_from_shelf).map { options()!!.findViewById<TextView>(it).text.toString() }
        // The expected order is cancel, remove from group, remove from shelf; the first and last
        // words come from string resources.
        assertEquals(listOf(activity.getString(R.string.dialog_button_cancel), "移出分组", activity.getString(R.string.dialog_button_remove_from_shelf)), words)
        tap(activity, "移出分组")
        // Counts the works the server still lists in the group, reading the id captured in the
        // setup thread.
        val inGroup = { RestClient("library/folder/$group/works_list", JSONArray::class.java).get().length() }
        idleUntil { inGroup() == 0 }
        // Asserted separately because idleUntil's result is ignored on the line above.
        assertEquals(0, inGroup())
    }

    @Test
    fun theEmptiedShelfShowsItsJumpAsAButtonWithItsWord() {
        SignedInPages.signInAsReader()
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val shelf = BookShelfFragment()
        activity.showContent(shelf)
        removeFirstRow(activity)
        // Confirms the removal with the OK button; after this the shelf is expected to show its
        // empty state.
        tap(activity, activity.getString(R.string.dialog_button_ok))
        val jump = { shelf.view?.findViewById<TextView>(R.id.shelf_empty_jump)?.takeIf { it.isShown } }
        idleUntil { jump() != null }
        val list = shelf.requireView().findViewById<View>(R.id.list)
        // The message shows the actual text on failure. A width from 1 to one less than the list's
        // width means the jump is drawn as a sized button, not stretched across the list.
        assertTrue(jump()?.text.toString(), jump()!!.text.toString() == "去书城看看" && jump()!!.width in 1 until list.width)
    }

    @Test
    fun theSerialsChartShowsItsTitleOnItsToolbarAndRanksAsBadges() {
        SignedInPages.signInAsReader()
        val page = SignedInPages.openLink("ark://p/original_index?type=chart&channel=featured")
        // Takes the first shown view with the rank id; the cast yields null if that view is not a
        // TextView.
        val rank = { SignedInPages.views(page.window.decorView).firstOrNull { it.id == R.id.chart_index && it.isShown } as? TextView }
        idleUntil { rank()?.text == "1" }
        val toolbar = page.findViewById<Toolbar>(R.id.toolbar)
        assertTrue(toolbar.isShown && toolbar.title.toString() == "综合排行")
        // Looks for the cover inside the rank's own parent, so both belong to the same chart row.
        val cover = (rank()!!.parent as View).findViewById<View>(R.id.cover)
        // left, top, right and bottom are relative to each view's parent, so these compare
        // positions within that shared row.
        assertTrue(rank()!!.left >= cover.left && rank()!!.right <= cover.right && rank()!!.top >= cover.top && rank()!!.bottom <= cover.bottom)
    }

    @Test
    fun aSalesChartCardWithOneCoverShowsOnTheShelf() {
        SignedInPages.signInAsReader()
        // the server's chart of the day has a single cover to show
        val chart = JSONObject("""{"recommend_type": "words_sales_chart", "date": "2026-12-01T00:00:00+00:00", "total": 1, "list": [], "cover_urls": [""],
            "random_list": [{"rank": 1, "works": {"id": 101, "title": "The Lighthouse Keeper", "author": "Mira Holt", "cover_url": "", "identities": 0, "kind_ids": [], "tags": []}}]}""")
        // Copies every key of the chart object into a JSON body and puts it as the mixed
        // recommendation, which the shelf's recommend card reads when the fragment loads.
        RestClient("library/mixed_recommend", JSONObject::class.java).put(RequestParam.json().apply { chart.keys().forEach { append(it, chart.get(it)) } })
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val shelf = BookShelfFragment()
        activity.showContent(shelf)
        // Searches only inside the recommend card, so a title elsewhere on the shelf cannot
        // satisfy the wait.
        val title = { shelf.view?.findViewById<View>(R.id.recommend_view)?.findViewById<TextView>(R.id.works_title)?.takeIf { it.isShown } }
        idleUntil { title()?.text?.isNotEmpty() == true }
        assertEquals("The Lighthouse Keeper", title()?.text.toString())
    }

    /** Taps a shelf row's ⋯ and, in its sheet, 移出. */
    private fun removeFirstRow(activity: BaseActivity) {
        // Waits for at least one shown more button, then clicks the first in view order.
        idleUntil { SignedInPages.views(activity.window.decorView).any { it.id == R.id.shelf_book_item_more && it.isShown } }
        SignedInPages.views(activity.window.decorView).first { it.id == R.id.shelf_book_item_more && it.isShown }.performClick()
        // trim drops zero-width spaces and newlines only at the ends of each text, so 移出 must be
        // the whole label apart from those.
        val remove = { activity.supportFragmentManager.fragments.filterIsInstance<BookShelfItemMoreDialogFragment>().firstOrNull { it.dialog?.isShowing == true }
            ?.dialog?.window?.decorView?.let { SignedInPages.views(it) }?.filterIsInstance<BookShelfMoreItemView>()?.firstOrNull { v -> texts(v).any { t -> t.trim('\u200b', '\n') == "移出" } } }
        idleUntil { remove() != null }
        remove()!!.performClick()
    }

    /** Waits for [text] in the activity's window or one of its dialogs and taps it. */
    private fun tap(activity: BaseActivity, text: String) {
        // Rebuilt on each call, so dialogs opened after the wait began are included; the activity
        // window is searched first.
        val roots = { listOf(activity.window.decorView) + activity.supportFragmentManager.fragments.mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView } }
        val found = { roots().firstNotNullOfOrNull { r -> SignedInPages.views(r).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString().trim() == text } } }
        idleUntil { found() != null }
        // Walks up from the text view, starting with itself, to the first clickable view. The walk
        // stops where a parent is no longer a View, and first throws if nothing clickable is
        // found.
        generateSequence(found() as View) { it.parent as? View }.first { it.isClickable }.performClick()
    }
}
