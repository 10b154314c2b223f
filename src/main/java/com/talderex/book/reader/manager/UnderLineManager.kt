/*
 * Defines the underline style codes, keeps the user's chosen style in the user preference store,
 * and maps each style to its picker icon. Changing the style of an existing underline runs off the
 * caller's thread through ReaderTaskManager. Once AnnotationManager has stored the change, an
 * UnderlineUpdateEvent is posted, and a failure is logged and shown as a toast instead.
 */
package com.talderex.book.reader.manager

import com.talderex.book.reader.R
import com.talderex.book.reader.content.page.Range
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.UnderlineUpdateEvent
import com.talderex.book.reader.executor.TaggedRunnable
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.task.ReaderTaskManager
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.ToastUtils

object UnderLineManager {

    /**
     * Has only source retention, so it marks Int values as style codes without any runtime check.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class UnderLineStyle {
        companion object {
            const val STYLE_BLUE = 0
            const val STYLE_HIGHLIGHT_YELLOW = 1
            const val STYLE_WAVY_RED = 2
            const val STYLE_ORANGE = 3
        }
    }

    @UnderLineStyle
    const val DEFAULT_STYLE: Int = UnderLineStyle.STYLE_BLUE

    /**
     * Picker order, which differs from the numeric order: yellow 1, red 2, blue 0, orange 3.
     */
    val STYLE_LIST = listOf(UnderLineStyle.STYLE_HIGHLIGHT_YELLOW, UnderLineStyle.STYLE_WAVY_RED, DEFAULT_STYLE, UnderLineStyle.STYLE_ORANGE)

    private const val PREF_KEY = "underline_style"

    /**
     * The JvmName overrides keep these accessors from clashing with getLocalStyle() and
     * setLocalStyle(Int) below, which have the same JVM signatures.
     */
    @UnderLineStyle
    @get:JvmName("localStyleProperty")
    @set:JvmName("localStyleProperty")
    var localStyle: Int = DEFAULT_STYLE
        get() = Pref.ofUser().getInt(PREF_KEY, DEFAULT_STYLE)
        set(style) {
            field = style
            Pref.ofUser().set(PREF_KEY, style)
        }

    fun getLocalStyle() = localStyle

    fun setLocalStyle(@UnderLineStyle style: Int) {
        localStyle = style
    }

    /**
     * The event is posted only after updateUnderline returns, so if it throws, listeners get no
     * event and the error handler logs the failure and shows general_load_failed.
     */
    fun updateUnderlineStyle(style: Int, range: Range, bookId: Int) {
        ReaderTaskManager.submitTask(object : TaggedRunnable("update_underline") {
            override fun run() {
                AnnotationManager.ofWorks(bookId).updateUnderline(range, style)
                EventBusUtils.post(UnderlineUpdateEvent(bookId, style, range))
            }
        }) { throwable: Throwable ->
            Logger.e(throwable)
            ToastUtils.showToast(throwable, R.string.general_load_failed)
        }
    }

    /**
     * Any unknown code falls back to the blue icon, so style 7 with select true gives
     * ic_underline_style_blue_select.
     */
    fun getDrawableResByStyle(style: Int, select: Boolean): Int {
        return if (select) {
            when (style) {
                UnderLineStyle.STYLE_HIGHLIGHT_YELLOW -> R.drawable.ic_underline_style_yellow_select
                UnderLineStyle.STYLE_WAVY_RED -> R.drawable.ic_underline_style_red_select
                UnderLineStyle.STYLE_ORANGE -> R.drawable.ic_underline_style_orange_select
                else -> R.drawable.ic_underline_style_blue_select
            }
        } else {
            when (style) {
                UnderLineStyle.STYLE_HIGHLIGHT_YELLOW -> R.drawable.ic_underline_style_yellow
                UnderLineStyle.STYLE_WAVY_RED -> R.drawable.ic_underline_style_red
                UnderLineStyle.STYLE_ORANGE -> R.drawable.ic_underline_style_orange
                else -> R.drawable.ic_underline_style_blue
            }
        }
    }

}
