/*
 * Binds table-of-contents rows in a multitype RecyclerView list, styling each TocItem's title by
 * display level and nesting, and showing its abstract, lock icon, and either a page number or
 * publish date and word count. The host screen registers a TocItemCallback that picks these modes,
 * the last-read highlight and dividers; with no callback, the page number and word count stay
 * hidden and dividers are shown. Tapping a row that is not withdrawn opens the column web reader
 * or the native reader at a resolved position, then calls the callback's click.
 */
package com.talderex.book.reader.viewbinder

import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.activity.ReaderProxyActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.chapter.LastPageChapter
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.databinding.ViewTocItemBinding
import com.talderex.book.reader.delegate.ReaderOpenDelegate
import com.talderex.book.reader.extension.formatDecimal
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.task.PagingTaskManager
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Font
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.onClick
import org.jetbrains.anko.textColor
import kotlin.math.roundToInt

class TocItemViewBinder : ItemViewBinder<TocItem, TocItemViewBinder.TocItemViewHolder>() {

    companion object {
        /**
         * Title text sizes indexed by display level (0 normal, 1 large, 2 huge), so a displayLevel
         * outside 0 to 2 cannot be bound; the same entries also serve as the indent step.
         */
        private val TOC_ITEM_TEXT_SIZE = intArrayOf(
                R.dimen.general_font_size_normal,
                R.dimen.general_font_size_large,
                R.dimen.general_font_size_huge)
    }

    /**
     * Stays null until registerTocItemCallback is called, and every read of it falls back to a
     * default in that case.
     */
    private var tocItemCallback: TocItemCallback? = null

    /**
     * Returns this so the callback can be chained where the binder is built and registered.
     */
    fun registerTocItemCallback(callback: TocItemCallback): TocItemViewBinder {
        this.tocItemCallback = callback
        return this
    }

    /** The works whose toc is shown; null until it has loaded. */
    var works: WorksV1? = null

