package com.talderex.book.reader.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewLikeBinding

/**
 * A heart that can be liked: liking plays the burst of [LikeCircleView] and [LikeDotsView] and
 * fills the heart; unliking empties it at once.
 */
class LikeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    private val binding = ViewLikeBinding.inflate(LayoutInflater.from(context), this)
    private var animator: ValueAnimator? = null

    var isLiked: Boolean = false
        private set

    init {
        showHeart()
    }

    fun setLiked(liked: Boolean, animate: Boolean = false) {
        if (liked == isLiked) return
        isLiked = liked
        showHeart()
        animator?.end()
        if (liked && animate) {
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 600
                addUpdateListener {
                    val p = it.animatedValue as Float
                    binding.viewCircle.outerCircleRadiusProgress = minOf(1f, p * 2)
                    binding.viewCircle.innerCircleRadiusProgress = maxOf(0f, p * 2 - 1f)
                    binding.viewDots.currentProgress = p
                    val scale = if (p < 0.5f) p * 2 else 1f
                    binding.viewHeart.scaleX = scale
                    binding.viewHeart.scaleY = scale
                }
                start()
            }
        }
    }

    /** Told when a tap on the heart likes (onChecked) or unlikes (offChecked). */
    interface LikeViewCheckedCallback {
        fun onChecked()
        fun offChecked()
    }

    /**
     * A tap flips the like, with the burst when liking, and tells [callback] of the new state.
     */
    fun registerLikeViewCheckedCallback(callback: LikeViewCheckedCallback?) {
        setOnClickListener {
            setLiked(!isLiked, true)
            if (isLiked) callback?.onChecked() else callback?.offChecked()
        }
    }

    /** Shows the state as it is, without the burst and without telling the callback. */
    fun setCheckedStatus(checked: Boolean) = setLiked(checked)

    private fun showHeart() {
        binding.viewHeart.setImageResource(if (isLiked) R.drawable.v_heart_solid else R.drawable.ic_a_heart)
        binding.viewHeart.scaleX = 1f
        binding.viewHeart.scaleY = 1f
    }
}
