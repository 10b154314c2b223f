/*
 * Shows a rally's score summary. The first score_meta entry is the total, and the remaining
 * entries go into a two-column grid. The view also shows the total vote count, the
 * observation-group images and a link to the rating rules. init posts the RecyclerView setup.
 * setRallyInfo stores the rally and calls bindData, which fills the header views and replaces the
 * adapter's items. The chapter id passed to setRallyInfo is not kept, and bindData returns without
 * changing anything unless score_meta holds at least two entries.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewColumnRallyScoreBinding
import com.talderex.book.reader.entity.ColumnRally
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.decoration.ArkDividerDecoration
import com.talderex.book.reader.widget.TextView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class ColumnRallyScoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle),
        RallyChildView {
    /**
     * Null until setRallyInfo runs, and bindData returns early while it is null.
     */
    private var mRallyInfo: ColumnRally? = null
    private var mColumnId = 0

    private val binding = ViewColumnRallyScoreBinding.inflate(inflator(), this, true)

    /**
     * initScoreList attaches this adapter and registers its binder, and bindData replaces its
     * items.
     */
    private var scoreAdapter = MultiTypeAdapter()

    init {
        clipChildren = false
        // The list setup is posted, so bindData can give scoreAdapter items before the binder is
        // registered and before the adapter is attached.
        initScoreList()
    }

    /**
     * The chapterId is not stored here.
     */
    override fun setRallyInfo(rallyInfo: ColumnRally, columnId: Int, chapterId: Int) {
        mRallyInfo = rallyInfo
        mColumnId = columnId
        bindData()
    }

    private fun bindData() {
        val rallyInfo = mRallyInfo ?: return

        // Index 0 is the total and the rest fill the grid, so a null list or a list of size 1
        // returns here without calling visible().
        if ((rallyInfo.score_meta?.size ?: 0) <= 1) return

        visible()

        val detailContainerBg: Drawable?

        if (rallyInfo.season == 3) {
            detailContainerBg = Res.getThemeDrawable(context, R.drawable.white_bg_10)
        } else {
            detailContainerBg = Res.getThemeDrawable(context, R.drawable.bg_rally_temp_border_4)
            val bgTintColor = rallyInfo.colors?.on_bg_badge_light
            detailContainerBg?.setTint(Res.parseColor(bgTintColor, R.color.temp_rally))
        }

        binding.detailContainer?.background = detailContainerBg

        // 总分
        binding.totalScoreText.text = rallyInfo.score_meta!![0].name
        // The !! relies on the size check above, which returns unless score_meta holds two or more
        // entries.
        binding.totalScore?.text = rallyInfo.score_meta!![0].value
        // The text is null whenever rec_vote or total_count is null.
        binding.totalVotesValue?.text = rallyInfo.rec_vote?.total_count?.toString()
        binding.rallyObservationName?.showIf(!rallyInfo.observation_groups.isNullOrEmpty())
        // Cleared first so that a repeated bind does not stack images from an earlier rally.
        binding.observationList.removeAllViews()
        rallyInfo.observation_groups?.forEach {
            val imageView = ImageView(context)
            // Each group image gets a fixed box of 36 by 12 dp.
            imageView.layoutParams = LinearLayout.LayoutParams(36.dp, 12.dp)
            imageView.adjustViewBounds = true
            ImageLoaderUtils.displayImage(it, imageView)
            binding.observationList.addView(imageView)
        }

        // 评分规则
        binding.ratingRule?.text = RichText()
                .append("评分规则")
                .appendIcon(
                        IconFontSpan(R.drawable.v_arrow_right)
                                .verticalOffsetRatio(-.1f))

        // The tap area is enlarged with margins of 5 and 10 dp, converted to pixels.
        binding.ratingRule.enlargeTouchArea(Utils.dp2pixel(5F), Utils.dp2pixel(10F), Utils.dp2pixel(5F), Utils.dp2pixel(10F))
        // The listener is replaced on every bind and opens the rating_rule_url of the rally being
        // bound.
        binding.ratingRule.setOnClickListener {
            PageOpenHelper.from(this).open(rallyInfo.rating_rule_url)
        }

        // Entry 0 is already shown as the total, so the grid gets entries 1 up to size. For
        // example, four entries give three grid cells.
        scoreAdapter.items = rallyInfo.score_meta!!.subList(1, rallyInfo.score_meta!!.size)
        // A full refresh, because the whole item list is replaced.
        scoreAdapter.notifyDataSetChanged()
    }

    // 详细评分
    private fun initScoreList() {
        val decoration = ArkDividerDecoration(context, 1)
                .setDrawable(R.drawable.bg_transparent_horizontal_divider)
        decoration.hideLastItem(false)

        // Runs from the view's message queue after construction, not inside init.
        binding.scoreList.post {
            binding.scoreList?.adapter = scoreAdapter
            // The grid uses two columns, so the score entries are laid out in pairs.
            binding.scoreList?.layoutManager = GridLayoutManager(context, 2)
            binding.scoreList?.addItemDecoration(decoration)
            scoreAdapter.apply {
                // The adapter cannot create rows for ScoreItem until this binder is registered.
                register(ColumnRally.ScoreItem::class.java, ScoreViewBinder())
            }
        }
    }

    /**
     * Builds each grid cell in code as a single TextView. The cell shows the item name, two spaces
     * and then the value in bold, so a name "A" with value "8.5" reads "A  8.5" with the number in
     * bold.
     */
    private inner class ScoreViewBinder : ItemViewBinder<ColumnRally.ScoreItem, ScoreViewBinder.ViewHolder>() {
        inner class ViewHolder(val view: android.widget.TextView) : RecyclerView.ViewHolder(view) {
            fun bindData(item: ColumnRally.ScoreItem) {
                view.text = RichText()
                        .append(item.name)
                        .append("  ")
                        .appendWithSpans(item.value, StyleSpan(Typeface.BOLD))
            }
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ScoreViewBinder.ViewHolder {
            // The app's TextView widget is created here and is held by the ViewHolder as an
            // android.widget.TextView.
            val tv = TextView(context)
            tv.setTextColor(Res.getColor(R.color.gray_black))
            tv.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            tv.gravity = Gravity.CENTER_VERTICAL
            tv.textSize = 10f
            // Half of the parent's width, so each cell can fill its column. For example, a parent
            // 600 px wide gives a 300 px minimum, and a parent that has not been laid out yet
            // gives 0.
            tv.minWidth = parent.width / 2
            return ViewHolder(tv)
        }

        override fun onBindViewHolder(holder: ScoreViewBinder.ViewHolder, item: ColumnRally.ScoreItem) {
            // Binding is delegated to the holder, which rebuilds the cell's text from the item.
            holder.bindData(item)

        }
    }
}
