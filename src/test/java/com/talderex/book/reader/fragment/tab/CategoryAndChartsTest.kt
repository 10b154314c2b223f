package com.talderex.book.reader.fragment.tab

import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.HomeActivity
import com.talderex.book.reader.data.useTestServer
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
        val category = { views(home.window.decorView).firstOrNull { it.id == R.id.category && it.isShown } }
        assertTrue(idleUntil { category() != null })
        category()!!.performClick()
        assertTrue(nextPage().supportFragmentManager.fragments.any { it is WorksKindFragment })
    }

    @Test
    fun theChartsPageShowsItsTabsAboveItsRows() {
        signInAsReader()
        val page = openLink("ark://p/charts")
        val row = { findText(page, "1. The Lighthouse Keeper")?.takeIf { it.isShown } }
        assertTrue(idleUntil { row() != null })
        fun bounds(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { listOf(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        val (_, _, _, tabsBottom) = bounds(page.findViewById(R.id.view_pager_tab))
        val (_, _, typesRight, _) = bounds(page.findViewById(R.id.scroll_view))
        val (_, _, _, listBottom) = bounds(page.findViewById(R.id.data_pager))
        val (left, top, _, bottom) = bounds(row()!!)
        assertTrue(listOf(tabsBottom, typesRight, left, top, bottom, listBottom).toString(), tabsBottom <= top && typesRight <= left && bottom <= listBottom)
    }
}
