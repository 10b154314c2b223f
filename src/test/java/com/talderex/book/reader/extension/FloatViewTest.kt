package com.talderex.book.reader.extension

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.talderex.book.reader.app.App
import com.talderex.book.reader.view.Cancelable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplay

/** A closable view floated over a page (as the works honor dialog is) goes away when it closes; a bar kept above the keyboard hears it only while on its page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class FloatViewTest {

    private class Closable(context: Context) : View(context), Cancelable {
        override var close: () -> Unit = {}
    }

    @Test
    fun aFloatedViewClosesItself() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val floated = Closable(activity)
        content.addFloatView(floated)
        assertSame(content, floated.parent)
        floated.close()
        assertNull(floated.parent)
    }

    /** A bar kept above the keyboard hears the keyboard only while on its page: taken off, it is not called; put back, it is again. */
    @Test
    fun aViewOffItsPageIsNotToldOfTheKeyboard() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val bar = View(activity).also { content.addView(it) }
        val heard = mutableListOf<Int>()
        bar.aboveKeyBoard { heard += it }
        // the keyboard opens over the window's bottom 200 px, and the window is laid out
        val display = shadowOf(ShadowDisplay.getDefaultDisplay())
        display.setHeight(bar.rootView.height - 200)
        content.viewTreeObserver.dispatchOnGlobalLayout()
        content.removeView(bar)
        content.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(listOf(200), heard)
        content.addView(bar)
        display.setHeight(bar.rootView.height) // the keyboard closes
        content.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(listOf(200, 0), heard)
    }
}
