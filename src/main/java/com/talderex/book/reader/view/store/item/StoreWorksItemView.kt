package com.talderex.book.reader.view.store.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.databinding.ViewStoreWorksItemBinding
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.setBackgroundColorArray
import com.talderex.book.reader.util.Utils

/**
 * One works of a store card: its cover, title and author, the price when asked for, and a tap
 * opens the works' profile.
 */
open class StoreWorksItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    lateinit var binding: ViewStoreWorksItemBinding
        private set

    var works: WorksV1? = null
        private set

    /**
     * Inflates the item's views into this view; the generated subclass calls it once.
     */
    protected fun inflateViews() {
        binding = ViewStoreWorksItemBinding.inflate(LayoutInflater.from(context), this, true)
        binding.cart.visibility = View.GONE
    }

    /**
     * Shows [works]; [backgroundTheme], a themed color array, colors the item when not 0.
     */
    @JvmOverloads
    fun setWorks(works: WorksV1, showPrice: Boolean = false, backgroundTheme: Int = 0, showBottomMargin: Boolean = false) {
        this.works = works
        binding.cover.works(works)
        binding.title.text = works.title
        binding.author.text = works.author
        if (showPrice) {
            binding.price.visibility = View.VISIBLE
            binding.price.text = Utils.formatPriceWithSymbol(works.price)
        } else {
            binding.price.visibility = View.GONE
        }
        binding.bottomMargin.visibility = if (showBottomMargin) View.VISIBLE else View.GONE
        if (backgroundTheme != 0) {
            setBackgroundColorArray(backgroundTheme)
        }
        setOnClickListener {
            ProfileActivity().from(this).open(works.id)
        }
    }

    /**
     * Sets the space left and right of the item, in pixels.
     */
    fun setCoverMargin(left: Int, right: Int) {
        setPadding(left, paddingTop, right, paddingBottom)
    }
}
