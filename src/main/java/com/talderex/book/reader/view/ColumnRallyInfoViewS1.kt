/*
 * Shows a column's rally info as a card: a vertical list of award entries plus a group label under
 * the list. setRallyInfo stores the rally and calls loadData, which builds the award entries. Each
 * entry's attention rows come from getAttentionList and are padded to equal title width by
 * makeTitleTheSameLength. Several rows appear only when the view is not attached to a
 * ReaderActivity, which isViewInReaderActivity decides. The same MultiTypeAdapter and layout
 * manager are reused on every call, and each call replaces the adapter's items.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ReaderActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.databinding.ViewColumnRallyS1Binding
import com.talderex.book.reader.entity.ColumnRally
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.libs.showIf
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.span.LabelSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ViewUtils
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.dip
import java.text.NumberFormat
import java.util.Locale

class ColumnRallyInfoViewS1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), RallyChildView {
    private val binding = ViewColumnRallyS1Binding.inflate(inflator, this, true)!!
    private var mRallyInfo: ColumnRally? = null

    /**
     * Built from the app context; it is vertical and not reversed.
     */
    val linearLayoutManager = LinearLayoutManager(
        app, LinearLayout.VERTICAL, false
    )

    private val awardAdapter = MultiTypeAdapter()

    override fun setRallyInfo(rallyInfo: ColumnRally, columnId: Int, chapterId: Int) {
        mRallyInfo = rallyInfo
        loadData()
    }

    /**
     * This runs after the property initializers above it, so awardAdapter already exists when the
     * binder is registered, before any items are set.
     */
    init {
        awardAdapter.register(AwardEntity::class.java, ColumnRallyInfoAwardItemViewBinder())
    }

    private fun loadData() {
        // With no stored rally nothing happens, and the view's visibility is left as it was.
        mRallyInfo?.let { rallyInfo ->
            visible()
            showIf(rallyInfo.has_finished, binding.rallyTitleIcon)
            val items = mutableListOf<Any>()
            if (rallyInfo.hasAward()) {
                rallyInfo.awards?.forEachIndexed { index, award ->
                    val attentionElementList = mutableListOf<Any>()
                    // Only the first award carries the shared attention rows, so they appear once
                    // at the top of the list.
                    if (index == 0) {
                        attentionElementList.addAll(getAttentionList(rallyInfo))
                    }
                    var recommendTexts: ReviewItemEntity? = null
                    if (rallyInfo.hasAward()) {
                        // The award type adds a recommendation or an extra attention row only
                        // outside the reader; inside it, only the title, icon and any shared rows
                        // are shown.
                        if (!isViewInReaderActivity(this)) {
                            when (award.type) {
                                "ranking" -> recommendTexts = ReviewItemEntity(
                                    "推荐语：", award.text
                                )
                                "endurance" -> attentionElementList.add(
                                    AttentionItemEntity("持续更新时间", award.text)
                                )
                                "interaction" -> attentionElementList.add(
                                    AttentionItemEntity("参与讨论数", award.text)
                                )
                                else -> {
                                }
                            }
                        }
                    }
                    // The last argument is false for the first entry and true for every later one,
                    // because items is still empty when the first entry is built.
                    val listItemEntity = AwardEntity(
                        award.title,
                        award.icon?.url,
                        makeTitleTheSameLength(attentionElementList),
                        recommendTexts,
                        items.size > 0
                    )
                    items.add(listItemEntity)
                }
            } else {
                // Without awards, a single untitled entry with no icon still shows the attention
                // rows.
                items.add(
                    AwardEntity(
                        "",
                        "",
                        makeTitleTheSameLength(getAttentionList(rallyInfo))
                    )
                )
            }
            // The list is empty only when hasAward() is true but awards is null or empty, and then
            // the list view is hidden.
            if (!items.isNullOrEmpty()) {
                binding.rallyInfoAwardList.adapter = awardAdapter
                binding.rallyInfoAwardList.layoutManager = linearLayoutManager
                awardAdapter.items = items
                binding.rallyInfoAwardList.visible()
                awardAdapter.notifyDataSetChanged()
            } else {
                binding.rallyInfoAwardList.gone()
            }
            // The label starts with a zero-width space, then the group name as a round-cornered
            // chip at 0.8 size, then an arrow icon only when the group link is non-null and
            // non-empty.
            binding.label.text =
                RichText().append('\u200b').appendWithSpans(rallyInfo.group?.name,
                    LabelSpan().backgroundColor(rallyInfo.group?.color).roundLabel(
                        dip(
                            2
                        )
                    ), RelativeSizeSpan(0.8f)).appendIconIf(
                    (rallyInfo.group?.link ?: null) != null && (rallyInfo.group?.link
                        ?: null)?.length ?: 0 > 0, IconFontSpan(
                        R.drawable.v_arrow_right
                    ).ratio(1.0f).verticalOffsetRatio(-0.04f)
                )
            // A tap opens the group link whenever it is non-null.
            binding.label.setOnClickListener { view ->
                rallyInfo.group?.let {
                    if (it.link != null) {
                        PageOpenHelper.from(view).open(it.link)
                    }
                }
            }
        }
    }

    private fun getAttentionList(rallyInfo: ColumnRally): MutableList<Any> {
        val attentionElementList = mutableListOf<Any>()
        // The count is formatted with US grouping, so 12345 becomes "12,345"; zero or less adds no
        // row.
        if (rallyInfo.totalRecVoteCountOrZero > 0) {
            val recValue =
                NumberFormat.getNumberInstance(Locale.US).format(rallyInfo.totalRecVoteCountOrZero)
            attentionElementList.add(AttentionItemEntity("比赛期间推荐票数", recValue))
        }
        // Both the watchlist row and the observation-group row are left out inside the reader,
        // even when their lists have entries.
        rallyInfo.watchlist?.let { wishlist ->
            if (wishlist.isNotEmpty() && !isViewInReaderActivity(this)) {
                attentionElementList.add(AttentionItemEntity("赛段关注名单", wishlist))
            }
        }
        rallyInfo.observation_groups?.let { observationGroupList ->
            if (observationGroupList.isNotEmpty() && !isViewInReaderActivity(this)) {
                attentionElementList.add(
                    ObservationItemEntity("观察团选择", observationGroupList.filterNotNull())
                )
            }
        }
        return attentionElementList
    }

    // Pads shorter titles with Chinese spaces so all titles share the longest title's length
    private fun makeTitleTheSameLength(attentionElementList: List<Any>): List<Any> {
        var titleLength = 0
        attentionElementList.forEach {
            when (it) {
                is AttentionItemEntity -> titleLength = Math.max(titleLength, it.title.length)
                is ObservationItemEntity -> titleLength = Math.max(titleLength, it.title.length)
            }
        }
        // In the second pass, rows keep their order and any other type passes through unchanged.
        // For example, with titles of 8 and 6 characters, the 6-character title gets two copies of
        // the chinese_space string appended.
        val listItemEntityList = mutableListOf<Any>()
        attentionElementList.forEach {
            when (it) {
                is AttentionItemEntity -> {
                    if (it.title.length < titleLength) {
                        var zeroWidthString = ""
                        for (index in 0 until titleLength - it.title.length) {
                            zeroWidthString += Res.getString(R.string.chinese_space)
                        }
                        listItemEntityList.add(it.copy(title = it.title + zeroWidthString))
                    } else {
                        listItemEntityList.add(it)
                    }
                }
                is ObservationItemEntity -> {
                    if (it.title.length < titleLength) {
                        var zeroWidthString = ""
                        for (index in 0 until titleLength - it.title.length) {
                            zeroWidthString += Res.getString(R.string.chinese_space)
                        }
                        listItemEntityList.add(it.copy(title = it.title + zeroWidthString))
                    } else {
                        listItemEntityList.add(it)
                    }
                }
                else -> listItemEntityList.add(it)
            }
        }
        return listItemEntityList
    }

    /**
     * Any exception from the lookup is logged and counts as not in the reader, so the extra rows
     * are then shown.
     */
    private fun isViewInReaderActivity(view: View): Boolean {
        return try {
            val activity = ViewUtils.getAttachedActivity(view)
            activity != null && activity is ReaderActivity
        } catch (e: Exception) {
            Logger.e(e)
            false
        }
    }
}
