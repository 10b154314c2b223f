/*
 * A collapsible text block: a ConstraintLayout holding an inflated text view and a square arrow
 * handle that switches between showing at most maxLineCount lines and the full text. Setting text
 * or isExpanded runs updateState. That call trims the text, builds a spanned display string with
 * web URLs turned into link spans, shows it, and then apply() decides whether the handle appears.
 * Style attributes for text size, max lines and line height are read in init, and onFinishInflate
 * pushes them onto the text view. apply() also reruns after every measure, because counting
 * wrapped lines needs measuredWidth.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.talderex.book.reader.R
import com.talderex.book.reader.content.paragraph.Paragraph
import com.talderex.book.reader.content.paragraph.RichTextParagraph
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.getTextLines
import com.talderex.book.reader.extension.mergeMultiplyNewLines
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.removeEndNewLines
import com.talderex.book.reader.extension.removeStartNewLines
import com.talderex.book.reader.extension.replaceWhiteSpace
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.span.CustomLineHeightSpan
import com.talderex.book.reader.span.NoUnderlineUrlSpan
import com.talderex.book.reader.util.LineBreakIterator
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.SpanUtils

class ProfileExpandTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val textContent: AppCompatTextView by bindView(R.id.text_content)
    val expandHandler: AppCompatImageView by bindView(R.id.expand_handler)
    val expandHandlerBackground: View by bindView(R.id.expand_handler_background)

    /**
     * Collapsed line limit, taken from the max_line attribute (default 3); the collapsed branch of
     * isExpanded restores it.
     */
    private var maxLineCount = DEFAULT_MAX_LINE
    /**
     * Stored in pixels, because onFinishInflate applies it with COMPLEX_UNIT_PX.
     */
    private var contentTextSize = DEFAULT_TEXT_SIZE.dp
    /**
     * Kept unconverted and passed through .dp wherever it is used; only the collapsed text skips
     * the line-height span when this is 0 or less.
     */
    private var mLineHeight = DEFAULT_TEXT_SIZE

    /**
     * When false, taps on the text and the handle do nothing, and overflowing text is ellipsized
     * at the end instead of getting a handle.
     */
    var showExpandHandler = true
        set(showExpand) {
            field = showExpand
            apply()
        }

    /**
     * The trimmed copy of text that both display builders read; text itself keeps the caller's raw
     * value.
     */
    private var contentText: CharSequence = ""

    var text: CharSequence = ""
        set(value) {
            field = value
            updateState()
        }

    /**
     * The setter rewires the handle's constraints, then rebuilds the text, because the expanded
     * and collapsed modes use different span layouts.
     */
    var isExpanded = false
        set(value) {
            field = value
            if (isExpanded) {
                textContent.maxLines = Int.MAX_VALUE
                // Expanded: the handle moves 15dp below the text, aligned to its end, and is
                // pinned to the parent bottom so the layout grows to include it.
                val constraintSet = ConstraintSet()
                constraintSet.clone(this)
                constraintSet.setMargin(R.id.expand_handler, ConstraintSet.TOP, 15.dp)
                constraintSet.connect(
                    R.id.expand_handler,
                    ConstraintSet.TOP,
                    R.id.text_content,
                    ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    R.id.expand_handler,
                    ConstraintSet.END,
                    R.id.text_content,
                    ConstraintSet.END
                )
                constraintSet.connect(
                    R.id.expand_handler,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                constraintSet.applyTo(this)
                expandHandler.rotation = -90f
            } else {
                textContent.maxLines = maxLineCount
                val set = ConstraintSet()
                set.clone(this)
                // Collapsed: clearing TOP and tying BOTTOM and END to the text puts the handle
                // over the bottom-end corner of the last visible line instead of below the text.
                set.clear(R.id.expand_handler, ConstraintSet.TOP)
                set.connect(
                    R.id.expand_handler,
                    ConstraintSet.END,
                    R.id.text_content,
                    ConstraintSet.END
                )
                set.connect(
                    R.id.expand_handler,
                    ConstraintSet.BOTTOM,
                    R.id.text_content,
                    ConstraintSet.BOTTOM
                )
                set.applyTo(this)
                expandHandler.rotation = 90f
            }
            updateState()
        }
    /**
     * Called with the new value only after a user tap flips isExpanded; setting isExpanded from
     * code does not call it.
     */
    var onToggle: (isExpanded: Boolean) -> Unit = {}

    init {
        // Inflating first ensures the child views exist before the attributes and the movement
        // method touch textContent.
        inflate(context, R.layout.view_profile_expand_text, this)
        onApplyPresetAttrs(attrs, defStyle)
        // Without a LinkMovementMethod, the URL spans added in getContentText would not respond to
        // taps.
        textContent.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun onApplyPresetAttrs(attrs: AttributeSet?, defStyle: Int) {
        // With no attrs, the defaults set on the fields stay in place.
        attrs?.let {
            val typeArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.ProfileExpandTextView,
                defStyle,
                0
            )
            contentTextSize = typeArray.getDimension(R.styleable.ProfileExpandTextView_text_size, DEFAULT_TEXT_SIZE.dp)
            maxLineCount =
                typeArray.getInteger(R.styleable.ProfileExpandTextView_max_line, DEFAULT_MAX_LINE)
            mLineHeight =
                typeArray.getFloat(R.styleable.ProfileExpandTextView_line_height, DEFAULT_TEXT_SIZE)
            typeArray.recycle()
        }

        // Posted to the text view's queue, so the handle is sized after construction has finished.
        textContent.post {
            resizeArrowHeight()
        }
    }

    /**
     * Makes the handle and its background a square one line tall; with the default 15, the padding
     * is (15.dp − 11.dp) / 2 per side, leaving about 11dp for the icon.
     */
    private fun resizeArrowHeight() {
        val lineHeightInt = mLineHeight.dp.toInt()
        expandHandler.params {
            height(lineHeightInt)
            width(lineHeightInt)
        }
        val padding = (lineHeightInt - 11.dp) / 2
        expandHandler.setPadding(padding, padding, padding, padding)
        expandHandlerBackground.params {
            height(lineHeightInt)
            width(lineHeightInt)
        }
    }

    /**
     * Both listeners toggle only when the handle is enabled and apply() has made its background
     * visible, so text that fits cannot be expanded by tapping.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        textContent.apply {
            maxLines = maxLineCount
            setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize)
            setOnClickListener {
                if (!showExpandHandler || expandHandlerBackground.visibility != VISIBLE) {
                    return@setOnClickListener
                }
                isExpanded = !isExpanded
                onToggle(isExpanded)
            }
        }
        expandHandler.apply { 
            setOnClickListener {
                if (!showExpandHandler || expandHandlerBackground.visibility != VISIBLE) {
                    return@setOnClickListener
                }
                isExpanded = !isExpanded
                onToggle(isExpanded)
            }
        }

    }

    /**
     * apply() runs on every measure, since getTextLines needs measuredWidth, which stays 0 until
     * the first measure.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        apply()
    }

    private fun setContentText(value: CharSequence) {
        // Leading and trailing newlines are removed so they add no blank lines to either display
        // mode.
        contentText = value.removeStartNewLines().removeEndNewLines()
    }

    /**
     * Expanded mode delegates to paragraphSpace. Collapsed mode replaces whitespace, puts one
     * line-height span over the whole string, and then adds no-underline URL spans.
     */
    private fun getContentText(): CharSequence {
        return if (isExpanded) return paragraphSpace(contentText, mLineHeight.dp)
        else {
            val result = contentText.toString().replaceWhiteSpace().let {
                if (mLineHeight > 0) SpanUtils.applySpan(it, CustomLineHeightSpan(mLineHeight.dp))
                else it
            }
            val richText = RichText().append(result)
            // The Linkify overload that takes a span factory needs API 29, so older devices match
            // URLs themselves with sUrlPattern.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Linkify.addLinks(
                    richText,
                    Linkify.WEB_URLS
                ) {
                    NoUnderlineUrlSpan(
                        it
                    )
                }
            } else {
                val matcher = RichTextParagraph.sUrlPattern.matcher(richText)
                while (matcher.find()) {
                    richText.setSpan(
                        NoUnderlineUrlSpan(matcher.group()),
                        matcher.start(),
                        matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return richText
        }
    }

    /**
     * The line count uses the text view's paint at measuredWidth. For example, 2 lines with a
     * limit of 3 hide the handle, and 5 lines show it. Empty text gives 0 lines, which is outside
     * the range, so the handle shows when it is enabled.
     */
    private fun apply() {
        // The handler is hidden only when the whole text is shown and fits in maxLineCount lines
        val isEqual =
            textContent.text.mergeMultiplyNewLines().trimIndent() == getContentText().toString()
        val lines =
            textContent.text.toString().getTextLines(textContent.paint, measuredWidth)
        if (isEqual && lines in 1..maxLineCount) {
            expandHandler.gone()
            expandHandlerBackground.gone()
        } else if (showExpandHandler) {
            expandHandler.visible()
            expandHandlerBackground.visible()
        } else {
            textContent.ellipsize = TextUtils.TruncateAt.END
            expandHandler.gone()
            expandHandlerBackground.gone()
        }
    }

    /**
     * The order matters: contentText must be refreshed before the display text is built from it,
     * and apply() compares against that display text.
     */
    fun updateState() {
        setContentText(text)
        textContent.text = getContentText()
        apply()
    }

    companion object {
        private const val DEFAULT_TEXT_SIZE = 15f
        private const val DEFAULT_MAX_LINE = 3

        /**
         * Each piece returned by LineBreakIterator gets its own CustomLineHeightSpan, with "\n"
         * only between pieces; three pieces give two newlines and none at the end. URL spans are
         * then added the same way as in the collapsed path.
         */
        fun paragraphSpace(text: CharSequence, mLineHeight: Float): SpannableStringBuilder {
            val iterator = LineBreakIterator(text)
            val spannable = RichText()
            while (iterator.hasNext()) {
                val next = iterator.next()
                val hasNext = iterator.hasNext()
                spannable.appendWithSpans(next, CustomLineHeightSpan(mLineHeight)).appendIf(
                    hasNext,
                    "\n"
                )
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Linkify.addLinks(
                    spannable,
                    Linkify.WEB_URLS
                ) { NoUnderlineUrlSpan(it) }
            } else {
                val matcher = RichTextParagraph.sUrlPattern.matcher(spannable)
                while (matcher.find()) {
                    spannable.setSpan(
                        NoUnderlineUrlSpan(matcher.group()),
                        matcher.start(),
                        matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return spannable
        }
    }

}
