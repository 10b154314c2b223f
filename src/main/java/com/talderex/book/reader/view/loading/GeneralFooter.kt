/*
 * Pull-up footer for the refresh layout that restyles the library's classic footer as a spinning
 * loading drawable. Once no more data exists, it shows an end-of-list label and an extra image
 * instead. init stacks the arrow, progress and title at the top and adds the image view, which
 * onLayout then places by hand below them. setNoMoreData switches between the loading look and the
 * end-of-list look, and onStateChanged hides the arrow during refresh or load. onFinish fades the
 * progress view out and resets it for the next load, while onMove turns the offset into arrow
 * rotation.
 */
package com.talderex.book.reader.view.loading

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.children
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.screenHeightPx
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.fadeOut
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.invisible
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import org.jetbrains.anko.textColor

class GeneralFooter(context: Context, attr: AttributeSet) : ClassicsFooter(context, attr), Movable {
    private val drawable = Res.getDrawable(R.drawable.dadan)

    private val IMAGE_WIDTH = 50.dp

    /**
     * Keeps the drawable's aspect ratio at a 50dp width: a 200x120 drawable gives 50dp * 120 / 200
     * = 30dp; with no drawable the divisor falls back to 1 and the height to 0, so the result is
     * 0.
     */
    private val IMAGE_HEIGHT = (IMAGE_WIDTH.toFloat() / (drawable?.getIntrinsicWidth() ?: 1) * (drawable?.getIntrinsicHeight() ?: 0)).toInt()
    private val IMAGE_MARGIN_TOP = 57.dp

    private var dadanImage: ImageView? = null

    init {
        params {
            widthMatchParent()

            heightWrapContent()
        }
        setSpinnerStyle(SpinnerStyle.Translate)
        // Clipping is turned off so children laid out past the footer's bounds, such as the image
        // placed IMAGE_MARGIN_TOP down, can still draw.
        setClipChildren(false)
        setClipToPadding(false)
        // The title stays hidden until setNoMoreData(true) shows it.
        mTitleText.gone()
        mTextNothing = "已经到底了"
        if (mTitleText != null) {
            mTitleText.textColor = getThemedColor(R.attr.gray_a6a6a6)
        }
        if (mTitleText != null) {
            mTitleText.setTextSize(12f)
        }
        mArrowView.setImageResource(R.drawable.loading)
        mProgressView.setImageResource(R.drawable.loading)
        if (mProgressView != null) {
            // The progress view, title and arrow all get the same rules, so they overlap at one
            // spot, centered horizontally and 20dp below the top.
            val params: RelativeLayout.LayoutParams = mProgressView.getLayoutParams() as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
            params.topMargin = 20.dp
            mProgressView.requestLayout()
        }
        if (mTitleText != null) {
            val params: RelativeLayout.LayoutParams = mTitleText.getLayoutParams() as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
            params.topMargin = 20.dp
            mTitleText.requestLayout()
        }
        if (mArrowView != null) {
            val params: RelativeLayout.LayoutParams = mArrowView.getLayoutParams() as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
            params.topMargin = 20.dp
            mArrowView.requestLayout()
        }
        // The image is added even when the drawable is null, but without layout params or a
        // drawable.
        val imageView = ImageView(context)
        if (drawable != null) {
            val params = RelativeLayout.LayoutParams(IMAGE_WIDTH, IMAGE_HEIGHT)
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
            imageView.setLayoutParams(params)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.setImageDrawable(drawable)
            imageView.invisible()
        }
        addView(imageView)
        dadanImage = imageView
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val w = r - l
        for (view in children) {
            if (view === dadanImage) {
                // This overrides RelativeLayout's placement of the image. For example, with w =
                // 1080 and IMAGE_WIDTH = 150 px, the image spans x 465 to 615 and runs from
                // IMAGE_MARGIN_TOP down by IMAGE_HEIGHT.
                view.layout(w / 2 - IMAGE_WIDTH / 2, IMAGE_MARGIN_TOP, w / 2 + IMAGE_WIDTH / 2, IMAGE_MARGIN_TOP + IMAGE_HEIGHT)
                break
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val paint = PaintUtils.obtainPaint()
        paint.color = getThemedColor(R.attr.white_ffffff)
        // Fills the view with the themed white from the top down to the screen height, drawn over
        // whatever super.onDraw produced.
        canvas.drawRect(0f, 0f, width.toFloat(), screenHeightPx.toFloat(), paint)
        PaintUtils.recyclePaint(paint)
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // The end-of-list look appears only after a 500 ms delay, while clearing it happens at
        // once; true is returned in both cases.
        if (noMoreData) {
            postDelayed(Runnable {
                mTitleText.visible()
                if (mProgressView != null) {
                    mProgressView.gone()
                }
                dadanImage?.visible()
            }, 500)
        } else {
            mTitleText.gone()
            if (mProgressView != null) {
                mProgressView.visible()
            }
            dadanImage?.invisible()
        }
        super.setNoMoreData(noMoreData)
        return true
    }

    override fun onMove(offset: Float) {
        // The raw offset is used directly as the rotation in degrees, so the arrow turns as the
        // offset changes.
        mArrowView.setRotation(offset)
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        val arrowView = mArrowView
        // Arrow visibility changes only while more data can still load; once no more data exists,
        // state changes leave the arrow as it is.
        if (!mNoMoreData) {
            when (newState) {
                RefreshState.None -> arrowView.setVisibility(VISIBLE)
                RefreshState.Refreshing, RefreshState.Loading -> arrowView.setVisibility(GONE)
                else -> {}
            }
        }
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        val view = mProgressView
        // When the 500 ms fade ends, the view is gone but its alpha is back at 1, so the next show
        // starts opaque; a drawable that is not Animatable instead has the view's rotation reset
        // to 0.
        view.fadeOut(500) {
            // 淡出后停止进度动画并复位旋转
            (mProgressView.drawable as? Animatable)?.let {
                if (it.isRunning) {
                    it.stop()
                }
            } ?: run {
                view.animate().rotation(0f).duration = 0
            }
            view.visibility = View.GONE
            view.alpha = 1f
        }
        // The layout holds the finished state for mFinishDuration ms, or not at all once no more
        // data exists.
        return if (!mNoMoreData) mFinishDuration else 0
    }
}
