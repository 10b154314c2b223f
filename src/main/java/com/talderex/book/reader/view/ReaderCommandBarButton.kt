package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent
import com.talderex.book.reader.util.Res
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A command bar button in the reader: its icon and label take the reader's colour theme.
 */
class ReaderCommandBarButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    CommandBarButton(context, attrs, defStyle) {

    init {
        applyReaderColors()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    private fun applyReaderColors() {
        val color = Res.getReaderColor(R.array.reader_color_array_gray)
        findViewById<TextView>(R.id.icon)?.setTextColor(color)
        findViewById<TextView>(R.id.text)?.setTextColor(color)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderColorThemeChangedEvent) {
        applyReaderColors()
    }
}
