package com.talderex.book.reader.view.page

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.SelectionUpdatedEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The layer over a text page: it has the page drawn again when the selection on the pages changes.
 */
class FrontLayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBusUtils.register(this)
    }

    override fun onDetachedFromWindow() {
        EventBusUtils.unregister(this)
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SelectionUpdatedEvent) {
        (parent as? View)?.invalidate() ?: invalidate()
    }
}
