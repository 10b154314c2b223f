/*
 * Builds the title strip of the summit-streak panel and hands the same data on to its
 * summitStreakVote child. The title background is a rounded rectangle whose lower corners are
 * squared whenever the vote area has any content. The title image is loaded with fallback sizes,
 * and a tap on the strip opens the title link through PageOpenHelper.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewSummitStreakS1Binding
import com.talderex.book.reader.entity.SummitStreak
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.params

class SummitStreakInfoViewS1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), SummitStreakChildView {

    /**
     * Inflated with attachToRoot true, so the layout's views are already children of this
     * FrameLayout once construction finishes.
     */
    val binding = ViewSummitStreakS1Binding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this@SummitStreakInfoViewS1,
        true
    )
    /**
     * Latest data passed to setSummitStreakInfo. The background, image and click handler below are
     * all built from this value.
     */
    private var mSummitStreakInfo: SummitStreak? = null
    private var mColumnId = 0
    private var mChapterid = 0
    init {
        clipChildren = false
    }

    override fun setSummitStreakInfo(summitStreakInfo: SummitStreak, columnId: Int, chapterId: Int) {
        mSummitStreakInfo = summitStreakInfo
        mColumnId = columnId
        mChapterid = chapterId
        binding.summitStreakVote.setSummitStreakInfo(summitStreakInfo, columnId, chapterId)
        mSummitStreakInfo?.let { summitStreak ->
            // 自定义背景
            val radiusArray = if ((summitStreak.summit == null) &&
                (summitStreak.action == null) && (summitStreak.honor == null)
            ) {
                floatArrayOf(
                    4.dpF,
                    4.dpF, 4.dpF, 4.dpF, 4.dpF, 4.dpF, 4.dpF, 4.dpF
                )
            } else {
                floatArrayOf(4.dpF, 4.dpF, 4.dpF, 4.dpF, 0.dpF, 0.dpF, 0.dpF, 0.dpF)
            }
            val shapeDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadii = radiusArray
                // parseColor throws if bgColor is not a color string; a missing bgColor leaves no fill.
                mSummitStreakInfo?.title?.bgColor?.let { bgColor ->
                    color = ColorStateList.valueOf(Color.parseColor(bgColor))
                }
            }
            binding.summitStreakTitleContainer.background = shapeDrawable
            // Glide shows ic_summit_streak_title when the URL is null or the load fails.
            Glide.with(binding.ivTitle).load(summitStreak.title?.image?.url)
                .error(R.drawable.ic_summit_streak_title).into(binding.ivTitle)
            binding.ivTitle.params {
                // Missing image dimensions fall back to 135 by 45. Given values are treated as dp,
                // so a width of 120 becomes 120.dp pixels.
                width((summitStreak.title?.image?.width ?: 135).dp)
                height((summitStreak.title?.image?.height ?: 45).dp)
            }
            // The listener captures this call's summitStreak, so a later setSummitStreakInfo call
            // replaces it with one bound to the new data.
            binding.summitStreakTitleContainer.setOnClickListener {
                PageOpenHelper.from(this@SummitStreakInfoViewS1).open(summitStreak.title?.link)
            }

        }
    }
}
