/*
 * Shows an EssayReaderWidgetTitleEntity as a title row in a multitype list. onCreateViewHolder
 * inflates the generated ViewEssayReaderWidgetTitleBinding without attaching it to the parent.
 * Each bind only assigns the entity to the binding's title variable, so what the row displays
 * comes from the layout's binding expressions.
 */
package com.talderex.book.reader.viewbinder.reader

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewEssayReaderWidgetTitleBinding
import com.talderex.book.reader.entity.EssayReaderWidgetTitleEntity
import com.drakeet.multitype.ItemViewBinder

class EssayReaderWidgetTitleViewBinder : ItemViewBinder<EssayReaderWidgetTitleEntity, EssayReaderWidgetTitleViewBinder.EssayReaderWidgetTitleViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): EssayReaderWidgetTitleViewHolder {
        val binding = ViewEssayReaderWidgetTitleBinding.inflate(inflater, parent, false)
        return EssayReaderWidgetTitleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EssayReaderWidgetTitleViewHolder, item: EssayReaderWidgetTitleEntity) {
        holder.bindTitleData(item)
    }

    inner class EssayReaderWidgetTitleViewHolder(private val titleBinding: ViewEssayReaderWidgetTitleBinding) : RecyclerView.ViewHolder(titleBinding.root) {

        fun bindTitleData(data: EssayReaderWidgetTitleEntity) {
            titleBinding.title = data
            // Flushes the binding at once, so a recycled row shows the new title before it is
            // measured.
            titleBinding.executePendingBindings()
        }

    }
}
