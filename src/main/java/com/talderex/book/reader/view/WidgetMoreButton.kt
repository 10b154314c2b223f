/*
 * A small rounded "more" button for widgets whose text and icon sizes are scaled by
 * WidgetRegisterDelegate.sizeRadio(). init fixes the look: background, padding, text colour and an
 * elevation shadow. Once the button is attached, its parent is told not to clip, so drawing
 * outside the button's bounds is not cut off. update rebuilds the label as text followed by a goto
 * icon. Both are tinted with colorString when one is given, otherwise with the theme text colour.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.extension.applyElevation
import com.talderex.book.reader.extension.customShadowColor
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.span.ForegroundColorSpan
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.widget.TextView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.textColor

class WidgetMoreButton @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : TextView(context, attrs, defStyle) {

    init {
        disableForceDark()
        // E-ink devices get a plain bordered drawable instead of the themed filled one.
        background = if (!App.get().isEInkManufactur) {
            getThemedDrawable(R.drawable.bg_btn_round_corner_90_secondary_container)
        } else {
            Res.getDrawable(R.drawable.black_border_radius_4)
        }
        // Base 12sp scaled by the widget ratio, e.g. a ratio of 1.5 gives 18sp.
        textSize = 12F * WidgetRegisterDelegate.sizeRadio()
        leftPadding = 12.dp
        rightPadding = 6.dp
        verticalPadding = 4.dp
        textColor = getThemedColor(R.attr.text_text)
        applyElevation(2.dpF)
        customShadowColor()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
            // Deferred with post so it runs on a later main-thread message. Only a ViewGroup
            // parent is changed; any other parent is left alone.
            post {
                val parent = parent
                val toggleViewParent = if (parent is ViewGroup) parent else null
                toggleViewParent?.let {
                    it.clipChildren = false
                    it.clipToPadding = false
                }
            }
    }

    fun update(linkText: String?, colorString: String? = null) {
        val buttonDesc = RichText()
        //优先使用colorString
        if (linkText.isNullOrEmpty()) {
            // A zero-width space stands in for missing text so the result is only the icon with
            // nothing visible before it.
            buttonDesc.append('\u200b')
        } else {
            if (colorString != null) {
                // linkText is non-empty in this branch, so the elvis fallback is never used.
                buttonDesc.appendWithSpans(
                    linkText ?: "",
                    arrayOf(ForegroundColorSpan(Res.parseColor(colorString))),
                )
            } else {
                buttonDesc.append(linkText)
            }
        }
        val sizeRadio = WidgetRegisterDelegate.sizeRadio()
        val icon = IconFontSpan(R.drawable.ic_k_goto)
            .also {
                if (colorString != null) {
                    // The icon takes the same colour as the text so the two match.
                    it.colorInt(Res.parseColor(colorString))
                } else {
                    it.colorInt(getThemedColor(R.attr.text_text))
                }
            }
            .setCustomSize(sizeRadio * 16.dpF, sizeRadio * 16.dpF)
            .setDrawOnCenter(true)
        buttonDesc.appendIcon(icon)
        text = buttonDesc
    }
}
