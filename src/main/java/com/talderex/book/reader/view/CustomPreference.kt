/*
 * A Preference row whose title text, title color, centering, arrow visibility and per-edge corner
 * rounding come from the CustomPreference XML attributes or are set in code. The constructors that
 * take attributes read them through applyAttrs, which also switches the row to the
 * preference_custom layout. onBindView then pushes the stored values onto that layout's views on
 * each bind, so properties changed in code appear on the next bind.
 */
package com.talderex.book.reader.view

import com.talderex.book.reader.util.Res
import android.content.Context
import android.preference.Preference
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.getDpF
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.widget.TextView

/**
 * 自定义首选项类
 * @param text 标题栏文字
 * @param textCenter 标题栏文字是否居中
 * @param textColor 标题栏文字颜色
 * @param hideArrow 是否需要隐藏arrow
 * @param cornerRadius 设置圆角范围大小，用一个变量就行，此变量需为DP
 * @param topCorner 是否有顶部圆角
 * @param bottomCorner 是否有底部圆角
 *
 * 用于代码更改title、arrow、corner
 */
class CustomPreference : Preference {
    var text: String = ""
    var textCenter = false
    /**
     * Resolved from the current theme at construction; applyAttrs may replace it with the XML
     * color.
     */
    var textColor = Res.getThemeColor(context, R.attr.text_text)
    var hideArrow = false
    /**
     * Held in pixels: applyAttrs reads it with getDimensionPixelSize, and onBindView uses it
     * directly as a radius.
     */
    var cornerRadius = getDp(0)
    var topCorner = false
    var bottomCorner = false

    /**
     * Skips applyAttrs, so the layout resource stays the default and every field keeps its initial
     * value. onBindView's null-safe calls then skip any view ids the layout lacks.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
            context,
            attrs,
            defStyle
    ) {
        applyAttrs(attrs, defStyle)
    }

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        applyAttrs(attrs, defStyleAttr, defStyleRes)
    }

    private fun applyAttrs(attrs: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        layoutResource = R.layout.preference_custom
        // Values come from the XML attributes first, then the defStyleAttr theme style, then
        // defStyleRes, with the fallbacks below used when none of them sets a value.
        val array = context.obtainStyledAttributes(
                attrs,
                R.styleable.CustomPreference,
                defStyleAttr,
                defStyleRes
        )

        text = array.getString(R.styleable.CustomPreference_text) ?: ""
        textColor = array.getColor(
                R.styleable.CustomPreference_textColor,
                Res.getThemeColor(context, R.attr.text_text)
        )
        textCenter = array.getBoolean(R.styleable.CustomPreference_textCenter, false)
        hideArrow = array.getBoolean(R.styleable.CustomPreference_hideArrow, false)
        // Example: a cornerRadius of 8dp on a 3 px per dp screen becomes 24 px; a missing
        // attribute gives the 0 fallback.
        cornerRadius = array.getDimensionPixelSize(
                R.styleable.CustomPreference_cornerRadius,
                getDp(0)
        )
        topCorner = array.getBoolean(R.styleable.CustomPreference_topCorner, false)
        bottomCorner = array.getBoolean(R.styleable.CustomPreference_bottomCorner, false)
        //必须有这个语句，否则无法正常释放
        array?.recycle()
    }

    override fun onBindView(view: View?) {
        super.onBindView(view)
        val top_cl = view?.findViewById<RoundedConstraintLayout>(R.id.round_cl)
        val title = view?.findViewById<TextView>(R.id.tv_title)
        val arrow = view?.findViewById<ImageView>(R.id.iv_arrow)
        title?.text = text
        title?.setTextColor(textColor)
        // Gravity and arrow visibility are reset on every bind, so a recycled row does not keep an
        // earlier CENTER or gone state; the layout's own gravity is kept in a tag on first bind.
        if (title != null && title.getTag(R.id.tv_title) == null) {
            title.setTag(R.id.tv_title, title.gravity)
        }
        if (textCenter) {
            title?.gravity = Gravity.CENTER
        } else {
            (title?.getTag(R.id.tv_title) as? Int)?.let { title?.gravity = it }
        }
        if (hideArrow) {
            arrow?.gone()
        } else {
            arrow?.visibility = View.VISIBLE
        }
        // Each pair of corners is written on every bind, with zero when the flag is off, so a
        // reused row never keeps another preference's rounding.
        if (topCorner) {
            top_cl?.leftTopRadius = cornerRadius.toFloat()
            top_cl?.rightTopRadius = cornerRadius.toFloat()
        } else {
            top_cl?.leftTopRadius = getDpF(0)
            top_cl?.rightTopRadius = getDpF(0)
        }
        if (bottomCorner) {
            top_cl?.leftBottomRadius = cornerRadius.toFloat()
            top_cl?.rightBottomRadius = cornerRadius.toFloat()
        } else {
            top_cl?.leftBottomRadius = getDpF(0)
            top_cl?.rightBottomRadius = getDpF(0)
        }
    }
}