    /** Sets the works and returns this binder, for chaining where the binder is built. */
    fun init(works: WorksV1?): TocItemViewBinder {
        this.works = works
        return this
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TocItemViewHolder {
        val tocItemBinding = ViewTocItemBinding.inflate(inflater, parent, false)
        return TocItemViewHolder(tocItemBinding)
    }

    override fun onBindViewHolder(holder: TocItemViewHolder, item: TocItem) {
        holder.bindTocItem(item)
    }

    private fun openColumnWebReader(tocItem: TocItem, from: RecyclerView.ViewHolder) {
        // Used for tocs that do not refer to works data; only the works and package ids and an
        // opener taken from the holder are passed, with null as the second argument.
        ReaderOpenDelegate.openReader(tocItem.worksId, null, tocItem.packageId, PageOpenHelper.from(from))
    }

    private fun openNativeReader(tocItem: TocItem, from: RecyclerView.ViewHolder) {
        var positionToShow: Position? = tocItem.position
        // A null position and a works that is still paging both lead to the paging toast below
        // instead of opening the reader.
        if (positionToShow != null && PagingTaskManager.isPaging(tocItem.worksId).not()) {
            // An invalid stored position is replaced: a column or serial toc whose chapter is
            // found and has pages opens at that chapter, and anything else opens at the last-page
            // chapter.
            if (Position.isValid(positionToShow).not()) {
                val book = Book[tocItem.worksId]
                val isTocFromColumnOrSerial = this.tocItemCallback?.isTocFromColumnOrSerial() ?: false
                val chapter = book?.getChapterById(tocItem.packageId)
                // Example: a serial toc whose chapter has 12 pages opens at that chapter, while a
                // chapter with 0 pages falls back to the last-page chapter; if the book is not
                // loaded, the position becomes null.
                positionToShow = if (chapter != null && isTocFromColumnOrSerial && chapter.pageCount > 0) {
                    book?.getPositionForChapter(chapter)
                } else {
                    book?.getPositionForChapter(book.getChapterByType(LastPageChapter::class.java))
                }
            }
            // CLEAR_TOP brings back a running reader activity and finishes the activities above
            // it, instead of starting another copy on the stack.
            val intent = ReaderProxyActivity.intent(app)
                    .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .mBookId(tocItem.worksId)
                    .positionToShow(positionToShow)
                    .get()
            PageOpenHelper.from(from).open(intent)
        } else {
            ToastUtils.showToast(ViewUtils.getAttachedActivity(from.itemView), R.string.reader_paging)
        }
    }

    /**
     * Holds the data-bound row and implements Dividerable so the list decoration can ask whether
     * this row gets a divider.
     */
    inner class TocItemViewHolder(private val tocItemBinding: ViewTocItemBinding) : RecyclerView.ViewHolder(tocItemBinding.root), Dividerable {
        /**
         * Views are looked up once on first use and then reused across rebinds of this recycled
         * holder.
         */
        private val tocTitle: TextView by lazy {
            tocItemBinding.root.findViewById<TextView>(R.id.title)
        }
        private val publishDate: TextView by lazy {
            tocItemBinding.root.findViewById<TextView>(R.id.publish_date)
        }
        private val tocAbstract: TextView by lazy {
            tocItemBinding.root.findViewById<TextView>(R.id.abstract_text)
        }
        private val tocPageNumber: TextView by lazy {
            tocItemBinding.root.findViewById<TextView>(R.id.page_num)
        }
        private val chapterLock: ImageView by lazy {
            tocItemBinding.root.findViewById<ImageView>(R.id.chapter_lock)
        }
        private val wordCount: TextView by lazy {
            tocItemBinding.root.findViewById<TextView>(R.id.word_count)
        }

        override fun shouldAddDivider(): Boolean {
            // Without a callback, every row gets a divider.
            return this@TocItemViewBinder.tocItemCallback?.isTocItemNeedDivider() ?: true
        }

        fun bindTocItem(t: TocItem) {
            var displayLevel = t.displayLevel
            tocItemBinding.toc = t
            // Column or serial tocs with bold titles turned on render every row at level 1, which
            // means bold and the large size, whatever the item's own level.
            if (tocItemCallback?.isTocFromColumnOrSerial() == true && tocItemCallback?.showTocColumnTitleInBold() == true) {
                displayLevel = 1
            }
            tocAbstract.showIf(!TextUtils.isEmpty(t.abstractText))

            var pageNum = -1
            // The page number and the last-read highlight come from the callback only in
            // works-data mode; otherwise pageNum stays -1 and is not shown.
            if (tocItemCallback?.isTocReferToWorksData() == true) {
                pageNum = tocItemCallback?.getPageForTocItem(t) ?: -1
                val isLastRead = tocItemCallback?.isTocLastRead(adapterPosition) ?: false
                tocItemBinding.root.isActivated = isLastRead
            }

            when (t.lockStatus) {
                // locked
                1 -> {
                    chapterLock.setImageResource(R.drawable.ic_locking)
                    chapterLock.visible()
                }
                // unlocked
                2 -> {
                    chapterLock.imageTintList = null
                    chapterLock.setImageResource(R.drawable.ic_unlock)
                    chapterLock.visible()
                }
                else -> {
                    chapterLock.gone()
                }
            }

            // Withdrawn items are drawn in light gray, and the click handler below ignores them.
            val isDrawn = t.withDrawnToUser()
            tocTitle.textColor = if (isDrawn.not()) {
                tocTitle.getThemedColor(R.attr.gray_black_333333)
            } else {
                tocTitle.getThemedColor(R.attr.gray_a6a6a6)
            }

            tocTitle.typeface = if (displayLevel > 0) Typeface.DEFAULT_BOLD else Font.Typeface_SANS_SERIF
            // The size comes from TOC_ITEM_TEXT_SIZE, so displayLevel must be a valid index into
            // it.
            tocTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Res.getDimension(TOC_ITEM_TEXT_SIZE[displayLevel]))

            var leftMargin = 0.0f
            // The indent is min(level, 3) steps, each step the text size for displayLevel; for
            // example, level 2 at display level 1 is indented by twice the large size.
            for (i in 0 until t.level) {
                if (i < TOC_ITEM_TEXT_SIZE.size) {
                    leftMargin += Res.getDimension(TOC_ITEM_TEXT_SIZE[displayLevel])
                }
            }

            ViewUtils.setLeftMargin(tocTitle, leftMargin.roundToInt())

            val isFromColumnOrSerial = tocItemCallback?.isTocFromColumnOrSerial() ?: false
            if (isFromColumnOrSerial) {
                // The publish date and word count are set only for column or serial tocs, which
                // also hide the page number below.
                ViewUtils.showTextIf(t.publishTime != null, publishDate, DateUtils.formatDateTime2(t.publishTime))
                wordCount.text = t.word_count.formatDecimal() + " 字"
            }
            wordCount.showIf(isFromColumnOrSerial)

            // The listener is replaced on every bind so it captures this item and this item's
            // withdrawn state.
            tocItemBinding.root.onClick {
                if (isDrawn.not()) {
                    // Only an explicit false selects the web reader, so a missing callback opens
                    // the native reader.
                    if (tocItemCallback?.isTocReferToWorksData() == false) {
                        openColumnWebReader(t, this)
                    } else {
                        openNativeReader(t, this)
                    }
                    tocItemCallback?.click()
                }
            }

            // Page numbers are zero-based, so 1 is added; a page of -1 means none and is not
            // shown.
            ViewUtils.showTextIf(pageNum >= 0 && isFromColumnOrSerial.not(), tocPageNumber, (pageNum + 1).toString())
            // Applies the toc binding now rather than on the next frame, so a recycled row never
            // shows the previous item's data.
            tocItemBinding.executePendingBindings()
        }
    }

    /**
     * Implemented by the screen that shows the toc, to supply per-list modes and per-row state.
     */
    interface TocItemCallback {
        /** After a toc item has opened the reader; a page with nothing more to do keeps this default. */
        fun click() {}
        /**
         * Receives the holder's adapter position at bind time.
         */
        fun isTocLastRead(index: Int): Boolean
        fun getPageForTocItem(t: TocItem): Int
        fun isTocReferToWorksData(): Boolean
        fun showTocColumnTitleInBold(): Boolean
        fun isTocFromColumnOrSerial(): Boolean
        fun isTocItemNeedDivider(): Boolean
    }
}
