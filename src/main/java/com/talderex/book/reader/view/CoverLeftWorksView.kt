package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.adapter.ViewBinder
import com.talderex.book.reader.databinding.ViewCoverLeftWorksBinding
import com.talderex.book.reader.entity.WorksV1

/**
 * A works in a row: its cover on the left, title, author and, when asked for, its abstract and
 * rating on the right; a tap opens the works.
 */
open class CoverLeftWorksView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), ViewBinder<WorksV1> {

    lateinit var binding: ViewCoverLeftWorksBinding
        private set

    private var showAbstract = false
    private var showRatingInfo = false

    /**
     * Inflates the row's views into this view; the generated subclass calls it once.
     */
    protected fun inflateViews() {
        binding = ViewCoverLeftWorksBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun noHorizontalPadding() {
        binding.root.setPadding(0, binding.root.paddingTop, 0, binding.root.paddingBottom)
    }

    fun showAbstract() {
        showAbstract(true)
    }

    fun showAbstract(show: Boolean) {
        showAbstract = show
    }

    fun showRatingInfo(show: Boolean) {
        showRatingInfo = show
    }

    override fun bindData(data: WorksV1) {
        binding.cover.works(data)
        binding.title.text = data.title
        binding.author.text = data.author
        binding.subTitle.visibility = View.GONE
        binding.worksPrice.visibility = View.GONE
        binding.abstractText.visibility = if (showAbstract) View.VISIBLE else View.GONE
        binding.abstractText.text = data.abstractText
        binding.ratingLayout.visibility = if (showRatingInfo) View.VISIBLE else View.GONE
        if (showRatingInfo) {
            binding.ratingBar.rating = data.averageRating
            binding.ratingInfo.text = WorksV1.formatRatingInfo(data.ratingCount, data.averageRating)
        }
        setOnClickListener { ProfileActivity().from(this).open(data.id) }
    }
}
