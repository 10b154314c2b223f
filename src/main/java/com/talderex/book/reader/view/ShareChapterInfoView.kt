/*
 * A RelativeLayout that inflates its view binding directly into itself in each constructor, so the
 * binding is always ready, and then fills a title and an author from a works entity and an
 * optional table-of-contents item.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.talderex.book.reader.databinding.ViewShareChapterInfoBinding
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.location.TocItem

open class ShareChapterInfoView : RelativeLayout {

    val binding: ViewShareChapterInfoBinding

    constructor(context: Context) : super(context) {
        binding = ViewShareChapterInfoBinding.inflate(inflator(), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewShareChapterInfoBinding.inflate(inflator(), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        binding = ViewShareChapterInfoBinding.inflate(inflator(), this, true)
    }

    fun setToc(works: WorksV1, toc: TocItem?) {
        // When toc is null the title keeps its previous text, while the author is always
        // overwritten.
        toc?.let {
            binding.title.text = it.displayTitle
        }

        binding.author.text = works.author
    }
}
