/*
 * Each test opens one page through Robolectric, waits for the view its toolbar shows for a menu
 * item, taps it, and then waits for the result: a new page, a popup, text on the page or data held
 * by the test server. `action` does the lookup and waits until the toolbar has inflated the item.
 * The `SignedInPages` helpers open pages, wait and search view trees. `@Before` signs the reader
 * in, so every test starts with a session and the server's test data.
 */
package com.talderex.book.reader.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.activity.FacadeActivity
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.data.testServer
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.SignedInPages.findText
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.nextPage
import com.talderex.book.reader.fragment.SignedInPages.openLink
import com.talderex.book.reader.fragment.SignedInPages.signInAsReader
import com.talderex.book.reader.fragment.SignedInPages.views
import com.talderex.book.reader.network.client.RestClient
import com.talderex.book.reader.repo.MarkReadRepo
import com.talderex.book.reader.view.OverlayToolbar
import com.talderex.book.reader.view.SpinnerSearchView
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The actions that pages show in the toolbar as views of their own: a tap on each does its page's job; on 读完, 批量管理's
 * add to the shelf adds only the ticked records.
 */
@RunWith(RobolectricTestRunner::class)
class ToolbarActionsTest {
    /**
     * Runs before each test, so no test has to sign in itself.
     */
    @Before
    fun signIn() = signInAsReader()

    /** The view that the toolbar of [page] shows for the menu item [id]. */
    private fun action(page: Activity, id: Int): View {
        // A lambda rather than a value, so the search can run again while the page is still
        // inflating its menu. It checks every `Toolbar` under the decor view and returns the first
        // non-null action view for `id`.
        val find = { views(page.window.decorView).filterIsInstance<Toolbar>().firstNotNullOfOrNull { it.menu.findItem(id)?.actionView } }
        // Asserted here so that an item that never appears fails with a clear message, not at the
        // `!!` below.
        assertTrue(idleUntil { find() != null })
        // Searches again after the wait. The check above has just seen a non-null result.
        return find()!!
    }

    @Test
    fun theCodePagesHelpOpensTheHelpPage() {
        // The page opens once a code was sent, past the captcha that no test can answer: it is shown here as it then is.
        val page = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // The captcha step is skipped: the fragment is shown directly with a country code and a
        // number.
        page.showContent(PhoneNumberCaptchaFragment("+86", "13900001234"))
        action(page, R.id.action_login_try).performClick()
        // The help dialog opens on a new page, so that page's fragments are searched, not those of
        // `page`.
        assertTrue(nextPage().supportFragmentManager.fragments.any { it is HelpBottomDialog })
    }

