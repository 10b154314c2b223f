/*
 * Shows one competition award as a row in a multitype RecyclerView list, with an optional
 * reader-jury score line and a reason text that can be expanded and collapsed. The binder inflates
 * a data-bound layout, and the holder fills it in on each bind. After layout, the holder measures
 * the reason to decide whether to show the expand handle. Tapping the row switches between the
 * collapsed line limit (3 for single items, 2 otherwise) and no limit, and flips the arrow. The
 * only mutable state is the per-holder isCollapsed flag, which each bind resets.
 */
package com.talderex.book.reader.viewbinder.profile

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewProfileWorksCompetitionAwardBinding
import com.talderex.book.reader.entity.profile.WorksCompetitionAward
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.measureText
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.span.ForegroundColorSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder
import kotlin.math.ceil

class WorksCompetitionAwardViewBinder :
    ItemViewBinder<WorksCompetitionAward, WorksCompetitionAwardViewBinder.WorksCompetitionViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): WorksCompetitionViewHolder {
        return WorksCompetitionViewHolder(
                DataBindingUtil.inflate<ViewProfileWorksCompetitionAwardBinding>(
                        inflater,
                        R.layout.view_profile_works_competition_award,
                        parent,
                        false
                )
        )
    }

    /**
     * Delegates all work to the holder, so every bind also resets the expand state and replaces
     * the click listener.
     */
    override fun onBindViewHolder(holder: WorksCompetitionViewHolder, item: WorksCompetitionAward) {
        holder.bindAwardData(item)
    }

    inner class WorksCompetitionViewHolder(private val awardBinding: ViewProfileWorksCompetitionAwardBinding) :
            RecyclerView.ViewHolder(awardBinding.root), Dividerable {
        /**
         * Lazily looked up from the binding root on first access, then cached for the life of the
         * holder.
         */
        private val awardJury: TextView by lazy { awardBinding.root.findViewById<TextView>(R.id.award_jury) }
        internal val awardReason: TextView by lazy { awardBinding.root.findViewById<TextView>(R.id.award_reason) }
        internal val expandHandle: ImageView by lazy { awardBinding.root.findViewById<ImageView>(R.id.expand_handle) }
        /**
         * Reset to collapsed on every bind, so a recycled holder does not keep the previous item's
         * state.
         */
        private var isCollapsed = true

        /**
         * Runs on every bind, including for recycled holders, so every view state it touches is
         * set explicitly in both branches.
         */
        fun bindAwardData(data: WorksCompetitionAward) {
            awardBinding.awardData = data
            isCollapsed = true
            expandHandle.setImageResource(R.drawable.v_arrow_down)

            // An award counts as a special jury award only when jury is non-null and non-empty;
            // null or "" make it an editor award.
            val isSpecialJuryAward = !data.jury.isNullOrEmpty()
            val isEditorAward = !isSpecialJuryAward

            // When bg_color is null the tint is cleared, as on a freshly inflated handle.
            data.bg_color?.let {
                expandHandle.imageTintList = ColorStateList.valueOf(Res.parseColor(it, R.color.text_text))
            } ?: run {
                expandHandle.imageTintList = null
            }

            // A null score hides the jury line with gone, so it takes no space; otherwise the
            // score is appended in its own colour at 1.28 times the size.
            data.score?.let {
                awardJury.visible()
                awardJury.text = RichText()
                        .append(R.string.works_rating_by_reader_jury)
                        .append(' ')
                        .appendWithSpans(it.toString(),
                                ForegroundColorSpan(Res.parseColor("#BB996D")),
                                RelativeSizeSpan(1.28F))
            } ?: awardJury.gone()

            awardReason.apply {
                // The same limit is used later by the pre-draw check and by the collapse branch of
                // the click handler, so the three must stay in step.
                maxLines = if (data.single) 3 else 2
                text = RichText()
                        .appendWithSpans(if (isEditorAward) R.string.works_editor_comment else R.string.works_special_jury_comment, StyleSpan(Typeface.BOLD))
                        .appendWithSpans(data.reason, StyleSpan(Typeface.NORMAL))
            }

            // Show the expand handle only when the reason needs more lines than the collapsed limit
            OneShotPreDrawListener.add(awardReason, Runnable {
                // The width is only known after layout, which is why this runs in a one-shot
                // pre-draw listener that removes itself after its first run.
                val reviewWidth = awardReason.width
                // Example: a measured width of 650 over a view width of 300 gives ceil(2.17) = 3,
                // which shows the handle for a non-single item (3 > 2) and hides it for a single
                // item (3 > 3 is false).
                if (ceil(awardReason.measureText(data.reason) / reviewWidth) > if (data.single) 3 else 2) {
                    expandHandle.visible()
                } else {
                    expandHandle.gone()
                }
            })

            // Enlarges the row's touch area, passing 5 dp for two of its four edges.
            awardBinding.root.enlargeTouchArea(0, 5.dp, 0, 5.dp)
            // The listener is replaced on each bind and captures this bind's data, so a recycled
            // holder never toggles using the previous item.
            awardBinding.root.setOnClickListener {
                if (isCollapsed) {
                    // Int.MAX_VALUE lifts the line limit so the full reason shows.
                    awardReason.maxLines = Int.MAX_VALUE
                    isCollapsed = false
                    awardReason.text = com.talderex.book.reader.util.RichText()
                            .appendWithSpans(if (isSpecialJuryAward) R.string.works_special_jury_comment else R.string.works_editor_comment, StyleSpan(Typeface.BOLD))
                            .appendWithSpans(data.reason, StyleSpan(Typeface.NORMAL))
                    expandHandle.setImageResource(R.drawable.v_arrow_up)
                } else {
                    // Restores the same limit that bindAwardData applied.
                    awardReason.maxLines = if (data.single) 3 else 2
                    isCollapsed = true
                    awardReason.text = com.talderex.book.reader.util.RichText()
                            .appendWithSpans(if (isSpecialJuryAward) R.string.works_special_jury_comment else R.string.works_editor_comment, StyleSpan(Typeface.BOLD))
                            .appendWithSpans(data.reason, StyleSpan(Typeface.NORMAL))
                    expandHandle.setImageResource(R.drawable.v_arrow_down)
                }
            }

            // Applies the awardData binding right away instead of on the next frame, so the views
            // reflect this item before layout and the pre-draw measurement.
            awardBinding.executePendingBindings()
        }

        /**
         * Award rows ask for a divider after them.
         */
        override fun shouldAddDivider() = true
    }
}
