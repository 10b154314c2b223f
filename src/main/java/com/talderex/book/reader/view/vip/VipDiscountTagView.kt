/*
 * A small tag that shows a member discount over a shadowed background. setDiscount either fills in
 * the text and background or clears both. getTagText returns whatever text is currently shown,
 * which is null after clearing.
 */
package com.talderex.book.reader.view.vip

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.drawable.ShadowDrawableWrapper
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import org.jetbrains.anko.backgroundDrawable

class VipDiscountTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private var tagView: TextView

    init {
        inflate(context, R.layout.view_vip_tag_discount, this)
        tagView = findViewById(R.id.tv_vip_tag)
    }

    fun getTagText(): CharSequence = tagView.text

    fun setDiscount(discount: Float?) {
        // Both null and 0f clear the tag, so a zero discount shows nothing rather than a zero
        // value.
        if (discount != null && discount != 0f) {
            tagView.text = "会员${Utils.formatDiscount(discount)}折"
            // A new shadow drawable is built on every non-zero call, wrapping bg_vip_tag with dp
            // values converted to pixels.
            backgroundDrawable = ShadowDrawableWrapper(
                App.get(),
                Res.getDrawable(R.drawable.bg_vip_tag),
                Utils.dp2pixel(2f),
                Utils.dp2pixel(1f),
                Utils.dp2pixel(1f)
            )
        } else {
            tagView.text = null
            backgroundDrawable = null
        }
    }
}
