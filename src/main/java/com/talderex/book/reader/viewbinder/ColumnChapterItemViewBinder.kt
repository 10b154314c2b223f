/*
 * Renders one table-of-contents chapter per row of a column's chapter list and opens the reader
 * when a row is tapped. The binder holds a display option, the works and a click callback, set by
 * chained calls, and its inner holder reads them each time it binds or handles a click. A row
 * shows either a plain title or, when the option asks for abstracts, a bold title with abstract,
 * date and a counts line. Priced chapters also get a lock icon. Withdrawn chapters get a muted
 * title and ignore taps.
 */
package com.talderex.book.reader.viewbinder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.delegate.ReaderOpenDelegate
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.extension.appendSmallPipe
import com.talderex.book.reader.extension.formatDecimal
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.libs.getColor
import com.talderex.book.reader.libs.trimNewLine
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ViewUtils
import com.drakeet.multitype.ItemViewBinder

/**
 * Holders are inner classes, so they see the binder's current option at bind time and its current
 * works and callback at click time.
 */
class ColumnChapterItemViewBinder :
    ItemViewBinder<TocItem, ColumnChapterItemViewBinder.TocItemViewHolder>() {

    /**
     * While this is null, every row hides the last-read label and the abstract block.
     */
    private var optionData: ChapterItemDisplayOption? = null

    /**
     * Read only when a row is clicked, so it may be set after rows are bound; null makes the
     * reader open with works id 0.
     */
    private var works: WorksV2? = null

    private var clickedCallback: ChapterItemClickedCallback? = null


    /**
     * Each of the three setters returns the binder, so they can be chained when the binder is
     * registered.
     */
    fun setDisplayOption(option: ChapterItemDisplayOption) =
        apply {
            optionData = option
        }

    fun registerClickedCallback(callback: ChapterItemClickedCallback) =
        apply {
            clickedCallback = callback
        }

    fun setWorks(works: WorksV2?) =
        apply {
            this.works = works
        }


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TocItemViewHolder {
        val holder = TocItemViewHolder(inflater.inflate(R.layout.view_profile_column_chapter_item, parent, false))
        holder.bindView<View>(R.layout.view_profile_column_chapter_item)
        return holder
    }

    override fun onBindViewHolder(holder: TocItemViewHolder, tocItem: TocItem) {
        holder.bindTocData(tocItem)
    }

    /**
     * Both flags live in user preferences. Every read goes to the stored value, falling back to
     * the constructor argument only when the key is absent, and every write stores the new value,
     * so all instances share the same settings.
     */
    class ChapterDisplayOption(private val _isReverse: Boolean = false,private val _showAbstract: Boolean = false)  {
        var isReverse: Boolean = _isReverse
            get() = Pref.ofUser().getBoolean("chapter_display_option_reverse", _isReverse)
            set(value) {
                field = value
                Pref.ofUser().set("chapter_display_option_reverse", value)
            }

        var showAbstract: Boolean = _showAbstract
            get() = Pref.ofUser().getBoolean("chapter_display_option_abstract", _showAbstract)
            set(value) {
                field = value
                Pref.ofUser().set("chapter_display_option_abstract", value)
            }
    }


    interface ChapterItemClickedCallback {
        fun onChapterItemClicked(item: TocItem)
    }

    interface ChapterItemDisplayOption {
        fun isLastReadChapter(t: TocItem): Boolean
        fun displayOption() : ChapterDisplayOption?
    }

    inner class TocItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val chapterTitle: TextView by bindView(R.id.chapter_title)
        private val chapterAbstract: TextView by bindView(R.id.chapter_abstract)
        private val chapterPublishDate: TextView by bindView(R.id.chapter_publish_date)
        private val info: TextView by bindView(R.id.info)
        private val chapterLastReadLabel: TextView by bindView(R.id.last_read_label)
        private val chapterLock: TextView by bindView(R.id.chapter_lock)
        /**
         * Captured lazily on the first bind, before a withdrawn row can recolor the title, so it
         * holds the layout's own colors.
         */
        private val defaultTitleColors by lazy { chapterTitle.textColors }

        fun bindTocData(t: TocItem) {
            chapterTitle.text = t.title
            // Restores the default color, because a recycled holder may still carry the muted
            // color of a withdrawn chapter.
            chapterTitle.setTextColor(defaultTitleColors)

            chapterLastReadLabel.showIf(optionData?.isLastReadChapter(t) ?: false)
            // The abstract and date views are visible only when an option exists and asks for
            // abstracts; a null option or null display option hides them.
            ViewUtils.goneIf(!(optionData?.displayOption()?.showAbstract ?: false), chapterAbstract, chapterPublishDate)


            // The full layout is only for abstract mode and chapters that are not withdrawn; a
            // withdrawn chapter falls to the else branch even in abstract mode and gets a
            // normal-weight title.
            if (optionData?.displayOption()?.showAbstract == true && !t.withDrawnToUser()) {
                chapterTitle.setTypeface(null, Typeface.BOLD)
                chapterAbstract.text = t.abstractText.orEmpty().trimIndent().trimNewLine()
                // A null publish time clears the date text.
                chapterPublishDate.text = t.publishTime?.let {
                    DateUtils.formatDateTime2(it)
                }


                // Builds the counts line: word count, read count and comment count, separated by
                // small pipes.
                info.text = RichText()
                    .append("${t.word_count.formatDecimal()} 字")
                    .appendSmallPipe()
                    .append("${t.readCount.formatDecimal()} ${Res.getString(R.string.read_count)}")
                    .appendSmallPipe()
                    .append("${t.commentCount.formatDecimal()} ${Res.getString(R.string.discuss_count)}")

            } else {
                chapterTitle.setTypeface(null, Typeface.NORMAL)
                // Withdrawn chapters show the title in the secondary color; other rows get the
                // default color back at the start of each bind.
                if (t.withDrawnToUser()) {
                    chapterTitle.setTextColor(getColor(R.color.day_secondary_text))
                    chapterAbstract.text = t.abstractText.orEmpty().trimIndent().trimNewLine()

                }
                // Cleared so a recycled row does not keep counts from an earlier abstract-mode
                // bind.
                info.text = null
            }


            // Free chapters hide the lock view and leave its text untouched.
            chapterLock.showIf(t.price > 0)

            if (t.price > 0) {
                // Owned priced chapters get the unlock icon and unowned ones the locking icon;
                // each icon follows a zero-width space and keeps its original colors.
                if (t.hasOwned) {
                    chapterLock.text = RichText()
                        .append('\u200b')
                        .appendIcon(IconFontSpan(R.drawable.ic_unlock).useOriginalColor())

                }
                else {
                    chapterLock.text = RichText()
                        .append('\u200b')
                        .appendIcon(IconFontSpan(R.drawable.ic_locking).useOriginalColor())

                }
            }

            // The listener is replaced on every bind, so it captures this row's current chapter.
            itemView.setOnClickListener {

                // A withdrawn chapter swallows the tap: neither the callback nor the reader runs.
                if (t.withDrawnToUser()) return@setOnClickListener

                // The callback runs first and cannot stop the reader from opening afterwards.
                clickedCallback?.onChapterItemClicked(t)


                val worksId = works?.id ?: 0
                val packageId = t.packageId

                // Opens at the chapter's package id, with the page helper built from this holder.
                ReaderOpenDelegate.openReader(
                    worksId,
                    null,
                    packageId,
                    PageOpenHelper.from(this)
                )
            }
        }

    }
}
