/*
 * A horizontal, centered button that inflates an image, a text, a subtext and a count view, and
 * tints all four from one shared color list. The color list is built in updateColor from reader
 * color arrays, one for the pressed state and one for every other state. It is applied at
 * construction and again on each ReaderColorThemeChangedEvent delivered on the main thread. The
 * public properties push their values straight into the bound views, and the count and subtext
 * views are hidden when they have nothing to show.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.view.setPadding

import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.databinding.ViewReaderImageButtonBinding
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent
import com.talderex.book.reader.extension.disableTouchTheft
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.removeTextColorArray
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.theme.ThemedAttrs
import com.talderex.book.reader.util.Res

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReaderImageButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {
    /**
     * Declared before the init block because Kotlin runs initializers in declaration order, and
     * init calls updateColor, which reads binding.
     */
    private val binding = ViewReaderImageButtonBinding.inflate(inflator, this)

    /**
     * The count view is visible only for positive values: 0 hides it, and 3 shows it with the text
     * "3". The text is updated even while the view is hidden.
     */
    var buttonCount: Int = 0
        set(value) {
            field = value
            binding.count?.showIf(value > 0)
            binding.count?.text = value.toString()
        }

    init {
        eventAwareHere()
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        // Applies 5dp of padding to all four sides.
        setPadding(5.dp)
        // Tints the views at construction, so they are colored before any theme event arrives.
        updateColor()
        disableTouchTheft()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderColorThemeChangedEvent) {
        updateColor()
        // Forces a redraw after the new colors are set.
        invalidate()
    }

    private fun updateColor() {
        binding.text.removeTextColorArray()
        binding.subtext.removeTextColorArray()
        binding.count.removeTextColorArray()

        // The pressed state set comes first because ColorStateList uses the first set that
        // matches. The empty set matches every state, so it must stay last as the fallback.
        val colorStateList = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
                intArrayOf(Res.getReaderColor(PRESSED_TINT_COLOR_ARRAY), Res.getReaderColor(DEFAULT_TINT_COLOR_ARRAY))
        )
        binding.text.setTextColor(colorStateList)
        binding.subtext.setTextColor(colorStateList)
        binding.count.setTextColor(colorStateList)
        binding.image.imageTintList = colorStateList
    }

    var buttonText: String? = null
        set(value) {
            field = value
            binding.text?.text = value
        }

    /**
     * The default "" does not run the setter, so the subtext view keeps its layout visibility
     * until a value is assigned.
     */
    var buttonSubtext: String = ""
        set(value) {
            field = value
            binding.subtext?.showIf(!TextUtils.isEmpty(value))
            binding.subtext?.text = value
        }

    var buttonDrawable: Drawable? = null
        set(value) {
            field = value
            binding.image?.setImageDrawable(value)
        }

    var buttonDrawableRes: Int? = null
        set(@DrawableRes value) {
            field = value
            ThemedAttrs.ofReaderView(binding.image)
                    .append(R.attr.drawableArray, value)
                    .updateReaderView()
        }

    companion object {
        /**
         * Both arrays are chosen once, when the companion object is first used. Off e-ink devices
         * the pressed and default arrays are the same, so pressing does not change the color.
         */
        val DEFAULT_TINT_COLOR_ARRAY = if (App.get().isEInkManufactur) {
            R.array.reader_color_array_black_eink
        } else {
            R.array.theme_gray_black_333333
        }

        val PRESSED_TINT_COLOR_ARRAY = if (App.get().isEInkManufactur) {
            R.array.reader_color_array_white_eink
        } else {
            R.array.theme_gray_black_333333
        }
    }
}
