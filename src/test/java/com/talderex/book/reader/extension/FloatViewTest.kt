package com.talderex.book.reader.extension

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.talderex.book.reader.app.App
import com.talderex.book.reader.view.Cancelable
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A closable view floated over a page (as the works honor dialog is) goes away when it closes. */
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
}
