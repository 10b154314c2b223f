package com.talderex.book.reader.view.panel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.databinding.PanelSeekTipBinding

/**
 * The tip over the pages while the seek bar moves: the title the page is read under and how far
 * into the book it is.
 */
class SeekTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = PanelSeekTipBinding.inflate(LayoutInflater.from(context), this, true)

    fun showPage(worksId: Int, page: Int) {
        val book = Book.get(worksId) ?: return
        binding.readerOverlayTitle.text = book.getTocForPage(page)?.displayTitle.orEmpty()
        binding.readerOverlayProgress.text = "${page + 1} / ${book.pageCount}"
    }
}
