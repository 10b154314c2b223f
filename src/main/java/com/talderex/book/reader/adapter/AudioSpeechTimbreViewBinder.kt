/*
 * Binds AudioWork entries of a MultiType list to timbre cards. The card whose id equals selectId
 * gets a blue bordered background, and every other card gets a gray one. The narrator line is
 * hidden when the item has no narrators, and a tap hands the bound item to clickListener. selectId
 * is fixed when the binder is built, so the binder holds no selection state that changes between
 * binds.
 */
package com.talderex.book.reader.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.AudioSpeechTimbreItemBinding
import com.talderex.book.reader.entity.AudioWork
import com.talderex.book.reader.extension.showIf
import com.drakeet.multitype.ItemViewBinder

class AudioSpeechTimbreViewBinder(
    val selectId: String,
    val clickListener: (AudioWork) -> Unit = {}
) : ItemViewBinder<AudioWork, AudioSpeechTimbreViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = AudioSpeechTimbreItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AudioWork) {
        holder.bindData(item)
    }

    inner class ViewHolder(val binding: AudioSpeechTimbreItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: AudioWork) {
            // Both branches set a background because a recycled holder keeps the drawable of the
            // row it showed before.
            if (item.id == selectId) {
                binding.llSpeechTimbre.setBackgroundResource(R.drawable.bg_corner_border_blue_12)
            } else {
                binding.llSpeechTimbre.setBackgroundResource(R.drawable.bg_corner_gray_12)
            }
            binding.tvSpeechTimbreDescription.text = item.audioNarratorString
            // Visibility follows the audioNarrators list, while the text comes from
            // audioNarratorString.
            binding.tvSpeechTimbreDescription.showIf(!item.audioNarrators.isNullOrEmpty())
            binding.ivSpeechTimbre.drawableRatio = 1f
            binding.ivSpeechTimbre.url(item.coverUrl)
            binding.tvSpeechTimbreTitle.text = item.title
            binding.root.setOnClickListener { clickListener(item) }
        }

    }
}
