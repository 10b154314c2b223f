/*
 * A centred row of identical dot images, spaced 6dp apart, whose selection is shown only by tint.
 * The caller sets indicatorCount to build the dots, then currentIndex to colour them. The selected
 * dot uses a fixed selected colour. Unselected dots take a colour chosen by image mode and the
 * app's e-ink flag. On a ReaderColorThemeChangedEvent, delivered after registering through
 * eventAwareHere, it rereads image mode and retints every dot.
 */
package com.talderex.book.reader.view.viewpager

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.Keep
import androidx.core.widget.ImageViewCompat

import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.drawable.SpacingDrawable
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.theme.Theme
import com.talderex.book.reader.util.Res

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IndicatorView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Any index is stored, since no dot is looked up by it; initColor then retints every dot
     * against it.
     */
    var currentIndex = 0
        set(value) {
            field = value
            initColor()
        }

    /**
     * New dots keep their untinted image until currentIndex is set or a theme event arrives.
     */
    var indicatorCount = 0
        set(value) {
            field = value
            initIndicator()
        }

    /**
     * Cached value, refreshed only by the theme event handler.
     */
    private var isImageMode = Theme.isImageMode()

    init {
        eventAwareHere(this)
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = SpacingDrawable(6.getDp())
        gravity = Gravity.CENTER
    }

    private fun generateItem(): ImageView {
        val item = ImageView(context)
        item.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        item.setImageResource(IMAGE)
        return item
    }

    private fun initIndicator() {
        removeAllViews()
        for (index in 0 until indicatorCount) {
            addView(generateItem())
        }
    }

    /**
     * Selected dots always use the selected colour. In image mode, unselected dots use the e-ink
     * gray or the reader background's dynamic dark colour. Otherwise they use the normal gray
     * resource.
     */
    private fun getTintColor(isSelected: Boolean): Int {
        return if (isSelected) {
            Res.getReaderColor(TINT_COLOR_SELECT_RES)
        } else if (isImageMode) {
            if (App.get().isEInkManufactur) {
                Res.getReaderColor(R.array.reader_color_array_gray_50_eink)
            } else {
                Theme.getReaderBackgroundDynamicDarkColor()
            }
        } else {
            Res.getReaderColor(TINT_COLOR_NORMAL_RES)
        }
    }

    private fun initColor() {
        for (index in 0 until indicatorCount) {
            val itemView = getChildAt(index) as ImageView
            val isSelected = currentIndex == index
            val tintColor = getTintColor(isSelected)
            ImageViewCompat.setImageTintList(itemView, ColorStateList.valueOf(tintColor))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onEventMainThread(event: ReaderColorThemeChangedEvent) {
        // Image mode is refreshed before retinting, so getTintColor takes the branch for the new
        // theme.
        isImageMode = Theme.isImageMode()
        initColor()
    }

    companion object {
        private val IMAGE = R.drawable.indicator_selected
        /**
         * These resource choices are made once, when the class is initialized, while getTintColor
         * reads the e-ink flag on every call.
         */
        private val TINT_COLOR_SELECT_RES = if (!App.get().isEInkManufactur){ R.array.blue_n_arr } else { R.array.reader_color_array_black_eink }
        private val TINT_COLOR_NORMAL_RES = if (!App.get().isEInkManufactur){ R.array.reader_color_array_gray_50 } else { R.array.reader_color_array_gray_50_eink }
    }
}
