/*
 * Builds one hit of an in-book text search: the match Position, its page, its first-level chapter
 * title and a snippet with the query tinted orange. generateQueryResult resolves the Book, fills
 * the Position from package and paragraph data, builds the snippet, then asks the book's toc and
 * pagination for title and page.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.R
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.content.page.Range
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.span.ThemedForegroundColorSpan
import com.talderex.book.reader.util.RichText

data class InReaderSearchResult(
    val worksId: Int,
    val position: Position,
    val page: Int,
    val content: CharSequence,
    // 一级目录
    val toc: String,
    // 搜索词
    val q: String
) :
    Identifiable {
    override fun toString(): String = "InReaderSearchResult: [$toc](position=$position,page=$page $content)"

    override val id: Any
        get() = position

    val range: Range
        get() {
            val end = Position(position)
            // The end includes the last query character: a 3-letter q at offset 10 gives a range
            // ending at offset 12.
            end.paragraphOffset += q.length - 1
            return Range(position, end)
        }

    companion object {
        fun generateQueryResult(
            worksId: Int,
            packageId: Int,
            paragraphId: Long,
            paraIndex: Int,
            paraText: String,
            index: Int,
            q: String
        ): InReaderSearchResult? = try {
            val book = Book.get(worksId) ?: return null
            val position = Position()
            position.packageId = packageId
            position.packageIndex = book.getChapterIndex(packageId)
            position.paragraphId = paragraphId
            position.paragraphIndex = paraIndex
            position.paragraphOffset = index
            val content = RichText()
            // Keeps up to 20 characters before the match: index 12 keeps characters 0..12, while
            // index 50 gives an ellipsis plus characters 30..50.
            if (index - 20 < 0) {
                content.append(paraText.subSequence(0, index))
            } else {
                content.append("…")
                    .append(paraText.subSequence(index - 20, index))
            }
            content.appendWithSpans(
                q,
                ThemedForegroundColorSpan(R.color.orange)
            )
            // The tail works the same way: in a 100-character paragraph with index 50 and a
            // 4-letter q, 74 < 100, so characters 54..74 and an ellipsis follow.
            if (index + q.length + 20 >= paraText.length) {
                content.append(
                    paraText.subSequence(
                        index + q.length,
                        paraText.length
                    )
                )
            } else {
                content.append(
                    paraText.subSequence(
                        index + q.length,
                        index + q.length + 20
                    )
                ).append("…")
            }
            val currentChapter = book.toc.getChapterTocItem(position)
            val page: Int = book.getPageForPosition(position)
            // A position with no chapter item gets an empty title.
            val toc: String = currentChapter?.title ?: ""
            InReaderSearchResult(worksId, position, page, content, toc, q)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
