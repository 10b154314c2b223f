/*
 * Binds SpeechTimbre entries to timbre cards in a MultiType list. The card whose id equals
 * selectId is drawn with a blue bordered background and the rest with a gray one. The icon comes
 * from a drawable resource held by the item, and a tap passes the item to clickListener.
 */
package com.talderex.book.reader.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.SpeechTimbreItemBinding
import com.talderex.book.reader.entity.SpeechTimbre
import com.talderex.book.reader.extension.showIf
import com.drakeet.multitype.ItemViewBinder

class SpeechTimbreViewBinder(
    val selectId: String,
    val clickListener: (SpeechTimbre) -> Unit = {}
) : ItemViewBinder<SpeechTimbre, SpeechTimbreViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = SpeechTimbreItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)

    }

    override fun onBindViewHolder(holder: ViewHolder, item: SpeechTimbre) {
        holder.bindData(item)
    }

    inner class ViewHolder(val binding: SpeechTimbreItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: SpeechTimbre) {
            // Setting the background in both branches clears any highlight that a recycled holder
            // still carries from another row.
            if (item.id == selectId) {
                binding.llSpeechTimbre.setBackgroundResource(R.drawable.bg_corner_border_blue_12)
            } else {
                binding.llSpeechTimbre.setBackgroundResource(R.drawable.bg_corner_gray_12)
            }
            binding.tvSpeechTimbreDescription.text = item.description
            // A blank description, including one that is only whitespace, hides the text view
            // instead of leaving an empty line.
            binding.tvSpeechTimbreDescription.showIf(item.description.isNotBlank())
            binding.ivSpeechTimbre.setImageResource(item.icon)
            binding.tvSpeechTimbreTitle.text = item.title
            binding.root.setOnClickListener { clickListener(item) }
        }
    }
}
