/*
 * Shows a setting's values as equal-width text cells in a horizontal row, the chosen cell in an
 * accent colour and the rest grey. setValues rebuilds the cells and records the choice; tapping
 * another cell moves the choice, recolours the row, then calls the callback; a theme-change event
 * recolours it while attached.
 */
package com.talderex.book.reader.view.reader

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent
import com.talderex.book.reader.theme.Theme
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A row of values of a reader setting, one of them chosen; a tap chooses another. Drawn in the
 * reader's colours, again when they change.
 */
class ValuesSelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * -1 means no cell is chosen, so every cell gets the normal colour.
     */
    private var selected = -1
    private var onSelect: (Int) -> Unit = {}

    init {
        orientation = HORIZONTAL
    }

    fun setValues(values: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit) {
        this.onSelect = onSelect
        removeAllViews()
        // Each cell has width 0 and weight 1, so the row is split evenly, e.g. three cells each
        // take a third.
        values.forEachIndexed { index, value ->
            addView(TextView(context).apply {
                text = value
                gravity = Gravity.CENTER
                setOnClickListener { select(index) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        // Set without calling onSelect; an index outside the values highlights no cell.
        selected = selectedIndex
        updateColors()
    }

    private fun select(index: Int) {
        // Tapping the chosen cell again does not call the callback a second time.
        if (index == selected) return
        selected = index
        updateColors()
        onSelect(index)
    }

    private fun updateColors() {
        val night = Theme.isReaderNight()
        val normal = if (night) Color.rgb(0x99, 0x99, 0x99) else Color.rgb(0x55, 0x55, 0x55)
        val chosen = if (night) Color.rgb(0x5c, 0x9c, 0xe6) else Color.rgb(0x1f, 0x6f, 0xd0)
        for (i in 0 until childCount) (getChildAt(i) as? TextView)?.setTextColor(if (i == selected) chosen else normal)
    }

    /**
     * The view hears theme changes only while attached; a detached view recolours when setValues
     * or a tap next runs.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBusUtils.register(this)
    }

    override fun onDetachedFromWindow() {
        EventBusUtils.unregister(this)
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderColorThemeChangedEvent) = updateColors()
}
