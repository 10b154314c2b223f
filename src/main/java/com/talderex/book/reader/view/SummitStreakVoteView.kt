/*
 * Renders the lower vote part of the summit-streak panel: a summit line, an action button and a
 * nested honor view. setSummitStreakInfo stores the data, runs loadData to fill or hide this view,
 * then passes the same data to summitStreakHonor. The view hides itself entirely when summit,
 * action and honor are all null, matching the condition SummitStreakInfoViewS1 uses to round every
 * title corner.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewSummitStreakVoteViewBinding
import com.talderex.book.reader.entity.SummitStreak
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.util.ImageLoaderUtils

class SummitStreakVoteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), SummitStreakChildView {

    private val binding = ViewSummitStreakVoteViewBinding.inflate(inflator(), this)
    private var mSummitStreakInfo: SummitStreak? = null
    private var mColumnId: Int = 0
    private var mChapterId: Int = 0

    init {
        orientation = VERTICAL
    }

    override fun setSummitStreakInfo(summitStreakInfo: SummitStreak, columnId: Int, chapterId: Int) {
        mSummitStreakInfo = summitStreakInfo
        mColumnId = columnId
        mChapterId = chapterId
        loadData()
        // Runs even when loadData has hidden this view, so the honor child always receives the
        // latest data.
        binding.summitStreakHonor.setSummitStreakInfo(summitStreakInfo, columnId, chapterId)
    }

    private fun loadData() {
        val summitStreakInfo = mSummitStreakInfo ?: return
        // After this check each section is toggled independently. For example, a present summit
        // with a null action shows llSummit and hides clBtnSummit.
        if (summitStreakInfo.let { it.summit == null && it.action == null && it.honor == null }) {
            this.gone()
            return
        }
        this.visible()
        binding.llSummit.showIf(summitStreakInfo.summit != null)
        binding.clBtnSummit.showIf(summitStreakInfo.action != null)

        // 设置背景
        val shapeDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // Only the bottom two corners are rounded. This mirrors the title strip, which rounds
            // only its top corners when this view is shown.
            cornerRadii = floatArrayOf(0.dpF, 0.dpF, 0.dpF, 0.dpF, 4.dpF, 4.dpF, 4.dpF, 4.dpF)
            // Color.parseColor throws IllegalArgumentException if bgColor is not a color string it
            // recognizes.
            color = ColorStateList.valueOf(Color.parseColor(summitStreakInfo.bgColor))
        }
        this.apply { background = shapeDrawable }
        // 设置数据
        binding.tvSummit.text = summitStreakInfo.summit?.prefix
        binding.tvSummitDesc.text = summitStreakInfo.summit?.text
        // 点赞按钮文案
        binding.clBtnSummit.setOnClickListener {
            PageOpenHelper.from(this@SummitStreakVoteView).open(summitStreakInfo.action?.link)
        }
        binding.tvBtnSummit.text = summitStreakInfo.action?.text
        ImageLoaderUtils.displayImage(summitStreakInfo.action?.icon?.url, binding.ivBtnSummit)
        binding.ivBtnSummit.params{
            // A missing icon size defaults to 36 by 36 dp.
            width((summitStreakInfo.action?.icon?.width ?: 36).dp)
            height((summitStreakInfo.action?.icon?.height ?: 36).dp)
        }


    }
}
