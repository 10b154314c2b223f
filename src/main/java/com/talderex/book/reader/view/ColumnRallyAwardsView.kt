package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talderex.book.reader.databinding.ViewColumnRallyAwardsBinding
import com.talderex.book.reader.entity.ColumnRally
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.util.ImageLoaderUtils

/**
 * One award a rally gave the column: its name, its badge and the text that goes with it.
 */
class ColumnRallyAwardsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = ViewColumnRallyAwardsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Shows [award]; an award [following] another one keeps some space from it.
     */
    fun setAwardInfo(award: ColumnRally.Award, following: Boolean) {
        setPadding(0, if (following) 16.dp else 0, 0, 0)
        binding.award.text = award.title
        binding.badge.showIf(!award.icon?.url.isNullOrEmpty())
        award.icon?.url?.let { ImageLoaderUtils.displayImage(it, binding.badge) }
        binding.recommendText.text = award.text
        binding.recommendText.showIf(award.text.isNotEmpty())
    }
}
