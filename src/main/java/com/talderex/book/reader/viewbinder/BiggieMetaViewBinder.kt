/*
 * Renders a BiggieMetaEntity as a single list row through MultiType. onCreateViewHolder inflates
 * the data-binding layout without attaching it to the parent. onBindViewHolder then hands each
 * item to the holder, which stores it in the layout's author variable.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewBiggieListMetaBinding
import com.talderex.book.reader.entity.BiggieMetaEntity
import com.drakeet.multitype.ItemViewBinder

class BiggieMetaViewBinder : ItemViewBinder<BiggieMetaEntity, BiggieMetaViewBinder.BiggieAuthorHeaderViewHolder>() {

    inner class BiggieAuthorHeaderViewHolder(binding: ViewBiggieListMetaBinding) : RecyclerView.ViewHolder(binding.root) {
        private val authorBinding = binding

        fun bindAuthor(t: BiggieMetaEntity) {

            authorBinding.author = t
            // Applies the new author value at once rather than on the next frame, so a recycled
            // row shows the current item when it is laid out.
            authorBinding.executePendingBindings()

        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BiggieAuthorHeaderViewHolder {
        val binding = ViewBiggieListMetaBinding.inflate(inflater, parent, false)
        return BiggieAuthorHeaderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BiggieAuthorHeaderViewHolder, item: BiggieMetaEntity) {
        holder.bindAuthor(item)
    }
}
