/*
 * Binds a channel works entry into a list row for the variant that never shows a vote count, a
 * rating or a recently published badge. onCreateViewHolder inflates the row binding, and
 * onBindViewHolder passes each entity to the holder's bindWorks. bindWorks hands the entity to the
 * data binding, then sets the views that depend on logic: the in-progress series tag, the kind
 * tag, the text under the title and the click handler. It finishes by flushing the pending
 * bindings.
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
import com.talderex.book.reader.libs.trimNewLine
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.WorksIdentity
import com.talderex.book.reader.extension.showIf
import com.drakeet.multitype.ItemViewBinder

class ChannelWorksListFinalizedNoVoteItemViewBinder: ItemViewBinder<ChannelWorksEntity, ChannelWorksListFinalizedNoVoteItemViewBinder.ChannelWorksListItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ChannelWorksListItemViewHolder {
        val binding = ViewChannelWorksItemBinding.inflate(inflater, parent, false)
        return ChannelWorksListItemViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ChannelWorksListItemViewHolder, item: ChannelWorksEntity) {
        holder.bindWorks(item)
    }


    inner class ChannelWorksListItemViewHolder(private val channelWorksBinding: ViewChannelWorksItemBinding) : RecyclerView.ViewHolder(channelWorksBinding.root) {

        /**
         * Runs on every bind, including for recycled rows, so each view it touches is set from the
         * current item alone.
         */
        fun bindWorks(t: ChannelWorksEntity) {
            channelWorksBinding.item = t

            t.run {
                val isUncompletedColumnOrSerial = WorksIdentity.isUncompletedColumnOrSerial(t.identities)
                // The flag is passed on every bind, so a recycled row takes its series visibility
                // from this item.
                channelWorksBinding.series.showIf(isUncompletedColumnOrSerial)
                if (isUncompletedColumnOrSerial) {
                    channelWorksBinding.series.bindTag(Res.getString(R.string.text_column_works_in_progress))
                }

                channelWorksBinding.tag.bindKind(t.kind)

                // In this variant the recently published badge and the rating are hidden for every
                // item.
                channelWorksBinding.recentlyPublish.gone()
                channelWorksBinding.rating.gone()

                // Prefer the editor's recommendation over the abstract when one exists
                val texts = editorHighlight?.texts
                // A null editorHighlight or an empty texts list falls through to the abstract.
                // Otherwise only the first text is shown, after trimNewLine, behind a coloured
                // label prefix.
                if (!texts.isNullOrEmpty()) {
                    channelWorksBinding.abstractText.text = RichText()
                        .appendWithSpans("推荐语：", ForegroundColorSpan(Res.getColor(R.color.day_content_text)))
                        .append(trimNewLine(texts.first()))
                } else {
                    channelWorksBinding.abstractText.text = t.abstract
                }

                // The listener is set again on each bind, so a recycled row opens the item it now
                // shows and not the one it showed before.
                channelWorksBinding.root.setOnClickListener {
                    WorksClickedHandler.performClick(t.identities, t.id, channelWorksBinding.root)
                }

                // The vote count is hidden for every item, which is what sets this binder apart
                // from ChannelWorksListItemViewBinder.
                channelWorksBinding.recVoteCount.gone()
            }

            // Applies the binding variables at once rather than on the next frame, so the row is
            // filled before RecyclerView measures it.
            channelWorksBinding.executePendingBindings()
        }
    }

}
