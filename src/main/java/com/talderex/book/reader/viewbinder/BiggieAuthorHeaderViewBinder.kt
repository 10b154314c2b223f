/*
 * Binds a BiggieAuthorEntity into an inflated data-binding header layout. There is one holder
 * type, and it sets the author variable on each bind.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewBiggieAuthorListHeaderBinding
import com.talderex.book.reader.entity.BiggieAuthorEntity
import com.drakeet.multitype.ItemViewBinder

class BiggieAuthorHeaderViewBinder : ItemViewBinder<BiggieAuthorEntity, BiggieAuthorHeaderViewBinder.BiggieAuthorHeaderViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BiggieAuthorHeaderViewHolder {
        // False because RecyclerView attaches the row view itself.
        val binding = ViewBiggieAuthorListHeaderBinding.inflate(inflater, parent, false)
        return BiggieAuthorHeaderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BiggieAuthorHeaderViewHolder, item: BiggieAuthorEntity) {
        holder.bindAuthor(item)
    }

    inner class BiggieAuthorHeaderViewHolder(private val authorBinding: ViewBiggieAuthorListHeaderBinding) :
        RecyclerView.ViewHolder(authorBinding.root) {

        fun bindAuthor(t: BiggieAuthorEntity) {
            authorBinding.author = t
            // Applies the new author at once instead of on the next frame, so a recycled header
            // does not briefly show the previous author.
            authorBinding.executePendingBindings()
        }
    }
}
