/*
 * Two Robolectric cases built on SignedInPages helpers. The first builds HomeActivity against the
 * test server, waits for the shown R.id.category view, clicks it, and checks that the next page
 * holds a WorksKindFragment. The second opens the charts link and checks by screen bounds that a
 * chart row lies below the tab strip, right of the chart-type scroll view and within the list.
 */
package com.talderex.book.reader.fragment.tab

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.HomeActivity
import com.talderex.book.reader.data.useTestServer
import com.talderex.book.reader.fragment.SignedInPages.at
import com.talderex.book.reader.fragment.SignedInPages.findText
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.nextPage
import com.talderex.book.reader.fragment.SignedInPages.openLink
import com.talderex.book.reader.fragment.SignedInPages.signInAsReader
import com.talderex.book.reader.fragment.SignedInPages.views
import com.talderex.book.reader.fragment.WorksKindFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Home's Category opens the category page; the charts page shows its channel tabs above its rows, beside the chart types. */
@RunWith(RobolectricTestRunner::class)
class CategoryAndChartsTest {

    @Test
    fun homesCategoryOpensTheCategoryPage() {
        useTestServer()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // A lambda, so each call searches the current tree; only a shown view with the category id
        // is returned.
        val category = { views(home.window.decorView).firstOrNull { it.id == R.id.category && it.isShown } }
        assertTrue(idleUntil { category() != null })
        category()!!.performClick()
        // Only the top-level fragments of the next page's supportFragmentManager are looked at; a
        // WorksKindFragment held in a child manager would not count.
        assertTrue(nextPage().supportFragmentManager.fragments.any { it is WorksKindFragment })
    }

    @Test
    fun theChartsPageShowsItsTabsAboveItsRows() {
        signInAsReader()
        val page = openLink("ark://p/charts")
        val row = { findText(page, "1. The Lighthouse Keeper")?.takeIf { it.isShown } }
        assertTrue(idleUntil { row() != null })
        val tabsBottom = at(page.findViewById(R.id.view_pager_tab)).bottom
        val typesRight = at(page.findViewById(R.id.scroll_view)).right
        val listBottom = at(page.findViewById(R.id.data_pager)).bottom
        // All comparisons allow equal edges, so a row touching the tabs or the list's bottom still
        // passes.
        val (left, top, bottom) = at(row()!!).run { listOf(left, top, bottom) }
        assertTrue(listOf(tabsBottom, typesRight, left, top, bottom, listBottom).toString(), tabsBottom <= top && typesRight <= left && bottom <= listBottom)
    }
}
