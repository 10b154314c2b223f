/*
 * Frame layout that, after each size change, tells one listener whether its new height reaches its
 * parent's current height. Registering a listener replaces the previous one.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.view.loading.GeneralRefreshLayout

/**
 * layout支持Resize的frame layout
 */
class ResizeableFrameLayout : FrameLayout, GeneralRefreshLayout.ResizableChild {
    private var listener: GeneralRefreshLayout.ResizableChild.OnResizeListener? = null

    constructor (context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Assumes the parent is a View and reads its height at the moment of the change.
        val containerHeight = (parent as View).height
        Logger.d("height = " + h+ ",container height = " + containerHeight)
        // For example, h 800 with a container of 800 reports true and h 600 reports false; nothing
        // is reported without a listener.
        listener?.onResized(h >= containerHeight)
    }

    override fun addOnResizeListener(listener: GeneralRefreshLayout.ResizableChild.OnResizeListener) {
        this.listener = listener
    }
}
