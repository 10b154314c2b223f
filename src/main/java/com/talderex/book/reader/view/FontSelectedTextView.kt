/*
 * A checkable font option button that shows download progress for its own font and selects itself
 * once that download succeeds. initItem binds the item to a font name and label, which the
 * EventBus handler matches against incoming events on the main thread. performClick consumes taps
 * on an already checked item, and an optional FontSelectorCallback can refuse the toggle. The item
 * named "default" ignores all events.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import com.talderex.book.reader.constant.center
import com.talderex.book.reader.event.FontDownloadProgressChangedEvent
import com.talderex.book.reader.event.FontDownloadStatusChangedEvent
import com.talderex.book.reader.extension.eventAwareHere
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FontSelectedTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ReaderSelectedButton(context, attrs, defStyle), Checkable {

    /**
     * Optional; while null, every click on an unchecked item toggles normally.
     */
    private var fontSelectorCallback: FontSelectorCallback? = null
    private var fontName: String? = null
    private var displayName: String? = null

    interface FontSelectorCallback {
        fun shouldPerformToggle(): Boolean
    }

    init {
        eventAwareHere()
        gravity = center
        isClickable = true
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        invalidate()
    }

    override fun performClick(): Boolean {
        // A checked item stays checked: the click is reported as handled without toggling.
        if (isChecked) {
            return true
        }

        val cb = fontSelectorCallback
        if (cb == null) {
            return super.performClick()
        }

        // Returning true on refusal marks the click as consumed even though nothing changed.
        return if (fontSelectorCallback?.shouldPerformToggle() == true) {
            super.performClick()
        } else {
            true
        }
    }

    fun initItem(id: Int, displayName: CharSequence, fontName: String, checked: Boolean = false) {
        this.tag = id
        this.textStr = displayName as String
        isChecked = checked
        this.displayName = displayName
        this.fontName = fontName
    }

    fun registerFontSelectorCallback(callback: FontSelectorCallback): FontSelectedTextView {
        this.fontSelectorCallback = callback
        return this
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        // The built-in font is never downloaded, so its label and enabled state stay fixed.
        if (fontName == "default") {
            return
        }

        if (event is FontDownloadProgressChangedEvent) {
            // Any download in progress disables every non-default item, not only the matching one,
            // but only the matching item shows the percentage (e.g. progress 42 gives "42%").
            isEnabled = false
            if (event.fontName == fontName) {
                textStr = event.progress.toString() + "%"
            }
        } else if (event is FontDownloadStatusChangedEvent) {
            isEnabled = true
            // Before initItem, fontName is null and is compared as an empty name.
            if (event.success && event.name == (fontName ?: "")) {
                textStr = displayName ?: ""
                // Goes through performClick, so the callback can still block selecting the
                // finished font.
                performClick()
            }
        }
    }

}
