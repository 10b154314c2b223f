/*
 * Renders channel works as ranked chart rows. The binder holds a getItemPostion callback that the
 * owner supplies through setGetItemPostion; each bind asks it for the item's position and prefixes
 * the title with a 1-based rank. bindWorks then picks a status tag from the entity's identities
 * and shows either the first editor highlight with a label or the plain abstract. It also formats
 * the word count and routes taps to WorksClickedHandler.
 */
package com.talderex.book.reader.viewbinder.store

import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewChannelChartWorksItemBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.ChannelWorksEntity
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.toPrettyWorksUnit
import com.talderex.book.reader.libs.trimNewLine
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.WorksIdentity
import com.drakeet.multitype.ItemViewBinder

class ChannelWorksChartListItemViewBinder :
    ItemViewBinder<ChannelWorksEntity, ChannelWorksChartListItemViewBinder.ChannelWorksListItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ChannelWorksListItemViewHolder(
            ViewChannelChartWorksItemBinding.inflate(
                inflater,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ChannelWorksListItemViewHolder, item: ChannelWorksEntity) {
        holder.bindWorks(item)
    }

    /**
     * Defaults to -1 for every item, which bindWorks treats as no rank, so titles show without a
     * number until a callback is set.
     */
    var getItemPostion: (item: ChannelWorksEntity) -> Int = { -1 }
        /**
         * Renamed on the JVM because the property's generated setter would otherwise be named
         * setGetItemPostion and clash with the explicit function below.
         */
        @JvmName("getItemPostionProperty") set

    fun setGetItemPostion(getItemPostion: (item: ChannelWorksEntity) -> Int) {
        this.getItemPostion = getItemPostion
    }

    inner class ChannelWorksListItemViewHolder(binding: ViewChannelChartWorksItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val channelWorksBinding: ViewChannelChartWorksItemBinding = binding

        fun bindWorks(t: ChannelWorksEntity) {

            channelWorksBinding.item = t
            val position = getItemPostion(t)
            // Converts the zero-based position to a rank: position 0 gives the prefix "1." and a
            // title such as "1.Title", while -1 gives an empty prefix.
            val index = if (position == -1) "" else "${position + 1}."
            channelWorksBinding.title.text = "$index${t.title}"

            // The same flag drives both the status visibility and which tag text is bound.
            val isUncompleted = WorksIdentity.isUncompletedColumnOrSerial(t.identities)

            channelWorksBinding.status.showIf(isUncompleted)
            if (isUncompleted) {
                channelWorksBinding.status.bindTag(Res.getString(R.string.text_column_works_in_progress))
            } else {
                channelWorksBinding.status.bindTag(Res.getString(R.string.works_status_finalized))
            }

            channelWorksBinding.tag.bindKind(t.kind)
            channelWorksBinding.author.bindText(t.author)

            val editorHighlight = t.editorHighlight?.texts


            // Only the first highlight text is used, with its newlines trimmed, after a label
            // colored day_content_text. A null or empty list falls back to the plain abstract.
            if (!editorHighlight.isNullOrEmpty()) {
                channelWorksBinding.abstractText.text = RichText()
                    .appendWithSpans(
                        "推荐语：",
                        ForegroundColorSpan(Res.getColor(com.talderex.book.reader.R.color.day_content_text))
                    ).append(editorHighlight.first().trimNewLine())
            } else {
                channelWorksBinding.abstractText.text = t.abstract
            }

            val unit = t.unit.toPrettyWorksUnit()
            // When toPrettyWorksUnit returns null, wordsCount is hidden.
            channelWorksBinding.wordsCount.showIf(unit != null)
            // A suffix is appended to the formatted unit. When unit is null the text is left as it
            // was, and only the hidden view keeps it out of sight.
            unit?.let { channelWorksBinding.wordsCount.bindText("${it}字") }

            // Reassigned on each bind so that the captured identities and id match the item now
            // shown in this recycled row.
            channelWorksBinding.root.setOnClickListener {
                WorksClickedHandler.performClick(
                    t.identities,
                    t.id,
                    channelWorksBinding.root
                )
            }

            // Applies the item binding immediately so bound expressions are current before layout.
            channelWorksBinding.executePendingBindings()
        }

    }
}
