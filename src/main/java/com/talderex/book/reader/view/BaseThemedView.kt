package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.talderex.book.reader.event.ColorThemeChangedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A view that draws with theme colours read at draw time; it repaints when the colour theme
 * changes while it is attached.
 */
open class BaseThemedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventMainThread(event: ColorThemeChangedEvent) {
        invalidate()
    }
}
