/*
 * Paints a view's background from a pair of reader color arrays, using the first entry normally
 * and the last when the view is selected or pressed. It repaints when the list is assigned and
 * whenever a reader color theme change event arrives. It listens on the event bus only while the
 * view is attached to a window.
 */
package com.talderex.book.reader.delegate

import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ViewStateUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.backgroundColor

class ReaderViewDelegate(val view: View) {
    init {
        // Tying registration to attach and detach keeps a detached view from receiving theme
        // events.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                EventBusUtils.register(this@ReaderViewDelegate)
            }

            override fun onViewDetachedFromWindow(v: View) {
                EventBusUtils.unregister(this@ReaderViewDelegate)
            }
        })
    }

    companion object {
        val BLUE5_BLUE10: IntArray = intArrayOf(R.array.reader_color_array_blue_5, R.array.reader_color_array_blue_10)
    }

    /**
     * Assigning the list repaints at once, so callers need not call updateDrawableColor after
     * setting it.
     */
    var backgroundColorList: IntArray? = null
        set(value) {
            field = value
            updateDrawableColor()
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderColorThemeChangedEvent) {
        updateDrawableColor()
    }

    /**
     * A null list leaves the background untouched. A one-element array uses the same color for
     * both states.
     */
    fun updateDrawableColor() {
        backgroundColorList?.apply {
            view.backgroundColor =
                if (ViewStateUtils.isSelectedOrPressed(view.drawableState)) Res.getReaderColor(last())
                else Res.getReaderColor(first())
        }
    }
}
