package com.talderex.book.reader.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.FacadeActivity
import com.talderex.book.reader.activity.GeneralFragmentActivity
import com.talderex.book.reader.host.idleUntil
import com.talderex.book.reader.host.texts
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The store's list pages opened from their links: a channel's chart and a kind's works list show their works, the category page its kinds. */
@RunWith(RobolectricTestRunner::class)
class StoreListsTest {

    @Test
    fun theChartAndTheKindsWorksListShowTheirWorks() {
        SignedInPages.signInAsReader()
        val chart = open("ark://p/original_index?type=chart&channel=featured")
        idleUntil { "Night Train Stories" in texts(chart.window.decorView, trim = false) }
        assertTrue(texts(chart.window.decorView, trim = false).toString(), texts(chart.window.decorView, trim = false).containsAll(listOf("Serials in progress", "Night Train Stories")))

        val kind = open("ark://p/works_list?kind=1")
        idleUntil { "Night Train Stories" in texts(kind.window.decorView, trim = false) }
        val shown = texts(kind.window.decorView, trim = false)
        assertTrue(shown.toString(), shown.containsAll(listOf("The Lighthouse Keeper", "Night Train Stories")))
        assertFalse(shown.toString(), "Gardens of Salt" in shown)
    }

    @Test
    fun theCategoryPageShowsTheKindsOfItsSource() {
        SignedInPages.signInAsReader()
        val page = open("ark://p/works_kind")
        idleUntil { "Short stories" in texts(page.window.decorView) }
        // the first tab is the originals': the kinds that works 201 is of, and not the ebooks' Essays
        val shown = texts(page.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Books", "Fiction", "Short stories")))
        assertFalse(shown.toString(), "Essays" in shown)
    }

    @Test
    fun theKindListsFilterStandsAboveItsWorksAndATagOfItNarrowsThem() {
        SignedInPages.signInAsReader()
        val kind = open("ark://p/works_list?kind=1")
        val refreshes = { SignedInPages.views(kind.window.decorView).filterIsInstance<SmartRefreshLayout>() }
        idleUntil { "Night Train Stories" in texts(kind.window.decorView) && label(kind, "Sea") != null && refreshes().all { it.state == RefreshState.None } }
        // The filter sits in the app bar, the works scroll under it, and no refresh spinner is left over them.
        assertTrue(bottom(kind.findViewById(R.id.filter_container)) <= top(label(kind, "The Lighthouse Keeper")!!))
        assertTrue(refreshes().map { it.state }.toString(), refreshes().all { it.state == RefreshState.None })
        generateSequence(label(kind, "Sea") as View?) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idleUntil { texts(kind.window.decorView).let { "The Lighthouse Keeper" in it && "Night Train Stories" !in it } }
        val shown = texts(kind.window.decorView)
        assertTrue(shown.toString(), "The Lighthouse Keeper" in shown && "Night Train Stories" !in shown)
    }

    private fun label(page: Activity, text: String) =
        SignedInPages.views(page.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    private fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]

    private fun bottom(v: View) = top(v) + v.height

    /** Opens the link as the system would (FacadeActivity), then each list page it starts in turn; answers the last. */
    private fun open(uri: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        while (shadowOf(app).nextStartedActivity != null) Unit
        var shown: Activity = Robolectric.buildActivity(FacadeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get()
        var quiet = 0
        while (quiet < 10) {
            idleUntil { true }
            // The list pages open in GeneralFragmentActivity (a works list through a dispatcher page); the home the link may start behind them is left aside.
            val next = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == GeneralFragmentActivity::class.java.name }
            if (next == null) quiet++ else {
                shown = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
                quiet = 0
            }
        }
        return shown
    }
}
