/*
 * Makes a checkable text button that shows an end drawable as an expand or collapse arrow matching
 * its checked state. showStateIndicator stores the two drawable ids and turns the indicator on.
 * From then on, each change of the checked state swaps the drawable and starts its animation.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.CompoundButton
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import com.talderex.book.reader.R
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.ViewUtils

/**
 * 标题，并具有状态指示器的文字组件
 *
 * 根据其展开与收起状态，显示对应的箭头图标为状态指示器
 */
open class IndicatedTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
        defStyle: Int = 0) : CompoundButton(context, attrs, defStyle),Checkable {
    /**
     * Default arrow color, used whenever updateStateIndicator gets no explicit tint.
     */
    var tint: Int = Res.getThemeColor(context, R.attr.blue_black_3e4347)

    private var mUnCheckedDrawable: Int = 0
    private var mCheckedDrawable: Int = 0
    var isUseDefaultStateIndicator: Boolean = false
        set(useDefaultStateIndicator) {
            field = useDefaultStateIndicator
            if (useDefaultStateIndicator) {
                useDefaultStateIndicator()
            }
        }

    private var mHasStateIndicator: Boolean = false
    init {
        initView()
    }
    private fun initView() {
        isClickable = true

        if (isUseDefaultStateIndicator) {
            useDefaultStateIndicator()
        }
    }

    /**
     * An explicit tint applies only to this one drawing. Later redraws from setChecked use the
     * tint property.
     */
    fun showStateIndicator(@DrawableRes unCheckedDrawableRes: Int, @DrawableRes
    checkedDrawableRes: Int, @ColorInt tint: Int? = null): IndicatedTextView {
        mUnCheckedDrawable = unCheckedDrawableRes
        mCheckedDrawable = checkedDrawableRes

        updateStateIndicator(tint)

        mHasStateIndicator = true
        return this
    }

    fun useDefaultStateIndicator(): IndicatedTextView {
        return showStateIndicator(R.drawable.ic_expand_down_arrow, R.drawable
                .ic_expand_up_arrow)
    }

    /**
     * The comparison runs before super, because afterwards isChecked already equals checked.
     * Setting the same state again neither redraws nor animates.
     */
    override fun setChecked(checked: Boolean) {
        val needAnimate = isChecked != checked

        super.setChecked(checked)

        if (!needAnimate || !mHasStateIndicator) {
            return
        }

        updateStateIndicator()
        animateStateIndicator()
    }

    /**
     * Picks the checked or unchecked id from the current state and places it in the end slot.
     */
    private fun updateStateIndicator(@ColorInt tint: Int? = null) {
        val d = Res.getDrawable(if (isChecked) mCheckedDrawable else mUnCheckedDrawable)
        d?.setBounds(0, 0, Utils.dp2pixel(11f), Utils.dp2pixel(6f))
        d?.setTint(tint ?: this.tint)
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, d, null)
    }

    /**
     * Only shows or clears the drawable. mHasStateIndicator is left as it is, so a later state
     * change still redraws the arrow.
     */
    fun showStateIndicator(hasStateIndicator: Boolean) {
        if (hasStateIndicator) {
            updateStateIndicator()
        } else {
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }
    }

    private fun animateStateIndicator() {
        // Index 2 is the right-hand slot of compoundDrawables. The animation runs only when a
        // drawable is set there.
        val d = compoundDrawables[2]

        if (d != null) {
            ViewUtils.vectorDrawableStartAnim(d)
        }
    }
}
