package com.talderex.book.reader.fragment

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.data.useTestServer
import com.talderex.book.reader.entity.shelf.ShelfItem
import com.talderex.book.reader.host.idleUntil
import com.talderex.book.reader.host.texts
import com.talderex.book.reader.manager.SessionManager
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.network.client.RestClient
import com.talderex.book.reader.repo.AgreementRepo
import com.talderex.book.reader.util.Pref
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The shelf's manage mode: a long press checks a row, a tap on another row's check box checks that
 * one too, and the bottom panel's delete, once confirmed, takes both works off the shelf at the
 * server and off the shelf tab, also when the tab opens again. A delete that fails closes its loading
 * dialog and leaves manage mode.
 */
@RunWith(RobolectricTestRunner::class)
class ShelfMultiSelectDeleteTest {

    @Test
    fun theCheckedRowsLeaveTheShelf() {
        useTestServer()
        AgreementRepo.agreementAccepted()
        SessionManager.login(SessionManager.PasswordSessionRetriever("reader1001", "reader"))
        Thread { ShelfManager.addToShelfSynced(102, 201) }.apply { start(); join() }
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        var shelf = BookShelfFragment()
        activity.showContent(shelf)
        val rows = { shelf.view?.let { v -> SignedInPages.views(v).filter { it.id == R.id.shelf_book_list_mode_layout } }.orEmpty() }
        idleUntil { rows().size >= 2 }
        rows()[1].performLongClick()
        // A finger on the first row's check box, once it shows: the row takes the tap.
        val box = { rows()[0].findViewById<View>(R.id.shelf_book_item_check) }
        idleUntil { box().isShown }
        val (x, y) = box().let { it.left + it.width / 2f to it.top + it.height / 2f }
        val down = SystemClock.uptimeMillis()
        rows()[0].dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        rows()[0].dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        idleUntil { true }
        activity.findViewById<View>(R.id.bottom_panel_delete).performClick()
        val ok = { activity.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().firstOrNull()?.dialog?.window?.decorView
            ?.let { SignedInPages.findText(it, activity.getString(R.string.dialog_button_ok)) } }
        idleUntil { ok() != null }
        ok()!!.performClick()
        idleUntil { shelf().length() == 1 }
        assertEquals(1, shelf().length())

        // The shelf tab opened again shows the works left and neither of the others.
        val titles = mapOf(101 to "The Lighthouse Keeper", 102 to "Gardens of Salt", 201 to "Night Train Stories")
        val left = titles.getValue(shelf().getJSONObject(0).getInt("works_id"))
        shelf = BookShelfFragment()
        activity.showContent(shelf)
        idleUntil { shelf.view?.let { left in texts(it) } == true }
        assertEquals(listOf(left), texts(shelf.requireView()).filter { it in titles.values })
    }

    @Test
    fun aDeleteTheServerNeverAnswersClosesItsLoadingAndLeavesManageMode() {
        useTestServer()
        AgreementRepo.agreementAccepted()
        SessionManager.login(SessionManager.PasswordSessionRetriever("reader1001", "reader"))
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val shelf = BookShelfFragment()
        activity.showContent(shelf)
        val rows = { shelf.view?.let { v -> SignedInPages.views(v).filter { it.id == R.id.shelf_book_list_mode_layout } }.orEmpty() }
        idleUntil { rows().isNotEmpty() }
        rows()[0].performLongClick()
        idleUntil { true }
        activity.findViewById<View>(R.id.bottom_panel_delete).performClick()
        val ok = { activity.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().firstOrNull()?.dialog?.window?.decorView
            ?.let { SignedInPages.findText(it, activity.getString(R.string.dialog_button_ok)) } }
        idleUntil { ok() != null }
        // the shelf's requests go to port 1, where nothing listens, so the removal fails
        val kept = ShelfManager.restClient
        Pref.ofApp().set("app_api_host", "http://127.0.0.1:1")
        ShelfManager.restClient(RestClient("library", ShelfItem::class.java))
        try {
            ok()!!.performClick()
            val loading = ShadowDialog.getLatestDialog()
            assertTrue(loading.isShowing)
            idleUntil { !loading.isShowing && shelf.viewModel.inMultiSelectMode.get() == false }
            assertFalse(loading.isShowing)
            assertEquals(false, shelf.viewModel.inMultiSelectMode.get())
        } finally {
            ShelfManager.restClient(kept)
        }
    }

    private fun shelf() = RestClient("library/filter", JSONArray::class.java).get()
}
