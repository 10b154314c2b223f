/*
 * Helpers for TextViews. wrapLink renders plain text with coloured, tappable URLs that open
 * through PageOpenHelper. ellipsized reports truncation, and setSelectedStyle swaps the background
 * and text colour for a selected state.
 */
package com.talderex.book.reader.extension

import android.net.Uri
import android.view.View
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.libs.getColor
import com.talderex.book.reader.span.AppThemedForegroundColorSpan
import com.talderex.book.reader.span.LinkTouchMovementMethod
import com.talderex.book.reader.span.TouchableSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import java.util.regex.Pattern
import org.jetbrains.anko.attempt
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.textColor

fun TextView.wrapLink(
    s: String,
    nonUrlColor: Int = R.attr.gray_black_333333,
    linkColor: Int = R.color.blue_n,
    pressedLinkColor: Int = R.color.blue_105
) {
    // Drops one trailing newline, collapses doubled breaks, then doubles every break, so
    // "a\n\nb\n" becomes "a\n\nb" with one blank line between paragraphs.
    var text = if (s.isNotBlank() && s.last() == '\n') {
        s.substring(0, s.length - 1)
    } else {
        s
    }

    // Remove extra line break that looks ugly
    text = text.replace("\n\n", "\n")

    // Add a blank line between 2 paragraphs.
    text = text.replace("\n", "\n\n")

    // A match runs from the scheme to the first character outside the class, so a space or comma
    // ends the URL.
    val pattern = Pattern.compile("\\b(http|ftp|https|ark)://[\\w./\\-_?:=&@]*")
    val matcher = pattern.matcher(text)
    var pointer = 0

    val richText = RichText()

    // attempt catches any exception from the loop, and the text from pointer onward is still
    // appended below.
    attempt {
        while (matcher.find()) {
            text.substring(pointer, matcher.start()).let {
                richText.appendWithSpans(it, AppThemedForegroundColorSpan(context, nonUrlColor))
            }

            // Each URL becomes an underlined span that switches to pressedLinkColor while touched
            // and opens the parsed Uri on click.
            matcher.group().let { url ->
                richText.appendWithSpans(url, object : TouchableSpan(
                    getColor(linkColor),
                    getColor(pressedLinkColor),
                    isUnderline = true
                ) {
                    override fun onClick(widget: View) {
                        PageOpenHelper.from(widget).open(Uri.parse(url))
                    }
                })
            }
            pointer = matcher.end()
        }
    }

    text.substring(pointer, text.length).let {
        richText.appendWithSpans(it, AppThemedForegroundColorSpan(context, nonUrlColor))
    }

    // Every match is at least a scheme plus "://" long, so pointer is non-zero exactly when a link
    // was added and touch handling is needed.
    movementMethod = if (pointer != 0) LinkTouchMovementMethod else null
    setText(richText)
}

fun TextView.ellipsized(): Boolean {
    val layout = layout ?: return false

    val lineCount = layout.lineCount
    if (lineCount <= 0) return false

    // Only the last line's ellipsis is checked, and before layout the result is false.
    return layout.getEllipsisCount(lineCount - 1) > 0
}

fun TextView.setSelectedStyle(selected: Boolean) {
    backgroundDrawable = if (selected) {
        Res.getDrawable(R.drawable.selector_blue_btn)
    } else {
        Res.getDrawable(R.drawable.bg_white_round_corner_4)
    }

    textColor = if (selected) {
        Res.getColor(R.color.white)
    } else {
        Res.getColor(R.color.day_content_text)
    }
}
