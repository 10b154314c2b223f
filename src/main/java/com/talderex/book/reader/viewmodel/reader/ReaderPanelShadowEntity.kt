/*
 * Holds bindable flags for a reader panel's shadows and divider. The visibility flags and the
 * drawable are computed in get() from isTop, isDark and isDarkGray. Callers set those three
 * inputs, and bound views are notified when they change.
 */
package com.talderex.book.reader.viewmodel.reader

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.R
import com.talderex.book.reader.util.Res

class ReaderPanelShadowEntity : ViewModel() {
    val isTop = ObservableField<Boolean>().apply {
        set(false)
    }
    val isDark = ObservableField<Boolean>().apply {
        set(false)
    }
    val isDarkGray = ObservableField<Boolean>().apply {
        set(false)
    }
    val drawableRes = object : ObservableField<Drawable>(isDarkGray) {
        override fun get(): Drawable? {
            return Res.getDrawable(if (isDarkGray.get() == true) R.drawable.shadow_dark else R.drawable.shadow_light)
        }
    }.apply { set(Res.getDrawable(R.drawable.shadow_light)) }
    /**
     * The top shadow shows only when isTop is true and isDark is false.
     */
    val isTopShadowGone = object : ObservableField<Boolean>(isTop, isDark) {
        override fun get(): Boolean {
            return isTop.get() != true || isDark.get() != false
        }
    }.apply { set(false) }
    val isBottomShadowGone = object : ObservableField<Boolean>(isTop, isDark) {
        override fun get(): Boolean {
            return isTop.get() == true
        }
    }.apply { set(false) }

    /**
     * The divider shows only when isDark is true; isTop is a dependency but does not affect the
     * result.
     */
    val isDividerGone = object : ObservableField<Boolean>(isTop, isDark) {
        override fun get(): Boolean {
            return isDark.get() != true
        }
    }.apply { set(false) }
}
