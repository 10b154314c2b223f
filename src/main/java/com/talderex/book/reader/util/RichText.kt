package com.talderex.book.reader.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.talderex.book.reader.R
import com.talderex.book.reader.span.IconFontSpan

/**
 * A SpannableStringBuilder whose appends chain and take what callers hand them: null text appends
 * nothing, an Int is a string resource, spans cover exactly the text appended with them, and an
 * icon is one placeholder character carrying its IconFontSpan.
 */
open class RichText() : SpannableStringBuilder() {

    constructor(text: CharSequence?) : this() {
        append(text)
    }

    override fun append(text: CharSequence?): RichText {
        if (text != null) {
            super.append(text)
        }
        return this
    }

    override fun append(text: Char): RichText {
        super.append(text)
        return this
    }

    override fun append(text: CharSequence?, start: Int, end: Int): RichText {
        if (text != null) {
            super.append(text, start, end)
        }
        return this
    }

    fun append(@StringRes resId: Int): RichText = append(Res.getString(resId))

    /**
     * Appends each of [parts] (text or characters) in turn when [condition] holds.
     */
    fun appendIf(condition: Boolean, vararg parts: Any?): RichText {
        if (condition) parts.forEach {
            when (it) {
                null -> Unit
                is Char -> append(it)
                is CharSequence -> append(it)
                else -> append(it.toString())
            }
        }
        return this
    }

    /** Appends each of [parts] (text or characters) in turn. */
    fun appendObjects(vararg parts: Any?): RichText = appendIf(true, *parts)

    fun appendIfNotEmpty(text: CharSequence?): RichText = if (!text.isNullOrEmpty()) append(text) else this

    /**
     * Starts a new line, even in an empty builder, and appends [items] on it.
     */
    fun appendAsNewLine(vararg items: Any?): RichText = append('\n').appendIf(true, *items)

    fun appendNewLine(): RichText = append('\n')

    fun appendAsNewLineIf(condition: Boolean, vararg items: Any?): RichText =
        if (condition) appendAsNewLine(*items) else this

    /**
     * Starts a new line for [text] unless the builder is still empty; empty text adds nothing.
     */
    fun appendAsNewLineIfNotEmpty(text: CharSequence?): RichText {
        if (text.isNullOrEmpty()) return this
        if (isNotEmpty()) append('\n')
        return append(text)
    }