    @Test
    fun theProfilesCartPutsTheWorksOnTheWishList() {
        // `FacadeActivity` only receives the link and starts other activities. The profile page
        // has to be picked from the intents it starts.
        Robolectric.buildActivity(FacadeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("ark://p/works/102"))).setup()
        // Drains every started intent until `nextStartedActivity` returns null, then keeps the
        // last one aimed at `ProfileActivity`. `last` throws if there is none.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.last { it.component?.className == ProfileActivity::class.java.name }
        // The profile is built from the started intent so that it gets the same data and extras.
        val cart = action(Robolectric.buildActivity(ProfileActivity::class.java, started).setup().get(), R.id.action_cart)
        // the cart takes its tap a step after it shows, once it has the works
        assertTrue(idleUntil { cart.hasOnClickListeners() })
        // Tapped only after a listener is set; a tap before that would do nothing.
        cart.performClick()
        // Each try opens a fresh wish list page and waits for the title there, so a page opened
        // before the cart's request landed cannot hold the check back.
        val wishList = { openLink("ark://p/wishlist").let { page -> idleUntil { findText(page, "Gardens of Salt") != null } } }
        assertTrue(idleUntil(wishList))
    }

    @Test
    fun theFeedbackCentresAppealOpensTheAppealChoice() {
        // The cast gives the null argument the type `PageOpenHelper?`.
        FeedbackCenterFragment().showAsActivity(null as PageOpenHelper?)
        action(nextPage(), R.id.action_appeal_try).performClick()
        assertTrue(nextPage().supportFragmentManager.fragments.any { it is AccountAppealChoiceFragment })
    }

    @Test
    fun theReadingHistorysMoreOffersBatchManagement() {
        action(openLink("ark://p/reading_history"), R.id.action_more).performClick()
        // Robolectric's shadow application keeps the last popup window shown, which is the menu
        // opened by the tap above.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing && findText(popup.contentView, "批量管理") != null)
    }

    @Test
    fun theMarkedHistorysBatchAddToTheShelfAddsOnlyTheTickedRecord() {
        // The mark runs on its own thread, and `join` waits for it, so works 102 is marked as read
        // before the page opens.
        Thread { MarkReadRepo.markAsRead(102, 201) }.apply { start(); join() }
        val page = openLink("ark://p/reading_history")
        // the toolbar's second tab, 读完
        views(page.window.decorView).filterIsInstance<TabLayout>().first { it.isShown }.getTabAt(1)!!.view.performClick()
        // Climbs from the title's text view to the ancestor whose parent is the `RecyclerView`,
        // which is the list row. It returns null while the title is not shown.
        val row = { title: String -> findText(page, title)?.let { generateSequence<View>(it) { v -> v.parent as? View }.first { v -> v.parent is RecyclerView } } }
        assertTrue(idleUntil { row("Gardens of Salt") != null })
        action(page, R.id.action_more).performClick()
        // The menu text is looked up in the popup, whose view tree lies outside the page's window.
        val manage = findText(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "批量管理")!!
        // The label itself need not hold the listener, so the tap goes to its nearest clickable
        // ancestor.
        generateSequence<View>(manage) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // The marked list sits in a child fragment manager of one of the page's fragments.
        // `single` fails if there are none or two.
        val marked = page.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ReadingHistoryMarkedFragment>().single()
        // The bottom bar shows only once the page is in batch mode.
        assertTrue(idleUntil { marked.rootBottomView.isShown })
        // ticks Gardens of Salt alone and taps the add-to-shelf bar below (加入书架)
        row("Gardens of Salt")!!.performClick()
        marked.rootBottomView.performClick()
        // Reads the shelf from the server as sorted works ids, so the comparison below does not
        // depend on the order the server returns.
        val shelf = { RestClient("library", JSONArray::class.java).get().let { l -> List(l.length()) { l.getJSONObject(it).getInt("works_id") }.sorted() } }
        // Not asserted: if 102 never arrives, the equality below fails instead.
        idleUntil { 102 in shelf() }
        // 101 was already on the shelf. Any other record added by the batch, for example the
        // untouched one, would make the list differ.
        assertEquals(listOf(101, 102), shelf())
    }

    @Test
    fun selectAllChecksTheChapterToBuy() {
        val page = openLink("ark://p/chapter_purchase/101")
        // Waits for the chapter list before tapping, so that select-all has rows to tick.
        assertTrue(idleUntil { findText(page, "3-3") != null })
        action(page, R.id.action_select_all).performClick()
        // The total shown after every chapter is ticked.
        assertTrue(idleUntil { findText(page, "¥0.30") != null })
    }

    @Test
    fun theOwnWorksSearchFindsByTitle() {
        // Works 101 is marked paid on the server before the list loads.
        testServer.markPaid(101)
        // The argument chooses the unarchived list.
        UserOwnListFragment().withArguments(UserOwnListFragment.KEY_IS_ARCHIVED to UserOwnListFragment.UNARCHIVED)
            .showAsActivity(null as PageOpenHelper?)
        val page = nextPage()
        assertTrue(idleUntil { findText(page, "The Lighthouse Keeper") != null })
        (action(page, R.id.action_search) as SpinnerSearchView).setQuery("Salt", true)
        // The search succeeds once the title that does not match "Salt" leaves the page.
        assertTrue(idleUntil { findText(page, "The Lighthouse Keeper") == null })
    }

    /** A toolbar asked to scroll its title scrolls the first title it is given, set from a string resource. */
    @Test
    fun aMarqueeToolbarScrollsItsFirstTitleSetFromAResource() {
        // A real activity supplies the context and theme for the toolbar.
        val page = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val bar = OverlayToolbar(page).apply {
            // Marquee is switched on before the title is set; the test covers that order.
            setMarquee(true)
            setTitle(R.string.app_name)
        }
        // `single` also fails if two text views show the app name.
        assertEquals(TextUtils.TruncateAt.MARQUEE, views(bar).filterIsInstance<TextView>().single { it.text == "Reader" }.ellipsize)
    }
}
