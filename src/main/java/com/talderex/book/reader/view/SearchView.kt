/*
 * Draws a pill-shaped search field: a search icon and a hint are centered on a painted background,
 * and a text input stays hidden until search mode starts. A click sets `searching` and runs a
 * horizontal animator that slides the icon and hint to the left edge. When it ends, `onAnimEnd`
 * shows the input and keyboard; `exitSearching` reverses the slide and hides them. `addHint` runs
 * a second, vertical animator that moves the current hint up and out while the next hint rises
 * from one view height below, then swaps them. `onMeasure` rebuilds the horizontal animator on
 * every pass, because the slide distance depends on the measured width and the hint width.
 */
package com.talderex.book.reader.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.ViewCompat
import androidx.core.view.children
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.databinding.ViewSearchBinding
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.getDpF
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.invisible
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.flavordelegate.ToolbarDelegate
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.util.CanvasUtils
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils

@Suppress("LateinitUsage")
class SearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding: ViewSearchBinding

    /**
     * True from the click that starts search mode until `exitSearching`; `onAnimEnd` reads it to
     * decide between showing and hiding the input.
     */
    var searching = false
    /**
     * Runs first on every click; returning true consumes the click, so search mode is not entered.
     */
    var onSearchClicked: (() -> Boolean)? = null

    var text: String? = null
        set(value) {
            field = value
            binding.searchInput?.setText(value)
            if (!value.isNullOrBlank()) {
                // The cursor index is capped at the length the input actually holds after
                // `setText`, so it cannot point past its end.
                binding.searchInput.setSelection(
                    value.toString().length.coerceAtMost(
                        binding.searchInput?.text?.length ?: 0
                    )
                )
                // Any non-blank value also enters search mode through the click listener.
                performClick()
            }

            invalidate()
        }

    /**
     * Zero means the themed gray is used instead. The paint reads this value once, on first use,
     * so it must be set before the first hint is measured.
     */
    var textColor = 0

    /**
     * `onQueryTextChanged` fires only when the text differs from `lastText`; `onQueryTextSubmit`
     * fires on the search or done IME action.
     */
    interface OnQueryTextListener {
        fun onQueryTextChanged(query: String): Boolean
        fun onQueryTextSubmit(query: String): Boolean
    }

    var listener: OnQueryTextListener? = null

    @Retention(AnnotationRetention.SOURCE)
    annotation class ShowAsAction {
        companion object {
            const val NEVER = "never"
            const val ALWAYS = "always"
            const val SHOW_AND_HIDE = "show_and_hide"
        }
    }

    /**
     * Read in a post from `init`, so a value assigned right after construction still counts; when
     * true, the view enters search mode on its own.
     */
    var alwaysHasCleaner = false

    private var enterAnim: ValueAnimator? = null
    private var updateAnim: ValueAnimator? = null
    /**
     * Negative horizontal shift that moves the content from the center to the left edge;
     * `contentTranslationX` runs between 0 and this value.
     */
    private var contentTranslationDistance = 0
    private var contentTranslationX = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Vertical hint slide: the offset runs from 0 to the view height and is reset to 0 once the
     * hints have been swapped.
     */
    private var contentTranslationDistanceY = 0
    private var contentTranslationY = 0

    /**
     * Icon plus two paddings plus text width for the current hint; the `Next` pair holds the same
     * values for the hint sliding in.
     */
    private var contentWidth = 0f
    private var textWidth = 0f

    private var contentWidthNext = 0f
    private var textWidthNext = 0f

    /**
     * Starts true and is cleared by the first `addHint`; after that, setting `hintText` no longer
     * requests a layout.
     */
    private var needUpdate = true

    /**
     * Replaces `enterAnim` with a new animator from 0 to `value`. Its end callback also fires when
     * a `reverse()` finishes, so `onAnimEnd` handles both entering and leaving.
     */
    private fun setContentTranslationDistance(value: Int) {
        contentTranslationDistance = value
        val enterAnim = ValueAnimator.ofInt(0, value)
        enterAnim.duration = ANIM_DURATION
        enterAnim.addUpdateListener { valueAnimator ->
            contentTranslationX = valueAnimator.animatedValue as Int
        }
        enterAnim.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // `onAnimEnd` branches on `searching`, which both the click and `exitSearching`
                // set before the animator starts.
                onAnimEnd()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        this.enterAnim = enterAnim
    }

    private fun setContentTranslationDistanceY(value: Int) {
        contentTranslationDistanceY = value
        val enterAnim = ValueAnimator.ofInt(0, value)
        enterAnim.duration = HINT_ANIM_DURATION
        enterAnim.addUpdateListener { valueAnimator ->
            contentTranslationY = valueAnimator.animatedValue as Int
            // `contentTranslationY` has no setter that redraws, so each frame invalidates here.
            invalidate()
        }
        enterAnim.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {

            }

            // Once the slide finishes, the incoming hint becomes the current one.
            // The pending hint is then cleared and the vertical offset goes back to zero.
            override fun onAnimationEnd(animation: Animator) {
                if (hintTextNext != null) {
                    hintText = hintTextNext
                    hintTextNext = null
                    contentTranslationY = 0
                    invalidate()
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        updateAnim = enterAnim
    }

    /**
     * Posted so the view height is known; a hint added before the first layout, with a height of
     * 0, is dropped.
     */
    fun addHint(text: String) {
        post {
            if (height <= 0) return@post

            // This posts `updateAnim.start()`, and the next line assigns the new `updateAnim`
            // before that post runs, so the fresh animator is the one started.
            setHintTextNext(text)
            setContentTranslationDistanceY(height)
        }
    }

    /**
     * Milliseconds between the end of the slide and showing or hiding the keyboard.
     */
    var delayForKeyboard: Long = 0

    private fun onAnimEnd() {
        if (searching) {
            binding.searchInput?.visible()
            binding.searchInput?.requestFocus()
            postDelayed({
                Utils.showKeyBoard(binding.searchInput)
            }, delayForKeyboard)
        } else {
            binding.searchInput?.invisible()
            postDelayed({
                Utils.hideKeyBoard(binding.searchInput)
            }, delayForKeyboard)
        }
    }

    /**
     * A translation of 0 means the content is still centered, so the slide runs. Otherwise it has
     * already moved, and only the input and keyboard step is done.
     */
    fun startSearching() {
        if (contentTranslationX == 0) {
            enterAnim?.start()
        } else {
            onAnimEnd()
        }
    }

    /**
     * Returns false when search mode is not active, so the caller can tell whether anything was
     * closed.
     */
    fun exitSearching(): Boolean {
        if (!searching) return false

        // Clearing the text first lets the watcher report an empty query, if the last one
        // differed, before the hint is drawn again.
        binding.searchInput?.setText(null)
        searching = false

        if (contentTranslationX != 0) {
            enterAnim?.reverse()
        } else {
            onAnimEnd()
        }
        return true
    }

    /**
     * Sets the top and bottom margins in this view's layout params.
     */
    fun setVerticalMargin(mVerticalMargin: Int) {
        this.params {
            topMargin(mVerticalMargin)
            bottomMargin(mVerticalMargin)
        }
    }

    /**
     * Width comes from the toolbar delegate when it reports a custom size, otherwise from the
     * spec. It is fixed as EXACTLY, so the parent's mode is ignored.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var toolbarWidth = if (toolbarDelegate?.hasCustomSize() == true) {
            toolbarDelegate?.width ?: MeasureSpec.getSize(widthMeasureSpec)
        } else {
            MeasureSpec.getSize(widthMeasureSpec)
        }

        // Assumes the parent is a ViewGroup; its other children are scanned for a visible item
        // laid out on the right.
        val parent = this@SearchView.parent as ViewGroup
        val layoutDirection = ViewCompat.getLayoutDirection(parent)

        var hasMenuOnRight = false
        for (child in parent.children) {
            // A sibling counts only if `OverlayToolbar.layoutOnRight` accepts it for the parent's
            // layout direction and its measured width is above 0.
            if (child != this && OverlayToolbar.layoutOnRight(child, layoutDirection)) {
                if (child.measuredWidth > 0) {
                    hasMenuOnRight = true
                }
            }
        }

        leftMargin = HORIZONTAL_SPACE
        rightMargin = HORIZONTAL_SPACE

        // With no right-side item inside a toolbar, the width gives up `rightMargin` so the field
        // keeps a gap from the edge.
        if (!hasMenuOnRight && inToolbar) {
            toolbarWidth -= rightMargin
        }

        val newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(toolbarWidth, MeasureSpec.EXACTLY)

        super.onMeasure(newWidthMeasureSpec, heightMeasureSpec)

        // The shift puts the content's left edge at `HORIZONTAL_PADDING`; with a pending hint, its
        // width is used. Example: width 400, content 100, padding 10 gives -((400-100)/2-10) =
        // -140.
        setContentTranslationDistance(
            (-((toolbarWidth - if (hintTextNext == null) contentWidth.coerceAtMost(toolbarWidth.toFloat()) else contentWidthNext.coerceAtMost(
                toolbarWidth.toFloat()
            ))
                    / 2 - HORIZONTAL_PADDING)).toInt()
        )

    }

    fun setOnFocusChange(focusChange: (hasFocus: Boolean) -> Unit) {
        binding.searchInput?.setOnFocusChangeListener { _, hasFocus ->
            focusChange(hasFocus)
        }
    }

    /**
     * Measures the incoming hint and starts the vertical slide on the next frame; a null value is
     * ignored.
     */
    private fun setHintTextNext(value: String?) {
        if (value == null) return

        hintTextNext = value

        needUpdate = false
        textWidthNext = textPaint.measureText(value)
        contentWidthNext = DRAWABLE_PADDING * 2 + DRAWABLE_SIZE + textWidthNext
        post {
            updateAnim?.start()
        }
    }

    /**
     * Null assignments are ignored. The width is measured here because both drawing and
     * `onMeasure` rely on `contentWidth`.
     */
    var hintText: String? = null
        set(value) {
            if (value == null) return
            field = value
            textWidth = textPaint.measureText(value)
            contentWidth = DRAWABLE_PADDING * 2 + DRAWABLE_SIZE + textWidth

            if (needUpdate) {
                requestLayout()
                // After the new layout, `correctTranslationX` snaps an open search to the new
                // slide distance.
                post {
                    correctTranslationX()
                }
            }
        }

    private var hintTextNext: String? = null

    /**
     * Lazy, so the text size and color are fixed when it is first used.
     */
    private val textPaint by lazy {
        Paint().also {
            it.textSize = TEXT_SIZE.toFloat()
            it.color = if (textColor == 0) getThemedColor(R.attr.gray_a6a6a6) else textColor
        }
    }

    /**
     * Snaps straight to the end position, but only in search mode and only when neither animator
     * is running, so it does not fight a running slide.
     */
    private fun correctTranslationX() {
        if (!searching || enterAnim?.isRunning == true || updateAnim?.isRunning == true) return

        contentTranslationX = contentTranslationDistance
    }

    /**
     * When present and reporting a custom size, its width replaces the measured width in
     * `onMeasure`.
     */
    var toolbarDelegate: ToolbarDelegate? = null

    var inToolbar = true

    var searchIconColor = Color.WHITE


    /**
     * Lazy: the tint uses `searchIconColor` as it is on first access, and white leaves the
     * drawable untinted.
     */
    private val drawable by lazy {
        val drawable: Drawable? = getThemedDrawable(SEARCH_ICON)
        if (drawable != null && searchIconColor != Color.WHITE) {
            drawable.setTint(searchIconColor)
        }
        drawable
    }

    /**
     * The icon is turned into a bitmap here, so nothing icon-related is drawn before the first
     * size change.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        correctTranslationX()

        drawable?.setBounds(0, 0, DRAWABLE_SIZE, DRAWABLE_SIZE)
        iconBitmap = drawable?.toBitmap(DRAWABLE_SIZE, DRAWABLE_SIZE)
    }

    init {
        binding = ViewSearchBinding.inflate(inflator(), this, true)

        binding.searchInput?.params {
            widthMatchParent()
            heightMatchParent()
            // The left margin leaves room for the icon block, which matches where the icon sits
            // once the content has slid left.
            leftMargin(DRAWABLE_SIZE + DRAWABLE_PADDING * 2 + HORIZONTAL_PADDING)
        }
        // FrameLayout skips `onDraw` by default; the background, hint and icon are all painted
        // there.
        setWillNotDraw(false)

        // Each stage invalidates, so the hint disappears on the first typed character and comes
        // back when the text is emptied.
        binding.searchInput?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                invalidate()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                invalidate()
            }

            override fun afterTextChanged(s: Editable) {
                // Compares against `lastText` so that repeated callbacks with the same text do not
                // notify the listener again.
                if (lastText != s.toString()) {
                    listener?.onQueryTextChanged(s.toString())
                    lastText = s.toString()
                }
                invalidate()
            }
        })
        // Search and done both submit the text and hide the keyboard; other actions are left to
        // the default handling.
        binding.searchInput?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                listener?.onQueryTextSubmit(v?.text.toString())
                hideKeyboard()
                return@setOnEditorActionListener true
            }
            false
        }

        // Hidden until `onAnimEnd` runs in search mode.
        binding.searchInput?.invisible()

        setOnClickListener {
            if (onSearchClicked?.invoke() == true) return@setOnClickListener
            post {
                // Posted, and skipped while already searching or during the slide, so repeated
                // clicks do not restart the animation.
                if (searching || enterAnim?.isRunning == true) return@post

                searching = true

                startSearching()
            }
        }
        post {
            if (alwaysHasCleaner) {
                performClick()
                binding.searchInput?.setAlwaysHasCleaner(alwaysHasCleaner)
            }
        }

    }

    /**
     * Posted so the keyboard is hidden after any pending focus changes in the queue.
     */
    fun hideKeyboard() {
        post {
            Utils.hideKeyBoard(binding.searchInput)
        }
    }

    fun setInputTextColor(color: Int) {
        binding.searchInput?.setTextColor(color)
    }

    var bgColor = getThemedColor(R.attr.blue5_f8f9f9)
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The last text reported through `onQueryTextChanged`.
     */
    var lastText = ""

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBackground(canvas)
        drawContent(canvas)
    }

    private fun drawBackground(canvas: Canvas) {
        // E-ink devices get a bordered drawable; other devices get a filled round rectangle in
        // `bgColor`.
        if (!App.get().isEInkManufactur) {
            drawBackgroundMobile(canvas)
        } else drawBackgroundEInk(canvas)
    }

    private fun drawBackgroundMobile(canvas: Canvas) {
        // The paint comes from a shared pool and is returned right after drawing.
        val paint = PaintUtils.obtainPaint().also { it.style = Paint.Style.FILL }.also { it.color = bgColor }
        canvas.drawRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            100.getDpF(),
            100.getDpF(),
            paint
        )
        PaintUtils.recyclePaint(paint)
    }

    private fun drawBackgroundEInk(canvas: Canvas) {
        Res.getDrawable(R.drawable.black_border_radius_100)?.apply {
            setBounds(0, 0, canvas.width, canvas.height)
            draw(canvas)
        }
    }

    var leftMargin = 0
        set(value) {
            field = value
            invalidate()
        }
    var rightMargin = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * When true, the hint and icon stay at the left padding, and the horizontal slide does not
     * move them.
     */
    var onLeft = false

    /**
     * Both widths are capped at the view width first, so the centering math never goes below 0.
     */
    private fun drawContent(canvas: Canvas) {
        contentWidth = contentWidth.coerceAtMost(width.toFloat())
        contentWidthNext = contentWidthNext.coerceAtMost(width.toFloat())

        // This is the text's center x, after the icon block. Example: width 400, padding 10, icon
        // 20, text 60 gives content 100 and 150+40+30 = 220.
        val leftContent =
            (width - contentWidth) / 2 + DRAWABLE_PADDING * 2 + DRAWABLE_SIZE + textWidth / 2
        val rightContent =
            (width - contentWidthNext) / 2 + DRAWABLE_PADDING * 2 + DRAWABLE_SIZE + textWidthNext / 2

        // The hint is drawn only while the input is empty; the icon is drawn either way.
        if (binding.searchInput?.text.isNullOrEmpty()) {
            if (!onLeft) {
                CanvasUtils.drawTextCenteredOnPoint(
                    canvas,
                    textPaint,
                    leftContent + contentTranslationX,
                    height / 2f - contentTranslationY,
                    hintText
                )
                // The next hint starts one view height lower and reaches the center as
                // `contentTranslationY` grows to the height.
                if (hintTextNext != null) {
                    CanvasUtils.drawTextCenteredOnPoint(
                        canvas,
                        textPaint,
                        rightContent + contentTranslationX,
                        height / 2f + height - contentTranslationY,
                        hintTextNext
                    )
                }
            } else {
                val padding = DRAWABLE_PADDING * 2f + DRAWABLE_SIZE + HORIZONTAL_PADDING
                CanvasUtils.drawTextVerticalCentered(
                    canvas,
                    textPaint,
                    padding,
                    height / 2f - contentTranslationY,
                    hintText
                )
                if (hintTextNext != null) {
                    CanvasUtils.drawTextVerticalCentered(
                        canvas,
                        textPaint,
                        padding,
                        height / 2f + height - contentTranslationY,
                        hintTextNext
                    )
                }
            }
        }

        // Without a themed icon, only the hint is drawn.
        drawable ?: return

        val leftIcon =
            if (!onLeft) (width - contentWidth) / 2 + DRAWABLE_PADDING + DRAWABLE_SIZE / 2f
            else DRAWABLE_PADDING + DRAWABLE_SIZE / 2f
        val rightIcon =
            if (!onLeft) (width - contentWidthNext) / 2 + DRAWABLE_PADDING + DRAWABLE_SIZE / 2f
            else DRAWABLE_PADDING + DRAWABLE_SIZE / 2f

        // Null until `onSizeChanged` has created it.
        val icon = iconBitmap ?: return
        CanvasUtils.drawBitmapCenteredOnPoint(
            canvas,
            icon, null, leftIcon + if (onLeft) HORIZONTAL_PADDING else contentTranslationX,
            height / 2f - contentTranslationY
        )
        // The icon slides along with the incoming hint.
        if (this.hintTextNext != null) {
            CanvasUtils.drawBitmapCenteredOnPoint(
                canvas,
                icon, null, rightIcon + if (onLeft) HORIZONTAL_PADDING else contentTranslationX,
                height / 2f + height - contentTranslationY
            )
        }
    }

    private var iconBitmap: Bitmap? = null

    /**
     * The sizes are pixel values; `DRAWABLE_SIZE` and `TEXT_SIZE` come from
     * `WidgetRegisterDelegate`.
     */
    companion object {
        private val SEARCH_ICON = R.drawable.ic_v_search_n
        private val TEXT_SIZE = WidgetRegisterDelegate.searchTextSize()
        private val DRAWABLE_PADDING = 5.getDp()
        private val DRAWABLE_SIZE = WidgetRegisterDelegate.searchIconSize()
        val VERTICAL_MARGIN = 13.getDp()
        private val HORIZONTAL_PADDING = 5.getDp()
        private val HORIZONTAL_SPACE = 15.getDp()

        private const val ANIM_DURATION = 100L
        private const val HINT_ANIM_DURATION = 500L
    }

}
