/*
 * Shows a block of text either collapsed, with an ellipsis and a tappable moreText, or expanded,
 * with a tappable lessText drawn right-aligned after the last line. Every external setText keeps a
 * plain copy in originalText and posts updateDisplayText, which picks the collapsed or expanded
 * builder from isExpanded. Both builders hand their result to super.setText, so the override is
 * not re-entered and originalText always holds the full text. Toggle spans call toggleExpandState,
 * which redraws and then reports through onChange. Taps elsewhere on the text reach onClick
 * through GlobalClickableSpan, and LinkMovementMethod dispatches both kinds of click.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ReplacementSpan
import android.util.AttributeSet
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.widget.TextView

class MoreTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    // 状态：是否展开
    var isExpanded = false

    // 文案控制
    var moreText = " 更多"
    var lessText = "\n 收起"

    // 折叠行数上限
    var maxLinesForMore = 3

    // 回调：状态改变时通知外部
    var onChange: (Boolean) -> Unit = {}
    /**
     * Called for taps outside the toggle text; the lambda is captured when spans are built, so
     * reassigning it only takes effect at the next rebuild or refresh.
     */
    var onClick: () -> Unit = {}
    /**
     * Plain-string copy of the last text passed in from outside, and the only source both builders
     * lay out.
     */
    private var originalText: CharSequence? = null

    // 颜色与样式
    var moreColor: Int = getThemedColor(R.attr.text_text_tertiary)
    init {
        // 开启 LinkMovementMethod 是点击链接的基础
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Res.parseColor("#00000000")
    }
    override fun setText(
        text: CharSequence?,
        type: BufferType?
    ) {
        // toString drops any spans on the incoming text.
        originalText = text?.toString()
        super.setText(text, type)
        // Deferred with post so that measuredWidth and getLayout(), read by the two builders, are
        // taken later on the message queue rather than inside setText.
        post {
            updateDisplayText()
        }
    }
    // 切换状态并刷新显示
    fun toggleExpandState() {
        // The flag must flip before updateDisplayText, which branches on it, and onChange sees the
        // already-redrawn state.
        isExpanded = !isExpanded
        updateDisplayText()
        onChange(isExpanded)
    }

    private fun updateDisplayText() {
        if (isExpanded) {
            handleExpandedWithRightAlignedLess()
        } else {
            handleTextOverflow()
        }
    }

    /**
     * 展开状态：最后一行文字后拼上"收起"，放不下就换行右对齐
     */
    private fun handleExpandedWithRightAlignedLess() {
        val text = originalText?.toString() ?: ""
        val lessText = lessText
        val paint = getPaint()
        // Content width; it is zero or less before measurement, and then the full text is shown
        // with only the global click.
        val width = measuredWidth - paddingLeft - paddingRight

        if (width <= 0) {
            setGlobalSpanText(text)
            return
        }

        // 1. 创建 StaticLayout 来获取最后一行的信息
        val charSequence: CharSequence = text
        val staticLayout = StaticLayout.Builder.obtain(
            charSequence, 0, text.length, paint, width
        ).build()

        // The layout covers the whole text, so the last line's end equals text.length and the
        // marker is in effect always appended.
        val lastLine = staticLayout.lineCount - 1
        val lineStart = staticLayout.getLineStart(lastLine)
        val lineEnd = staticLayout.getLineEnd(lastLine)
        val lastLineWidth = staticLayout.getLineWidth(lastLine)
        val lessTextWidth = paint.measureText(lessText)

        // 2. 计算最后一行是否能放下"收起"文字
        val remainingWidth = width - lastLineWidth
        val canFitInLastLine = remainingWidth >= lessTextWidth

        // 3. 构建要显示的文本
        val displayText: String
        val insertPosition: Int

        if (canFitInLastLine) {
            // 放得下：直接拼接到text后面
            insertPosition = lineEnd
            displayText = text.substring(0, insertPosition) + "[LESS_MARKER]" + text.substring(insertPosition)
        } else {
            // 放不下：换行放在末尾
            insertPosition = text.length
            displayText = text + "\n[LESS_MARKER]"
        }

        // 4. 创建SpannableString
        val spannable = SpannableString(displayText)
        val markerStart = displayText.indexOf("[LESS_MARKER]")
        val markerEnd = markerStart + "[LESS_MARKER]".length

        if (markerStart == -1) {
            setGlobalSpanText(text)
            return
        }

        // 5. 设置自定义的ReplacementSpan来绘制右对齐的"收起"文字
        spannable.setSpan(
            object : ReplacementSpan() {
                // The marker characters are replaced by a box of this width, so the marker string
                // itself is never drawn, only lessText inside the box.
                override fun getSize(
                    paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?
                ): Int {
                    return if (canFitInLastLine) {
                        remainingWidth.toInt()
                    } else {
                        width // 使用全宽
                    }
                }

                override fun draw(
                    canvas: Canvas,
                    text: CharSequence,
                    start: Int,
                    end: Int,
                    x: Float,
                    top: Int,
                    y: Int,
                    bottom: Int,
                    paint: Paint
                ) {
                    // 计算文字绘制位置（右对齐）
                    val drawX = if (canFitInLastLine) {
                        // Right-aligns inside the box: with remainingWidth 60 and lessText 50,
                        // drawing starts at x+10, so the text ends at the line's right edge.
                        x + remainingWidth - lessTextWidth
                    } else {
                        // 换行情况放在右侧
                        x + width - lessTextWidth
                    }

                    // 保存原始颜色
                    val originalColor = paint.color
                    // The Paint is shared with the layout's drawing of the rest of the text, so
                    // color and underline are restored after drawing.
                    val originalUnderline = paint.isUnderlineText

                    // 设置收起文字样式
                    paint.color = moreColor
                    paint.isUnderlineText = false

                    // 绘制文字
                    canvas.drawText(lessText, drawX, y.toFloat(), paint)

                    // 恢复原始样式
                    paint.color = originalColor
                    paint.isUnderlineText = originalUnderline
                }
            },
            markerStart,
            markerEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // 6. 为收起文字添加点击事件
        spannable.setSpan(
            object : ClickableSpan() {
                // Tapping the marker collapses the text again.
                override fun onClick(widget: View) {
                    toggleExpandState()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = moreColor
                }
            },
            markerStart,
            markerEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 7. 为其他区域添加普通点击事件
        addGlobalClickableSpan(spannable, 0, displayText.length, markerStart, markerEnd)

        // 8. 设置文本对齐和内容
        textAlignment = TEXT_ALIGNMENT_TEXT_START

        // super.setText is used so the display text with its marker does not replace originalText
        // or post another update.
        super.setText(spannable, BufferType.SPANNABLE)
    }

    // 处理折叠状态
    private fun handleTextOverflow() {
        // Before the first layout there is nothing to measure, and the text stays as set.
        val currentLayout = getLayout() ?: return
        val content = originalText?: return
        // Lines are counted on the full original text, since the current layout may hold the
        // already truncated form.
        val layout = StaticLayout.Builder.obtain(
            content, 0, content.length, getPaint(), currentLayout.width
        ).build()

        val totalLines = layout.lineCount
        // Text within the line limit is shown in full, with no more link.
        if (totalLines <= maxLinesForMore) {
            setGlobalSpanText(content)
            return
        }

        // Example: width 400, padding 16+16, "..." 18 and moreText 40 leave 310 px for the last
        // kept line.
        val availableWidth =
            width - paddingLeft - paddingRight - paint.measureText("...") - paint.measureText(moreText)
        val lineIndex = maxLinesForMore - 1
        val lineStart = layout.getLineStart(lineIndex)
        var lineEnd = layout.getLineEnd(lineIndex)
        // The end is clamped so that it stays within originalText.
        if (lineEnd > content.length) lineEnd = content.length

        // Shrinks the last kept line one character at a time from its end until its width fits
        // availableWidth; if measuring throws, the current end is kept.
        var validEnd = lineEnd
        while (validEnd > lineStart) {
            try {
                if (getPaint().measureText(content, lineStart, validEnd) <= availableWidth) break
            } catch (_: Exception) {
                break
            }
            validEnd--
        }

        // Keeps every earlier line untouched plus the trimmed part of the last kept line.
        val visiblePart = content.subSequence(0, validEnd).toString()
        val finalTextStr = visiblePart + "..." + moreText
        val spannable = SpannableString(finalTextStr)

        // moreText is the suffix, so its range runs from its start to the end of the string.
        val moreStart = finalTextStr.length - moreText.length
        val moreEnd = finalTextStr.length

        // 1. 展开/收起的点击区域
        val toggleSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                toggleExpandState()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = moreColor
                ds.isUnderlineText = false
            }
        }

        // Tapping moreText expands the text.
        spannable.setSpan(toggleSpan, moreStart, moreEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 2. 添加全文区域的点击事件
        addGlobalClickableSpan(spannable, 0, finalTextStr.length, moreStart, moreEnd)

        super.setText(spannable, BufferType.SPANNABLE)
    }

    // 添加全局点击事件的辅助方法
    private fun addGlobalClickableSpan(spannable: SpannableString, start: Int, end: Int, exceptStart: Int, exceptEnd: Int) {
        // 为全文区域设置点击事件（但排除特定区域）
        if (start < exceptStart) {
            // Global spans cover only the ranges before and after the toggle region, so a tap
            // there finds only the toggle span; in the collapsed text exceptEnd equals end and
            // only the leading range is set.
            spannable.setSpan(GlobalClickableSpan(onClick), start, exceptStart, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        if (exceptEnd < end) {
            spannable.setSpan(GlobalClickableSpan(onClick), exceptEnd, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    // 为全文设置点击事件
    private fun setGlobalSpanText(text: CharSequence) {
        val spannable = SpannableString(text)
        spannable.setSpan(GlobalClickableSpan(onClick), 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        super.setText(spannable, BufferType.SPANNABLE)
    }

    // 强制刷新
    fun refresh() {
        // Plain property setters such as moreText or maxLinesForMore do not redraw, so this
        // re-runs the builder on the stored text.
        post {
            updateDisplayText()
        }
    }

    // 简单的ClickableSpan类
    private class GlobalClickableSpan(private val onClick: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick()
        }

        /**
         * Without calling super, the default link color and underline are not applied, so this
         * text keeps its normal color.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.color = ds.color
            ds.bgColor = Res.parseColor("#00000000")
        }
    }


}
