/*
 * Fills a card with a rally's watchlist note, honor rows and observation groups, but leaves it
 * hidden inside ReaderActivity. setRallyInfo stores the rally and column id and calls loadData.
 * loadData rebuilds the honor rows from scratch, fills the observation list through a
 * MultiTypeAdapter and sets each section's visibility from the data. showHonorListOnly restyles
 * the honor title and drops the observation section; it is read only in loadData, so it must be
 * set before setRallyInfo.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ReaderActivity
import com.talderex.book.reader.databinding.ViewColumnRallyHonorItemBinding
import com.talderex.book.reader.databinding.ViewColumnRallyHonorObservationCardBinding
import com.talderex.book.reader.entity.ColumnRally
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.ViewUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import org.jetbrains.anko.topPadding

class ColumnRallyWatchlistView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle), RallyChildView {
    /**
     * One Flexbox layout manager, reused each time observations are shown.
     */
    private val layoutManager = FlexboxLayoutManager(context)

    private var mRallyInfo: ColumnRally? = null
    private var mColumnId: Int = 0

    var showHonorListOnly: Boolean = false

    private var adapter = MultiTypeAdapter()
    val binding =
        ViewColumnRallyHonorObservationCardBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )

    /**
     * The card starts gone and becomes visible only when loadData runs outside ReaderActivity.
     */
    init {
        gone()

        // Only String items have a binder registered, so observation groups are bound as strings.
        adapter.register(
            String::class.java,
            ColumnRallyInfoObservationItemS2ViewBinder()
        )
    }

    override fun setRallyInfo(rallyInfo: ColumnRally, columnId: Int, chapterId: Int) {
        this.mRallyInfo = rallyInfo
        this.mColumnId = columnId

        loadData()
    }

    private fun loadData() {
        val rallyInfo = mRallyInfo ?: return
        if (isViewInReaderActivity()) {
            return
        }

        visible()

        // An abnormal rally leaves the card visible but fills none of its sections.
        if (!rallyInfo.is_normal) {
            return
        }

        // The divider shows only when there are awards; the new-agent icon and its divider follow
        // is_new_agent_works.
        if (rallyInfo.watchlist.isNullOrEmpty().not() && !isViewInReaderActivity()) {

            binding.rallyWatchlistDivider.showIf(rallyInfo.awards.isNullOrEmpty().not())

            binding.rallyWatchList.root.visible()
            binding.rallyWatchList.ivRallyAttention.setImageResource(R.drawable.rally_attention)
            binding.rallyWatchList.tvIvRallyAttention.text = rallyInfo.watchlist
            binding.rallyWatchList.actionDivider.showIf(rallyInfo.is_new_agent_works)
            binding.rallyWatchList.newAgentWorkIc.showIf(rallyInfo.is_new_agent_works)
        }

        // Clearing first makes a repeated call replace the rows instead of appending; it also
        // drops the new-agent row added below.
        binding.honorList.removeAllViews()
        val honors = rallyInfo.honors
        val hasHonor = !honors.isNullOrEmpty()
        if (hasHonor) {
            // honorList is cleared above, so a second setRallyInfo call shows each honor once.
            honors!!.forEach {
                ViewColumnRallyHonorItemBinding.inflate(
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    binding.honorList,
                    true
                )
                    .apply {
                        ImageLoaderUtils.displayImage(it.icon, this.icon)
                        name.text = it.text
                        name.textSize = 13f
                    }
            }
        }
        // Title and list visibility follow hasHonor alone.
        ViewUtils.showIf(hasHonor, binding.honorTitle, binding.honorList)
        if (showHonorListOnly) {
            binding.honorTitle.setTypeface(null, Typeface.BOLD)
            binding.honorTitle.textSize = 13f
            // 2dp of top padding, converted to pixels.
            binding.honorTitle.topPadding = Utils.dp2pixel(2f)
        }

        val newAgentWorksInfo = rallyInfo.new_agent_works_info

        if (newAgentWorksInfo != null) {
            // This row goes at the end of honorList, after any honors.
            ViewColumnRallyHonorItemBinding.inflate(
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                binding.honorList,
                true
            )
                .apply {
                    ImageLoaderUtils.displayImage(newAgentWorksInfo.icon, this.icon)
                    name.text = newAgentWorksInfo.text
                    name.textSize = 13f
                }
        }

        // Honor-only mode never shows observations, even when groups exist.
        val hasObservation =
            !showHonorListOnly && (rallyInfo.observation_groups.isNullOrEmpty().not())

        if (hasObservation) {
            binding.observationList.adapter = adapter
            binding.observationList.layoutManager = layoutManager

            // The whole item list is replaced and redrawn with notifyDataSetChanged.
            adapter.items = rallyInfo.observation_groups!!
            adapter.notifyDataSetChanged()
        }

        ViewUtils.showIf(hasObservation, binding.rallyListInnerDivider, binding.observationTitle, binding.observationList)
        // This runs after showIf, so in honor-only mode it has the final say on the divider.
        ViewUtils.invisibleIf(showHonorListOnly, binding.rallyListInnerDivider)
    }

    /**
     * Any exception from the activity lookup is logged and treated as not being in ReaderActivity.
     */
    private fun View.isViewInReaderActivity(): Boolean {
        try {
            val activity = ViewUtils.getAttachedActivity(this@isViewInReaderActivity)
            if (activity is ReaderActivity) {
                return true
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
        return false
    }
}
