/*
 * Renders channel works rows for a finalized list using the same MultiType holder pattern. The
 * holder sets the binding item and shows a progress tag only for uncompleted columns or serials.
 * It always hides the recently-published and rating views and chooses between the first editor
 * highlight and the abstract. It also formats a recommendation vote count with US digit grouping
 * and routes taps to WorksClickedHandler. Each visibility is set on every bind so recycled holders
 * carry no state from a previous item.
 */
package com.talderex.book.reader.viewbinder.store

import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewChannelWorksItemBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.ChannelWorksEntity
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.libs.trimNewLine
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.WorksIdentity
import com.drakeet.multitype.ItemViewBinder
import java.text.NumberFormat
import java.util.Locale

class ChannelWorksListFinalizedItemViewBinder :
    ItemViewBinder<ChannelWorksEntity, ChannelWorksListFinalizedItemViewBinder.ChannelWorksListItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ChannelWorksListItemViewHolder(
            ViewChannelWorksItemBinding.inflate(
                inflater,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ChannelWorksListItemViewHolder, item: ChannelWorksEntity) {
        holder.bindWorks(item)
    }

    inner class ChannelWorksListItemViewHolder(binding: ViewChannelWorksItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val channelWorksBinding: ViewChannelWorksItemBinding = binding

        fun bindWorks(t: ChannelWorksEntity) {

            channelWorksBinding.item = t

            val isUncompleted = WorksIdentity.isUncompletedColumnOrSerial(t.identities)

            // Only the in-progress tag is ever bound; when isUncompleted is false the view is
            // hidden and keeps whatever text it last had.
            channelWorksBinding.series.showIf(isUncompleted)
            if (isUncompleted) {
                channelWorksBinding.series.bindTag(Res.getString(R.string.text_column_works_in_progress))
            }

            channelWorksBinding.tag.bindKind(t.kind)
            // This binder hides both views on every bind, whatever the item data holds.
            channelWorksBinding.recentlyPublish.gone()
            channelWorksBinding.rating.gone()

            val editorHighlight = t.editorHighlight?.texts
            // Only the first highlight text is shown, with newlines trimmed and a colored label
            // before it. A null or empty list falls back to the abstract.
            if (!editorHighlight.isNullOrEmpty()) {
                channelWorksBinding.abstractText.text = RichText()
                    .appendWithSpans(
                        "推荐语：",
                        ForegroundColorSpan(Res.getColor(com.talderex.book.reader.R.color.day_content_text))
                    ).append(editorHighlight.first().trimNewLine())
            } else {
                channelWorksBinding.abstractText.text = t.abstract
            }

            channelWorksBinding.root.setOnClickListener {
                WorksClickedHandler.performClick(
                    t.identities,
                    t.id,
                    channelWorksBinding.root
                )
            }

            val voteCount = t.recVoteCount
            // A null or negative count hides the view, while zero is still shown as a count.
            if (voteCount != null && voteCount >= 0) {
                // Locale.US grouping uses commas: 12345 becomes "12,345", giving the text "12,345
                // 票" in orange_ff9e2c.
                val formattedVoteCount = NumberFormat.getNumberInstance(Locale.US).format(voteCount)
                val text = RichText().append("$formattedVoteCount 票")
                channelWorksBinding.recVoteCount.bindText(text,Res.getColor(R.color.orange_ff9e2c))
                channelWorksBinding.recVoteCount.visible()
            } else {
                channelWorksBinding.recVoteCount.gone()
            }

            // Applies the item binding now so the row's bound values are in place before it is
            // laid out.
            channelWorksBinding.executePendingBindings()
        }

    }
}
