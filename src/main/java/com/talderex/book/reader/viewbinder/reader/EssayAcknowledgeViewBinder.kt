/*
 * Shows an EssayAcknowledgeEntity as a RecyclerView row through a generated data binding. The
 * holder keeps the binding created at inflation. On each bind it fixes the paragraph indent, sets
 * the bound variable and flushes the binding.
 */
package com.talderex.book.reader.viewbinder.reader

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewEssayAcknowledgeBinding
import com.talderex.book.reader.entity.EssayAcknowledgeEntity
import com.talderex.book.reader.view.ParagraphView
import com.drakeet.multitype.ItemViewBinder

class EssayAcknowledgeViewBinder :
    ItemViewBinder<EssayAcknowledgeEntity, EssayAcknowledgeViewBinder.EssayAcknowledgeViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): EssayAcknowledgeViewHolder {
        val binding = ViewEssayAcknowledgeBinding.inflate(inflater, parent, false)
        return EssayAcknowledgeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EssayAcknowledgeViewHolder, item: EssayAcknowledgeEntity) {
        holder.bindAcknowledgeData(item)
    }

    inner class EssayAcknowledgeViewHolder(binding: ViewEssayAcknowledgeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val acknowledgeBinding = binding

        /**
         * Turns off the first-line indent before the data is set, so the acknowledgement text
         * starts flush.
         */
        fun bindAcknowledgeData(data: EssayAcknowledgeEntity) {
            acknowledgeBinding.acknowledgeContainer.setFirstLineIndent(ParagraphView.Indent.NONE)
            acknowledgeBinding.acknowledge = data
            // Applies the new value now instead of on the next frame, so the row is measured with
            // this item's content.
            acknowledgeBinding.executePendingBindings()
        }
    }

}
