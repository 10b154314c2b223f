/*
 * Shows a block of text cut to maxLines, with a handler image that expands it to full length and
 * collapses it again when the text, the handler or the layout is clicked. Setting text applies the
 * collapsed line limit and gravity. It then waits for layout to learn the line count and decides
 * whether the handler should show. onClick toggles isExpanded and swaps the line limit, gravity
 * and handler drawable. maxLines and the text size come from XML attributes in init, before
 * onFinishInflate wires the click listeners.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.transition.TransitionManager

import com.talderex.book.reader.R
import com.talderex.book.reader.constant._start
import com.talderex.book.reader.constant._top
import com.talderex.book.reader.constant.centerHorizontal
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.setFontSize
import com.talderex.book.reader.extension.setTextColorArrayInReader
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.tintColor
import com.talderex.book.reader.extension.tintIntColor
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.libs.trimNewLine
import com.talderex.book.reader.util.AttrUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils

import org.jetbrains.anko.px2dip
import org.jetbrains.anko.textColor

class SimpleExpandTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        LinearLayout(context, attrs, defStyle),
        View.OnClickListener {

    private val textContent: AppCompatTextView by bindView(R.id.text_content)
    val expandHandler: AppCompatImageView by bindView(R.id.expand_handler)

    /**
     * Reassigning text reruns its setter, so a new limit takes effect on the current content right
     * away.
     */
    var maxLines = DEFAULT_MAXLINE
        set(v) {
            field = v
            text = text
        }

    private var contentTextSize = DEFAULT_TEXT_SIZE

    private var centerWhenCollapse = false

    /**
     * The stored field keeps the untrimmed value; onClick shows it untrimmed when expanded and
     * trims it again when collapsing.
     */
    var text: CharSequence = ""
            set(v) {
                field = v
                textContent.maxLines = maxLines
                if (centerWhenCollapse) {
                    textContent.gravity = centerHorizontal
                } else {
                    textContent.gravity = _top or _start
                }
                textContent.text = if (isTrimd) v.toString().trimIndent().trimNewLine() else v
                // lineCount is only known after layout, so the check is posted to run once the
                // text view has been laid out.
                textContent.post {
                    if (!enableExpand) return@post

                    // A count of 0 falls outside the range, so the handler is not hidden then. For
                    // example, with maxLines 3 a two-line text hides the handler, while a
                    // five-line text shows it.
                    if (textContent.lineCount in 1..maxLines) {
                        expandHandler.gone()
                        textContent.isClickable = false
                    } else if (enableExpand) {
                        expandHandler.visible()
                    }
                }
            }

    var isTrimd = true
    var textColor: Int = Res.getColor(R.color.day_content_text)
            set(value) {
                field = value
                textContent.textColor = value
            }
    var textColorArrayInReader: Int = 0
            /**
             * The JvmName keeps this generated setter from clashing on the JVM with the
             * setTextColorArrayInReader function below.
             */
            @JvmName("changeTextColorArrayInReader") set(value) {
                field = value
                textContent.setTextColorArrayInReader(value)
            }

    fun setTextColorArrayInReader(arrayRes: Int) {
        textColorArrayInReader = arrayRes
    }

    var showEllipse: Boolean = false
        set(value) {
            field = value
            textContent.ellipsize = if (value) TextUtils.TruncateAt.END else null
        }

    var arrowOpenRes: Int = R.drawable.v_ellipsis
            set(value) {
                field = value
                // The setter tints the new drawable with blue_n only; arrowColor and
                // arrowIntColors are not reapplied here.
                expandHandler.setImageDrawable(Res.getDrawableWithTint(arrowOpenRes, R.color.blue_n))
            }
    var arrowColor: Int = R.color.blue_n
            set(value) {
                field = value
                expandHandler.tintColor(arrowColor)
            }
    var arrowIntColors: Int = Res.getColor(R.color.blue_n)
            set(value) {
                field = value
                expandHandler.tintIntColor(arrowIntColors)
            }

    var enableExpand = true
            set(value) {
                field = value
                expandHandler.showIf(value)
                textContent.isClickable = value
            }

    init {
        // The layout must be inflated before onApplyPresetAttrs, because the maxLines setter
        // reaches textContent through the text setter.
        View.inflate(context, R.layout.view_simple_expand_text, this)
        orientation = VERTICAL
        gravity = centerHorizontal

        onApplyPresetAttrs(attrs, defStyle)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()


        textContent.apply {
            maxLines = this@SimpleExpandTextView.maxLines
            setOnClickListener(this@SimpleExpandTextView)
            if (centerWhenCollapse) {
                textContent.gravity = centerHorizontal
            }
            // contentTextSize is kept in pixels and is converted to dip for setFontSize.
            setFontSize(px2dip(contentTextSize))
        }

        expandHandler.apply {
            setOnClickListener(this@SimpleExpandTextView)
        }

        setOnClickListener(this)
    }

    /**
     * Returning false while expanding is disabled leaves the touch unconsumed, so this view's own
     * click listener does not fire.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (enableExpand) {
            super.onTouchEvent(event)
        } else {
            false
        }
    }

    fun enableAutoCenterWhenCollapse() {
        centerWhenCollapse = true
    }

    private fun onApplyPresetAttrs(attrs: AttributeSet?, defStyle: Int) {
        // maxLines is read even when attrs is null, in which case it falls back to
        // DEFAULT_MAXLINE.
        maxLines = AttrUtils.getInteger(attrs, android.R.attr.maxLines, DEFAULT_MAXLINE)
        if (attrs != null) {
            val attributeArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleExpandTextView, defStyle, 0)
            contentTextSize = attributeArray.getDimensionPixelSize(R.styleable.SimpleExpandTextView_ExpandableTextView_textSize, DEFAULT_TEXT_SIZE)
            centerWhenCollapse = attributeArray.getBoolean(R.styleable.SimpleExpandTextView_ExpandableTextView_center_when_collapse, false)
            attributeArray.recycle()
        }
    }

    private var isExpanded = false

    override fun onClick(view: View?) {
        // Content that fits within the limit makes every click a no-op, so isExpanded and the
        // handler image stay unchanged.
        if (textContent.lineCount <= maxLines) return

        if (!isExpanded) {
            TransitionManager.beginDelayedTransition(this)
            // Int.MAX_VALUE removes the line limit, and the stored text is shown untrimmed.
            textContent.maxLines = Int.MAX_VALUE
            textContent.text = text
            // Expanded gravity is the reverse of collapsed gravity: centred collapsed text becomes
            // top-start, and top-start collapsed text becomes centred.
            if (centerWhenCollapse) {
                textContent.gravity = _top or _start
            } else {
                textContent.gravity = centerHorizontal
            }
        } else {
            textContent.maxLines = maxLines
            textContent.text = if (isTrimd) text.toString().trimIndent().trimNewLine() else text
            if (centerWhenCollapse) {
                textContent.gravity = centerHorizontal
            } else {
                textContent.gravity = _top or _start
            }
        }

        // This is chosen before isExpanded flips, so collapsing restores arrowOpenRes and
        // expanding shows the up arrow.
        val resId = if (isExpanded) arrowOpenRes else R.drawable.v_arrow_up

        expandHandler.apply {
            setImageDrawable(Res.getDrawableWithTint(resId, R.color.blue_n))
            // Both stored tints are applied again on top of the blue_n tint that the new drawable
            // was created with.
            tintColor(arrowColor)
            tintIntColor(arrowIntColors)

        }

        isExpanded = !isExpanded
    }

    companion object {
        private val DEFAULT_MAXLINE = 3
        /**
         * This is a pixel value, used when the XML gives no text size.
         */
        private val DEFAULT_TEXT_SIZE = Utils.dp2pixel(15f)
    }
}
