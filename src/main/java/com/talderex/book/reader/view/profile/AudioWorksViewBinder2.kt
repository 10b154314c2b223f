/*
 * Binds WorksListEntity items into the audio item layout for a multitype RecyclerView list.
 * onCreateViewHolder inflates the layout for each new holder, and onBindViewHolder hands each
 * entity to ViewHolder.bind. bind fills the cover, title, info and summary, and highlights the
 * entity's keyword tokens in the title and summary. It also wires a row click that passes the
 * whole entity on to ProfileActivity.
 */
package com.talderex.book.reader.view.profile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.databinding.ViewSimilarAudioItemBinding
import com.talderex.book.reader.event.WorksListEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.highLight
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder

import org.jetbrains.anko.textColor

class AudioWorksViewBinder2 : ItemViewBinder<WorksListEntity, AudioWorksViewBinder2.ViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewHolder {
        // RecyclerView adds the row to its parent itself, so inflating with attachToRoot set to
        // true would fail.
        return ViewHolder(ViewSimilarAudioItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: WorksListEntity) {
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ViewSimilarAudioItemBinding) :
        RecyclerView.ViewHolder(binding.root), Dividerable {

        fun bind(data: WorksListEntity) {
            binding.cover.mBundleRatio = 1f
            binding.cover.mDrawableRatio = 1f
            binding.cover.works(data)
            binding.cover.radius(10.dp)

            // This sets the flag on the same entity object the list holds, not on a copy, so the
            // change outlives the bind and is in place before a click hands data on.
            data.isAudio = true
            val keywords = data.keyword_tokens
            val resColor = Res.getColor(R.color.search_keyword_highlight)
            binding.title.text = data.title.highLight(keywords, resColor)
            binding.info.textColor = binding.info.getThemedColor(R.attr.text_text_tertiary)
            binding.info.text = data.audioAuthorAndKind
            // The summary falls back to abstractText when selling_point is null or empty. A
            // selling_point of "" shows abstractText, while "x" shows "x", and either way gets the
            // same keyword highlight as the title.
            binding.abstractInfo.text =
                (if (data.selling_point.isNullOrEmpty()) data.abstractText else data.selling_point).highLight(
                    keywords,
                    resColor
                )

            binding.root.setOnClickListener {
                // When the clicked view is null, nothing is opened.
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
