/*
 * Fills the inflated works layout from a WorksV1; works() is its only input and can be called
 * again to rebind. The subtitle and the abstract hide when they are null or empty, and the rating
 * bar shows only when the works has ratings.
 */
package com.talderex.book.reader.view.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.talderex.book.reader.databinding.CardWorksInfoBinding
import com.talderex.book.reader.entity.WorksV1

/**
 * A works in a card: its title, subtitle, author and publishing details, rating and abstract.
 */
class WorksInfoCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    Card<WorksInfoCard>(context, attrs, defStyle) {

    private val binding = CardWorksInfoBinding.inflate(LayoutInflater.from(context), contentContainer, false)

    init {
        content(binding.root)
    }

    fun works(works: WorksV1): WorksInfoCard {
        // A null title becomes empty before it is quoted.
        binding.worksTitle.text = WorksV1.titleWithQuote(works.title.orEmpty())
        binding.worksSubTitle.text = works.subtitle
        binding.worksSubTitle.visibility = if (works.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.worksInfo.text = works.formatBasicInfo()
        val rating = works.averageRating
        // With ratingCount 0 the bar is hidden, yet the rating info text is still filled from
        // formatRatingInfo.
        val rated = works.ratingCount > 0
        binding.ratingBar.visibility = if (rated) View.VISIBLE else View.GONE
        binding.ratingBar.rating = rating
        binding.ratingInfo.text = WorksV1.formatRatingInfo(works.ratingCount, rating)
        binding.abstractText.paragraphText = works.abstractText.orEmpty()
        binding.abstractText.visibility = if (works.abstractText.isNullOrEmpty()) View.GONE else View.VISIBLE
        return this
    }
}
