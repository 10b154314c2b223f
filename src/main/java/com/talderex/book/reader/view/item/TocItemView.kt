package com.talderex.book.reader.view.item

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.talderex.book.reader.adapter.ViewBinder
import com.talderex.book.reader.databinding.ViewTocItemBinding
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.util.DateUtils

/**
 * A chapter in a table of contents: its title and abstract, and for a column's chapter its
 * publishing date and word count; a lock shows on a priced chapter not owned.
 */
open class TocItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle), ViewBinder<TocItem> {

    lateinit var binding: ViewTocItemBinding
        private set

    private var referToWorksData = true
    private var isColumnTocItem = false
    private var showColumnTitleInBold = true

    /** Inflates the row's views into this view; the generated subclass calls it once. */
    protected fun inflateViews() {
        binding = ViewTocItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Whether the owned state comes from the works (its purchase decides, the row shows no lock)
     * rather than from the item itself.
     */
    fun setReferToWorksData(refer: Boolean) {
        referToWorksData = refer
    }

    fun setIsColumnTocItem(isColumnTocItem: Boolean) {
        this.isColumnTocItem = isColumnTocItem
    }

    fun setShowColumnTitleInBold(bold: Boolean) {
        showColumnTitleInBold = bold
    }

    override fun bindData(data: TocItem) {
        binding.toc = data
        binding.executePendingBindings()
        binding.title.typeface = if (isColumnTocItem && showColumnTitleInBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        binding.abstractText.visibility = if (data.abstractText.isNullOrEmpty()) View.GONE else View.VISIBLE
        val columnInfo = if (isColumnTocItem) View.VISIBLE else View.GONE
        binding.publishDate.visibility = columnInfo
        binding.wordCount.visibility = columnInfo
        binding.pageNum.visibility = View.GONE
        if (isColumnTocItem) {
            binding.publishDate.text = DateUtils.formatDate(data.publishTime)
            binding.wordCount.text = "${data.word_count} 字"
        }
        binding.chapterLock.visibility =
            if (!referToWorksData && data.needPurchased()) View.VISIBLE else View.GONE
    }
}
