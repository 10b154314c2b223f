/*
 * Builds quoted text as a list of QuoteTextParagraph objects and passes the list to
 * setParagraphList. Each paragraph gets this view's block-quote decoration, bullet flag and
 * gravity. The first setQuoteText splits the text with LineBreakIterator; the other overloads only
 * choose the text, the trimming and the highlight settings. setNoteInfo makes each content string
 * one paragraph. It maps a single highlight span onto each paragraph, with startOffset indexing
 * the joined text and endOffset indexing the last string. The private helpers compute that span's
 * global bounds.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import com.talderex.book.reader.content.paragraph.Paragraph
import com.talderex.book.reader.content.paragraph.QuoteTextParagraph
import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.entity.NoteNotifiContent
import com.talderex.book.reader.util.LineBreakIterator
import com.talderex.book.reader.util.StringUtils

class QuoteParagraphView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ParagraphView(context, attrs, defStyle) {

    /**
     * Every line piece receives the same highlight-all flag and the same range object, so the
     * range is not split across paragraphs.
     */
    fun setQuoteText(
        originText: CharSequence?,
        trimContent: Boolean,
        shouldHighlightAll: Boolean,
        highlightRange: Paragraph.HighlightRange? = null
    ) {
        val paragraphList = mutableListOf<Paragraph>()
        val iterator = LineBreakIterator(originText)
        while (iterator.hasNext()) {
            paragraphList += QuoteTextParagraph(this@QuoteParagraphView).apply {
                baseLeftMargin = 0f
                setBlockQuote(mBlockQuote, mBlockQuoteDecoratorResId)
                setHighlightAll(shouldHighlightAll)
                setHighLightRange(highlightRange)
                setIsBulletItem(mShowBullet)
                iterator.next().let {
                    val liText = if (trimContent) {
                        StringUtils.trimWhitespace(it)
                    } else {
                        it
                    }
                    gravity = this@QuoteParagraphView.gravity
                    setQuoteNote(liText!!)
                }
            }
        }
        setParagraphList(paragraphList)
    }

    /**
     * Highlights the note's whole marked content, with no range.
     */
    fun setQuoteText(note: Note, trimContent: Boolean) {
        setQuoteText(note.markedContentSafe, trimContent, true)
    }

    /**
     * A range is built only when both offsets are non-null; highlight-all stays off either way.
     */
    fun setQuoteText(
        originText: CharSequence?,
        trimContent: Boolean,
        highLightStartOffset: Int? = null,
        highLightEndOffset: Int? = null
    ) {
        setQuoteText(
            originText,
            trimContent,
            false,
            run {
                if (highLightStartOffset != null && highLightEndOffset != null) {
                    Paragraph.HighlightRange(highLightStartOffset, highLightEndOffset)
                } else {
                    null
                }
            }
        )
    }

    /**
     * A null note gives null text; trimming is on and nothing is highlighted.
     */
    fun setQuoteText(note: Note?) {
        setQuoteText(note?.markedContentSafe, trimContent = true)
    }

    fun setNoteInfo(data: NoteNotifiContent?) {
        val paragraphList = mutableListOf<QuoteTextParagraph>()
        // Start of the current string within the concatenation of all content strings, i.e. the
        // sum of the lengths of the earlier strings.
        var paraOffset = 0
        data?.content?.forEach { content ->
            QuoteTextParagraph(this).apply {
                baseLeftMargin = 0f
                setBlockQuote(mBlockQuote, mBlockQuoteDecoratorResId)
                setHighlightAll(true)
                setIsBulletItem(mShowBullet)

                val text = StringUtils.trimWhitespace(content)
                // Count of characters trimmed from the front, found by locating the trimmed text
                // in the original and floored at 0; it shifts offsets into trimmed coordinates.
                val leading = text?.let { maxOf(content.indexOf(it.toString()), 0) } ?: 0

                gravity = this@QuoteParagraphView.gravity

                // Clips the global span to this paragraph. For content ["ab","cde"] with
                // startOffset 1 and endOffset 1, the global end is 2+1+1=4. The paragraphs get
                // 1..2 and 2..4, which are local 1..2 and 0..2, so "b" and "cd" are highlighted.
                val startPos = getHighlightStartForParagraph(paraOffset, data)
                val endPos = getHighlightEndForParagraph(paraOffset + content.length, data)

                // When the bounds qualify, they are shifted by leading, and the end is clamped to
                // the trimmed length.
                if (startPos - paraOffset >= 0 && endPos - paraOffset > 0) {
                    setQuoteNote(
                        text!!,
                        maxOf(startPos - paraOffset - leading, 0),
                        (endPos - paraOffset - leading).coerceIn(0, text.length)
                    )
                } else {
                    setHighlightAll(false)
                    setQuoteNote(text!!, QuoteTextParagraph.invalidStart, QuoteTextParagraph.invalidEnd)
                }
            }.let { paragraphList += it }
            // Advances by the untrimmed length, so offsets stay in joined-original coordinates.
            paraOffset += content.length
        }
        setParagraphList(paragraphList)
    }

    fun setOnlyHighlightQuoteInfo(data: NoteNotifiContent?) {
        setQuoteText(
            getMarkedText(data),
            trimContent = true,
            shouldHighlightAll = true
        )
    }

    /**
     * The later of the paragraph start and the span start, or invalidStart when the paragraph
     * begins at or after the span end.
     */
    private fun getHighlightStartForParagraph(startPos: Int, data: NoteNotifiContent) = run {
        if (startPos < getHighlightEndPos(data)) {
            maxOf(startPos, getHighlightStartPos(data))
        } else {
            QuoteTextParagraph.invalidStart
        }
    }

    /**
     * The earlier of the two ends, or invalidEnd when the paragraph ends at or before the span
     * start.
     */
    private fun getHighlightEndForParagraph(endPos: Int, data: NoteNotifiContent) = run {
        if (endPos > getHighlightStartPos(data)) {
            minOf(endPos, getHighlightEndPos(data))
        } else {
            QuoteTextParagraph.invalidEnd
        }
    }

    private fun getHighlightStartPos(data: NoteNotifiContent) = run {
        data.startOffset
    }

    /**
     * Exclusive end: all strings but the last, plus endOffset plus 1. With one string the range
     * 0..-1 is empty, giving endOffset+1.
     */
    private fun getHighlightEndPos(data: NoteNotifiContent?) = run {
        val preContent = mutableListOf<String>()

        if (null != data) {
            for (i in 0..(data.content.size - 2)) {
                preContent += data.content[i]
            }
        }

        preContent.joinToString(separator = "").length + data!!.endOffset + 1
    }

    /**
     * Cuts the joined content from startOffset, floored at 0, to the global end, capped at the
     * joined length.
     */
    private fun getMarkedText(data: NoteNotifiContent?) = run {
        val paraContent = mutableListOf<String>()

        data?.run {
            content.forEach {
                paraContent += it
            }

            paraContent.joinToString(separator = "").substring(
                maxOf(getHighlightStartPos(data), 0),
                minOf(getHighlightEndPos(data), paraContent.joinToString(separator = "").length)
            )
        } ?: paraContent.joinToString(separator = "")
    }

}
