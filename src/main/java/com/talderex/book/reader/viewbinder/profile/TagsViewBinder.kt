/*
 * Binds a TagsListEntity into a group view, inflating one data-bound item view per TagEntity.
 * While the entity is loading, only the placeholder is shown and the group is left as it was. Each
 * holder remembers the last list it inflated in boundTags and skips the rebuild when the new list
 * is equal.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewProfileTagItemBinding
import com.talderex.book.reader.databinding.ViewProfileTagsGroupBinding
import com.talderex.book.reader.extension.visibleIf
import com.talderex.book.reader.util.Res
import com.drakeet.multitype.ItemViewBinder

class TagsViewBinder : ItemViewBinder<TagsListEntity, TagsViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewProfileTagsGroupBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TagsListEntity) {
        holder.bindData(item)
    }

    class ViewHolder(val binding: ViewProfileTagsGroupBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.tag = Res.getString(R.string.tags_sharable)
        }

        /**
         * This is compared with data-class equality, so a tag that differs only in its text, icon
         * or listener triggers a rebuild.
         */
        private var boundTags: Any? = null

        fun bindData(entity: TagsListEntity) {
            binding.placeHolder.visibleIf(entity.isLoading)
            if (entity.isLoading) return
            val tags = entity.tags

            // Tags are inflated unless the group is already filled with these same tags
            if (binding.tagsGroup.childCount>1 && tags == boundTags) return
            // Reached when the group has one child or none, or when the list changed; for example,
            // equal tags in a one-tag group are still removed and inflated again.
            binding.tagsGroup.removeAllViews()
            boundTags = tags
            tags.forEach {
                val context = binding.tagsGroup.context
                val inflater = context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val tagBinding = ViewProfileTagItemBinding.inflate(inflater, binding.tagsGroup,true)
                tagBinding.entity = it
            }

        }
    }
}
