/*
 * Binds one works entry of a V2 rally card into a RecyclerView row for a multitype adapter.
 * onCreateViewHolder inflates the row binding, and onBindViewHolder sets tracking data on the row
 * and then hands the item to bindData. bindData wires the click and fills text, cover and rank
 * badge. It then assembles a tag line of colored label spans separated by zero-width spaces,
 * ending with an optional icon. The ratio from WidgetRegisterDelegate scales the abstract height
 * and the tag labels alike.
 */
package com.talderex.book.reader.viewbinder.store

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ItemEditorStronglyRallyBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.store.RallyAttentionV2WidgetCardEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.onGlobalLayout
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.span.LabelSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.textColor

class EditorStronglyForRallyViewBinder : ItemViewBinder<RallyAttentionV2WidgetCardEntity.WorksListItem, EditorStronglyForRallyViewBinder.StronglyRecItemViewHolder>() {

    /**
     * Called for every bind, including recycled holders, so bindData has to overwrite each view it
     * touches.
     */
    override fun onBindViewHolder(holder: StronglyRecItemViewHolder, item: RallyAttentionV2WidgetCardEntity.WorksListItem) {
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bindData(item)
    }

    /**
     * Passes false for attaching, since RecyclerView attaches the inflated row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        StronglyRecItemViewHolder(
            ItemEditorStronglyRallyBinding.inflate(
                inflater,
                parent,
                false
            )
        )


    inner class StronglyRecItemViewHolder(private val compactBinding: ItemEditorStronglyRallyBinding) :
        RecyclerView.ViewHolder(compactBinding.root) {

        fun bindData(t: RallyAttentionV2WidgetCardEntity.WorksListItem) {
            val heightRadio = WidgetRegisterDelegate.sizeRadio()
            // A null or non-numeric work id reaches the click handler as 0.
            compactBinding.root.setOnClickListener { v ->
                WorksClickedHandler.performClick(t.works?.id?.toIntOrNull() ?: 0, v)
            }
            compactBinding.abstractText?.let { textView ->
                // Fit the abstract's height to its laid-out line count
                textView.onGlobalLayout {
                    textView.layoutParams?.let { lp ->
                        lp.height = 21.dp *  (textView.lineCount ?: 1) * heightRadio
                        compactBinding.abstractText.layoutParams = lp
                    }
                }
            }

            compactBinding.title.text = t.works?.title
            compactBinding.author.text = t.works?.author
            // The abstract view shows author_highlight.
            compactBinding.abstractText.text = t.works?.author_highlight
            compactBinding.cover.url(t.works?.cover)
            compactBinding.coverBottomIcon.gone()

            val rank = t.rank
            // A null rank hides the badge and also clears its text.
            compactBinding.rank.showIf(rank != null)
            compactBinding.rank.text = rank?.toString()
            // Only ranks 1 and 2 get red_n and orange; any other value, null included, uses
            // yellow.
            compactBinding.rank.textColor =
                when (rank) {
                    1 -> Res.getColor(R.color.red_n)
                    2 -> Res.getColor(R.color.orange)
                    else -> Res.getColor(R.color.yellow)
                }

            // The leading zero-width space and the one after each label give break points between
            // labels with no visible gap characters.
            val tagString = RichText().append('\u200B')

            t.rec_tags?.forEach { tags ->
                if (!TextUtils.isEmpty(tags.bgColor)) {
                    val tagText = tags.text

                    // Each label has 1.dp horizontal padding, a 6.dp right margin and no vertical
                    // padding, with its height and text size scaled by the ratio.
                    tagString.appendWithSpans(tagText,
                        LabelSpan()
                            .roundLabel(0, 4, 4, 4)
                            .horizontalPadding(1.dp)
                            .backgroundColor(tags.bgColor)
                            .rightMargin(6.dp)
                            .height(15.dp * heightRadio)
                            .verticalPadding(0)
                            .apply {
                                val fgColor = tags.fgColor
                                // fgColor is applied only when non-empty and must parse with
                                // Color.parseColor, for example "#333333".
                                if (!fgColor.isNullOrEmpty()) {
                                    textColorInt(Color.parseColor(fgColor))
                                }
                            }
                            .textSize(10.dp * heightRadio)
                    ).append('\u200B')
                }
            }
            // Appended only for new works, keeping the drawable's own colors at a 1.5 ratio.
            tagString.appendIconIf(t.is_new,
                IconFontSpan(R.drawable.rally_chart_label).useOriginalColor().ratio(1.5f)
            )
            compactBinding.recTags.text = tagString
            // Applies the binding's pending changes immediately, so the row reflects this item
            // before it is measured.
            compactBinding.executePendingBindings()

        }

    }

}
