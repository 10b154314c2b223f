/*
 * A SwitchPreference restyled on every bind. Its topCorner and bottomCorner flags, read from XML
 * by the constructors that take attributes, choose one of three white backgrounds. The title,
 * summary and switch are recolored with theme colors and custom drawables. The constructor that
 * takes only a context leaves both flags false, which gives the plain background.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.preference.SwitchPreference
import android.util.AttributeSet
import android.view.View
import android.widget.Switch
import androidx.appcompat.widget.AppCompatTextView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.util.Res

/**
 * 自定义首选项Switch类
 * @param topCorner 是否有顶部圆角
 * @param bottomCorner 是否有底部圆角
 */
class CustomSwitchPreference : SwitchPreference {
    var topCorner = false
    var bottomCorner = false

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
        val array = context.obtainStyledAttributes(
                attrs,
                R.styleable.CustomSwitchPreference,
                defStyleAttr,
                defStyleRes
        )
        topCorner = array.getBoolean(R.styleable.CustomSwitchPreference_topCorner, false)
        bottomCorner = array.getBoolean(R.styleable.CustomSwitchPreference_bottomCorner, false)

        array?.recycle()
    }

    override fun onBindView(view: View?) {
        super.onBindView(view)
        //根据圆角设置背景
        when {
            // Only a single flagged side gets a rounded background; with both flags true or both
            // false, the when falls through to plain bg_white.
            topCorner && !bottomCorner -> view?.setBackgroundResource(R.drawable.bg_white_round_top_corner_16)
            !topCorner && bottomCorner -> view?.setBackgroundResource(R.drawable.bg_white_round_bottom_corner_16)
            else -> view?.setBackgroundResource(R.drawable.bg_white)
        }
        // Set after the background, since applying a background drawable can overwrite the view's
        // padding.
        view?.setPadding(getDp(16), -getDp(2), getDp(16), -getDp(2))
        val title = view?.findViewById<View>(android.R.id.title)
        // Views that are not AppCompatTextView instances keep their existing text color.
        if (title != null && title is AppCompatTextView) {
            title.setTextColor(Res.getThemeColor(context, R.attr.text_text))
        }
        val summary = view?.findViewById<View>(android.R.id.summary)
        if (summary != null && summary is AppCompatTextView) {
            summary.setTextColor(Res.getThemeColor(context, R.attr.text_text_tertiary))
            summary.textSize = 12f
        }
        // Looked up by the framework's switch_widget id and styled only when it is a Switch.
        val switch = view?.findViewById<View>(android.R.id.switch_widget)
        if (switch != null && switch is Switch) {
            switch.setThumbResource(R.drawable.switch_custom_thumb)
            switch.setTrackResource(R.drawable.switch_custom_track)
            // A ColorStateList lets the track color follow the switch's state instead of staying
            // one fixed tint.
            switch.trackTintList = Res.getColorStateList(R.color.switch_custom_track_tint_selector_primary)
        }
    }
}
