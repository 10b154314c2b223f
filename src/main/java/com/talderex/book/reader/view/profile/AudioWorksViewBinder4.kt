/*
 * Binds WorksV1 entries into the audio item layout for a multitype RecyclerView list. A holder is
 * inflated once and reused. bind fills the cover from the whole entity, sets the title, shows a
 * summary that prefers the selling point, and sets the author and kind text from
 * audioAuthorAndKind. Clicking a row hands the full WorksV1 object to ProfileActivity.
 */
package com.talderex.book.reader.view.profile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.databinding.ViewSimilarAudioItemBinding
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder

import org.jetbrains.anko.textColor

class AudioWorksViewBinder4 : ItemViewBinder<WorksV1, AudioWorksViewBinder4.ViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewHolder {
        return ViewHolder(ViewSimilarAudioItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: WorksV1) {
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ViewSimilarAudioItemBinding) :
        RecyclerView.ViewHolder(binding.root), Dividerable {

        fun bind(data: WorksV1) {
            binding.cover.mBundleRatio = 1f
            binding.cover.mDrawableRatio = 1f
            binding.cover.radius(10.dp)
            binding.cover.works(data)
            binding.title.text = data.title
            // A null or empty selling_point falls back to abstractText. No keyword highlight is
            // applied, so the chosen text is shown as it is.
            binding.abstractInfo.text =
                if (data.selling_point.isNullOrEmpty()) data.abstractText else data.selling_point
            binding.info.textColor = binding.info.getThemedColor(R.attr.text_text_tertiary)
            binding.info.text = data.audioAuthorAndKind
            // The listener captures the data from this bind. Rebinding a recycled holder replaces
            // the listener, so a click opens the row's current item.
            binding.root.setOnClickListener {
                it?.also {
                    ProfileActivity().from(it)
                        .open(data)
                }
            }
        }

        override fun shouldAddDivider(): Boolean {
            return false
        }
    }
}
