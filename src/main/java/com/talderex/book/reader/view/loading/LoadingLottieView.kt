/*
 * Plays one of several bundled Lottie animations after loading it off the main thread. Each show
 * method sets showLoading, and until the first play it loads the file in the background. On the UI
 * thread it applies the animation only if showLoading is still set, so a hide call made during the
 * load stops the view from appearing. Once playAnimation has run, inited is true, and any show
 * method just replays the animation already set, whichever file that came from.
 */
package com.talderex.book.reader.view.loading

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.helper.Logger

class LoadingLottieView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    private val FILE_PREFIX = "lottie/"
    private val ANIM_PREFIX = "lottie/anim/"
    private val LIST_PREFIX = "lottie/list/"

    /**
     * It is set only inside playAnimation and never cleared, so after the first play no show
     * method loads a file again.
     */
    private var inited = false
    /**
     * It is written on the calling thread and read in the uiThread block after the background load
     * finishes.
     */
    @Volatile
    private var showLoading = false

    fun showListLoadingView() {
        showLoading = true
        if (!inited) {/* 只允许加载一次 */
            doAsync {
                val lottieComposition =
                    FrodoLottieComposition.fromFileSync(this@LoadingLottieView.context, "${LIST_PREFIX}default_list_loading.json")
                // A null composition ends the task without playing, and inited stays false, so the
                // next show call tries the load again.
                lottieComposition ?: return@doAsync

                uiThread {
                    if (showLoading) {
                        setComposition(lottieComposition)
                        playAnimation()
                    }
                }
            }
        } else {
            // Replays the animation that is already set, which may come from a different show
            // method.
            playAnimation()
        }
    }


    fun showWorksHonorsBg() {
        showLoading = true
        if (!inited) {/* 只允许加载一次 */
            doAsync {
                val lottieComposition =
                    FrodoLottieComposition.fromFileSync(this@LoadingLottieView.context, "${FILE_PREFIX}works_honors_bg.json")
                lottieComposition ?: return@doAsync

                uiThread {
                    if (showLoading) {
                        setComposition(lottieComposition)
                        playAnimation()
                    }
                }
            }
        } else {
            playAnimation()
        }
    }

    fun showFeedsLoadingView() {
        showLoading = true
        if (!inited) {/* 只允许加载一次 */
            doAsync {
                val lottieComposition =
                    FrodoLottieComposition.fromFileSync(this@LoadingLottieView.context, "${LIST_PREFIX}home_feed_pre_load.json")
                lottieComposition ?: return@doAsync

                uiThread {
                    if (showLoading) {
                        setComposition(lottieComposition)
                        playAnimation()
                    }
                }
            }
        } else {
            playAnimation()
        }
    }

    fun showHeaderLoadingView() {
        showLoading = true
        if (!inited) {/* 只允许加载一次 */
            doAsync {
                val lottieComposition =
                    FrodoLottieComposition.fromFileSync(this@LoadingLottieView.context, "${FILE_PREFIX}header.json")
                lottieComposition ?: return@doAsync

                uiThread {
                    if (showLoading) {
                        setComposition(lottieComposition)
                        // Only the header variant also makes the view visible before playing.
                        visible(this@LoadingLottieView)
                        playAnimation()
                    }
                }
            }
        } else {
            visible(this)
            playAnimation()
        }
    }

    fun hideLoading() {
        showLoading = false
        // Posting runs these steps after any play that was posted earlier.
        post {
            gone(this)
            cancelAnimation()
            clearAnimation()
        }
    }

    /**
     * Clears showLoading, so a header load still in flight does not show the view again.
     */
    fun hideHeader() {
        showLoading = false
        post {
            // Pauses instead of cancelling, so the animation state is kept for the next replay.
            pauseAnimation()
            gone(this)
        }
    }

    /*
    Posted to the view's thread: makes the view visible, marks it inited,
    then hands over to the base implementation.
     */
    override fun playAnimation() {
        // The body runs posted on the view's thread; an exception there is logged and not
        // rethrown.
        post {
            try {
                if (!isShown) {
                    visible(this@LoadingLottieView)
                }
                inited = true
                super.playAnimation()
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
    }

}
