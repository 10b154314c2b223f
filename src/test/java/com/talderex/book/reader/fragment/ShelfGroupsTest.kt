/*
 * Tests shelf groups on the shelf tab of HomeActivity. openShelf builds home, taps the 书架 tab and
 * waits for shelf rows. shown finds a visible TextView by trimmed text, and tap clicks that view's
 * nearest clickable ancestor. The first test compares the shown shelf pages as pairs of toolbar
 * title and texts, before and after the toolbar's back arrow. The second test goes from a row's
 * sheet to a group picker activity and then to an edit activity, each reached through next. It
 * then checks the new group on home and on the server.
 */
package com.talderex.book.reader.fragment

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.HomeActivity
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.views
import com.talderex.book.reader.host.texts
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.network.client.RestClient
import com.talderex.book.reader.view.BookShelfMoreItemView
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * On home's 书架 tab, a group opened under 分组 takes the shelf's place with its name and works, and its toolbar's arrow returns
 * to the shelf; a group made from a row's sheet (分组, then 新建分组, whose title reads whole beside its covers) holds that works.
 */
@RunWith(RobolectricTestRunner::class)
class ShelfGroupsTest {

    @Test
    fun aGroupOpenedFromHomesShelfShowsItsWorksAndItsArrowReturnsToTheShelf() {
        SignedInPages.signInAsReader()
        // Creates the group holding works 101 on a joined background thread, so it exists before
        // home loads the shelf.
        Thread { ShelfManager.createGroup("周末读", 101) }.apply { start(); join() }
        val home = openShelf()
        tap(home, "分组")
        tap(home, "周末读")
        // the shelf pages shown, each as its toolbar's title and its texts
        val pages = { home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<BookShelfFragment>().mapNotNull { f -> f.view?.takeIf { it.isShown } } }
        val shelves = { pages().map { it.findViewById<Toolbar>(R.id.toolbar).title.toString() to texts(it) } }
        // Exactly one page may be shown, titled with the group's name and listing its works.
        assertTrue(idleUntil { shelves().singleOrNull()?.let { (title, texts) -> title == "周末读" && "The Lighthouse Keeper" in texts } == true })
        // the group's toolbar arrow goes back
        val bar = pages().single().findViewById<Toolbar>(R.id.toolbar)
        // The arrow is the ImageButton whose drawable is the same object as the toolbar's
        // navigation icon.
        assertTrue(SignedInPages.tap(views(bar).filterIsInstance<ImageButton>().first { it.drawable === bar.navigationIcon }))
        // Back on the shelf, the single shown page is titled 书架 and lists the group by name.
        assertTrue(idleUntil { shelves().singleOrNull()?.let { (title, texts) -> title == "书架" && "周末读" in texts } == true })
    }

    @Test
    fun aGroupMadeFromARowsSheetHoldsThatWorks() {
        SignedInPages.signInAsReader()
        val home = openShelf()
        views(home.window.decorView).first { it.id == R.id.shelf_book_item_more && it.isShown }.performClick()
        // Matches the sheet item whose texts include 分组 preceded by a zero-width space, exactly as
        // the label is stored.
        val group = { ShadowDialog.getLatestDialog()?.window?.decorView?.let { views(it) }.orEmpty().filterIsInstance<BookShelfMoreItemView>().firstOrNull { "\u200b分组" in texts(it) } }
        idleUntil { group() != null }
        group()!!.performClick()
        // The group picker opens as a separate activity, so it is taken from the started-activity
        // queue.
        val picker = next()
        val create = { shown(picker, "新建分组") }
        idleUntil { create() != null }
        val cover = views(picker.window.decorView).first { it.id == R.id.shelf_group_cover }
        // onScreen returns left, top, right and bottom in window coordinates. The cover must end
        // at or before the label starts, and the label must be wide enough for its full measured
        // text.
        assertTrue(onScreen(cover)[2] <= onScreen(create()!!)[0] && create()!!.paint.measureText("新建分组") <= create()!!.width)
        tap(picker, "新建分组")
        val edit = next()
        idleUntil { views(edit.window.decorView).any { it is EditText && it.isShown } }
        views(edit.window.decorView).filterIsInstance<EditText>().first().setText("周末读")
        edit.findViewById<View>(R.id.btn_submit).performClick()
        // Submitting finishes the edit activity; waiting for that lets the new group reach home's
        // list.
        idleUntil { edit.isFinishing }
        tap(home, "分组")
        // The group must show by name with a count of one work.
        assertTrue(idleUntil { shown(home, "周末读") != null && shown(home, "1 部") != null })
        // Takes the first folder the server lists as the one just made, then checks that its first
        // works is 101.
        val folder = RestClient("library/folder", JSONArray::class.java).get().getJSONObject(0).getInt("id")
        assertEquals(101, RestClient("library/folder/$folder/works_list", JSONArray::class.java).get().getJSONObject(0).getInt("works_id"))
    }

    /** Home, on its 书架 tab once the shelf's rows show. */
    private fun openShelf(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleUntil { shown(home, "书架") != null }
        SignedInPages.tap(shown(home, "书架")!!)
        idleUntil { views(home.window.decorView).any { it.id == R.id.shelf_book_item_more && it.isShown } }
        return home
    }

    /** The page the app starts next, once started. */
    private fun next(): FragmentActivity {
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return SignedInPages.nextPage()
    }

    /**
     * Returns the first shown TextView whose trimmed text equals text, or null.
     */
    private fun shown(page: Activity, text: String) = views(page.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString().trim() == text }

    private fun onScreen(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { intArrayOf(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    private fun tap(page: Activity, text: String) {
        idleUntil { shown(page, text) != null }
        // Same walk as in the other shelf test: from the text view up to its first clickable
        // ancestor, which gets the click.
        generateSequence(shown(page, text) as View) { it.parent as? View }.first { it.isClickable }.performClick()
    }
}
