/*
 * Draws a small round button with a back or forward arrow for stepping between notes. setup must
 * be called after construction: it stores the action, which picks the arrow drawable, then tints
 * that drawable and adds it as a centred child. The oval fill is painted in onDraw on top of the
 * white oval background. drawableStateChanged forces a redraw, so the fill switches between the
 * pressed-or-selected color and the normal one.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.IntDef
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.applyElevation
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ViewStateUtils
import org.jetbrains.anko.backgroundDrawable

class NoteNavigationItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Drawable id chosen by the action setter; it stays 0 until an action is assigned.
     */
    private var imageResource: Int = 0

    @Action
    var action: Int? = null
        set(action) {
            // Null assignments are ignored, so once set, the action and its arrow cannot be
            // cleared.
            if (action != null) {
                field = action

                // Any value other than PREV, NEXT included, gets the forward arrow.
                imageResource = when (action) {
                    Action.PREV -> R.drawable.ic_goto_more_arrow_reverse
                    else -> R.drawable.ic_goto_more_arrow
                }
            }
        }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(Action.PREV, Action.NEXT)
    annotation class Action {
        companion object {
            const val PREV = 0
            const val NEXT = 1
        }
    }

    init {
        params {
            width(40.dp)
            height(40.dp)
        }
        backgroundDrawable = Res.getDrawable(R.drawable.bg_white_oval)
        applyElevation(1.dpF)

        // Put this to call onDraw() automatically
        setWillNotDraw(false)
    }

    /**
     * Call once per view: every call adds a further arrow child.
     */
    fun setup(@Action action: Int) {
        this.action = action

        val imageView = ImageView(context)
        // If Res.getDrawable gives null, no tint is applied and the image view is left without a
        // drawable.
        val image = Res.getDrawable(imageResource)?.let {
            it.setTint(imageView.getThemedColor(R.attr.blue_black_3e4347))
            return@let it
        }
        imageView.setImageDrawable(image)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.adjustViewBounds = true

        // Width is fixed at 6dp while the height wraps; FIT_CENTER with adjustViewBounds lets the
        // height follow the arrow's aspect ratio.
        val lp = FrameLayout.LayoutParams(6.dp, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
            // With centre gravity, a 1dp right margin moves the back arrow 1dp left, and -1dp
            // moves the forward arrow 1dp right.
            rightMargin = if (action == Action.PREV) 1.dp else -1.dp
        }
        addView(imageView, lp)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Without this, a change in pressed or selected state would not reach onDraw until
        // something else caused a redraw.
        invalidate()
    }

    // Fills the oval with a color that depends on the pressed/selected state
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Either the selected or the pressed state picks the first color; any other state uses the
        // white attribute.
        val color = if (ViewStateUtils.isSelectedOrPressed(drawableState))
            getThemedColor(R.attr.blue5_f8f9f9)
        else
            getThemedColor(R.attr.white_ffffff)

        PaintUtils.obtainPaint().run {
            style = Paint.Style.FILL
            this.color = color
            // The oval fills the area inside the padding; for example, a 40dp view with no padding
            // gets an oval spanning 0 to 40dp on both axes.
            canvas.drawOval(paddingLeft.toFloat(), paddingTop.toFloat(), width - paddingRight.toFloat(), height - paddingBottom.toFloat(), this)
        }
    }
}
