package com.talderex.book.reader.view.page

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.talderex.book.reader.content.SelectionManager
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.view.BalloonFrame
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The layer over the reader's pages that shows one popup (a menu of a page) next to the view it
 * was opened from; a tap outside the popup closes it (and drops the text selection it acts on).
 */
class ReaderPopupLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Shows [popup] in the layer on its balloon, its arrow to [anchor]: below it (above it when there is no room below);
     * with [rect], the part of [anchor] it acts on (the selected text, in [anchor]'s coordinates), above that (below it when there is no room above).
     */
    class BindPopupViewIntoFrame(val popup: View, val anchor: View, val rect: Rect? = null)

    private var popup: BalloonFrame? = null
    private var anchor: View? = null
    private var rect: Rect? = null

    /** A tap outside the popup closed it: its gesture is the layer's, so it does not reach the page below. */
    private var closing = false

    val isPopupShowing: Boolean
        get() = popup != null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBusUtils.register(this)
    }

    override fun onDetachedFromWindow() {
        EventBusUtils.unregister(this)
        dismiss()
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BindPopupViewIntoFrame) {
        // each reader has its layer: a popup shows in the one over the page it was opened from
        if (event.anchor.rootView !== rootView) return
        dismiss()
        val balloon = BalloonFrame(context, event.popup)
        popup = balloon
        anchor = event.anchor
        rect = event.rect
        addView(balloon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun dismiss() {
        popup?.let { removeView(it) }
        popup = null
        anchor = null
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val popup = popup ?: return
        val anchor = anchor ?: return
        val layer = IntArray(2).also { getLocationInWindow(it) }
        val at = IntArray(2).also { anchor.getLocationInWindow(it) }
        val box = Rect(rect ?: Rect(0, 0, anchor.width, anchor.height)).apply { offset(at[0] - layer[0], at[1] - layer[1]) }
        val x = (if (rect != null) box.centerX() - popup.measuredWidth / 2 else box.right - popup.measuredWidth)
            .coerceIn(0, maxOf(0, width - popup.measuredWidth))
        val above = box.top - popup.measuredHeight
        val y = if (rect != null && above >= 0 || box.bottom + popup.measuredHeight > height) maxOf(0, above) else box.bottom
        popup.pointAt(box.centerX() - x, y >= box.bottom)
        popup.layout(x, y, x + popup.measuredWidth, y + popup.measuredHeight)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) closing = false
        val popup = popup ?: return false
        if (ev.actionMasked == MotionEvent.ACTION_DOWN &&
            (ev.x < popup.left || ev.x > popup.right || ev.y < popup.top || ev.y > popup.bottom)
        ) {
            dismiss()
            SelectionManager.clear()
            closing = true
            return true
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean = closing
}
