/*
 * A transparent bottom sheet dialog fragment that can drop the dim behind it and can force the
 * dialog's night mode to match the reader theme. Both options are read while the dialog and window
 * are being set up, so they must be set before that happens.
 */
package com.talderex.book.reader.fragment.base

import android.app.Dialog
import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatDelegate
import com.talderex.book.reader.theme.Theme
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class ThemedBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    init {
        isTransparent = true
    }

    @JvmField
    var followReaderTheme = false

    fun setFollowReaderTheme(follow: Boolean) {
        followReaderTheme = follow
    }

    /** The page behind the sheet shows undimmed. */
    open val hideBg: Boolean
        get() = false

    override fun setUpWindow(window: Window) {
        // Set before calling super.setUpWindow, so that call already sees the dim turned off.
        if (hideBg) dimBackground = false
        super.setUpWindow(window)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Night mode is applied only to the dialog's own delegate, and only when it is a
            // BottomSheetDialog; any other dialog is left unchanged.
            if (followReaderTheme) {
                if (Theme.isReaderNight) {
                    (this as? BottomSheetDialog)?.delegate?.setLocalNightMode(
                        AppCompatDelegate.MODE_NIGHT_YES
                    )
                } else {
                    (this as? BottomSheetDialog)?.delegate?.setLocalNightMode(
                        AppCompatDelegate.MODE_NIGHT_NO
                    )
                }
            }
        }
    }
}
