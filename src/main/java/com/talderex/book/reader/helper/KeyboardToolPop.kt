/*
 * An invisible popup, anchored to a host view, measures the soft keyboard height and reports it
 * through a callback. attachToWindow shows the popup and registers it as a global layout listener.
 * After that, each layout pass compares rootView's visible display frame with the real screen
 * height. onDetach undoes both steps and should be paired with each successful attach.
 */
package com.talderex.book.reader.helper

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow

class KeyboardToolPop(
    context: Context,
    private val rootView: View,
    private val keyboardHeight: (Int) -> Unit
) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
    ViewTreeObserver.OnGlobalLayoutListener {


    init {
        isTouchable = true
        val view = View(context)
        contentView = view
        isOutsideTouchable = false
        isFocusable = false
        softInputMode =
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED
        // Zero width means the full-height popup takes no visible space. This replaces the sizes
        // passed to the constructor.
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

    }

    fun attachToWindow() {
        // Without a window token nothing is shown or registered, so the caller must try again once
        // the view is attached.
        if (rootView.windowToken != null) {
            showAtLocation(
                rootView, Gravity.BOTTOM, 0, 0
            )
            rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
        }
    }

    fun onDetach() {

        val rootViewTreeObserver = rootView.viewTreeObserver
        // Removing a listener from a dead observer throws, hence the isAlive check.
        if (rootViewTreeObserver.isAlive) {
            rootViewTreeObserver.removeOnGlobalLayoutListener(this)
        }
        dismiss()
    }

    override fun onGlobalLayout() {
        val r = Rect()
        rootView.getWindowVisibleDisplayFrame(r)
        val screenHeight = getScreenRealHeight(rootView.context)
        // For example, a real height of 2400 with a visible bottom of 1500 reports 900. With the
        // keyboard hidden, the value is whatever lies below the frame and may not be zero.
        val keyboardHeight = screenHeight - r.bottom
        Logger.d("KeyBoard Height tool:${keyboardHeight}")
        this.keyboardHeight(keyboardHeight)
    }

    fun getScreenRealHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE)
        val display = (windowManager as? WindowManager)?.defaultDisplay
        // If no display is found, y stays 0 and the reported height turns negative.
        return Point().also { display?.getRealSize(it) }.y
    }

}
