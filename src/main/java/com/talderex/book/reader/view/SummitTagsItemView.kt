/*
 * Renders one selectable tag chip, switching its icon, background color, title color and text
 * between a selected and an unselected style. The view inflates its binding once and remembers the
 * last bound item, so flipping cheched rebinds that same item with the other style. setData reads
 * cheched at call time, so a caller should set cheched before the first setData. A click hands the
 * bound item to onClickItem.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.databinding.ViewSummitStreakTagItemBinding
import com.talderex.book.reader.entity.SummitStreakWidgetCardEntity.SummitStreakTab
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.helper.imageloader.ImageSize
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res
import org.jetbrains.anko.textColor

class SummitTagsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Inflated and attached to this view during construction, so the children exist before any
     * setData call.
     */
    val binding =
        ViewSummitStreakTagItemBinding.inflate(this.inflator, this, true)

    /**
     * Lets children draw past this view's bounds and padding without being cut off.
     */
    init {
        clipChildren = false
        clipToPadding = false
    }

    /**
     * The setter rebinds only when the value really changes and an item is already bound; before
     * the first setData it just stores the flag.
     */
    var cheched = false
        set(value) {
            if (field != value) {
                field = value
                item?.let { setData(it) }
            }
        }

    /**
     * Written by setData and read by the cheched setter to rebind.
     */
    var item: SummitStreakTab? = null
    var onClickItem: (SummitStreakTab) -> Unit = {}

    fun setData(data: SummitStreakTab) {
        // Snapshot of the flag, so the whole bind uses one consistent state.
        val checked = cheched
        item = data

        // Exactly one icon view is visible: iconL when checked, iconS otherwise.
        binding.iconL.showIf(checked)
        binding.iconS.showIf(!checked)

        // The listener is replaced on every bind, so a click always reports the most recently
        // bound data.
        binding.root.setOnClickListener {
            onClickItem(data)
        }

        if (checked) {
            // Layout size and image request size come from the same dp values, so an icon of 20 by
            // 16 gets a 20.dp by 16.dp view and load size.
            binding.iconL.params {
                height(data.tab.selected.icon.size.height.dp)
                width(data.tab.selected.icon.size.width.dp)
            }
            ImageLoaderUtils.displayImage(
                Uri.parse(data.tab.selected.icon.url),
                binding.iconL,
                ImageSize(
                    data.tab.selected.icon.size.width.dp,
                    data.tab.selected.icon.size.height.dp
                ),
            )
        } else {
            binding.iconS.params {
                height(data.tab.unselected.icon.size.height.dp)
                width(data.tab.unselected.icon.size.width.dp)
            }
            ImageLoaderUtils.displayImage(
                Uri.parse(data.tab.unselected.icon.url),
                binding.iconS,
                ImageSize(
                    data.tab.unselected.icon.size.width.dp,
                    data.tab.unselected.icon.size.height.dp
                ),
            )
        }
        // A new rounded background is built on every bind. Only bg_color passes through
        // rgbaToArgbColor; text_color below is parsed as it is.
        GradientDrawable().apply {
            setColor(
                Res.parseColor(
                    Res.rgbaToArgbColor(
                        if (checked) {
                            data.tab.selected.bg_color
                        } else {
                            data.tab.unselected.bg_color
                        }
                    )
                )
            )
            cornerRadius = 4.dpF

            binding.tag.background = this
        }
        binding.title.textColor =
            Res.parseColor(
                if (checked) {
                    data.tab.selected.text_color
                } else {
                    data.tab.unselected.text_color
                }
            )
        binding.title.text = if (checked) {
            data.tab.selected.text
        } else {
            data.tab.unselected.text
        }
    }
}
