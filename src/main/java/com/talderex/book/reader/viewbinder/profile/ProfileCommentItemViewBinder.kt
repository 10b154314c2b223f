/*
 * Binds a CommentItemViewModel. When the item carries badgeV2, it also shows a competition badge
 * image that is sized, loaded and linked from that badge.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewProfileCommentItemBinding
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.helper.imageloader.ImageSize
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.viewmodel.profile.CommentItemViewModel
import com.drakeet.multitype.ItemViewBinder

open class ProfileCommentItemViewBinder :
    ItemViewBinder<CommentItemViewModel, ProfileCommentItemViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewProfileCommentItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CommentItemViewModel) {
        holder.bindData(item)
    }

    inner class ViewHolder(var binding: ViewProfileCommentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: CommentItemViewModel) {
            binding.viewModel = item
            item.badgeV2?.let { badge ->
                binding.competitionBadgeImage.apply {
                    // Width and height come from the badge data in dp, so each badge keeps its own
                    // dimensions.
                    params {
                        width(badge.width.dp)
                        height(badge.height.dp)
                    }
                    // Loads the icon at original size rather than a scaled variant.
                    ImageLoaderUtils.displayImage(badge.icon, this, imageSize = ImageSize.original)
                    // Tapping opens badge.uri through the view's openUrl extension.
                    setOnClickListener {
                        it?.openUrl(badge.uri)
                    }
                }
            }

            // Runs after the optional setup, so on every bind, recycled holders included,
            // visibility follows whether badgeV2 is present.
            binding.competitionBadgeImage.showIf(item.badgeV2 != null)
        }
    }
}
