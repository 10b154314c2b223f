package com.talderex.book.reader.activity

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.fragment.SignedInPages.at
import com.talderex.book.reader.fragment.SignedInPages.findText
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.openProfile
import com.talderex.book.reader.fragment.SignedInPages.signInAsReader
import com.talderex.book.reader.fragment.SignedInPages.started
import com.talderex.book.reader.fragment.SignedInPages.tap
import com.talderex.book.reader.fragment.SignedInPages.views
import com.talderex.book.reader.network.client.RestClient
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The works profile's Home closes the profile and leaves home open; the audio works' profile shows its header (its cover beside its title, clear of the bottom bar), its cover and lines clear above its three tabs, an add to shelf that adds it, and its toolbar's arrow leaves it; it outlives its recreation (a rotation); folded, its header leaves the toolbar standing over its tabs. */
@RunWith(RobolectricTestRunner::class)
class ProfileHomeAndAudioProfileTest {

    @Test
    fun theProfilesHomeLeavesHomeOpen() {
        signInAsReader()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val profile = openProfile("ark://p/works/101")
        val menu = { profile.findViewById<Toolbar>(R.id.toolbar)?.menu?.takeIf { it.findItem(R.id.action_home) != null } }
        assertTrue(idleUntil { menu() != null })
        menu()!!.performIdentifierAction(R.id.action_home, 0)
        assertTrue(idleUntil { profile.isFinishing })
        assertTrue(!home.isFinishing)
    }

    @Test
    fun theAudioProfileShowsItsHeaderAndTabsAndAddsItToTheShelf() {
        signInAsReader()
        val profile = openProfile("ark://p/works/301")
        assertTrue(idleUntil { findText(profile, "The Lighthouse Keeper, read aloud")?.isShown == true && findText(profile, "Chapter 1: The Lamp")?.isShown == true })
        // the header's title over the tabs, which stand side by side with their words
        val title = findText(profile, "The Lighthouse Keeper, read aloud")!!
        val tabs = listOf(R.id.tab1, R.id.tab2, R.id.tab3).map { profile.findViewById<TextView>(it) }
        assertEquals(listOf("目录", "评论", "相似作品"), tabs.map { it.text.toString() })
        assertTrue(tabs.all { it.isShown && at(it).top == at(tabs[0]).top && at(it).top >= at(title).top + title.height })
        assertTrue(tabs.zipWithNext().all { (a, b) -> at(a).left + a.width <= at(b).left })
        // the header's cover beside its title, clear of the bottom bar
        val header = profile.findViewById<View>(R.id.header_info)
        val (cover, head) = listOf(R.id.cover, R.id.title).map { at(header.findViewById(it)) }
        val bar = at(profile.findViewById(R.id.bottom_profile))
        assertTrue("$cover $head $bar", head.left >= cover.right && head.top < cover.bottom && cover.bottom <= bar.top)
        // the header's cover and lines (title, 主播, abstract, tags) stand clear above the tab row
        val row = at(profile.findViewById(R.id.tabs1))
        val lines = views(profile.findViewById(R.id.profile_header)).filter { it.isShown && (it is TextView || it.id == R.id.cover) }
        assertTrue("${lines.map { at(it) }} $row", idleUntil { lines.all { at(it).bottom + 8.dp <= row.top } })
        // a tap where add to shelf shows adds the works
        assertTrue(tap(profile.findViewById<View>(R.id.btn_add_to_shelf)))
        val shelf = { RestClient("library/filter", JSONArray::class.java).get().let { s -> (0 until s.length()).map { s.getJSONObject(it).getInt("works_id") } } }
        assertTrue(idleUntil { 301 in shelf() })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theAudioProfilesFoldedHeaderLeavesNothingUnderTheToolbar() {
        signInAsReader()
        val profile = openProfile("ark://p/works/301")
        assertTrue(idleUntil { findText(profile, "Chapter 1: The Lamp")?.isShown == true })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // a finger drags the list up from the middle of where it shows, a frame a step, folding the header
        val (x, y) = Rect().also { profile.findViewById<View>(R.id.view_pager).getGlobalVisibleRect(it) }.let { it.exactCenterX() to it.exactCenterY() }
        val time = SystemClock.uptimeMillis()
        (0..10).forEach { i ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            profile.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y - i * 30f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        val bar = at(profile.findViewById(R.id.toolbar))
        val tabs = profile.findViewById<View>(R.id.tab1)
        val header = profile.findViewById<View>(R.id.profile_header)
        assertTrue("${at(tabs)} $bar", idleUntil { at(tabs).top in bar.bottom until bar.bottom + tabs.height * 2 })
        // the tabs stand right under the toolbar, and nothing of the header (cover, title, lines) shows under it
        assertTrue(views(header).none { it.isShown && it.getGlobalVisibleRect(Rect()) })
    }

    @Test
    fun theAudioProfileOutlivesItsRecreation() {
        signInAsReader()
        Robolectric.buildActivity(FacadeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("ark://p/works/301"))).setup()
        val profile = started(ProfileActivity::class.java)
        assertTrue(idleUntil { findText(profile.get(), "Chapter 1: The Lamp")?.isShown == true })
        // as on a rotation: the page's views' states are saved, and restored into the new page's views
        profile.recreate()
        assertTrue(idleUntil { findText(profile.get(), "Chapter 1: The Lamp")?.isShown == true })
    }

    @Test
    fun theAudioProfilesArrowLeavesIt() {
        signInAsReader()
        val profile = openProfile("ark://p/works/301")
        assertTrue(idleUntil { findText(profile, "The Lighthouse Keeper, read aloud")?.isShown == true })
        val bar = profile.findViewById<Toolbar>(R.id.toolbar)
        assertTrue(tap(views(bar).filterIsInstance<ImageButton>().first { it.drawable === bar.navigationIcon }))
        assertTrue(idleUntil { profile.isFinishing })
    }
}
