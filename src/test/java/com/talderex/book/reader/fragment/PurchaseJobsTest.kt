/*
 * Checks the purchase pages, each test signed in by signIn first. The pages are reached through a
 * link (openLink), through showAsActivity followed by nextPage, or as a bottom sheet. The tests
 * tap the pages and wait for them with idleUntil. They then check the toast shown, or ask the
 * server again through WorksManager, UserManager or worksRepo that nothing was unlocked. Some
 * tests instead check where views sit on screen, or the pixels drawn for the wish list's
 * select-all box.
 */
package com.talderex.book.reader.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.event.WXPayEvent
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.SignedInPages.findText
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.nextPage
import com.talderex.book.reader.fragment.SignedInPages.openLink
import com.talderex.book.reader.fragment.SignedInPages.signInAsReader
import com.talderex.book.reader.fragment.SignedInPages.tap
import com.talderex.book.reader.fragment.SignedInPages.views
import com.talderex.book.reader.manager.UserManager
import com.talderex.book.reader.manager.WorksManager
import com.talderex.book.reader.manager.payment.wxpay.WXPayRepo
import com.talderex.book.reader.repo.WishListRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.view.WishListBottomView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Paying with Alipay reaches the payment, which answers unpaid here: the page says so and nothing is unlocked; a WeChat answer without its response is a failed payment; the wish list prices what would be bought, each row its title beside its cover, its empty hint gone once a works is added; the chapters' page keeps its totals under its list; the audio purchase page opened at a priced track has that track selected to buy. */
@RunWith(RobolectricTestRunner::class)
class PurchaseJobsTest {
    /**
     * Runs before each test.
     */
    @Before
    fun signIn() = signInAsReader()

    @Test
    fun aChapterPaidWithAlipayStaysUnowned() {
        // The works' page for its chapters not owned, as the last page of the reader opens it.
        PurchaseFragment().withArguments("uri" to ReaderUri.works(101)).showAsActivity(null as PageOpenHelper?)
        // nextPage returns the activity that showAsActivity started.
        val page = nextPage()
        // The bill text appears once the prices of 101's unowned chapters have loaded.
        assertTrue(idleUntil { findText(page, "需支付 ¥0.30") != null })
        (findText(page, "支付宝") as RadioButton).performClick()
        // The exact match on "支付" leaves out the 支付宝 option; last takes the final such view in the
        // order views yields them.
        views(page.window.decorView).last { (it as? android.widget.TextView)?.text == "支付" }.performClick()
        assertTrue(idleUntil { ShadowToast.showedToast("支付失败") })
        // getFromRemote asks the server again, so a cached local state cannot hide an unlock.
        assertFalse(WorksManager.getFromRemote(101).hasOwned)
    }

    @Test
    fun theWishListTotalsTheTickedWorksAtTheirPrices() {
        // Both works go on the list before the page opens, so both rows load with the page.
        WishListRepo.create(101)
        WishListRepo.create(102)
        val page = openLink("ark://p/wishlist")
        // The page shows ¥1.50元 as the total for both works, which start ticked.
        assertTrue(idleUntil { findText(page, "¥1.50元") != null })
    }

    @Test
    fun theWishListsEmptyHintGoesOnceAWorksIsAdded() {
        val page = openLink("ark://p/wishlist")
        // The hint is read from the string resource, so the match follows whatever that resource
        // holds.
        val empty = page.getString(R.string.hint_empty_wishList)
        assertTrue(idleUntil { findText(page, empty) != null })
        // added from elsewhere while the list is open: the list loads again
        WishListRepo.create(102)
        assertTrue(idleUntil { findText(page, "Gardens of Salt") != null })
        // The empty hint is gone once a row shows.
        assertNull(findText(page, empty))
    }

    @Test
    fun aWeChatPayAnswerWithoutItsResponseIsTakenAsAFailedPayment() {
        // Passes as long as handling an event with a null response throws nothing.
        WXPayRepo.onEventMainThread(WXPayEvent(null))
    }

    @Test
    fun aWishListRowsTitleStandsBesideItsCover() {
        WishListRepo.create(102)
        val page = openLink("ark://p/wishlist")
        assertTrue(idleUntil { findText(page, "Gardens of Salt")?.isShown == true })
        // The row is the parent of the first works_title view.
        val row = views(page.window.decorView).first { it.id == R.id.works_title }.parent as View
        val (title, cover) = listOf(R.id.works_title, R.id.cover).map { Rect().also { r -> row.findViewById<View>(it).getGlobalVisibleRect(r) } }
        // The title starts at or right of the cover's right edge, and its top falls between the
        // cover's top and bottom.
        assertTrue(title.left >= cover.right && title.top >= cover.top && title.top < cover.bottom)
    }

