/*
 * Wraps one ReaderMoreSettingItem as bindable state for a settings panel entry. The derived fields
 * override get() to compute their value from isStatusOn, isNightMode, isDisabled or statusText.
 * They pass those fields as dependencies, so a change in them notifies bound views, and the values
 * given through set() are never what get() returns. A click asks the item's listener first, flips
 * isStatusOn only when it returns true, then posts a request to hide all panels.
 */
package com.talderex.book.reader.viewmodel.reader

import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.R
import com.talderex.book.reader.event.ArkRequestEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.util.Utils

class ReaderMoreSettingItemViewModel(val data: ReaderMoreSettingItem) : ViewModel() {

    val isStatusOn = ObservableField<Boolean>().apply {
        set(data.isStatusOn)
    }
    val isDisabled = ObservableField<Boolean>().apply {
        set(false)
    }
    val isNightMode = ObservableField<Boolean>().apply {
        set(false)
    }
    val titleName = object : ObservableField<CharSequence>(isStatusOn) {
        override fun get(): CharSequence {
            return if (isStatusOn.get() == true) {
                data.titleOn
            } else {
                data.titleOff
            }
        }
    }.apply { set("") }

    val statusText = object : ObservableField<CharSequence>(isStatusOn) {
        override fun get(): CharSequence {
            return if (isStatusOn.get() == true) {
                data.statusTextOn
            } else {
                data.statusTextOff
            }
        }
    }.apply { set("") }

    /**
     * Depends on statusText, which depends on isStatusOn, so a status flip also re-notifies this
     * field; an empty status text gives a top margin of 0, otherwise 8dp converted to pixels.
     */
    val iconMarginTop = object : ObservableField<Int>(statusText) {
        override fun get(): Int {
            return if (TextUtils.isEmpty(statusText.get())) 0 else Utils.dp2pixel(8f)
        }
    }.apply { set(0) }

    /**
     * Night mode only swaps the on icon; the off state always uses iconOff.
     */
    val iconRes = object : ObservableField<Int>(isStatusOn, isNightMode) {
        override fun get(): Int {
            return if (isStatusOn.get() == true) {
                if (isNightMode.get() == true) {
                    data.iconOnNightMode
                } else {
                    data.iconOn
                }
            } else {
                data.iconOff
            }
        }
    }.apply { set(0) }

    /**
     * Reads data.isStatusOn, the initial status, rather than the observable, and declares no
     * dependencies, so it keeps the initial status's array after a toggle; when off, a null off
     * array falls back to the on array.
     */
    val iconTintColorArrayNormal = object : ObservableField<Int?>() {
        override fun get(): Int? {
            return if (data.isStatusOn) {
                data.statusOnTintColorArray
            } else {
                data.statusOffTintColorArray ?: data.statusOnTintColorArray
            }
        }
    }

    val iconTintColorArrayPressed = ObservableField<Int?>(data.statusPressedTintColorArray)

    val statusTextColor = ObservableField<Int>(R.array.reader_color_array_gray)

    val titleTextColor = object : ObservableField<Int>(isDisabled) {
        override fun get(): Int {
            return if (isDisabled.get() == true) {
                R.array.reader_color_array_gray
            } else {
                R.array.theme_gray_black_333333
            }
        }
    }

    /**
     * Disabled items ignore clicks entirely. The listener receives the status from before any
     * flip, and the hide-panel event is posted whether or not the status flips.
     */
    fun onClick(view: View) {
        if (isDisabled.get() == true) {
            return
        }

        if (data.clickListener.invoke(view, isStatusOn.get() == true)) {
            toggleStatus()
        }

        // Close the panel.
        EventBusUtils.post(ArkRequestEvent.READER_PANEL_HIDE_ALL)
    }

    /**
     * Status flip: isOn --> !isOn
     */
    private fun toggleStatus() {
        // A null status counts as off, so it becomes true.
        isStatusOn.set(isStatusOn.get() != true)
    }
}
