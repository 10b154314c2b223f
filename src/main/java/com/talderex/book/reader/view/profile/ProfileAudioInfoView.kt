/*
 * Fills an audio profile header from a WorksV2 with a quoted selling point, an expandable abstract
 * and a row of clickable tags. bindData can be called again: it reassigns the texts and click
 * handler and rebuilds the tag row from empty. The chart rank tag goes first and the profile tags
 * follow it.
 */
package com.talderex.book.reader.view.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.databinding.ViewAudioProfileTagInfoBinding
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.TagsView

class ProfileAudioInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    val binding = ViewAudioProfileTagInfoBinding.inflate(inflator(),this,true)
    fun bindData(works: WorksV2) {
        // A null selling point would render as quoted null text, but the next line hides the view
        // whenever the value is null or empty.
        binding.sellingPoint.text = "“${works.selling_point}”"
        binding.sellingPoint.showIf(works.selling_point.isNullOrEmpty().not())
        // Tapping the abstract switches it between expanded and collapsed.
        binding.info.onClick = {
            binding.info.toggleExpandState()
        }
        binding.info.text = works.abstractText
        binding.info.moreColor = Res.parseColor("#66FFFFFF")
        binding.tags.removeAllViews()
        works.chart_rank_info?.let { tagInfo->
            binding.tags.addView(TagsView(context).apply {
                // The selected and unselected colors are equal, so selecting a tag does not change
                // how it looks.
                entity = Tag().apply {
                    name = tagInfo.chart_rank
                    uri = tagInfo.uri
                    unselectedBgColor = "#97550026"
                    unselectedTextColor ="#BB996D"
                    selectedBgColor = "#97550026"
                    selectedTextColor ="#BB996D"
                    type = "custom_color"
                }
                // Tapping a tag opens the uri of that tag.
                onTagClick = { t -> openUrl(t.uri) }
            })
        }
        works.profile_tags?.forEach { tagInfo->
            binding.tags.addView(TagsView(context).apply {
                entity = Tag().apply {
                    name = tagInfo.name
                    uri = tagInfo.uri
                    unselectedBgColor = "#FFFFFF1C"
                    unselectedTextColor = "#FFFFFF94"
                    selectedBgColor = "#FFFFFF1C"
                    selectedTextColor ="#FFFFFF94"
                    type = "custom_color"
                }
                onTagClick = { t -> openUrl(t.uri) }
            })
        }
    }
}