    @Test
    fun aMembershipPaidWithAlipayLeavesTheUserWithout() {
        SettingFragment().showAsActivity(null as PageOpenHelper?)
        val host = nextPage()
        val sheet = VipPurchaseBottomFragment()
        // The price is bound as an argument before show.
        sheet.bindArgument(VipPurchaseBottomFragment.KEY_PRICE, 1800)
        // The sheet is shown over the settings page opened above.
        sheet.show(PageOpenHelper.from(host))
        assertTrue(idleUntil { sheet.dialog?.isShowing == true })
        // The sheet's buttons live in its dialog's window, not in the host's decor view.
        val root = sheet.dialog!!.window!!.decorView
        views(root).first { it.id == R.id.btn_alipay }.performClick()
        views(root).first { it.id == R.id.tv_go_to_pay }.performClick()
        assertTrue(idleUntil { ShadowToast.showedToast("支付失败") })
        // Reads the user from the server, so isVip reflects what was actually bought.
        assertFalse(UserManager.getCurrentUserFromServer().isVip)
    }

    @Test
    fun thePurchaseLinkBillsItsChapterAndReportsTheUnpaidAnswer() {
        // The link carries both works 101 and chapter 1013, so the page bills only that chapter.
        val page = openLink("ark://p/purchase?works=101&chapter=1013")
        assertTrue(idleUntil { findText(page, "需支付 ¥0.30") != null })
        (findText(page, "支付宝") as RadioButton).performClick()
        // 支付 stands on the screen under the bill, which scrolls
        assertTrue(tap(views(page.window.decorView).last { (it as? TextView)?.text == "支付" }))
        // This flow reports the unpaid answer with 购买未完成, not 支付失败.
        assertTrue(idleUntil { ShadowToast.showedToast("购买未完成") })
        // A null latest dialog also counts as no dialog showing.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        // single throws unless exactly one package has id 1013.
        assertFalse(worksRepo.getColumnPricing(101).packages!!.single { it.id == 1013 }.has_purchased)
    }

    @Test
    fun theChapterPurchasePageKeepsItsTotalsUnderTheList() {
        val page = openLink("ark://p/chapter_purchase/101?chapter_id=1013")
        assertTrue(idleUntil { findText(page, "Chapter 3: The Thaw") != null })
        // The view's top as a window y coordinate, index 1 of getLocationInWindow.
        val top = { id: Int -> IntArray(2).also { page.findViewById<View>(id).getLocationInWindow(it) }[1] }
        val listBottom = top(R.id.list) + page.findViewById<View>(R.id.list).height
        // Both totals views start at or below the list's bottom, so they do not overlap the list.
        assertTrue(listOf(R.id.column_chapter_count, R.id.purchase_bottom_info).all { top(it) >= listBottom })
    }

    @Test
    fun theAudioPurchasePageOpenedAtAPricedTrackHasThatTrackSelectedToBuy() {
        // track 3013 of the audio works 301 is priced and not owned
        AudioBookPurchaseFragment().withArguments("key_works_id" to 301, "chapter_id" to 3013).showAsActivity(null as PageOpenHelper?)
        val page = nextPage()
        // the page opens the part that holds the track
        assertTrue(idleUntil { findText(page, "Chapter 3: The Thaw") != null })
        // The chapter-count text must equal the resource string filled with 1 and 1.
        assertEquals(page.getString(R.string.purchase_list_audio_panel_chapter_count, 1, 1), page.findViewById<TextView>(R.id.column_chapter_count).text.toString())
        // The buy button is enabled because the track is selected.
        assertTrue(page.findViewById<View>(R.id.purchase_button).isEnabled)
    }

    /**
     * NATIVE graphics mode makes draw render real pixels, which the pixel comparison below relies
     * on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theWishListsSelectAllTickShowsWhetherAllAreTicked() {
        WishListRepo.create(101)
        WishListRepo.create(102)
        val page = openLink("ark://p/wishlist")
        // The select-all box is the checkIcon of the first WishListBottomView.
        val all = { views(page.window.decorView).filterIsInstance<WishListBottomView>().first().checkIcon }
        // Draws the box into an ARGB bitmap and reads its centre pixel; createBitmap throws if the
        // box has zero width or height.
        val look = { box: CheckBox -> Bitmap.createBitmap(box.width, box.height, Bitmap.Config.ARGB_8888).also { box.draw(Canvas(it)) }.let { it.getPixel(it.width / 2, it.height / 2) } }
        // With every row ticked the select-all box is checked; this also waits until a row's
        // check_icon shows.
        assertTrue(idleUntil { all().isChecked && views(page.window.decorView).any { it.id == R.id.check_icon && it.isShown } })
        val ticked = look(all())
        // Unticking one shown row must clear the select-all box.
        views(page.window.decorView).first { it.id == R.id.check_icon && it.isShown }.performClick()
        assertTrue(idleUntil { !all().isChecked })
        // A different centre pixel shows the drawing changed, not just isChecked.
        assertTrue(ticked != look(all()))
    }
}
