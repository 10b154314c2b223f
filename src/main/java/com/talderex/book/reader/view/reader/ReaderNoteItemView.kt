/*
 * Builds a card that shows one note: a hidden debug id line, the note's own text, the quoted
 * passage, and a row with the creation date and extra info. The init block creates every child
 * view, then applies paragraph settings to each ParagraphView it finds, then reads the quote line
 * limit from XML attributes into maxQuoteLine. Assigning annotation copies the note's fields into
 * those children. The line limit is applied in onFinishInflate, which Android calls after XML
 * inflation; views built in code need setQuoteMaxLine called explicitly.
 */
package com.talderex.book.reader.view.reader

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.centerVertical
import com.talderex.book.reader.constant.pageHorizontalPadding
import com.talderex.book.reader.constant.textSizeLarge
import com.talderex.book.reader.constant.textSizeMedium
import com.talderex.book.reader.constant.textSizeTiny
import com.talderex.book.reader.constant.verticalPaddingMedium
import com.talderex.book.reader.constant.verticalPaddingNormal
import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.secondaryText
import com.talderex.book.reader.extension.setBackgroundColorArray
import com.talderex.book.reader.extension.setFontSize
import com.talderex.book.reader.extension.setTextColorArrayInReader
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.libs.formatDate
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.view.NoteExtraInfoView
import com.talderex.book.reader.view.ParagraphView
import com.talderex.book.reader.view.QuoteParagraphView
import org.jetbrains.anko.applyRecursively
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class ReaderNoteItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Line limit for the quote, applied in onFinishInflate; init overwrites it whenever attributes
     * are supplied.
     */
    var maxQuoteLine = 3

    /**
     * Assigning this field directly stores the note without refreshing any child view; only the
     * annotation setter does that.
     */
    var annotationData: Note? = null
    var annotation: Note?
        get() = annotationData
        set(annotation) {
            annotationData = annotation

            // Enabled only when the note's range is valid; a null note counts as invalid.
            abstractText.isEnabled = annotation?.isRangeValid ?: false
            abstractText.setParagraphText(annotation?.note)
            if (annotation != null && annotation.isDeleted) {
                abstractText.setTextColorArrayInReader(R.array.reader_theme_secondary_text_color)
            } else {
                abstractText.setTextColorArrayInReader(R.array.content_text_color_themed_gray_black)
            }

            quoteText.setQuoteText(annotation)
            createDate.text = formatDate(annotation?.createTime)
            extraInfo.setAnnotation(annotation)

            if (DebugSwitch.on("app_debug_show_note_ids")) {
                val uuid = annotation?.uuid
                val id = annotation?.id
                // For example, uuid "abc" and id 5 give "abc (5)"; with the switch off, uuidView
                // stays gone from init.
                ViewUtils.showTextIfNotEmpty(uuidView, "$uuid ($id)")
            }
        }

    lateinit var abstractText: ParagraphView
    lateinit var quoteText: QuoteParagraphView
    lateinit var extraInfo: NoteExtraInfoView
    lateinit var createDate: TextView
    lateinit var uuidView: TextView

    /**
     * The single vertical child of this view, holding all rows in the order they are built below.
     */
    var container: LinearLayout

    init {
        container = verticalLayout {
            layoutParams = LayoutParams(matchParent, wrapContent)

            bottomPadding = verticalPaddingMedium
            horizontalPadding = pageHorizontalPadding
            setBackgroundColorArray(R.array.page_highlight_bg_color)

            uuidView = secondaryText {
                setFontSize(textSizeTiny)
                gone()
            }

            abstractText = viewFactory({ ParagraphView(context) }) {
                layoutParams = LayoutParams(matchParent, wrapContent)

                topPadding = verticalPaddingMedium
                setTextColorArrayInReader(R.array.content_text_color_themed_gray_black)
                setFontSize(textSizeLarge)
            }

            quoteText = viewFactory({ QuoteParagraphView(context) }) {
                layoutParams = LayoutParams(matchParent, wrapContent)

                verticalPadding = verticalPaddingNormal
                setFontSize(textSizeMedium)
                setTextColorArrayInReader(R.array.reader_theme_secondary_text_color)

                setBlockQuote(true)
                setLinkEnabled(false)
            }

            linearLayout {
                layoutParams = LayoutParams(matchParent, wrapContent)

                gravity = centerVertical

                createDate = textView {
                    setTextColorArrayInReader(R.array.reader_theme_secondary_text_color)
                    setFontSize(textSizeMedium)
                    // Zero width with weight 1 lets the date take all leftover width, which pushes
                    // extraInfo to the row's end.
                    layoutParams = LayoutParams(0, wrapContent, 1f)
                }

                extraInfo = viewFactory({ NoteExtraInfoView(context) }) {
                    layoutParams = LayoutParams(wrapContent, wrapContent)
                }
            }
        }

        // Visits the container and all descendants; the `is` check also matches instances of
        // ParagraphView subclasses.
        container.applyRecursively { view ->
            when (view) {
                is ParagraphView -> {
                    view.firstLineIndent = ParagraphView.Indent.NONE
                    // Ends truncated text with an ellipsis once a line limit cuts it short.
                    view.ellipsize = TextUtils.TruncateAt.END
                    // No extra spacing, with line height multiplied by 1.2.
                    view.setLineSpacing(0f, 1.2f)
                }
            }
        }

        // Runs last, so the attribute value replaces the field's initial 3.
        onApplyPresetAttrs(attrs, defStyle)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // quoteText exists by now, because init assigned it.
        setQuoteMaxLine(maxQuoteLine)
    }

    private fun onApplyPresetAttrs(attrs: AttributeSet?, defStyle: Int) {
        if (attrs == null) {
            // Views created in code without attributes keep maxQuoteLine at 3.
            return
        }

        kotlin.run {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ReaderNoteItemView)

            // When the attribute is absent the default is 1, not the field's initial 3, so any
            // view inflated with attrs starts from one line.
            maxQuoteLine = a.getInt(R.styleable.ReaderNoteItemView_max_quote_line, 1)

            // Returns the TypedArray to the system once its value has been read.
            a.recycle()
        }

    }

    /**
     * Sets both the quote's visible line count and its maxLines to the same number, then returns
     * this so calls can be chained.
     */
    fun setQuoteMaxLine(lineCount: Int): ReaderNoteItemView {
        quoteText.setVisibleLineCount(lineCount)
        quoteText.maxLines = lineCount

        return this
    }
}
