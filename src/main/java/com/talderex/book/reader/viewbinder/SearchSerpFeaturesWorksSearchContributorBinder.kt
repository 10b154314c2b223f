/*
 * Binds a Contributor search result row. Both bind overloads go to bindData, which sets a new view
 * model on the layout. It then chooses between the avatar image and a lettered badge, and sets the
 * contributor's name text.
 */
package com.talderex.book.reader.viewbinder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewSearchContributorItemBinding
import com.talderex.book.reader.entity.search.Contributor
import com.talderex.book.reader.extension.highLight
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.viewmodel.SearchSerpFeaturesContributorViewModel
import com.drakeet.multitype.ItemViewBinder

class SearchSerpFeaturesWorksSearchContributorBinder : ItemViewBinder<Contributor, SearchSerpFeaturesWorksSearchContributorBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ViewSearchContributorItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Contributor) {
        return holder.bindData(item)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Contributor, payloads: List<Any>) {
        // A payload update takes the same path as a full bind.
        return holder.bindData(item, payloads)
    }

    inner class ViewHolder(val binding: ViewSearchContributorItemBinding) : RecyclerView.ViewHolder(binding.root), Dividerable {

        @SuppressLint("SetTextI18n")
        fun bindData(data: Contributor, payloads: List<Any>? = null) {
            binding.entity = SearchSerpFeaturesContributorViewModel(data)

            // The avatar view gets true only when avatar has text, and nameBg and name get the
            // opposite flag. So a null or empty avatar switches to the badge, whose text is the
            // name's first character; for example, "abc" gives "a".
            binding.avatarContributor.showIf(!(data.avatar.isNullOrEmpty()))
            binding.nameBg.showIf(data.avatar.isNullOrEmpty())
            binding.name.showIf(data.avatar.isNullOrEmpty())
            // A null or empty name leaves the badge text empty.
            binding.name.text = data.name?.firstOrNull()?.toString() ?: ""
            // highLight gets the contributor's name, its key and the search keyword highlight
            // color, and its result becomes the name text.
            binding.tvContributorName.text = highLight(data.name, data.key, Res.getColor(R.color.search_keyword_highlight))

            binding.executePendingBindings()
        }

        override fun shouldAddDivider(): Boolean {
            // Answers true, while the fandom and tag rows answer false.
            return true
        }
    }
}
