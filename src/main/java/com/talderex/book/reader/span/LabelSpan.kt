/*
 * Draws a range of text as a filled, optionally bordered label inside a line of text. Chained
 * builder calls set colors, padding, margins and corner radii before layout. getSize then measures
 * the text, stores the label body width in mWidth and returns the full advance, and draw reuses
 * that stored width, so getSize must run first. Drawing goes in layers on one pooled Paint: solid
 * background, then gradient over it, then border stroke, then centred text. A color of -1, which
 * equals Color.WHITE, switches the background, gradient or border layer off, and all of those
 * colors start at that value.
 */
package com.talderex.book.reader.span

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.text.style.ReplacementSpan
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.util.CanvasUtils
import com.talderex.book.reader.util.Font
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ThemedUtils
import com.talderex.book.reader.util.Utils
import kotlin.math.max

class LabelSpan : ReplacementSpan() {

    /**
     * Multiplied by the text size to give the inner space on each side of the text; at 20 px text
     * the default adds 5 px per side.
     */
    private var paddingRatio = 0.25f
    private var horizontalPadding = Utils.dp2pixel(2f).toFloat()
    private var verticalPadding = Utils.dp2pixel(1f).toFloat()
    /**
     * Zero means measure with the caller's paint size and draw at 80% of it; a positive value is
     * used as the pixel size for both.
     */
    private var mTextSize = 0

    // left margin
    private var mLeftMargin = 0
    /**
     * Body width written by getSize and read by draw: text width plus the paddingRatio space on
     * both sides.
     */
    private var mWidth = 0
    /**
     * Only draw reads this; when positive the label is exactly this tall, otherwise it is the text
     * size plus twice verticalPadding.
     */
    private var mHeight = 0

    // right margin
    private var mRightMargin = 0
    /**
     * Skipped in draw when -1; the default Color.WHITE is -1, so no background is painted until
     * another color is set.
     */
    private var mBackgroundColor = Color.WHITE
    private var mTextColorInt = Res.getColor(R.array.white_arr)
    /**
     * DEFAULT_RADIUS works as a marker that draw replaces with the larger padding, and getSize
     * adds whatever mRadius holds to the width, so a value changed by draw also changes later
     * measurements.
     */
    private var mRadius = DEFAULT_RADIUS
    /**
     * Per-corner radii in px; any value above zero makes draw use mPath instead of the uniform
     * mRadius.
     */
    private var mLeftTopRadius = 0
    private var mLeftBottomRadius = 0
    private var mRightTopRadius = 0
    private var mRightBottomRadius = 0
    private val mPath = Path()
    /**
     * Eight values in Path.addRoundRect order: x and y radius for top-left, top-right,
     * bottom-right, bottom-left.
     */
    private var radii: FloatArray? = null
    /**
     * When true, draw sets mRadius to half the label height so the ends are fully round.
     */
    private var mRoundLabel = false
    private var mShadow = false

    // 渐变色
    private var startColor: Int = Color.WHITE
    private var endColor: Int = Color.WHITE
    private var startColorDark: Int = Color.WHITE
    private var endColorDark: Int = Color.WHITE
    private var isVertical = false

    // 边框颜色
    private var mBorderColor = Color.WHITE

    // 边框宽度
    private var mBorderWidth = 0f

    // 统一圆角
    private var mBorderRadius = DEFAULT_RADIUS

    // 四角圆角（4 角都设置了）
    private var mBorderLeftTopRadius = 0
    private var mBorderLeftBottomRadius = 0
    private var mBorderRightTopRadius = 0
    private var mBorderRightBottomRadius = 0

    // 四角圆角 float 数组缓存
    private var borderRadii: FloatArray? = null

    /**
     * Set by the corner setter and not cleared, so once set every draw rebuilds the path for the
     * current rect.
     */
    private var flagRadiiIsDirty = false
    private var flagBorderRadiiIsDirty = false


