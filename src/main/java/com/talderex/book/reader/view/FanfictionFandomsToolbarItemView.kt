/*
 * Shows a fandom's title, stats line and cover through a data-bound layout. The view owns one
 * FanfictionFandomViewModel and binds it once in init. The fandom setter then pushes values into
 * the view model's observable fields so the binding refreshes the layout.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.databinding.ViewFanfictionFamdomsToolbarItemBinding
import com.talderex.book.reader.entity.Fandom
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.viewmodel.FanfictionFandomViewModel

class FanfictionFandomsToolbarItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    private val viewModel by lazy {
        FanfictionFandomViewModel()
    }

    var fandom: Fandom? = null
        set(value) {
            // Null is ignored, so the last shown fandom stays on screen.
            field = value ?: return

            viewModel.apply {
                title.set(value.title)
                subTitle.set("${value.works_count} 部作品 • ${value.comment_count} 条评论 • ${value.library_count} 收藏 ")
                // Visibility depends on original_title rather than on the stats, so a null or
                // empty original_title hides the stats line.
                subTitleVisible.set(!value.original_title.isNullOrEmpty())
                coverUrl.set(value.cover_url)
            }

        }

    init {
        val binding = ViewFanfictionFamdomsToolbarItemBinding.inflate(inflator(), this, true)
        binding.setEntity(viewModel)
    }

}
