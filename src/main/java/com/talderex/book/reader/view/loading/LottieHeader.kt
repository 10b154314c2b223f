/*
 * Supplies the pull-to-refresh indicator for a SmartRefreshLayout, a LoadingLottieView held fixed
 * in front of the content. Unlike the footer, the view is built lazily: onStateChanged creates it
 * the first time the state becomes PullDownToRefresh or RefreshReleased. onReleased then asks it
 * to show its loading state. The animator listener hides it after each repeat, end or cancel.
 */
package com.talderex.book.reader.view.loading

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.talderex.book.reader.extension.dp
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent

class LottieHeader (context: Context, attributeSet: AttributeSet? = null) : SimpleComponent(context, attributeSet, 0), RefreshHeader {
    private var mLottieAnimationView: LoadingLottieView? = null
    private var mDesColor = 0
    private var kernel: RefreshKernel? = null

    /**
     * Once set, the flag stays true, so later pulls reuse the same view instead of adding another
     * child.
     */
    private var init = false

    private fun initLottie() {
        if (init) return
        init = true
        val textTipLayoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            60.dp
        )
        mLottieAnimationView = LoadingLottieView(context).apply {
            // Two passes in total: the listener hides the view after the first pass and again
            // after the second.
            repeatCount = 1
        }
        mLottieAnimationView?.repeatMode = ValueAnimator.RESTART
        mLottieAnimationView?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                mLottieAnimationView?.hideHeader()
            }

            override fun onAnimationEnd(animation: Animator) {
                mLottieAnimationView?.hideHeader()
            }

            override fun onAnimationCancel(animation: Animator) {
                mLottieAnimationView?.hideHeader()
            }

            override fun onAnimationStart(animation: Animator) {}
        })
        mLottieAnimationView?.hideHeader()
        mLottieAnimationView.let {
            // The unqualified gravity is this header's own, centring the added child.
            gravity = Gravity.CENTER
            addView(it, textTipLayoutParams)
        }
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        this.kernel = kernel
        kernel.requestDrawBackgroundFor(this@LottieHeader, if (mDesColor == 0) 0 else mDesColor)
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // FixedFront keeps the header in place, drawn over the content instead of moving with it.
        return SpinnerStyle.FixedFront
    }

    override fun getView(): View {
        return this
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // If the view has not been created yet, the safe call does nothing.
        mLottieAnimationView?.showHeaderLoadingView()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 1700 // 完成后延迟关闭的毫秒数
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // Both states arrive at the start of a pull. The init flag makes the second call a no-op.
        if (newState == RefreshState.PullDownToRefresh || newState == RefreshState.RefreshReleased) {
            initLottie()
        }
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}

    override fun setPrimaryColors(vararg colors: Int) {}
}
