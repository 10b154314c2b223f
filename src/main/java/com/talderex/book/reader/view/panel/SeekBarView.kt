package com.talderex.book.reader.view.panel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.databinding.PanelSeekBarBinding
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.SelectReaderPageEvent
import com.talderex.book.reader.extension.doAsync
import java.util.concurrent.atomic.AtomicReference

/**
 * The command bar's seek panel: a bar over the pages of the book (letting go of it opens the page)
 * and the buttons to the previous and the next entry of the table of contents, each dimmed where
 * there is none.
 */
class SeekBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = PanelSeekBarBinding.inflate(LayoutInflater.from(context), this, true)

    val arrowLeft get() = binding.readerSeekArrowLeft
    val arrowRight get() = binding.readerSeekArrowRight
    val textPrev get() = binding.readerSeekTextPrev
    val textNext get() = binding.readerSeekTextNext
    val goPrev get() = binding.goPrev
    val goNext get() = binding.goNext

    private var worksId = 0
    private val currentPage = AtomicReference<Int?>(null)

    init {
        binding.readerSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) = openPage(seekBar.progress)
        })
        goPrev.setOnClickListener { jumpToToc(next = false) }
        goNext.setOnClickListener { jumpToToc(next = true) }
    }

    fun setWorksId(worksId: Int) {
        this.worksId = worksId
    }

    /** Puts the bar at the page and finds out which table-of-contents buttons apply to it. */
    fun updateSeekBar(page: Int) {
        val book = Book.get(worksId) ?: return
        binding.readerSeekBar.max = maxOf(book.pageCount - 1, 0)
        binding.readerSeekBar.progress = page
        currentPage.set(page)
        doAsync(null, SeekBarViewUpdateSeekBarClosure(book, currentPage, this))
    }

    private fun jumpToToc(next: Boolean) {
        val book = Book.get(worksId) ?: return
        val page = currentPage.get() ?: return
        val position = (if (next) book.getNextTocPosition(page) else book.getPrevTocPosition(page)) ?: return
        openPage(book.getPageForPosition(position))
    }

    private fun openPage(page: Int) {
        updateSeekBar(page)
        EventBusUtils.post(SelectReaderPageEvent(worksId, page))
    }
}
