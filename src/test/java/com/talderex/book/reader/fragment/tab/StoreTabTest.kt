/*
 * Four Robolectric cases on the home and its store tab, each against the test server. Two place
 * OriginalIndexTabFragment in a bare BaseActivity through showContent and wait for the looper. One
 * builds HomeActivity and measures its TabLayout items with native graphics. One asks
 * HomeActivity.showContent for BookStoreFragment while no home exists, then builds the home from
 * the intent that gets started. The last case reads the picked channel back from Pref.ofApp().
 */
package com.talderex.book.reader.fragment.tab

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.activity.HomeActivity
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.data.useTestServer
import com.talderex.book.reader.fragment.BookStoreFragment
import com.talderex.book.reader.fragment.SignedInPages.views
import com.talderex.book.reader.host.idleUntil
import com.talderex.book.reader.repo.HomeTabRepo
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.view.bottom.navigation.TabItemView
import com.talderex.book.reader.view.store.card.TitleWidgetCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The home's store tab shows the API server's channels and the works of the first one, and keeps the channel picked; the home's tabs read whole. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class StoreTabTest {

    @Test
    fun storeTabShowsTheServersChannelsAndWorks() {
        useTestServer()
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        activity.showContent(OriginalIndexTabFragment())
        val wanted = listOf("Featured", "Serials", "Editors' picks", "The Lighthouse Keeper")
        val until = System.currentTimeMillis() + 30_000
        // The condition is checked before waiting, so a screen already showing all four texts
        // skips the loop. After 30 s the loop falls through to the assertion, whose message lists
        // what was found.
        while (!texts(activity.window.decorView).containsAll(wanted) && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(texts(activity.window.decorView).toString(), texts(activity.window.decorView).containsAll(wanted))
        // A card's title and its "More" link each stand in a place of their own.
        val card = views(activity.window.decorView).filterIsInstance<TitleWidgetCardView>().first { it.findViewById<View>(R.id.title_link).isShown }
        val (title, more) = listOf(R.id.title, R.id.title_link).map { card.findViewById<View>(it) }
        assertTrue(title.isShown && title.width > 0 && title.right <= more.left)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun homeTabsShowWholeLabelsAndTheSelectedOneReadable() {
        useTestServer()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // A fixed second of looper time, not a wait on any condition.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The TabLayout must be a direct child of HomeFragment's root view; single fails on none
        // or several.
        val strip = (home.supportFragmentManager.fragments.first { it is HomeFragment }.requireView() as ViewGroup).children.filterIsInstance<TabLayout>().single()
        val items = (0 until strip.tabCount).map { strip.getTabAt(it)!!.customView as TabItemView }
        val bottom = IntArray(2).also { strip.getLocationInWindow(it) }[1] + strip.height
        items.map { it.findViewById<TextView>(R.id.tab_text) }.forEach {
            val at = IntArray(2).also { xy -> it.getLocationInWindow(xy) }
            // Each label must stay on one line, with a first line no wider than the view, and its
            // window bottom no lower than the strip's bottom. For example, a strip at y 1800 with
            // height 120 ends at 1920, and a label at 1860 with height 48 ends at 1908 and passes.
            assertTrue("${it.text} ${it.lineCount} ${it.layout.getLineWidth(0)}/${it.width} ${at[1] + it.height}/$bottom", it.lineCount == 1 && it.layout.getLineWidth(0) <= it.width && at[1] + it.height <= bottom)
        }
        // The background color is composited over white, so a translucent fill is compared as it
        // looks on white. A background that is not a GradientDrawable with a color throws here.
        fun shade(item: TabItemView) = ColorUtils.compositeColors((item.background.current as GradientDrawable).color!!.defaultColor, Color.WHITE)
        val selected = items.single { it.isSelected }
        // single requires exactly one selected tab, and every other tab must differ from it in
        // shade.
        assertTrue(items.filter { !it.isSelected }.all { shade(it) != shade(selected) })
        // calculateContrast gives a ratio from 1 to 21 between the text color and the composited
        // background; at least 3.0 is required.
        assertTrue(ColorUtils.calculateContrast(selected.findViewById<TextView>(R.id.tab_text).currentTextColor, shade(selected)) >= 3.0)
    }

    /** A page that asks for the store tab while no home is open starts a home on that tab. */
    @Test
    fun theStoreTabAskedForWithNoHomeOpenIsTheNewHomesTab() {
        useTestServer()
        // a home that an earlier case built stays in this process
        HomeActivity.setHomeExist(false)
        val page = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        HomeActivity.showContent(PageOpenHelper.from(page), BookStoreFragment::class.java)
        // Drains all started intents and keeps the last one that targets HomeActivity; last throws
        // if none does.
        val started = generateSequence { shadowOf(page.application).nextStartedActivity }.last { it.component?.className == HomeActivity::class.java.name }
        val home = Robolectric.buildActivity(HomeActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val pager = home.supportFragmentManager.fragments.first { it is HomeFragment }.requireView().findViewById<ViewPager2>(R.id.view_pager)
        // The expected page is BookStoreFragment's position in HomeTabRepo.getTabClasses().
        assertEquals(HomeTabRepo.getTabClasses().indexOf(BookStoreFragment::class.java), pager.currentItem)
    }

    @Test
    fun theLastChannelPickedIsKeptAsTheLastSelected() {
        useTestServer()
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val tabs = OriginalIndexTabFragment()
        activity.showContent(tabs)
        // Looks up the first ViewPager2 under the fragment's view on each call; the result is null
        // while that view is not yet created.
        val pager = { tabs.view?.let { views(it) }?.filterIsInstance<ViewPager2>()?.firstOrNull() }
        // The wait ends when the adapter holds the server's three channels.
        idleUntil { pager()?.adapter?.itemCount == 3 }
        // the last of the server's three channel tabs, Ebooks
        pager()!!.currentItem = 2
        // The shared idleUntil steps before it checks, so even { true } runs one round: a 50 ms
        // sleep and 100 ms of looper time, in which the page change is handled.
        idleUntil { true }
        // With "" as the default, a missing key fails the comparison instead of throwing.
        assertEquals("ebook", Pref.ofApp().getString("key_last_selected_original_channel_name", ""))
    }

    /**
     * Unlike the shared host texts, this walk ignores isShown and does not trim, so hidden texts
     * also count toward containsAll.
     */
    private fun texts(v: View): List<String> =
        listOfNotNull((v as? TextView)?.text?.toString()) + ((v as? ViewGroup)?.children?.flatMap { texts(it) }?.toList() ?: emptyList())
}
