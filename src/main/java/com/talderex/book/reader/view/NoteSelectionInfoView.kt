/*
 * Shows the text of a note's selection in a RelativeLayout, tinted to match the current theme. A
 * caller passes a works id plus either a paragraph or a range. The works and book are fetched on a
 * background thread, and the result reaches the view only on the UI thread through setSelection,
 * which subclasses may override along with loadData.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.page.Range
import com.talderex.book.reader.content.paragraph.IllusParagraph
import com.talderex.book.reader.content.paragraph.Paragraph
import com.talderex.book.reader.databinding.ViewNoteSelectionInfoBinding
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.WorksManager
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.ThemedUtils
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

open class NoteSelectionInfoView : RelativeLayout {
    companion object {
        private const val TAG = "NoteSelectionInfoView"
    }

    /**
     * Inflated into this layout during construction. The illustration background and the selection
     * text share one color: gray in dark mode, green otherwise.
     */
    val binding = ViewNoteSelectionInfoBinding.inflate(inflator, this, true).apply {
        val icolor = if (ThemedUtils.isUsingDarkMode())
            R.color.gray_black_50
        else
            R.color.green_50
        imageIllus.backgroundColor = Res.getColor(icolor)
        selection.textColor = Res.getColor(icolor)
    }

    val mScrollView by lazy {
        binding.scrollView
    }

    val mWorksManager: WorksManager = worksRepo

    /**
     * Takes the same arguments as loadData and forwards them, so an override of loadData also
     * changes what setData does.
     */
    fun setData(worksId: Int, range: Range?, p: Paragraph? = null) {
        loadData(worksId, range, p)
    }

    /**
     * An explicit paragraph takes priority over the range. With neither given, the text stays as
     * it is. Views are touched only inside uiThread, after the lookups finish off the main thread.
     */
    open fun loadData(worksId: Int, range: Range?, p: Paragraph? = null) {
        doAsync {
            val works = mWorksManager.getWorks(worksId)
            val book = Book[worksId]
            uiThread {
                when {
                    p != null -> setSelection(p.getPrintableText().toString())
                    // For gallery works, only the paragraph at the range start is read. For other
                    // works, the text spanning the whole range is shown.
                    range != null -> if (works.isGallery) {
                        // If Book has no entry for this id, the block exits and leaves the current
                        // text unchanged.
                        val book2 = book ?: return@uiThread
                        val pos = range.startPosition
                        when (val paragraph = book2.getParagraph(pos!!)) {
                            is IllusParagraph -> {
                                // The package index of the start position selects the package id
                                // used in the illustration URI.
                                val illusPackageId = book2.getPackageId(pos.packageIndex)
                                val illusSeq = (paragraph as IllusParagraph).getIllusSeq()
                                val text = ReaderUri.illus(
                                    worksId,
                                    illusPackageId,
                                    illusSeq,
                                    Book.ImageSize.NORMAL
                                ).toString()
                                if (StringUtils.isNotEmpty(text)) {
                                    // illustrations are not previewed here
                                }

                            }
                            is Paragraph -> {
                                // A gallery paragraph that is not an illustration shows its
                                // printable text.
                                setSelection(paragraph.getPrintableText().toString())
                            }
                        }
                    } else {
                        val book3 = book ?: return@uiThread
                        setSelection(book3.getText(range))
                    }
                }
            }
        }
    }

    /**
     * Displayed whenever setSelection receives null, so set it before loading data.
     */
    var defaultText: String? = null

    open fun setSelection(selection: CharSequence?) {
        binding.selection.text = selection ?: defaultText
    }

    /**
     * The standard view constructors, which allow creation from code or from XML with attributes
     * and a style.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )
}
