package com.talderex.book.reader.fragment

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.fragment.SignedInPages.at
import com.talderex.book.reader.host.idleUntil
import com.talderex.book.reader.host.texts
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.network.client.RestClient
import com.talderex.book.reader.task.PagingTaskManager
import com.talderex.book.reader.task.WorksDownloadManager
import com.talderex.book.reader.view.BookShelfMoreItemView
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * A shelf row's ⋯ opens its sheet, whose 下载, 清除缓存 and 移出 each stand whole on the screen, in a row
 * with the operations beside them; a tap on 下载 downloads the works, on 清除缓存 (confirmed) deletes
 * the download, on 移出 (confirmed) takes the works off the shelf, at the server and on the shelf tab. The sheet
 * shows its works (cover, title, author) above its operations. A serial's 投票 opens its vote sheet.
 */
@RunWith(RobolectricTestRunner::class)
class ShelfRowSheetTest {

    @Test
    fun theSheetsOperationsStandInRowsAndEachWorksByATap() {
        SignedInPages.signInAsReader()
        val (activity, shelf) = showShelf()

        assertFalse(WorksData[101].isDownloaded)
        tap(openSheet(activity, shelf), "下载")
        val settled = { !WorksDownloadManager.isScheduled(101) && !WorksDownloadManager.isDownloading(101) && !PagingTaskManager.isPaging(101) }
        idleUntil { settled() && WorksData[101].isDownloaded }
        assertTrue(WorksData[101].isDownloaded)

        tap(openSheet(activity, shelf), "清除缓存")
        confirm(activity)
        idleUntil { ShadowToast.showedToast(activity.getString(R.string.toast_delete_success)) }
        assertFalse(WorksData[101].isDownloaded)

        tap(openSheet(activity, shelf), "移出")
        confirm(activity)
        val listed = { shelf.view?.findViewById<View>(R.id.list)?.let { "The Lighthouse Keeper" in texts(it) } == true }
        idleUntil { !listed() }
        assertFalse(listed())
        assertEquals(0, RestClient("library/filter", JSONArray::class.java).get().length())
    }

    @Test
    fun theSheetShowsItsWorksAboveItsOperations() {
        SignedInPages.signInAsReader()
        val (activity, shelf) = showShelf()
        val sheet = openSheet(activity, shelf)
        val (cover, title, author) = listOf(R.id.work_cover, R.id.work_name, R.id.author_name).map { sheet.findViewById<View>(it) }
        assertEquals(listOf("The Lighthouse Keeper", "Mira Holt"), listOf(title, author).map { texts(it).single() })
        // the cover beside its title, the author under it, all above the operations
        assertTrue(at(cover).right <= at(title).left && at(title).bottom <= at(author).top)
        assertTrue(listOf(cover, title, author).all { at(it).bottom <= at(item(sheet, "分组")!!).top })
        // 101 is no serial: its vote stays hidden, the count of votes left with it
        val count = sheet.findViewById<TextView>(R.id.vote_count)
        idleUntil { count.text == "2" }
        assertFalse(count.isShown)
    }

    @Test
    fun aSerialsVoteOpensItsVoteSheet() {
        SignedInPages.signInAsReader()
        Thread { ShelfManager.addToShelfSynced(201) }.apply { start(); join() }
        val (activity, shelf) = showShelf()
        // 201, a serial whose chapter is out, takes votes: 投票 opens its vote sheet, not the toast of a serial not yet out
        assertTrue(SignedInPages.tap(openSheet(activity, shelf, "Night Train Stories").findViewById(R.id.vote)))
        val votes = { activity.supportFragmentManager.fragments.filterIsInstance<VoteAndDonateFragment>().firstOrNull { it.dialog?.isShowing == true }?.dialog?.window?.decorView }
        idleUntil { votes()?.let { texts(it).containsAll(listOf("推荐票", "Confirm")) } == true }
        assertTrue("${ShadowToast.getTextOfLatestToast()}", votes()?.let { texts(it).containsAll(listOf("推荐票", "Confirm")) } == true)
    }

    /** Shows the shelf tab in a page of its own. */
    private fun showShelf() = Robolectric.buildActivity(BaseActivity::class.java).setup().get().let { it to BookShelfFragment().also(it::showContent) }

    /** Taps the ⋯ of the row of works [title] and waits for its sheet. */
    private fun openSheet(activity: BaseActivity, shelf: BookShelfFragment, title: String = "The Lighthouse Keeper"): View {
        var row: View? = null
        idleUntil {
            val list = shelf.view?.findViewById<ViewGroup>(R.id.list)
            row = list?.children?.firstOrNull { title in texts(it) }
            row != null
        }
        row!!.findViewById<View>(R.id.shelf_book_item_more).performClick()
        val sheet = { activity.supportFragmentManager.fragments.filterIsInstance<BookShelfItemMoreDialogFragment>().firstOrNull { it.dialog?.isShowing == true }?.dialog?.window?.decorView }
        idleUntil { sheet()?.let { item(it, "移出") }?.isShown == true }
        return sheet()!!
    }

    /** Taps the operation [text] after checking that it stands whole on the screen, level with the others of its row. */
    private fun tap(sheet: View, text: String) {
        val item = item(sheet, text)!!
        val shown = Rect()
        assertTrue(text, item.getGlobalVisibleRect(shown) && shown.width() == item.width && shown.height() == item.height && item.width > 0)
        val row = item.parent as ViewGroup
        assertTrue(text, row.childCount > 1 && row.children.all { it.top == item.top && (it === item || it.left >= item.right || it.right <= item.left) })
        item.performClick()
    }

    private fun item(sheet: View, text: String) = SignedInPages.views(sheet).filterIsInstance<BookShelfMoreItemView>()
        .firstOrNull { text in texts(it).map { t -> t.trim('\u200b', '\n') } }

    /** Taps OK in the confirmation dialog. */
    private fun confirm(activity: BaseActivity) {
        val ok = { activity.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().firstOrNull { it.dialog?.isShowing == true }
            ?.dialog?.window?.decorView?.let { SignedInPages.findText(it, activity.getString(R.string.dialog_button_ok)) } }
        idleUntil { ok() != null }
        generateSequence(ok() as View) { it.parent as? View }.first { it.isClickable }.performClick()
    }
}
