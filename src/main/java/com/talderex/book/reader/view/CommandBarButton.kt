/*
 * Hosts a command bar button inflated from a layout resource, showing an icon-font glyph, a text
 * label and a numeric badge.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText

open class CommandBarButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, layoutRes: Int = R.layout.view_command_bar_btn)
    : FrameLayout(context, attrs, defStyle) {

    /**
     * Subclasses may pass another layoutRes, but it must hold TextViews with ids icon, text and
     * badge_count, because the setters look them up on every call and write to them directly.
     */
    init {
        LayoutInflater.from(context).inflate(layoutRes, this, true)
    }

    open fun setText(resID: Int, strRes: Int, useOriginalColor: Boolean = false) {
        // The glyph comes from resID as an IconFontSpan scaled by 1.8, and useOriginalColor is
        // passed straight to the span.
        findViewById<TextView>(R.id.icon).text = RichText().append('\u200b').appendIcon(
                IconFontSpan(resID).ratio(1.8f).useOriginalColor(useOriginalColor))

        findViewById<TextView>(R.id.text).text = RichText()
            .appendAsNewLine('\u200b')
            .append(strRes)
    }

    fun setBadgeCount(count: Int) {
        // Zero or negative counts clear the badge text and return early.
        if (count <= 0) {
            findViewById<TextView>(R.id.badge_count).text = ""
            return
        }

        // Caps the shown number: 999 displays "999", while 1000 or more shows the three_nine_plus
        // string.
        if (count > 999) {
            findViewById<TextView>(R.id.badge_count).text = Res.getString(R.string.three_nine_plus)
        } else {
            findViewById<TextView>(R.id.badge_count).text = count.toString()
        }
    }
}
