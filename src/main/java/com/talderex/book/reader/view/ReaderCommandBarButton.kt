/*
 * Binds the first child view, which is the button's layout, and colours its icon and label with
 * the reader's gray colour from Res. The colours are applied at construction, after every setText,
 * and on each ReaderColorThemeChangedEvent, which the view receives from EventBus while it is
 * attached. The useOriginalColor flag kept from setText clears the icon tint, so the drawable
 * shows its own colours while the label is still coloured.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewReaderCommandBarBtnBinding
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent
import com.talderex.book.reader.util.Res
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A command bar button in the reader, with an image icon: its icon and label take the reader's
 * colour theme, unless the icon keeps its own colours (setText's useOriginalColor).
 */
class ReaderCommandBarButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    CommandBarButton(context, attrs, defStyle, R.layout.view_reader_command_bar_btn) {

    /**
     * Binds whatever view is at child index 0, which has to be the root of
     * view_reader_command_bar_btn by the time this initializer runs.
     */
    val binding = ViewReaderCommandBarBtnBinding.bind(getChildAt(0))
    private var useOriginalColor = false

    init {
        applyReaderColors()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isRegistered check stops a second attach from registering twice, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    private fun applyReaderColors() {
        val color = Res.getReaderColor(R.array.reader_color_array_gray)
        // A null tint list leaves the drawable's own colours.
        binding.icon.imageTintList = if (useOriginalColor) null else ColorStateList.valueOf(color)
        binding.text.setTextColor(color)
    }

    override fun setText(resID: Int, strRes: Int, useOriginalColor: Boolean) {
        this.useOriginalColor = useOriginalColor
        binding.icon.setImageResource(resID)
        binding.text.setText(strRes)
        applyReaderColors()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderColorThemeChangedEvent) {
        applyReaderColors()
    }
}
