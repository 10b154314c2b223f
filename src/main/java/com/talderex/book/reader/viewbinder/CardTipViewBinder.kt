/*
 * Shows one line of tip text as a list card: the binder inflates ViewCardTipBinding, and on each
 * bind the holder copies Entity.title into the title view.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewCardTipBinding
import com.drakeet.multitype.ItemViewBinder

open class CardTipViewBinder : ItemViewBinder<CardTipViewBinder.Entity, CardTipViewBinder.CardTipViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CardTipViewHolder {
        return CardTipViewHolder(ViewCardTipBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: CardTipViewHolder, item: Entity) {
        holder.bindData(item)
    }

    inner class CardTipViewHolder(var binding: ViewCardTipBinding) : RecyclerView.ViewHolder(binding.root) {
        private val title: TextView by lazy { binding.title }

        fun bindData(item: Entity) {
            title.text = item.title
        }
    }

    /**
     * The title is a CharSequence, so spans built by the caller are displayed as given.
     */
    data class Entity(
        var title: CharSequence
    )
}
