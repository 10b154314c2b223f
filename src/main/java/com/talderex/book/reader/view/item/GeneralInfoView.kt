package com.talderex.book.reader.view.item

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewGeneralInfoViewBinding
import com.talderex.book.reader.drawable.ShadowDrawableWrapper
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.trackClick
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils

class GeneralInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val binding = ViewGeneralInfoViewBinding.inflate(inflator(), this, true)
    /**
     * Shadows View.tag; when set, it is sent as the click tracking key.
     */
    var tag: String? = null

    var onClick: () -> Unit = {}

    init {
        init()
    }

    fun init() {
        // onClick runs before tracking, so a handler that throws skips the track call.
        setOnClickListener {
            onClick()
            tag?.let { trackClick(it) }
        }
        // The zero-width space leads the text so the icon span has a character to attach to.
        binding.rightArrow.text = RichText()
            .append('\u200B')
            .appendIcon(
                IconFontSpan(R.drawable.v_arrow_right)
                    .color(getThemedColor(R.attr.blue_black_3e4347))
                    .ratio(1.4f)
            )
    }

    /**
     * Null leaves the title in its current state (hidden or with old text); it never hides it
     * again.
     */
    fun setTitle(titleStr: CharSequence?): GeneralInfoView {
        titleStr?.let {
            binding.title.visible()
            binding.title.text = it
        }
        return this
    }

    fun setContent(contentStr: CharSequence?): GeneralInfoView {
        contentStr?.let {
            binding.content.visible()
            binding.content.text = it
        }
        return this
    }

    /**
     * colorRes goes straight to the span's color, the same way the resolved themed color does in
     * init.
     */
    fun setArrowColor(colorRes: Int): GeneralInfoView {
        binding.rightArrow.text = RichText()
            .append('\u200B')
            .appendIcon(
                IconFontSpan(R.drawable.v_arrow_right)
                    .color(colorRes)
                    .ratio(1.4f)
            )
        return this
    }

    fun setLinkText(linkText: String?): GeneralInfoView {
        linkText?.let {
            // The arrow shows only for an empty link text, so any non-empty link replaces it.
            binding.rightArrow.showIf(it.isEmpty())
            binding.linkText.visible()
            binding.linkText.text = RichText()
                .append('\u200B')
                .appendLink(it)
            binding.linkText.movementMethod = LinkMovementMethod.getInstance()
            // Taps on the link text are routed to this view's click, running onClick and tracking.
            binding.linkText.setOnClickListener { performClick() }
        }
        return this
    }

    /**
     * Null keeps the previous onClick instead of clearing it.
     */
    fun setLink(uri: String?): GeneralInfoView {
        uri?.let {
            onClick = { PageOpenHelper.from(this@GeneralInfoView).open(uri) }
        }
        return this
    }

    fun rightArrowShowIf(show:Boolean){
        binding.rightArrow.showIf(show)
    }

    fun setBgColor(color: Int): GeneralInfoView {
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            // 4dp corners match the 4dp radius given to the shadow wrapper below.
            cornerRadius = Utils.dp2pixel(4f).toFloat()
        }
        background = ShadowDrawableWrapper(context, drawable, Utils.dp2pixel(4f), Utils.dp2pixel(2f), Utils.dp2pixel(2f))
        return this
    }

    fun setBackground(@DrawableRes bgRes: Int): GeneralInfoView {
        // Uses the application context and Res rather than this view's context, so the drawable
        // comes from application resources.
        background = ShadowDrawableWrapper(
            App.get(),
            Res.getDrawable(bgRes), Utils.dp2pixel(4f), Utils.dp2pixel(2f), Utils.dp2pixel(2f)
        )
        return this
    }
}
