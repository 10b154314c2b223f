/*
 * Builds the styled text of a quoted note. Both setQuoteNote variants wrap the text in a
 * SpannableString and mark matches of the western and non-BMP patterns with EnglishSpan. They add
 * a LanguageSpan over the whole text unless the language is CN, then attach a HighlightSpan. After
 * that they set mChanged and call generateQuoteNoteText, which derives mPrintableText from mText,
 * so mText must already be built. drawEllipsis draws the same selection mask behind the ellipsis
 * when the whole paragraph is highlighted.
 */
package com.talderex.book.reader.content.paragraph

import android.graphics.Canvas
import android.graphics.Paint
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.Language
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.libs.dipF
import com.talderex.book.reader.util.CanvasUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.ParagraphView

class QuoteTextParagraph(view: ParagraphView) : RichTextParagraph(view) {

    /**
     * Highlight source: the whole text when mHighlightAllFlag is set, otherwise mHighlightRange.
     */
    public fun setQuoteNote(text: CharSequence) {
        mQuoteRemoveStyle = true
        mText = SpannableString(text)
        val matcher = RichTextParagraph.sWesternPattern.matcher(text)
        while (matcher.find()) {
            mText.setSpan(Paragraph.EnglishSpan(), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val nonBmpMatcher = RichTextParagraph.sNonBmpPattern.matcher(text)
        while (nonBmpMatcher.find()) {
            mText.setSpan(Paragraph.EnglishSpan(), nonBmpMatcher.start(), nonBmpMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (mLanguage != Language.CN)
            mText.setSpan(Paragraph.LanguageSpan(mLanguage), 0, mText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (mHighlightAllFlag) {
            mText.setSpan(Paragraph.HighlightSpan(), 0, mText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (mHighlightRange != null){
            // Offsets that do not fit the new text make setSpan throw; the error is logged and the
            // text stays without a highlight.
            try {
                // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at the span's end extend the
                // highlight.
                mText.setSpan(Paragraph.HighlightSpan(), mHighlightRange.startOffset, mHighlightRange.endOffset, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            } catch (e: Exception) {
                Logger.ec(e)
            }
        }
        mChanged = true
        generateQuoteNoteText()

    }

    /**
     * Same as the one-argument form, except that an explicit start and end can replace the
     * whole-text highlight.
     */
    public fun setQuoteNote(text: CharSequence, start: Int, end: Int) {
        mQuoteRemoveStyle = true
        mText = SpannableString(text)
        val matcher = RichTextParagraph.sWesternPattern.matcher(text)
        while (matcher.find()) {
            mText.setSpan(Paragraph.EnglishSpan(), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val nonBmpMatcher = RichTextParagraph.sNonBmpPattern.matcher(text)
        while (nonBmpMatcher.find()) {
            mText.setSpan(Paragraph.EnglishSpan(), nonBmpMatcher.start(), nonBmpMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (mLanguage != Language.CN)
            mText.setSpan(Paragraph.LanguageSpan(mLanguage), 0, mText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The explicit range is used only with mHighlightAllFlag set, start at least 0 and end
        // above 0. For example, start 0 and end 0 falls through to mHighlightRange, as does the -1
        // sentinel from the companion object.
        if ((start >= 0 && end > 0) && mHighlightAllFlag) {
            mText.setSpan(Paragraph.HighlightSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (mHighlightRange != null){
            try {
                mText.setSpan(Paragraph.HighlightSpan(), mHighlightRange.startOffset, mHighlightRange.endOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Exception) {
                Logger.ec(e)
            }
        }
        mChanged = true
        generateQuoteNoteText()
    }

    /**
     * Copies mText into a builder so that extra spans such as CodeSpan stay on the printable copy
     * only.
     */
    fun generateQuoteNoteText() {
        if (TextUtils.isEmpty(mText)) {
            mPrintableText = SpannableString("")
        }
        val builder = SpannableStringBuilder(mText)

        // For type 1 the whole copy gets a CodeSpan.
        if (type == 1) {
            builder.setSpan(Paragraph.CodeSpan(), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (mLanguage != Language.CN)
            mText.setSpan(Paragraph.LanguageSpan(mLanguage), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mPrintableText = SpannableString(builder)
    }

    /**
     * After the normal ellipsis, a highlighted paragraph gets a mask centered 8dp right of penX
     * and 4dp above penY. Its half-width is half the ellipsis width plus 8dp, and its half-height
     * is half the text size plus 1dp.
     */
    override fun drawEllipsis(canvas: Canvas?, penX: Float, penY: Float, paint: Paint?) {
        super.drawEllipsis(canvas, penX, penY, paint)
        if (mHighlightAllFlag) {
            paint?.setStyle(Paint.Style.FILL_AND_STROKE)
            paint?.setColor(Res.getColor(R.color.reader_selection_mask))
            val from = penX + dipF(8)
            val to = penY - dipF(4)

            val bounds = CanvasUtils.rectFromCenterAndRadius(
                    from, to, paint!!.measureText(ELLIPSIS) / 2 + dipF(8), textSize / 2 + Utils.dp2pixel(1f))
            canvas?.drawRect(bounds, paint)
        }
    }

    companion object {
        /**
         * -1 marks an unset range; it never passes the start >= 0 / end > 0 check in setQuoteNote.
         */
        val invalidStart: Int = -1
        val invalidEnd: Int = -1
    }
}
