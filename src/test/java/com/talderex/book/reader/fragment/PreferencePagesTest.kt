/*
 * Checks two settings pages by driving them as a user would. The first test opens the mine tab in
 * a fresh BaseActivity and scrolls its lists until the read-preference card appears. It taps that
 * card, picks a choice on the page it opens, saves, and compares the value stored in userRepo. The
 * second test makes the user a member and goes from settings to the launcher-icon page. It turns
 * the switch, picks the second icon, and opens the page again to see that the pick was kept. Each
 * test runs after signIn.
 */
package com.talderex.book.reader.fragment

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.fragment.SignedInPages.findText
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.nextPage
import com.talderex.book.reader.fragment.SignedInPages.signInAsReader
import com.talderex.book.reader.fragment.SignedInPages.tap
import com.talderex.book.reader.fragment.SignedInPages.views
import com.talderex.book.reader.fragment.tab.MineFragment
import com.talderex.book.reader.manager.UserManager
import com.talderex.book.reader.repo.userRepo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Pages the user sets the app up on, tapped where they show: the mine tab's read preference and a member's launcher icon. */
@RunWith(RobolectricTestRunner::class)
class PreferencePagesTest {
    /**
     * Runs before each test, so every page loads for the signed-in reader.
     */
    @Before
    fun signIn() = signInAsReader()

    @Test
    fun theReadPreferenceSavesEbookThenOriginalByTaps() {
        // Each triple holds the label to tap, the id of the mark that must then show, and the
        // value userRepo must hold after saving. Ebook comes first, so the second round has to
        // change a value the first round stored.
        for ((choice, mark, saved) in listOf(Triple("电子书", R.id.ebook_mark, "ebook"), Triple("原创", R.id.origin_mark, "original"))) {
            // Each round builds a new activity, so the second choice starts from the mine tab with
            // the first choice already saved.
            val mine = Robolectric.buildActivity(BaseActivity::class.java).setup().get().apply { showContent(MineFragment()) }
            // The lists are scrolled again on every call, to the last item (itemCount - 1, or
            // position 0 when a list has no adapter), so the card further down gets bound; the
            // lambda returns the card's text view or null.
            val card = {
                views(mine.window.decorView).filterIsInstance<RecyclerView>().forEach { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }
                findText(mine, "阅读偏好")
            }
            assertTrue(idleUntil { card() != null })
            // The text view may have no click listener of its own, so this walks up its parents to
            // the first view that has one and clicks it; first throws if no parent has one.
            generateSequence(card() as View?) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            val page = nextPage()
            // the tapped card takes the mark, and 保存 saves it
            assertTrue(idleUntil { tap(findText(page, choice)!!) })
            assertTrue(idleUntil { page.findViewById<View>(mark).isShown })
            assertTrue(tap(findText(page, "保存")!!))
            // The page finishing after 保存 is the sign that the save went through.
            assertTrue(idleUntil { page.isFinishing })
            assertEquals(saved, userRepo.readPreference.preference)
        }
    }

    @Test
    fun aMembersLauncherPageShowsItsSwitchAndKeepsTheChosenIcon() {
        // The member flag is set through setUserInfo before settings opens, so the settings page
        // is built for a member.
        UserManager.setUserInfo(UserManager.userInfo.apply { isVip = true })
        // The null is cast to PageOpenHelper to pick that overload of showAsActivity.
        SettingFragment().showAsActivity(null as PageOpenHelper?)
        val settings = nextPage()
        // Each call taps 应用图标 and returns the view of the single SelectLauncherFragment on the new
        // page, so the second call reads the icon state from a freshly built page.
        val open = {
            findText(settings, "应用图标")!!.performClick()
            nextPage().supportFragmentManager.fragments.filterIsInstance<SelectLauncherFragment>().single().requireView()
        }
        val launcher = open()
        // keeping the default off lets the member choose an icon
        assertTrue(idleUntil { tap(launcher.findViewById(R.id.switch_button)) })
        // Picks child 1 of launcher_container, the second icon, looking it up again on each call
        // in whichever page is passed in.
        val second = { page: View -> page.findViewById<ViewGroup>(R.id.launcher_container).getChildAt(1) }
        // The icon may stay disabled until the switch change takes effect, so the tap is only
        // tried once the icon is enabled.
        assertTrue(idleUntil { second(launcher).isEnabled && tap(second(launcher)) })
        assertTrue(idleUntil { second(launcher).findViewById<View>(R.id.dot).isShown })
        val again = open()
        // The dot still shows on a freshly opened page, so the choice was stored and not only
        // drawn on the first page.
        assertTrue(idleUntil { second(again).findViewById<View>(R.id.dot).isShown })
    }
}
