/*
 * Binds reader background choices to tiles that show a thumbnail, a name and a VIP-only label, and
 * marks the tile whose id matches selectId with a border. A selection change goes through
 * selectId's setter, which refreshes two recorded positions. oldSelectPosition is stored whenever
 * the selected tile is bound, and newSelectPosition is stored on tap. Every tap reports to the
 * click callback first. The selection only moves when the background is not VIP-only or the user
 * is VIP.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.PanelReaderMoreBackgroundItemBinding
import com.talderex.book.reader.entity.ReaderBackground
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.helper.imageloader.ImageSize
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.textColor

class ReaderBackgroundViewBinder(val click: (item: ReaderBackground, changeSelectId: Boolean) -> Unit) :
    ItemViewBinder<ReaderBackground, ReaderBackgroundViewBinder.ReaderBackgroundViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ReaderBackgroundViewHolder {
        val binding = PanelReaderMoreBackgroundItemBinding.inflate(inflater, parent, false)
        return ReaderBackgroundViewHolder(binding)
    }

    // Refreshes both the previously and the newly selected item
    var selectId: String? = null
        set(value) {
            // The field is set before notifying, so the rebinds compare against the new id. For
            // example, with tile 2 selected and tile 5 tapped, old=2 and new=5: tile 2 loses its
            // border, tile 5 gains it, and rebinding 5 sets old=5.
            field = value
            oldSelectPosition?.let { adapter.notifyItemChanged(it) }
            newSelectPosition?.let { adapter.notifyItemChanged(it) }
        }

    /**
     * Set by a tap just before selectId changes.
     */
    var newSelectPosition: Int? = null
    /**
     * Written while the selected tile binds, so it holds the current selection's position for the
     * next change.
     */
    var oldSelectPosition: Int? = null

    override fun onBindViewHolder(holder: ReaderBackgroundViewHolder, item: ReaderBackground) {
        holder.bindData(item)
    }

    inner class ReaderBackgroundViewHolder(val binding: PanelReaderMoreBackgroundItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: ReaderBackground) {
            binding.apply {
                tvTitle.text = item.name

                tvDescription.visibility = if (item.isVipOnly == true) View.VISIBLE else View.GONE

                ivItem.cropType = 1
                ivItem.cropAlign = 4

                ImageLoaderUtils.displayImage(item.thumbnailUrl, ivItem, imageSize = ImageSize.original)

                // Dark backgrounds get light translucent text and light backgrounds get dark text.
                if (item.isDarkMode == true) {
                    tvTitle.textColor = Res.getColor(R.color.white_alpha_40)
                    tvDescription.textColor = Res.getColor(R.color.white_alpha_80)
                } else {
                    tvTitle.textColor = Res.getColor(R.color.black_alpha_600)
                    tvDescription.textColor = Res.getColor(R.color.black_alpha_90)
                }

                if (item.id == selectId) {
                    // Recording the position here lets the next selection change refresh this tile
                    // and remove its border.
                    oldSelectPosition = absoluteAdapterPosition
                    roundCL.borderWidth = 2.dpF
                    roundCL.borderColor = roundCL.getThemedColor(R.attr.border_color)
                } else {
                    // The border is cleared on unselected tiles because recycled views may still
                    // carry it.
                    roundCL.borderWidth = 0.dpF
                }

                root.setOnClickListener {
                    // changeSelectId is true when the tapped tile is not the current selection;
                    // the callback runs even if the selection is blocked below.
                    click(item, selectId != item.id)
                    // Non-VIP users tapping a VIP-only background keep their current selection.
                    if (item.isVipOnly == true && userRepo.getUserInfo().isVip.not()) return@setOnClickListener
                    newSelectPosition = absoluteAdapterPosition
                    
                    // Assigning through the setter triggers the refresh of both the old and new
                    // positions.
                    selectId = item.id
                }
            }
        }

    }

}
