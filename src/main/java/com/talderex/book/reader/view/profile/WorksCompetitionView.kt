/*
 * Shows a works' competition results, or its enrollment info, as a vertical list inside this
 * frame. Assigning a works with a new id starts loadCompetitionData. That method fetches data off
 * the main thread through worksRepo and hands the results back on the UI thread to
 * addCompetitionData or addCompetitionEnrollData. Both methods append rows to the items list that
 * the MultiTypeAdapter reads, then make the view visible and refresh the adapter. Each row class
 * is registered with a binder before the adapter is attached to the list.
 */
package com.talderex.book.reader.view.profile

import android.content.Context
import android.graphics.CornerPathEffect
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewWorksCompetitionBinding
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.HorizontalDividerEntity
import com.talderex.book.reader.entity.profile.WorksCompetition
import com.talderex.book.reader.entity.profile.WorksCompetitionAward
import com.talderex.book.reader.entity.profile.WorksCompetitionEnroll
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.decoration.ArkDividerDecoration
import com.talderex.book.reader.viewbinder.HorizontalDividerViewBinder
import com.talderex.book.reader.viewbinder.profile.WorksCompetitionAwardViewBinder
import com.talderex.book.reader.viewbinder.profile.WorksCompetitionInfoTitleViewBinder
import com.talderex.book.reader.viewbinder.profile.WorksCompetitionTitleViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class WorksCompetitionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Null assignments are ignored, and assigning a works with the same id as the current one
     * keeps the existing rows without reloading.
     */
    var works: BaseWorks? = null
        set(value) {
            value ?: return
            field?.let {
                if (it.id == value.id) {
                    return
                }
            }
            field = value
            loadCompetitionData(value.id)
        }
    private val binding =
        ViewWorksCompetitionBinding.inflate(inflator(), this, true)
    /**
     * Shared by reference with adapter; rows are only ever appended, inside uiThread callbacks,
     * right before notifyDataSetChanged.
     */
    private var items = mutableListOf<Any>()
    private var adapter = MultiTypeAdapter(items)

    /**
     * Maps each row class to the binder that draws it; for example, WorksCompetitionAward rows are
     * drawn by WorksCompetitionAwardViewBinder.
     */
    init {
        adapter.register(
            WorksCompetitionInfoTitleViewBinder.WorksCompetitionTitleInfo::class.java,
            WorksCompetitionInfoTitleViewBinder()
        )
        adapter.register(
            WorksCompetitionTitleViewBinder.WorksCompetitionTitle::class.java,
            WorksCompetitionTitleViewBinder()
        )
        adapter.register(WorksCompetitionAward::class.java, WorksCompetitionAwardViewBinder())
        adapter.register(HorizontalDividerEntity::class.java, HorizontalDividerViewBinder())
    }

    /**
     * Declared above the second init block because Kotlin runs initializers in textual order;
     * placed below it, this would still be null when that block reads it.
     */
    val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    init {
        clipChildren = false
        binding.list?.layoutManager = linearLayoutManager
        // The divider is inset 12dp at both ends and is not drawn after the last row.
        binding.list.addItemDecoration(
            ArkDividerDecoration(
                binding.list.context,
                linearLayoutManager.orientation,
            ).apply {
                hideLastItem(true)
                setEndPadding(12.dp)
                setStartPadding(12.dp)

                setDrawable(R.drawable.bg_theme_horizontal_divider_stroke)
            },
        )
        binding.list?.adapter = adapter
    }

    protected fun loadCompetitionData(worksId: Int) {
        // The enrollment info is only loaded when loading the competition info fails
        doAsync({
            doAsync {
                val competitionEnroll = worksRepo.competitionEnroll(worksId)
                uiThread {
                    competitionEnroll?.let {
                        addCompetitionEnrollData(it)
                    }
                }
            }
        }) {
            // A null competition adds nothing, so the list and visibility stay as they were.
            val competition = worksRepo.competitionInfo(worksId)
            uiThread {
                competition?.let {
                    addCompetitionData(it)
                }
            }
        }
    }

    /**
     * The shape is a plain rectangle; CornerPathEffect rounds its corners when the paint draws the
     * outline path, so 4.dpF gives corners of radius 4dp.
     */
    fun createRoundedCornerDrawable(cornerRadius: Float, color: Int): ShapeDrawable {
        val roundRect = RectShape()
        val drawable = ShapeDrawable(roundRect)
        drawable.paint.color = color
        drawable.paint.pathEffect = CornerPathEffect(cornerRadius)
        return drawable
    }

    fun addCompetitionData(data: WorksCompetition?) {
        val competition = data ?: return
        // The background only changes when the competition supplies award_bg_color, which is
        // parsed through Res.parseColor.
        competition.award_bg_color?.let {
            binding.root.background = createRoundedCornerDrawable(4.dpF, Res.parseColor(it))
        }

        // With no awards, no rows are added and visible() is not called, so the view keeps its
        // previous visibility.
        if (competition.awards.isEmpty()) {
            // no award
        } else {
            // An icon selects the toTitleV2 header row; otherwise a plain header row carrying
            // title and url is used.
            competition.icon?.let {
                items.add(competition.toTitleV2())
            } ?: kotlin.run {
                items.add(
                    WorksCompetitionInfoTitleViewBinder.WorksCompetitionTitleInfo(
                        competition.title,
                        competition.url
                    )
                )
            }
            items.addAll(
                competition.awards.map {
                    // Each award is changed in place: single is true only for a lone award (one
                    // award gives true, three give false), and every award takes the competition's
                    // bg_color.
                    it.single = competition.awards.size == 1
                    it.bg_color = competition.bg_color
                    it
                })
            visible()
            adapter.notifyDataSetChanged()
        }
    }

    fun addCompetitionEnrollData(data: WorksCompetitionEnroll?) {
        val competitionEnroll = data ?: return
        // Same header choice as for competitions, but the fallback row also carries reason, and no
        // award rows follow it.
        competitionEnroll.icon?.let {
            items.add(competitionEnroll.toTitleV2())
        } ?: kotlin.run {
            items.add(
                WorksCompetitionInfoTitleViewBinder.WorksCompetitionTitleInfo(
                    competitionEnroll.title, competitionEnroll.url, competitionEnroll.reason
                )
            )
        }
        // Unlike addCompetitionData, any non-null enrollment makes the view visible.
        visible()
        adapter.notifyDataSetChanged()
    }

}
