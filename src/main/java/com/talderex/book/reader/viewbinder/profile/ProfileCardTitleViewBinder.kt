/*
 * Renders a ColumnModuleTitleViewModel as a section title row by setting it as the headerViewModel
 * of a data-binding layout. The holder tags its root with a string resource once, at creation.
 * Each bind only swaps the header model, and the layout's binding expressions update on the next
 * frame, since nothing forces them to run at once.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewProfileModuleTitleViewBinderBinding
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel
import com.drakeet.multitype.ItemViewBinder

open class ProfileCardTitleViewBinder : ItemViewBinder<ColumnModuleTitleViewModel, ProfileCardTitleViewBinder.CardTitleViewHolder>() {

    inner class CardTitleViewHolder(var binding: ViewProfileModuleTitleViewBinderBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.tag = Res.getString(R.string.tags_sharable)
        }

        fun bindData(item: ColumnModuleTitleViewModel) {
            binding.headerViewModel = item
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CardTitleViewHolder {
        val binding = ViewProfileModuleTitleViewBinderBinding.inflate(inflater, parent, false)
        return CardTitleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CardTitleViewHolder, item: ColumnModuleTitleViewModel) {
        holder.bindData(item)
    }
}
