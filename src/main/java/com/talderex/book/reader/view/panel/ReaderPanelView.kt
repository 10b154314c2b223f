package com.talderex.book.reader.view.panel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talderex.book.reader.databinding.ViewReaderPanelBinding

/**
 * The reader's panel over the pages: the toolbar, the command bar and its panels (settings,
 * backgrounds, more) and the drawer; hidden while reading, shown by a tap in the middle of a page.
 */
class ReaderPanelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    val binding = ViewReaderPanelBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        visibility = GONE
    }

    val isShowing: Boolean
        get() = visibility == VISIBLE

    fun show(worksId: Int) {
        binding.commandBar.setWorksId(worksId)
        binding.readerSetting.worksId(worksId)
        if (binding.readerMoreSetting.bookId != worksId) binding.readerMoreSetting.bookId = worksId
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}
