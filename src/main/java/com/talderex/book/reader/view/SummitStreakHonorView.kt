/*
 * Shows the honor block of a SummitStreak. setSummitStreakInfo stores the info and ids, then calls
 * loadData. loadData hides the view when there is no honor. Otherwise it paints a rounded
 * background in the honor's colour and rebuilds one icon row per honor item. State lives in the
 * three m-fields, so nothing renders until a set call has stored info, and each set call replaces
 * the earlier data.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talderex.book.reader.databinding.ViewSummitStreakHonorItemBinding
import com.talderex.book.reader.databinding.ViewSummitStreakHonorViewBinding
import com.talderex.book.reader.entity.SummitStreak
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.util.ImageLoaderUtils

/**
 * filename: SummitStreakHonorView.kt
 * description: 拾光启示录荣誉图标
 */
class SummitStreakHonorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle), SummitStreakChildView {
    private val binding = ViewSummitStreakHonorViewBinding.inflate(inflator(), this)
    
    private var mSummitStreakInfo: SummitStreak? = null
    private var mColumnId = 0
    private var mChapterId = 0

    init {
        // Vertical, so the honor rows stack top to bottom.
        orientation = VERTICAL
    }

    override fun setSummitStreakInfo(
        summitStreakInfo: SummitStreak,
        columnId: Int,
        chapterId: Int
    ) {
        mSummitStreakInfo = summitStreakInfo
        mColumnId = columnId
        mChapterId = chapterId
        // Renders at once, so a later call redraws from the new info.
        loadData()
    }

    private fun loadData() {
        // Nothing is drawn until setSummitStreakInfo has stored info.
        val summitStreakInfo = mSummitStreakInfo ?: return
        val honor = summitStreakInfo.honor
        
        // A missing honor hides the whole view, and any honor shows it again, undoing an earlier
        // gone().
        if (null == honor) {
            gone()
            return
        } else {
            visible()
        }

        val items = honor.items
        if (items.isNullOrEmpty()) {
            gone()
        }

        // background
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        // The eight values are x/y radius pairs for the four corners, so every corner gets the
        // same rounding.
        drawable.cornerRadii = floatArrayOf(8.dpF, 8.dpF, 8.dpF, 8.dpF, 8.dpF, 8.dpF, 8.dpF, 8.dpF)
        // Color.parseColor throws IllegalArgumentException for an unrecognised colour string, and
        // that error leaves setSummitStreakInfo.
        val colorStateList = ColorStateList.valueOf(Color.parseColor(honor.bgColor))
        drawable.color = colorStateList
        background = drawable

        // items
        binding.honorList.removeAllViews()
        // A null list adds no rows, and each row is inflated with attachToParent true, so rows are
        // appended to honorList in item order.
        items?.forEach {
            // Each call clears honorList before appending rows, so repeated calls do not add
            // duplicates.
            val iconItemBinding = ViewSummitStreakHonorItemBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,  binding.honorList, true)
            it.icon?.let { icon ->
                if (icon.width != null && icon.height != null) {
                    iconItemBinding.icon.params {
                        width(icon.width.dp)
                        height(icon.height.dp)
                    }
                }
                // Only items with an icon load an image, while items without one still leave an
                // empty row.
                ImageLoaderUtils.displayImage(icon.url, iconItemBinding.icon)
            }
        }
    }
}
