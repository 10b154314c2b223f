/*
 * A switch widget that takes the reader's colors from adaptReaderColor. It recolors when created,
 * again when attached to a window, and on each color theme change event delivered on the main
 * thread. It registers for those events through eventAwareHere in its init block.
 */
package com.talderex.book.reader.view.panel

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.SwitchCompat

import com.talderex.book.reader.R
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent
import com.talderex.book.reader.extension.adaptReaderColor
import com.talderex.book.reader.extension.eventAwareHere

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReaderSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.switchStyle)
    : SwitchCompat(context, attrs, defStyle) {
    init {
        eventAwareHere()
        adaptReaderColor()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Recolors again on attach, so a theme change made while the switch was detached is
        // applied.
        adaptReaderColor()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderColorThemeChangedEvent) {
        adaptReaderColor()
    }
}
