/*
 * Shows a guide hint card: a HintViewContent wrapped in a FrameLayout that can paint a small arrow
 * at one of four corners. bubbleLocation sets padding to clear the arrow strip, bubbleMargin moves
 * the arrow and redraws it, and setLayoutParams shrinks the content by the arrow height. When the
 * content's confirm button is pressed, the hint advances the guide through GuidePageManager if it
 * sits in a BaseActivity, and otherwise calls its own onConfirm.
 */
package com.talderex.book.reader.view.guide

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getAttachedActivity
import com.talderex.book.reader.extension.isViewInReaderActivity
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.GuidePageManager
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.RoundedLinearLayout
import kotlin.jvm.JvmOverloads

class HintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0, ) : FrameLayout(context, attrs, defStyle) {
    /**
     * The value is stored here and forwarded to the content, which applies it as top padding on
     * its container.
     */
    var topPadding: Int = 0
        set(value) {
            contentView.topPadding = value
            field = value
        }

    enum class BubbleLocation {
        NULL, TL, TR, BL, BR
    }
    private val BUBBLE_HEIGHT = 9.dp
    private val BUBBLE_WIDTH = 18.dp

    /**
     * When false, onDraw paints no arrow and setLayoutParams leaves the content's size alone.
     */
    var hasArrow = true
    var bubbleMargin: Int = Res.getDimensionPixelSize(R.dimen.guide_hint_bubble_margin)
        get() = field
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Starts at NULL without running the setter, so no padding is set and no arrow is drawn until
     * a location is assigned. Top locations pad the top by BUBBLE_HEIGHT, and every other value
     * gets a negative bottom padding.
     */
    var bubbleLocation: BubbleLocation = BubbleLocation.NULL
        set(value) {
            if (value == BubbleLocation.TL || value == BubbleLocation.TR) {
                setPadding(0, BUBBLE_HEIGHT, 0, 0)

            } else {
                setPadding(0, 0, 0, -BUBBLE_HEIGHT)
            }
            field = value
        }

    val path = Path()

    /**
     * Runs only when the confirm happens outside a BaseActivity, and the default does nothing.
     */
    var onConfirm: () -> Unit = {}
    /**
     * The content's onConfirm is replaced here. The content reads that property at click time, so
     * this handler is the one that runs.
     */
    val contentView = HintViewContent(context).apply {
        onConfirm = {
            val activity = this@HintView.getAttachedActivity()
            Logger.d("hintView con confirm ${this@HintView} activity:${activity} ${this@HintView.getAttachedActivity()?.javaClass?.simpleName} ${this@HintView.parent}")
            // advance the guide sequence when hosted in a BaseActivity, otherwise fall back to the listener
            this@HintView.getAttachedActivity()?.let { it as? BaseActivity }?.let {
                Logger.i("activity is not null")
                GuidePageManager.nextGuide(it)
            } ?: run {
                Logger.e("activity is null")
                this@HintView.onConfirm()
            }
        }
    }

    /**
     * These are looked up on first access inside the content's inflated layout, so they resolve
     * against whichever of its two layouts was chosen.
     */
    val image by lazy { contentView.findViewById<ImageView>(R.id.image) }
    val title by lazy { contentView.findViewById<TextView>(R.id.title) }
    val guideIKnow by lazy { contentView.findViewById<View>(R.id.guide_i_know) }
    val divider by lazy { contentView.findViewById<View>(R.id.divider) }


    init {
        setWillNotDraw(false)
        addView(contentView)

    }


    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)

        if (!hasArrow) return
        // The content gets the full width but the height minus the arrow dimension, keeping room
        // for the arrow. For example, a height of 200 px with a 27 px dimension leaves 173 px.
        contentView.layoutParams = FrameLayout.LayoutParams(
            params.width,
            params.height - Res.getDimensionPixelSize(R.dimen.guide_hint_bubble_height)
        )
    }

    /**
     * This only takes effect when the content's container is a RoundedLinearLayout; otherwise the
     * call is ignored.
     */
    fun setCorner(corner: Int = 10.dp) {
        (contentView.container as? RoundedLinearLayout)?.cornerRadius = corner
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!hasArrow) return;

        val paint = PaintUtils.obtainPaint().apply {
            // Inside the reader, the arrow uses the reader's hint color; elsewhere it uses the
            // theme's white attribute.
            color = if (isViewInReaderActivity()) Res.getReaderColor(R.array.reader_color_array_white_hint_view) else getThemedColor(
                R.attr.white_ffffff)
            style = Paint.Style.FILL

        }
        path.reset()
        when (bubbleLocation) {
            BubbleLocation.TL -> {
                // TL is a right triangle with its vertical edge at bubbleMargin and its tip at the
                // top edge.
                path.moveTo(bubbleMargin.toFloat(), BUBBLE_HEIGHT.toFloat())
                path.lineTo(bubbleMargin.toFloat(), 0f)
                path.lineTo((BUBBLE_WIDTH + bubbleMargin).toFloat(), BUBBLE_HEIGHT.toFloat())
                path.close()
                canvas.drawPath(path, paint)
            }

            BubbleLocation.TR -> {
                // TR is centred on width minus bubbleMargin, spreading BUBBLE_WIDTH/2 to each side
                // with the tip at y 0.
                path.moveTo((width - BUBBLE_WIDTH/2 - bubbleMargin).toFloat(), BUBBLE_HEIGHT.toFloat())
                path.lineTo((width - bubbleMargin).toFloat(), 0f)
                path.lineTo((width - bubbleMargin + BUBBLE_WIDTH/2).toFloat(), BUBBLE_HEIGHT.toFloat())
                path.close()
                canvas.drawPath(path, paint)
            }


            BubbleLocation.BL -> {
                // Bottom arrows sit between height minus twice BUBBLE_HEIGHT and height minus
                // BUBBLE_HEIGHT, centred on bubbleMargin. At density 1, a view 100 px tall puts
                // the base at y 82 and the tip at y 91.
                path.moveTo(bubbleMargin.toFloat() - BUBBLE_WIDTH/2, (height - BUBBLE_HEIGHT*2).toFloat())
                path.lineTo(bubbleMargin.toFloat(), height.toFloat() - BUBBLE_HEIGHT)
                path.lineTo((bubbleMargin + BUBBLE_WIDTH/2).toFloat(), (height - BUBBLE_HEIGHT*2).toFloat())
                path.close()
                canvas.drawPath(path, paint)
            }

            BubbleLocation.BR -> {
                path.moveTo(
                    (width - bubbleMargin - BUBBLE_WIDTH/2).toFloat(),
                    height - BUBBLE_HEIGHT*2.toFloat()
                )
                path.lineTo((width - bubbleMargin).toFloat(), height - BUBBLE_HEIGHT.toFloat())
                path.lineTo((width - bubbleMargin + BUBBLE_WIDTH/2).toFloat(), height - BUBBLE_HEIGHT*2.toFloat())
                path.close()
                canvas.drawPath(path, paint)
            }

            else -> {

            }
        }
    }
}