    /**
     * If the resource lookup throws, the stack trace is printed and the previous color stays.
     */
    fun backgroundColor(colorResId: Int): LabelSpan {
        try {
            mBackgroundColor = Res.getColor(colorResId)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return this
    }

    fun backgroundColorInt(color: Int): LabelSpan {
        try {
            mBackgroundColor = color
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return this
    }

    /**
     * A null or unparseable string leaves the previous color, since the exception is caught.
     */
    fun backgroundColor(colorStr: String?): LabelSpan {
        try {
            mBackgroundColor = Color.parseColor(colorStr)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return this
    }

    /**
     * Takes pixels as given, while verticalPadding(Int) converts from dp.
     */
    fun horizontalPadding(horizontalPadding: Int): LabelSpan {
        this.horizontalPadding = horizontalPadding.toFloat()

        return this
    }

    // 修改标签内文字与上下边沿之间的距离
    fun verticalPadding(padding: Int): LabelSpan {
        this.verticalPadding = Utils.dp2pixel(padding.toFloat()).toFloat()

        return this
    }


    fun textColor(colorResId: Int): LabelSpan {
        try {
            mTextColorInt = Res.getColor(colorResId)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return this
    }

    fun textColorInt(color: Int): LabelSpan {
        try {
            mTextColorInt = color
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return this
    }


    fun leftMargin(_leftMargin: Int): LabelSpan {
        mLeftMargin = _leftMargin

        return this
    }

    /**
     * Only widens the advance in getSize; draw places nothing in it.
     */
    fun rightMargin(rightMargin: Int): LabelSpan {
        mRightMargin = rightMargin

        return this
    }


    fun textSize(textSize: Int): LabelSpan {
        mTextSize = textSize

        return this
    }

    // 如果不设置高度，将默认为文字高度+垂直padding
    fun height(height: Int): LabelSpan {
        // Draw also derives the corner radius base from this, using half of it.
        mHeight = height

        return this
    }

    /**
     * Pixel value, unlike verticalPadding(Int), which converts from dp.
     */
    fun setHorizontalPadding(horizontalPadding: Float): LabelSpan {
        this.horizontalPadding = horizontalPadding

        return this
    }

    fun setVerticalPadding(verticalPadding: Float): LabelSpan {
        this.verticalPadding = verticalPadding

        return this
    }

    fun setPaddingRatio(paddingRatio: Float): LabelSpan {
        this.paddingRatio = paddingRatio

        return this
    }


    /**
     * Zero never matches DEFAULT_RADIUS, so draw keeps square corners unless roundLabel(true) is
     * set.
     */
    fun noRoundCorner(): LabelSpan {
        mRadius = 0

        return this
    }

    fun roundLabel(roundLabel: Boolean): LabelSpan {
        mRoundLabel = roundLabel

        return this
    }

    /**
     * Pixels; passing exactly the DEFAULT_RADIUS pixel value counts as unset and is replaced in
     * draw.
     */
    fun roundLabel(radius: Int): LabelSpan {
        mRadius = radius

        return this
    }

    // 设置阴影
    fun shadow(): LabelSpan {
        // The shadow layer is applied in draw to the pooled paint, so it affects the fills and the
        // text; the wider left margin counts in both getSize and draw.
        mShadow = true
        mLeftMargin = max(2.getDp(), mLeftMargin)
        return this
    }

    /**
     * 四角圆角设置，使用 dp（内部自动转 px）。
     * 如果调用了此方法，绘制时将优先使用四角圆角；否则仍使用 mRadius（圆角统一）。
     */
    fun roundLabel(
        leftTopRadius: Int,
        rightTopRadius: Int,
        leftBottomRadius: Int,
        rightBottomRadius: Int
    ): LabelSpan {
        // Each value is halved before the dp conversion, so 8 yields the pixel size of 4dp.
        mLeftTopRadius = Utils.dp2pixel(leftTopRadius / 2f)
        mLeftBottomRadius = Utils.dp2pixel(leftBottomRadius / 2f)
        mRightTopRadius = Utils.dp2pixel(rightTopRadius / 2f)
        mRightBottomRadius = Utils.dp2pixel(rightBottomRadius / 2f)

        radii = floatArrayOf(
            mLeftTopRadius.toFloat(), mLeftTopRadius.toFloat(),
            mRightTopRadius.toFloat(), mRightTopRadius.toFloat(),
            mRightBottomRadius.toFloat(), mRightBottomRadius.toFloat(),
            mLeftBottomRadius.toFloat(), mLeftBottomRadius.toFloat()
        )
        flagRadiiIsDirty = true
        return this
    }

    // 边框相关配置 BorderSettings
    /**
     * 设置边框颜色（通过资源 id）。
     */
    fun borderColor(colorResId: Int): LabelSpan {
        try {
            mBorderColor = Res.getColor(colorResId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    /**
     * 设置边框颜色（通过 int）。
     */
    fun borderColorInt(color: Int): LabelSpan {
        mBorderColor = color
        return this
    }

    /**
     * 设置边框颜色（通过 String）。
     */
    fun borderColor(colorStr: String): LabelSpan {
        try {
            mBorderColor = Color.parseColor(colorStr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }
    /**
     * 设置边框宽度（dp）。
     */
    fun borderWidth(widthDp: Float): LabelSpan {
        mBorderWidth = Utils.dp2pixel(widthDp).toFloat()
        return this
    }

    /**
     * 设置边框宽度（px）。
     */
    fun borderWidthPx(widthPx: Float): LabelSpan {
        mBorderWidth = widthPx
        return this
    }

    /**
     * 设置边框的统一圆角半径（dp）。
     * 如果调用了 borderRoundLabel，则优先使用四角圆角。
     */
    fun borderRadius(radiusDp: Int): LabelSpan {
        // Used only while no per-corner border radii exist; after borderRoundLabel the four
        // corners keep winning even if this is called later.
        mBorderRadius = Utils.dp2pixel(radiusDp.toFloat())
        flagBorderRadiiIsDirty = true
        return this
    }

    /**
     * 便捷方法：从标签有圆角到无圆角。
     */
    fun noBorderRoundCorner(): LabelSpan {
        mBorderRadius = 0
        flagBorderRadiiIsDirty = true
        return this
    }

    /**
     * 设置四角边框圆角（dp）。
     * 单位 dp；内部将转换为 px 并缓存。
     */
    fun borderRoundLabel(leftTop: Int, rightTop: Int, leftBottom: Int, rightBottom: Int): LabelSpan {
        // Converted without halving, unlike the four-value roundLabel.
        mBorderLeftTopRadius = Utils.dp2pixel(leftTop.toFloat())
        mBorderRightTopRadius = Utils.dp2pixel(rightTop.toFloat())
        mBorderLeftBottomRadius = Utils.dp2pixel(leftBottom.toFloat())
        mBorderRightBottomRadius = Utils.dp2pixel(rightBottom.toFloat())

        borderRadii = floatArrayOf(
            mBorderLeftTopRadius.toFloat(), mBorderLeftTopRadius.toFloat(),
            mBorderRightTopRadius.toFloat(), mBorderRightTopRadius.toFloat(),
            mBorderRightBottomRadius.toFloat(), mBorderRightBottomRadius.toFloat(),
            mBorderLeftBottomRadius.toFloat(), mBorderLeftBottomRadius.toFloat()
        )
        flagBorderRadiiIsDirty = true
        return this
    }

    /**
     * 构建四角背景路径（若需要）。
     */
    private fun buildRadiusPathIfDirty(rect: RectF) {
        // Copied to a local so the null check smart-casts the mutable field.
        val radii = radii
        if (flagRadiiIsDirty && radii != null) {
            mPath.reset()
            mPath.addRoundRect(rect, radii, Path.Direction.CW)
        }
    }

    /**
     * 构建边框路径（优先四角圆角），
     * 并将传入的 Paint 设置为描边样式与边框宽度。
     */
    private fun buildBorderPathIfDirty(rectF: RectF, borderPaint: Paint): Path {
        val path = Path()
        val borderRadii = borderRadii
        // Per-corner radii take priority; borderRadius sets the flag but leaves the array null,
        // which lands in the uniform branch.
        if (flagBorderRadiiIsDirty && borderRadii != null) {
            path.addRoundRect(rectF, borderRadii, Path.Direction.CW)
        } else {
            // 回退到统一圆角
            val r = mBorderRadius.toFloat()
            path.addRoundRect(rectF, r, r, Path.Direction.CW)
        }
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = mBorderWidth
        return path
    }

    override fun getSize(paint: Paint, text: CharSequence,
                         start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // The caller's paint is borrowed for measuring and its size restored afterwards, so later
        // text on the line keeps its size.
        val origTextSize = paint.textSize

        if (mTextSize > 0) {
            paint.textSize = mTextSize.toFloat()
        }

        val textWidth = paint.measureText(text, start, end)
        val paddingWidth = paint.textSize * paddingRatio
        // Example: text 40 px wide at size 20 gives padding 5 per side, so mWidth is 50.
        mWidth = Math.round(textWidth + paddingWidth * 2)

        paint.textSize = origTextSize

        val borderExtra = if (mBorderWidth > 0) mBorderWidth else 0f
        // Continuing: with mRadius 3, horizontalPadding 4, no margins and no border, the advance
        // is 50 + 3 + 8 = 61.
        return (mWidth + mLeftMargin + mRadius + mRightMargin + horizontalPadding * 2 + borderExtra).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence,
                      start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // Horizontal centre of the body rect, which starts at x plus the left margin and spans
        // mWidth plus both horizontal paddings.
        val labelXTransform = x + .5f * mWidth + mLeftMargin + horizontalPadding
        // Vertical centre of the line box, shifted down by half the vertical padding.
        val labelYTransform = (top + bottom) * 0.5f + verticalPadding / 2

        val size = if (mTextSize > 0) mTextSize.toFloat() else paint.textSize

        // Pooled paint; it goes back through recyclePaint at the end of draw.
        val paint1 = PaintUtils.obtainPaint(if (mTextSize > 0) mTextSize.toFloat() else paint.textSize * 0.8f)

        if (mShadow) {
            paint1.setShadowLayer(
                1.5f.getDp(),
                0.3f.getDp(),
                0.3f.getDp(),
                Res.getColor(R.color.gray_black_105_alpha_50)
            )
        }

        // Half the label height. Example: size 20 and verticalPadding 2 give 12, a 24 px tall
        // label.
        val radius = if (mHeight > 0)
            mHeight / 2f
        else
            verticalPadding + .5f * size


        // Grows the rect by half the stroke on each side; the stroke is centred on the path, so
        // its inner edge lands on the unbordered label edge.
        val borderInset = if (mBorderWidth > 0) mBorderWidth / 2 else 0f
        val rectF = RectF(
            x + mLeftMargin - borderInset,
            labelYTransform - radius - borderInset,
            x + mWidth + mLeftMargin + horizontalPadding * 2 + borderInset,
            labelYTransform + radius + borderInset
        )

        if (mBackgroundColor != -1) {
            paint1.color = mBackgroundColor
            paint1.style = Paint.Style.FILL
            // Resolves the marker radius; from then on mRadius holds a real value for getSize and
            // later draws.
            if (mRadius == DEFAULT_RADIUS) {
                mRadius = max(verticalPadding, horizontalPadding).toInt()
            }

            // A round label overrides any radius set before, on each draw.
            if (mRoundLabel) {
                mRadius = radius.toInt()
            }

            // Any positive corner radius switches to the per-corner path held in mPath.
            if (mLeftTopRadius > 0 || mLeftBottomRadius > 0 || mRightBottomRadius > 0 || mRightTopRadius > 0) {
                buildRadiusPathIfDirty(rectF)
                canvas.drawPath(mPath, paint1)
            } else {
                canvas.drawRoundRect(
                    rectF,
                    mRadius.toFloat(),
                    mRadius.toFloat(),
                    paint1
                )
            }
        }

        // Dark mode uses the dark colors only when they were given, otherwise the light ones.
        val startColor =
            if (ThemedUtils.isUsingDarkMode() && startColorDark != -1) startColorDark else startColor
        val endColor = if (ThemedUtils.isUsingDarkMode() && endColorDark != -1) endColorDark else endColor
        // A horizontal gradient runs along the top edge from left to right, a vertical one down
        // the left edge from top to bottom; CLAMP holds the end colors past those points.
        val shader = if (startColor != -1 && endColor != -1) {
            LinearGradient(
                x + mLeftMargin,
                labelYTransform - radius,
                if (isVertical) x + mLeftMargin else x + mWidth + mLeftMargin + horizontalPadding * 2,
                if (isVertical) labelYTransform + radius else labelYTransform - radius,
                startColor,
                endColor,
                Shader.TileMode.CLAMP)
        } else {
            null
        }


        // The gradient is painted over the solid background, so where it is opaque only the
        // gradient shows.
        if (startColor != -1 && endColor != -1) {
            paint1.color = startColor
            paint1.shader = shader
            paint1.style = Paint.Style.FILL

            if (mRadius == DEFAULT_RADIUS) {
                mRadius = max(verticalPadding, horizontalPadding).toInt()
            }

            if (mLeftTopRadius > 0 || mLeftBottomRadius > 0 || mRightBottomRadius > 0 || mRightTopRadius > 0) {
                // mPath is built here as well, so it is ready even when the background is off (-1).
                buildRadiusPathIfDirty(rectF)
                canvas.drawPath(mPath, paint1)
            } else {
                // This rect is not widened by borderInset, unlike the background rect.
                canvas.drawRoundRect(
                    RectF(
                        x + mLeftMargin,
                        labelYTransform - radius,
                        x + mWidth + mLeftMargin + horizontalPadding * 2,
                        labelYTransform + radius
                    ),
                    mRadius.toFloat(),
                    mRadius.toFloat(),
                    paint1
                )
            }

            // Cleared so the border copy and the text below are drawn without the gradient.
            paint1.shader = null
        }

        // 画边框（在背景之上）
        if (mBorderColor != -1 && mBorderWidth > 0) {
            // 使用一个新的 Paint（避免污染 fillPaint）
            val borderPaint = Paint(paint1)
            // borderPaint is a copy of paint1, so these stroke settings do not reach paint1, which
            // still draws the text filled.
            borderPaint.color = mBorderColor
            borderPaint.style = Paint.Style.STROKE
            borderPaint.strokeWidth = mBorderWidth
            borderPaint.isAntiAlias = true

            // 构建圆角路径（优先四角）
            val path = buildBorderPathIfDirty(rectF, borderPaint)

            canvas.drawPath(path, borderPaint)
        }

        paint1.typeface = Font.Typeface_SANS_SERIF
        paint1.color = mTextColorInt
        paint1.style = Paint.Style.FILL

        // Text goes at the body centre computed at the top, in the label's text color.
        CanvasUtils.drawTextCenteredOnPoint(canvas, paint1,
            labelXTransform, labelYTransform, text.subSequence(start, end))


        // Returns the pooled paint; it must not be used after this.
        PaintUtils.recyclePaint(paint1)
    }

    /**
     * 设置渐变色
     *
     * @param startColor 渐变开始颜色
     * @param endColor 渐变结束颜色
     * @param isVertical 是否是垂直的渐变色（默认为水平的）
     */
    fun setGradientColors(
        startColor: Int,
        endColor: Int,
        startColorDark: Int = -1,
        endColorDark: Int = -1,
        isVertical: Boolean = false
    ): LabelSpan {
        // Dark colors default to -1, meaning no dark-mode override.
        this.endColor = endColor
        this.startColor = startColor
        this.endColorDark = endColorDark
        this.startColorDark = startColorDark
        this.isVertical = isVertical
        return this
    }

    // 重载的设置渐变色方法
    fun setGradientColors(
        startColor: String,
        endColor: String,
        startColorDark: String = "",
        endColorDark: String = "",
        isVertical: Boolean = false
    ): LabelSpan {
        // Unlike the background setters, a string that parseColor rejects throws out of this call.
        this.endColor = Color.parseColor(endColor)
        this.startColor = Color.parseColor(startColor)
        // Blank dark strings keep whatever dark colors were set before.
        if (endColorDark.isNotBlank()) {
            this.endColorDark = Color.parseColor(endColorDark)
        }
        if (startColorDark.isNotBlank()) {
            this.startColorDark = Color.parseColor(startColorDark)
        }
        this.isVertical = isVertical
        return this
    }

    companion object {
        /**
         * One dp in pixels; serves as the default radius and as the unset marker checked in draw.
         */
        private val DEFAULT_RADIUS = Utils.dp2pixel(1f)
    }
}
