/*
 * Binds column library info and draws a short row of circular user avatars. Each bind sets the
 * view model and clears the avatar row. It shows the user section only when the user list is
 * non-empty, then adds one small image per user, up to MAX_USER_AVATAR_COUNT. Each avatar is
 * shifted sideways so neighbours crowd together.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewColumnPreRallyLibraryBinding
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.viewmodel.ColumnPreRallyLibraryInfoViewModel
import com.drakeet.multitype.ItemViewBinder
import kotlin.math.min

open class ProfileColumnPreRallyLibraryInfoViewBinder :
    ItemViewBinder<ColumnPreRallyLibraryInfoViewModel, ProfileColumnPreRallyLibraryInfoViewBinder.ViewHolder>() {
    /**
     * Caps the avatars drawn; users beyond this count get no image.
     */
    private val MAX_USER_AVATAR_COUNT = 4
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewHolder {
        val binding = ViewColumnPreRallyLibraryBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: ColumnPreRallyLibraryInfoViewModel,
    ) {
        holder.bindData(item)
    }

    inner class ViewHolder(
        var binding: ViewColumnPreRallyLibraryBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: ColumnPreRallyLibraryInfoViewModel) {
            val binding =
                DataBindingUtil.getBinding<ViewColumnPreRallyLibraryBinding>(binding.root) ?: ViewColumnPreRallyLibraryBinding.bind(
                    binding.root
                )
            binding.viewModel = item
            // A recycled holder still carries the previous item's avatars, so the row is emptied
            // before refilling.
            binding.avatarList.removeAllViews()
            // A null info or null user list counts as empty, because the chain then yields null
            // and only true shows the section.
            binding.userList.showIf(item.info?.added_library_users?.isNotEmpty() == true)
            item.info?.added_library_users?.take(MAX_USER_AVATAR_COUNT)?.forEachIndexed { index, browser ->
                binding.avatarList.addView(
                    generateAvatar(browser.avatar).apply {
                        // The shift is 2 dp times the number of drawn avatars after this one. With
                        // six users only four are drawn, shifted 6, 4, 2 and 0 dp, so each sits 2
                        // dp closer to its right neighbour.
                        translationX =
                            2.dp.toFloat() * (min(item.info!!.added_library_users!!.size, MAX_USER_AVATAR_COUNT) - index - 1)
                    }
                )
            }
        }

        /**
         * Each avatar is a 16 by 16 dp view whose circular image loads from url, which may be
         * null.
         */
        private fun generateAvatar(url: String?) = ImageView(binding.root.context).apply {
            layoutParams = LinearLayout.LayoutParams(16.dp, 16.dp)
            ImageLoaderUtils.displayCircleImage(url, this)
        }
    }
}
