/*
 * A vertical card row that shows one column chapter's bold title, abstract and publish date, and
 * opens the reader on that chapter when tapped. The layout is inflated in init, so binding only
 * looks up existing children. Each bind call replaces the click listener. When a feed id is given,
 * a tap also marks that feed item read in a background task.
 */
package com.talderex.book.reader.view.store.card

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.verticalPaddingNormal
import com.talderex.book.reader.delegate.ReaderOpenDelegate
import com.talderex.book.reader.entity.store.ColumnWidgetCardEntity
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.libs.formatDate
import com.talderex.book.reader.libs.trimNewLine
import com.talderex.book.reader.repo.feedRepo
import com.talderex.book.reader.util.RichText
import org.jetbrains.anko.verticalPadding

class ColumnWidgetCardChapterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {
    init {
        orientation = VERTICAL
        verticalPadding = verticalPaddingNormal
        View.inflate(context, R.layout.view_column_chapter_info, this)
    }

    fun bindChapterDataWithWorksId(
            @Suppress("UNUSED_PARAMETER") widgetId: String,
            chapter: ColumnWidgetCardEntity.ColumnWidgetChapter,
            worksId: String,
            feedId: String = ""
    ) {
        // The lazy lookups resolve on first use below, and a missing or non-TextView child yields
        // null, so its text is skipped.
        val chapterInfo by lazy {
            findViewById<View>(R.id.column_chapter_brief) as? TextView
        }

        val publishDate by lazy {
            findViewById<View>(R.id.column_chapter_publish_date) as? TextView
        }

        // The abstract has common indent and newlines stripped so that it follows the title on one
        // line.
        chapterInfo?.text = RichText()
                .appendWithSpans(chapter.title, StyleSpan(Typeface.BOLD))
                .append(" - ")
                .append("${chapter.abstract.trimIndent().trimNewLine()}")

        publishDate?.text = chapter.updateTime.formatDate()

        this.setOnClickListener {
            // Both ids are parsed with toInt, which throws NumberFormatException on a non-numeric
            // string.
            ReaderOpenDelegate.openReader(worksId.toInt(), null, chapter.id.toInt(), PageOpenHelper.from(this))

            // With the default empty feedId, the tap only opens the reader.
            if (feedId.isNotEmpty()) {
                doAsync {
                    feedRepo.markAsRead(feedId.toInt())
                }
            }
        }
    }
}
