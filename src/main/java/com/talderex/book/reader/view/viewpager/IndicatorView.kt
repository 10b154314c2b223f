/*
 * A centred row of dot images, spaced 6dp apart, with one dot per page. As a page change listener
 * on a ViewPager, it swaps the selected dot's image when a page is selected. When tintInReader is
 * set, it tints the unselected dots with that reader colour. It retints on
 * ReaderColorThemeChangedEvent after registering through eventAwareHere. indicatorCount has to be
 * set before any selection, because selection looks up dots by child index.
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
import androidx.viewpager.widget.ViewPager

import com.talderex.book.reader.R
import com.talderex.book.reader.drawable.SpacingDrawable
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.util.Res

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 页码指示器
 */
class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), ViewPager.OnPageChangeListener {
    /**
     * Reads the old index before storing the new one, so the previous dot is reset and the new one
     * selected. Both indices must name existing children, or the ImageView cast throws.
     */
    var currentIndex = 0
        set(value) {
            val lastIndex = currentIndex
            setItemSelected(isSelected = false, item = getChildAt(lastIndex) as ImageView)
            setItemSelected(isSelected = true, item = getChildAt(value) as ImageView)
            field = value
            initColor()
        }
    /**
     * Rebuilds every dot in its unselected image; currentIndex is not reset, so no dot looks
     * selected until a selection arrives.
     */
    var indicatorCount = 0
        set(value) {
            field = value
            initIndicator()
        }
    /**
     * Holds a reader colour resource for unselected dots; when null, no tint is applied. A new
     * value is used only at the next selection or theme event.
     */
    var tintInReader: Int? = null

    init {
        eventAwareHere(this)
        showDividers = SHOW_DIVIDER_MIDDLE
        // The divider drawable supplies the 6dp gap between adjacent dots.
        dividerDrawable = SpacingDrawable(6.getDp())
        gravity = Gravity.CENTER
    }

    fun attachViewPager(pager: ViewPager) {
        // Only adds the listener; the dot count and starting index still have to be set by the
        // caller.
        pager.addOnPageChangeListener(this)
    }

    private fun generateItem(): ImageView {
        val item = ImageView(context)
        item.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        item.setImageResource(IMAGE_NORMAL)
        return item
    }


    private fun initIndicator() {
        removeAllViews()
        for (index in 0 until indicatorCount) {
            addView(generateItem())
        }
    }

    private fun setItemSelected(isSelected: Boolean, item: ImageView) {
        val imageRes = if (isSelected) {
            IMAGE_SELECTED
        } else {
            IMAGE_NORMAL
        }
        item.setImageResource(imageRes)
    }

    /**
     * The selected dot's tint is cleared so its own image colours show, while every other dot gets
     * the reader colour.
     */
    private fun initColor() {
        tintInReader?.let {
            for (index in 0 until indicatorCount) {
                val itemView = getChildAt(index) as ImageView
                if (currentIndex == index) {
                    ImageViewCompat.setImageTintList(itemView, null)
                } else {
                    val tintColor = Res.getReaderColor(it)
                    ImageViewCompat.setImageTintList(itemView, ColorStateList.valueOf(tintColor))
                }
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // A selected page becomes the selected dot.
        currentIndex = position
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * On a reader theme change, dot tints are recomputed on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onEventMainThread(event: ReaderColorThemeChangedEvent) {
        initColor()
    }

    companion object {
        const val IMAGE_NORMAL = R.drawable.indicator_normal
        const val IMAGE_SELECTED = R.drawable.indicator_selected
    }
}
