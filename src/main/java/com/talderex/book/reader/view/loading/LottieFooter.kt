/*
 * Supplies the bottom load-more indicator for a SmartRefreshLayout. During construction it adds
 * two children to this RelativeLayout-based component: a LoadingLottieView and a hidden text
 * label. The refresh layout drives it through the RefreshFooter callbacks. onReleased and a change
 * to the Loading state show the loading view, and every other state hides it. setNoMoreData
 * switches between the two children: it hides the loading view and shows the label when nothing
 * more can load.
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
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.visible
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import org.jetbrains.anko.textColor

class LottieFooter (context: Context, attributeSet: AttributeSet? = null) : SimpleComponent(context, attributeSet, 0), RefreshFooter {
    private var mLottieAnimationView: LoadingLottieView? = null
    private val titleView: TextView
    private var mDesColor = 0
    private var kernel: RefreshKernel? = null

    init {
        titleView = TextView(context).apply {
            text = "已经到底了"
            textColor = getThemedColor(R.attr.text_text_placeholder)
            textSize = 12f
        }

        // The title is added before the Lottie view, so it comes first in child order. initLottie
        // hides it again before anything else runs.
        initTitle()
        initLottie()
    }

    private fun initTitle() {
        val textTipLayoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            60.dp
        )
        titleView.let {
            // Inside let, the unqualified gravity refers to this footer's own gravity, not the
            // TextView's, so the footer centres its children.
            gravity = Gravity.CENTER
            addView(it, textTipLayoutParams)
            gone(it)
        }

    }

    private fun showTitle() {
        titleView.let { visible(it) }
    }

    private fun hideTitle() {
        titleView.let { gone(it) }
    }

    /**
     * This initializer runs after the init block above, so the flag is set back to false once
     * construction finishes, even though initLottie has already added the view.
     */
    private var init = false

    private fun initLottie() {
        // Runs before the flag check, so every call hides the title, even one that returns early.
        hideTitle()

        if (init) return
        init = true
        val textTipLayoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            60.dp
        )
        mLottieAnimationView = LoadingLottieView(context).apply {
            // With a repeat count of 1 the animation plays twice. The listener below calls
            // hideHeader after the first pass (repeat), after the second (end) and on cancel.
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
            gravity = Gravity.CENTER
            addView(mLottieAnimationView, textTipLayoutParams)
        }
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        this.kernel = kernel
        // The expression yields mDesColor either way. Nothing in this class changes it from 0, so
        // 0 is what the kernel receives.
        kernel.requestDrawBackgroundFor(
            this@LottieFooter,
            if (mDesColor == 0) 0 else mDesColor
        )
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate makes the footer move along with the content as it is dragged.
        return SpinnerStyle.Translate
    }

    override fun getView(): View {
        return this
    }

    override fun onStartAnimator(
        refreshLayout: RefreshLayout,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        mLottieAnimationView?.showHeaderLoadingView()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 400 // 完成后延迟关闭的毫秒数
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // Only Loading shows the animation. Every other state, including finished or idle, hides
        // it, while the title's visibility is left to setNoMoreData.
        if (newState == RefreshState.Loading) {
            mLottieAnimationView?.showHeaderLoadingView()
        } else {
            mLottieAnimationView?.hideHeader()
        }
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}

    override fun setPrimaryColors(vararg colors: Int) {
    }


    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        if (noMoreData) {
            mLottieAnimationView?.hideHeader()
            showTitle()
        } else {
            hideTitle()
        }
        super.setNoMoreData(noMoreData)
        // Returning true tells the refresh layout that this footer handles the no-more-data state
        // itself.
        return true
    }
}
