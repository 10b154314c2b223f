/*
 * Renders one hot-search chart card: bind sizes and tints the card header, wires an optional help
 * tooltip, and fills the container with one ranking row per chart item. Each row comes from
 * createView. It joins badge labels and filling text into one styled string, colours the rank
 * number by position and opens the work's profile on click. Row clicks also report a click event
 * through trackClick, with the row's position and list percentage. The tips field holds the single
 * open tooltip, so the help icon toggles it rather than stacking new ones.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.CardSearchChartListBinding
import com.talderex.book.reader.databinding.ViewSearchChartListItemRankingBinding
import com.talderex.book.reader.entity.store.chart.Item
import com.talderex.book.reader.entity.store.chart.SearchHotChartItem
import com.talderex.book.reader.extension.applyShadow
import com.talderex.book.reader.extension.calculatePercentageInList
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.extension.getAttachedActivity
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.fragment.tab.HomeFragment
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.span.LabelSpan
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ThemedUtils
import com.talderex.book.reader.util.Utils

class SearchChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated once and attached to this layout; every bind call reuses the same views.
     */
    private val binding = CardSearchChartListBinding.inflate(inflator, this, true)
    /**
     * Non-null only while a help tooltip is showing; the help click handler uses it to choose
     * between opening and closing.
     */
    private var tips: ViewTooltip? = null

    /**
     * Can be called again with a new chart: the row container is cleared first, so rows are
     * replaced rather than appended.
     */
    fun bind(chart: SearchHotChartItem) {
        binding.root.params {
            // The dp value is truncated to whole pixels before the scale factor is applied, e.g.
            // width 300 at density 2.75 gives 825 px, then 825 times sizeRadio().
            width(chart.width.dp.toInt() * WidgetRegisterDelegate.sizeRadio())
        }

        binding.topTitle.background =
            GradientDrawable().apply {
                gradientType = GradientDrawable.LINEAR_GRADIENT
                // An unparsable background colour becomes 0, which makes both gradient stops fully
                // transparent.
                val realColor = Utils.parseColorSafely(chart.getBgColor(), 0)
                // The two stops share RGB and differ only in alpha, so the header fades from the
                // chart colour to transparent, e.g. 0xFFFF3366 fading to 0x00FF3366, top to bottom
                // by the default orientation.
                colors =
                    intArrayOf(
                        realColor,
                        Color.argb(
                            0,
                            Color.red(realColor),
                            Color.green(realColor),
                            Color.blue(realColor)
                        )
                    )
            }

        binding.root.applyShadow(10.dp, 5.dp, 5.dp, 5.dp, 5.dp)
        binding.title.text = chart.title

        binding.help.enlargeTouchArea(5.dp, 5.dp, 5.dp, 5.dp)

        // The help icon is shown only when info has visible text; a null info also means no click
        // listener is set below.
        binding.help?.showIf(!chart.info.isNullOrBlank())

        chart.info?.let { info ->
            binding.help?.setOnClickListener { view ->
                if (view == null) return@setOnClickListener
                // A second tap on the help icon closes the open tooltip and clears tips, so the
                // next tap builds a fresh one.
                if (tips != null) {
                    tips?.close()
                    tips = null
                } else {
                    tips = view.context
                        .run {
                            ViewTooltip.on(this, view, false)
                        }
                        .position(ViewTooltip.Position.TOP)
                        .text(info)
                        .horizontalOffset(30.dp)
                        .arrowTargetMargin((-30).dp)
                        .arrowSourceMargin((-30).dp)
                        .textSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                        .textMaxWidth(Utils.dp2pixel(260f))
                        .corner(Utils.dp2pixel(4f))
                        .autoHide(false, 1000)
                        .color(Res.getColor(if (ThemedUtils.isUsingDarkMode()) R.color.gray_black_105 else R.color.white))
                        .textColor(view.getThemedColor(R.attr.gray_black_333333))
                        .apply {
                            // Tapping the tooltip itself also closes it and clears tips, keeping
                            // the toggle state in step.
                            toolTipView?.setOnClickListener {
                                tips?.close()
                                tips = null
                            }
                        }
                    (binding.help.getAttachedActivity() as? BaseActivity)
                        ?.apply {
                            setOnTouchCallBack {
                                binding.help.performClick()
                            }
                        }

                    tips?.show()
                }
            }
        }

        binding.container.apply {
            removeAllViews()
            chart.items.forEachIndexed { index, item ->
                val view = createView(
                    inflator,
                    this,
                    item,
                    index,
                    chart.name,
                    chart.type
                )
                addView(view)
            }
        }

    }

    /**
     * Builds one ranking row without attaching it; the caller adds it to the container. index is
     * the 0-based position and drives the rank number, its colour and the tracked position.
     */
    private fun createView(
        inflater: LayoutInflater,
        container: ViewGroup,
        item: Item,
        index: Int,
        name: String,
        type: String
    ): View {
        val binding = ViewSearchChartListItemRankingBinding.inflate(inflater, container, false)
        binding.ranking = item
        binding.container.setOnClickListener { view ->
            if (view != null) {
                // Opens the work's profile, tagged with the chart name as its source module.
                ProfileActivity().from(PageOpenHelper.from(view).fromModule(name)).open(item.works.id)
            }
            // The click is reported with the 0-based index, e.g. the third row sends pos "2" while
            // it shows rank 3.
            trackClick(
                index.toString(),
                binding.root.calculatePercentageInList(container).toString(),
                name,
                type,
                item.works.id
            )
        }
        val comments = RichText()
        // A zero-width space starts the text, and another follows each badge, separating the label
        // spans.
        comments.append('\u200B')
        item.badges?.forEach { badge ->
            val bg = badge.bgColor
            badge.textColor?.apply {
                // A badge is drawn only when both its text and background colours are non-empty;
                // malformed colour strings fall back to 0.
                if (length > 0 && bg.isNotEmpty()) {
                    comments.appendWithSpans(
                        badge.text,
                        LabelSpan()
                            .roundLabel(4, 4, 4, 4)
                            .horizontalPadding(5.dp)
                            .backgroundColorInt(Utils.parseColorSafely(bg, 0))
                            .rightMargin(5.dp)
                            .height(16.dp)
                            .verticalPadding(0)
                            .textColorInt(Utils.parseColorSafely(this, 0))
                            .textSize(10.dp)
                    ).append('\u200B')
                }
            }
        }

        // Fillings are joined with a pipe icon placed before every entry except the first, so [A,
        // B, C] renders as A | B | C.
        item.fillings.forEachIndexed { index, item ->
            comments.appendIconIf(
                index != 0,
                IconFontSpan(R.drawable.pipe)
                    .setDrawOnCenter(true)
                    .ratio(0.8f)
                    .paddingLeft(5.dp)
                    .paddingRight(5.dp)
            )
            comments.append(item)
        }

        binding.label.text = comments
        binding.rankNum.text = (index + 1).toString()

        // Rank 1 is red, rank 2 orange and every later rank yellow.
        when (index) {
            0 -> {
                binding.rankNum.setTextColor(Res.getColor(R.color.red_n))
            }
            1 -> {
                binding.rankNum.setTextColor(Res.getColor(R.color.orange_ff9e2c))
            }
            else -> {
                binding.rankNum.setTextColor(Res.getColor(R.color.yellow))
            }
        }
        // Applies the ranking binding now rather than on the next frame, so the row is fully
        // populated when returned.
        binding.executePendingBindings()
        return binding.root
    }

    /**
     * Sends a click event whose extras are serialized to JSON; tab records the home tab that is
     * current at click time.
     */
    fun trackClick(pos: String, per: String, name: String, type: String, worksId: Int) {
        val extra = HashMap<String, String>().apply {
            put("widget_name", name)
            put("widget_type", type)
            put("works_id", worksId.toString())
            put("pos", pos)
            put("per", per)
            put("tab", HomeFragment.getCurrentTabName())
        }
        Analysis.sendEventWithExtra(
            "search_widget_works_exposure",
            "click",
            JsonUtils.toJson(extra)
        )
    }
}
