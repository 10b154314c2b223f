/*
 * Tests the custom option menu in Robolectric in two ways. The first test uses a minimal
 * BaseFragment that opts in and adds one popup item. It shows that page in a BaseActivity, runs
 * the fragment's options-menu callbacks by hand on a MenuBuilder, clicks the custom toolbar item's
 * action view and inspects the resulting popupWindow. The second test lays out a 400-pixel
 * CorneredBorderLayout with lb turned off and samples its outline path through a Region.
 */
package com.talderex.book.reader.fragment

import android.graphics.Region
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.menu.MenuBuilder
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.app.App
import com.talderex.book.reader.view.CorneredBorderLayout
import com.talderex.book.reader.viewbinder.bookshelf.ListPopupWindow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A page with the custom option menu: its toolbar button opens a popup of the page's own items. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CustomOptionMenuTest {

    class Page : BaseFragment() {
        init {
            // Set in init, so the flag is already on before the fragment is attached and its menu
            // callbacks run.
            useCustomOptionMenu = true
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            FrameLayout(inflater.context)

        override fun initCustomOptionMenu(menuData: ArrayList<ListPopupWindow.PopupItem>) {
            super.initCustomOptionMenu(menuData)
            // The test below expects one item in all: the one added here after the base's own
            // setup.
            menuData.add(ListPopupWindow.PopupItem(title = "分享"))
        }
    }

    @Test
    fun theMenuButtonOpensThePagesItems() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val page = Page()
        activity.showContent(page)
        // Runs the pending fragment transaction so the page is added and its view created before
        // the menu calls.
        shadowOf(Looper.getMainLooper()).idle()

        // A bare MenuBuilder stands in for the toolbar's menu, and the two callbacks are called
        // directly instead of waiting for the activity to rebuild its menu.
        val menu = MenuBuilder(activity)
        page.onCreateOptionsMenu(menu, activity.menuInflater)
        page.onPrepareOptionsMenu(menu)
        // Clicking the custom item's action view is what opens the page's popup.
        menu.findItem(R.id._action_toolbar_custom).actionView!!.performClick()

        val popup = page.popupWindow!!
        assertTrue(popup.isShowing)
        // The popup's list holds exactly the one "分享" item added by Page.
        assertEquals(1, popup.list.adapter!!.itemCount)
    }

    /** The bordered box the popup stands in, squared at its bottom-left only, keeps that corner square and rounds its bottom-right. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aBoxSquaredAtItsBottomLeftRoundsOnlyItsBottomRight() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // lb = false leaves the bottom-left corner square.
        val box = CorneredBorderLayout(activity).apply { lb = false }
        box.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        // Laid out at exactly 400×400, so the box's path is built for those bounds.
        box.layout(0, 0, 400, 400)

        // Turns the outline path into a Region clipped to the box, so contains() answers whether a
        // pixel lies inside the filled shape.
        val shape = Region().apply { setPath(box.path, Region(0, 0, 400, 400)) }
        // (1, 398) lies one pixel from the left and two from the bottom, so it is inside only if
        // the bottom-left corner is square.
        assertTrue(shape.contains(1, 398))
        // (398, 398) sits the same distance into the bottom-right corner, so it falls outside once
        // that corner is rounded by more than a few pixels.
        assertTrue(!shape.contains(398, 398))
    }
}
