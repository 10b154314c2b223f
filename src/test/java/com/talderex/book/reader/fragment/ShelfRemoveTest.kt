package com.talderex.book.reader.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.host.idleUntil
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.network.client.RestClient
import com.talderex.book.reader.view.IndicatedTextView
import com.talderex.book.reader.viewmodel.bookshelf.ShelfItemViewModel
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * "移出" in a shelf row's more sheet takes the works off the shelf at the server and off the shelf
 * tab; adding the reading history's works puts it back on both. The reading history's clear, once
 * confirmed in its sheet, empties the history at the server; a kind chosen in the filter panel filters the shelf.
 */
@RunWith(RobolectricTestRunner::class)
class ShelfRemoveTest {

    @Test
    fun removeFromTheSheetAndAddBackFromTheHistory() {
        SignedInPages.signInAsReader()
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        var shelf = BookShelfFragment()
        activity.showContent(shelf)
        val onShelf = { shelf.view?.findViewById<View>(R.id.list)?.let { "The Lighthouse Keeper" in texts(it) } == true }
        idleUntil(onShelf)
        shelf.requireView().findViewById<View>(R.id.shelf_book_item_more).performClick()
        idleUntil { click(activity, "移出") }
        idleUntil { click(activity, activity.getString(R.string.dialog_button_ok)) }
        idleUntil { RestClient("library/filter", JSONArray::class.java).get().length() == 0 }
        assertEquals(0, RestClient("library/filter", JSONArray::class.java).get().length())
        // Back on the shelf tab, the works is gone.
        shelf = BookShelfFragment()
        activity.showContent(shelf)
        idleUntil { shelf.view?.findViewById<View>(R.id.list) != null }
        assertTrue(!onShelf())

        Thread { ShelfManager.addFromReadingHistory() }.apply { start(); join() }
        idleUntil(onShelf)
        assertTrue(onShelf())
        assertEquals(101, RestClient("library/filter", JSONArray::class.java).get().getJSONObject(0).getInt("works_id"))
    }

    @Test
    fun theHistorysClearEmptiesItAtTheServer() {
        SignedInPages.signInAsReader()
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val shelf = BookShelfFragment()
        activity.showContent(shelf)
        idleUntil { click(activity, "最近阅读") }
        idleUntil { click(activity, activity.getString(R.string.shelf_clear_history)) }
        // the sheet shows the title its caller gives with setTitle
        val titled = { windows(activity).any { find(it, "确定清空浏览记录？") != null } }
        idleUntil(titled)
        assertTrue(titled())
        idleUntil { click(activity, "确定") }
        idleUntil { history().length() == 0 }
        assertEquals(0, history().length())
    }

    @Test
    fun theFilterPanelsKindFiltersTheShelf() {
        SignedInPages.signInAsReader()
        Thread { ShelfManager.addToShelfSynced(201, 301) }.apply { start(); join() }
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val shelf = BookShelfFragment()
        activity.showContent(shelf)
        val listed = { shelf.adapter.items.filterIsInstance<ShelfItemViewModel>().map { it.worksId }.toSet() }
        idleUntil { listed() == setOf(101, 201, 301) }
        shelf.requireView().findViewById<View>(R.id.shelf_book_list_header_filter).performClick()
        val panel = shelf.requireView().findViewById<View>(R.id.filter_panel)
        // 出版 (root kind 1) leaves out the original (root kind 0) and the audio works (root kind 3).
        SignedInPages.views(panel).filterIsInstance<IndicatedTextView>().first { it.text == "出版" }.performClick()
        panel.findViewById<View>(R.id.btn_confirm).performClick()
        idleUntil { listed() == setOf(101) }
        assertEquals(setOf(101), listed())
        // 原创 (root kind 0) keeps the original alone
        shelf.requireView().findViewById<View>(R.id.shelf_book_list_header_filter).performClick()
        SignedInPages.views(panel).filterIsInstance<IndicatedTextView>().first { it.text == "原创" }.performClick()
        panel.findViewById<View>(R.id.btn_confirm).performClick()
        idleUntil { listed() == setOf(201) }
        assertEquals(setOf(201), listed())
        // 有声 (root kind 600 to the server) keeps the audio works alone
        shelf.requireView().findViewById<View>(R.id.shelf_book_list_header_filter).performClick()
        SignedInPages.views(panel).filterIsInstance<IndicatedTextView>().first { it.text == "有声" }.performClick()
        panel.findViewById<View>(R.id.btn_confirm).performClick()
        idleUntil { listed() == setOf(301) }
        assertEquals(setOf(301), listed())
    }

    private fun history() = RestClient("reading_history_v2", JSONArray::class.java).get()

    /** Taps the view showing [text] (the sheet's items lead with a zero-width space) in the activity's window or a dialog's. */
    private fun click(activity: BaseActivity, text: String): Boolean {
        val found = windows(activity).firstNotNullOfOrNull { find(it, text) } ?: return false
        generateSequence(found as View) { it.parent as? View }.first { it.isClickable }.performClick()
        return true
    }

    /** The activity's window and its dialogs' windows. */
    private fun windows(activity: BaseActivity): List<View> {
        val roots = mutableListOf(activity.window.decorView)
        fun dialogs(fm: FragmentManager): Unit = fm.fragments.forEach { f ->
            (f as? DialogFragment)?.dialog?.window?.decorView?.let { roots += it }
            dialogs(f.childFragmentManager)
        }
        dialogs(activity.supportFragmentManager)
        return roots
    }

    private fun find(v: View, text: String): TextView? = (v as? TextView)?.takeIf { it.text?.toString()?.trim { c -> c == '\u200b' || c.isWhitespace() } == text }
        ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull { find(it, text) }

    private fun texts(v: View): List<String> =
        listOfNotNull((v as? TextView)?.text?.toString()) + ((v as? ViewGroup)?.children?.flatMap { texts(it) }?.toList() ?: emptyList())
}
