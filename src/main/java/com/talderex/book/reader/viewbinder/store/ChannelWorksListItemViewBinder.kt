/*
 * Binds a channel works entry into a list row, showing the recently published badge when the item
 * is flagged as recent. onCreateViewHolder inflates the row binding, and onBindViewHolder passes
 * each entity to the holder's bindWorks. bindWorks sets the binding variable, then the series tag,
 * the kind tag, the badge and the text under the title. It then wires the click through
 * WorksClickedHandler and flushes the pending bindings so the row is filled before layout.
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
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.libs.trimNewLine
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.WorksIdentity
import com.drakeet.multitype.ItemViewBinder

class ChannelWorksListItemViewBinder: ItemViewBinder<ChannelWorksEntity, ChannelWorksListItemViewBinder.ChannelWorksListItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ChannelWorksListItemViewHolder {
        val binding = ViewChannelWorksItemBinding.inflate(inflater, parent, false)
        return ChannelWorksListItemViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ChannelWorksListItemViewHolder, item: ChannelWorksEntity) {
        holder.bindWorks(item)
    }


    inner class ChannelWorksListItemViewHolder(private val channelWorksBinding: ViewChannelWorksItemBinding) : RecyclerView.ViewHolder(channelWorksBinding.root) {

        /**
         * Every view it sets is reset on each bind, so recycled rows carry no state over from the
         * previous item.
         */
        fun bindWorks(t: ChannelWorksEntity) {
            channelWorksBinding.item = t
            t.run {
                val isUncompletedColumnOrSerial = WorksIdentity.isUncompletedColumnOrSerial(t.identities)
                // A series tag with the in-progress text appears only for works that WorksIdentity
                // treats as uncompleted columns or serials.
                channelWorksBinding.series.showIf(isUncompletedColumnOrSerial)
                if (isUncompletedColumnOrSerial) {
                    channelWorksBinding.series.bindTag(Res.getString(R.string.text_column_works_in_progress))
                }

                channelWorksBinding.tag.bindKind(t.kind)
                // Visibility follows isRecentlyPublished on each bind. showForRecentWorks runs
                // only for recent items, so a true flag gives a visible, configured badge and a
                // false flag skips the setup.
                channelWorksBinding.recentlyPublish.showIf(this.isRecentlyPublished)
                // The rating is hidden for every item this binder shows.
                channelWorksBinding.rating.showIf(false)
                if (this.isRecentlyPublished) {
                    channelWorksBinding.recentlyPublish.showForRecentWorks()
                }
                // Prefer the editor's recommendation over the abstract when one exists
                val texts = editorHighlight?.texts
                // A null highlight or an empty list falls back to t.abstract. Otherwise only the
                // first entry is shown, with newlines trimmed and a coloured label prefix.
                if (!texts.isNullOrEmpty()) {
                    channelWorksBinding.abstractText.text = RichText()
                        .appendWithSpans("推荐语：", ForegroundColorSpan(Res.getColor(R.color.day_content_text)))
                        .append(trimNewLine(texts.first()))
                } else {
                    channelWorksBinding.abstractText.text = t.abstract
                }


                // The listener is set again on each bind, so a clicked recycled row opens the item
                // it currently shows.
                channelWorksBinding.root.setOnClickListener {
                    WorksClickedHandler.performClick(t.identities, t.id, channelWorksBinding.root)
                }


            }

            channelWorksBinding.executePendingBindings()
        }
    }

}
