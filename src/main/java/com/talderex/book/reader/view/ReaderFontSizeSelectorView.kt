/*
 * Shows a smaller button, the current value and a larger button in a row, and steps an index into
 * valueList. move changes currentIndex, saves it through FontScaleManager.setScale and posts
 * events: a relayout request when the works data is ready, a paging toast, and a setting change
 * carrying the new and old values. Setting valueList, currentIndex or defaultItemIndex redraws
 * through updateViews, which also applies the reader gray colour and enables the buttons by
 * position. While attached, the view repaints on colour theme changes.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ToastPagingStatusEvent
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent
import com.talderex.book.reader.event.ReaderFontOrSpacingChangedEvent
import com.talderex.book.reader.event.ReaderSettingChangedEvent
import com.talderex.book.reader.manager.FontScaleManager
import com.talderex.book.reader.util.Res
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.dip

/**
 * 阅读器字号选择: steps through [valueList] with a smaller and a larger button; the value between
 * them is the current size, marked when it is the default one.
 */
class ReaderFontSizeSelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    /**
     * The works whose WorksData readiness and paging toast the move events refer to, so it should
     * be set before a move.
     */
    var mWorksId: Int = 0
    var valueList: List<Int> = FontScaleManager.FONT_SIZE_LIST
        set(value) {
            field = value
            updateViews()
        }
    /**
     * Starts from the saved scale, which is used as an index into valueList.
     */
    var currentIndex: Int = FontScaleManager.getScale()
        set(value) {
            field = value
            updateViews()
        }
    /**
     * With -1, which matches no index, no value is marked as the default until this is set.
     */
    var defaultItemIndex: Int = -1
        set(value) {
            field = value
            updateViews()
        }
    /** The message shown after a move, from the new value. */
    var toastOnSelectorMove: (Int) -> String = { it.toString() }

    // a step button: a tap never leaves it checked (a checked ReaderSelectedButton takes no more taps)
    private val smaller = object : ReaderSelectedButton(context) { override fun toggle() {} }.apply {
        textStr = "A-"
        setOnClickListener { move(-1) }
    }
    private val larger = object : ReaderSelectedButton(context) { override fun toggle() {} }.apply {
        textStr = "A+"
        setOnClickListener { move(1) }
    }
    private val valueView = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = 14f
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        clipChildren = false
        addView(smaller, LayoutParams(dip(60), dip(30)))
        addView(valueView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(larger, LayoutParams(dip(60), dip(30)))
        updateViews()
    }

    /**
     * A step outside the list does nothing and posts nothing: with 5 values at index 4, a step of
     * +1 gives 5, which is out of range. Setting currentIndex refreshes the views before the scale
     * is saved and the events go out.
     */
    private fun move(step: Int) {
        val newIndex = currentIndex + step
        if (newIndex !in valueList.indices) return
        // getOrNull covers an index that no longer fits a replaced list; in that case null is
        // posted as the old value.
        val oldValue = valueList.getOrNull(currentIndex)
        currentIndex = newIndex
        val newValue = valueList[newIndex]
        FontScaleManager.setScale(newIndex)
        if (WorksData[mWorksId].isReady) {
            EventBusUtils.post(ReaderFontOrSpacingChangedEvent(true))
        }
        EventBusUtils.post(ToastPagingStatusEvent(mWorksId, toastOnSelectorMove(newValue)))
        EventBusUtils.post(ReaderSettingChangedEvent("font-size", newValue, oldValue))
    }

    private fun updateViews() {
        // An index outside the list shows empty text instead of throwing.
        val value = valueList.getOrNull(currentIndex)
        valueView.text = when {
            value == null -> ""
            currentIndex == defaultItemIndex -> "$value（默认）"
            else -> value.toString()
        }
        valueView.setTextColor(Res.getReaderColor(R.array.reader_color_array_gray))
        // The buttons follow the position in the list: at index 0 the smaller button is off, and
        // with 5 values at index 4 the larger button is off.
        smaller.isEnabled = currentIndex > 0
        larger.isEnabled = currentIndex < valueList.size - 1
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderColorThemeChangedEvent) {
        updateViews()
    }
}
