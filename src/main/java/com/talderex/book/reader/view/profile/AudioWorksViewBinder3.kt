/*
 * Binds ChannelWorksEntity items into the same audio item layout, ViewSimilarAudioItemBinding, for
 * a multitype RecyclerView list. Each new holder gets a freshly inflated layout. bind copies the
 * cover URL, title, abstract and author/kind text straight from the entity, with no keyword
 * highlighting. A row click forwards only the entity's id to ProfileActivity.
 */
package com.talderex.book.reader.view.profile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.databinding.ViewSimilarAudioItemBinding
import com.talderex.book.reader.entity.ChannelWorksEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder

import org.jetbrains.anko.textColor

class AudioWorksViewBinder3 : ItemViewBinder<ChannelWorksEntity, AudioWorksViewBinder3.ViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewHolder {
        return ViewHolder(ViewSimilarAudioItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ChannelWorksEntity) {
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ViewSimilarAudioItemBinding) :
        RecyclerView.ViewHolder(binding.root), Dividerable {

        fun bind(data: ChannelWorksEntity) {
            binding.cover.mBundleRatio = 1f
            binding.cover.mDrawableRatio = 1f
            // Only the cover URL reaches the cover view here; the entity itself is not passed to
            // it.
            binding.cover.url(data.cover)
            binding.cover.radius(10.dp)
            binding.title.text = data.title
            binding.abstractInfo.text = data.`abstract`
            binding.info.textColor = binding.info.getThemedColor(R.attr.text_text_tertiary)
            // The info color is set from the theme on every bind, so a recycled holder shows the
            // tertiary text color whatever it showed before.
            binding.info.text = data.getAudioAuthorAndKind()
            binding.root.setOnClickListener {
                it?.also {
                    ProfileActivity().from(it)
                        .open(data.id)
                }
            }
        }

        /**
         * This returns false for every row, so Dividerable callers never get a divider request
         * from this holder.
         */
        override fun shouldAddDivider(): Boolean {
            return false
        }

    }
}