    /**
     * Appends [text] with each of [spans] over it; empty text adds nothing.
     */
    fun appendWithSpans(text: CharSequence?, vararg spans: Any?): RichText {
        if (text.isNullOrEmpty()) return this
        val start = length
        append(text)
        for (span in spans) {
            if (span != null) {
                setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return this
    }

    fun appendWithSpans(@StringRes textRes: Int, vararg spans: Any?): RichText =
        appendWithSpans(Res.getString(textRes), *spans)

    fun appendWithSpansIf(condition: Boolean, text: CharSequence?, vararg spans: Any?): RichText =
        if (condition) appendWithSpans(text, *spans) else this

    fun appendBoldText(text: CharSequence?): RichText = appendWithSpans(text, StyleSpan(Typeface.BOLD))

    fun appendIcon(span: IconFontSpan?): RichText {
        if (span == null) return this
        val start = length
        append(ICON_PLACEHOLDER)
        setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun appendIcon(@DrawableRes iconRes: Int): RichText = appendIcon(IconFontSpan(iconRes))

    fun appendIconIf(condition: Boolean, span: IconFontSpan?): RichText = if (condition) appendIcon(span) else this

    /** A "more" arrow after the text, in the text's colour. */
    fun appendRightArrow(): RichText = appendIcon(
        IconFontSpan(R.drawable.ic_goto_more_arrow)
            .paddingLeft(Utils.dp2pixel(5f))
            .setDrawOnCenter(true)
            .setCustomSize(Utils.dp2pixel(5f), Utils.dp2pixel(8f))
    )

    /**
     * Appends [text] as a link to [uri]; without a uri, text holding an e-mail address links to
     * writing to it.
     */
    @JvmOverloads
    fun appendLink(text: CharSequence?, uri: Uri? = null): RichText {
        if (text.isNullOrEmpty()) return this
        val target = uri?.toString() ?: if (text.contains('@')) "mailto:$text" else text.toString()
        return appendWithSpans(text, URLSpan(target))
    }

    /** Appends [text] as a link to [link] when [condition] holds. */
    fun appendLinkIf(condition: Boolean, text: CharSequence?, link: String?): RichText =
        if (condition) appendLink(text, link?.let { Uri.parse(it) }) else this

    companion object {
        const val ICON_PLACEHOLDER = '\u2007'

        /**
         * The zero-width space, to let an icon follow a text character without a visible gap.
         */
        const val SPACE_ZWSP = "\u200b"

        @JvmStatic
        fun buildUpon(text: CharSequence?): RichText = RichText(text)

        @JvmStatic
        fun buildUpon(@StringRes resId: Int): RichText = RichText(Res.getString(resId))

        @JvmStatic
        fun format(format: String, vararg args: Any?): RichText = RichText(String.format(format, *args))

        @JvmStatic
        fun format(@StringRes resId: Int, vararg args: Any?): RichText = RichText(Res.getString(resId, *args))

        /**
         * An icon, a space and the text.
         */
        @JvmStatic
        fun textWithIcon(@DrawableRes iconRes: Int, text: CharSequence?): RichText =
            RichText().appendIcon(iconRes).append(' ').append(text)

        @JvmStatic
        fun textWithIcon(@DrawableRes iconRes: Int, @StringRes textRes: Int): RichText =
            textWithIcon(iconRes, Res.getString(textRes))

        /**
         * The icon tinted from a themed colour array (or a theme attribute naming a colour).
         */
        @JvmStatic
        fun textWithColoredIcon(@DrawableRes iconRes: Int, colorArrayOrAttr: Int, text: CharSequence?): RichText {
            val color = if (Res.get().getResourceTypeName(colorArrayOrAttr) == "attr") {
                Res.getThemeColor(null, colorArrayOrAttr)
            } else {
                Res.getThemedArrayColor(colorArrayOrAttr)
            }
            return RichText().appendIcon(IconFontSpan(iconRes).colorInt(color)).append(' ').append(text)
        }

        @JvmStatic
        @JvmOverloads
        fun textWithOriginalColoredIcon(@DrawableRes iconRes: Int, text: CharSequence?, ratio: Float = 1f): RichText =
            RichText().appendIcon(IconFontSpan(iconRes).useOriginalColor().ratio(ratio)).append(' ').append(text)

        @JvmStatic
        @JvmOverloads
        fun textWithOriginalColoredIcon(@DrawableRes iconRes: Int, @StringRes textRes: Int, ratio: Float = 1f): RichText =
            textWithOriginalColoredIcon(iconRes, Res.getString(textRes), ratio)

        @JvmStatic
        @JvmOverloads
        fun singleIconText(@DrawableRes iconRes: Int, ratio: Float = 1f): RichText =
            RichText().appendIcon(IconFontSpan(iconRes).ratio(ratio))

        @JvmStatic
        fun singleIcon(@DrawableRes iconRes: Int): RichText = RichText().appendIcon(iconRes)

        @JvmStatic
        @JvmOverloads
        fun linkify(text: CharSequence?, uri: Uri? = null): RichText = RichText().appendLink(text, uri)

        @JvmStatic
        fun linkify(@StringRes textRes: Int): RichText = linkify(Res.getString(textRes))

        /**
         * Draws a laid-out view into a bitmap of its size, e.g. to show it as an icon in text.
         */
        @JvmStatic
        fun loadBitmapFromView(view: View): Bitmap {
            if (view.width == 0 || view.height == 0) {
                val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                view.measure(spec, spec)
                view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            }
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            return bitmap
        }
    }
}
