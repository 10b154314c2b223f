/*
 * Shows a splash that asks SplashManager, off the main thread, whether to show an ad. With an ad,
 * it animates in the bottom bar, loads the ad image and runs a five-second count-down that ends
 * through onAdFinish; without one it calls onAdFinish after a delay. The adClicked and skipClicked
 * flags are shared by the click, finish and skip paths so that a tap or skip stops later finish
 * calls. The market logo check runs at once, apart from the async ad decision.
 */
package com.talderex.book.reader.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.constant.screenHeightPx
import com.talderex.book.reader.constant.screenWidthPX
import com.talderex.book.reader.databinding.ViewSplashBinding
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.extension.fadeIn
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.isValidContext
import com.talderex.book.reader.extension.launchOnRepeat
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.helper.imageloader.ImageSize
import com.talderex.book.reader.manager.splash.SplashManager
import com.talderex.book.reader.util.AppInfo
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res

class SplashView : FrameLayout {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout;
     * internal so the count-down classes in this package can reach countDownText.
     */
    internal val binding = ViewSplashBinding.inflate(inflator, this, true)
    /**
     * Called to end the splash: on count-down end, skip, no ad, ad load without item or image, or
     * async failure.
     */
    var onAdFinish: () -> Unit = {}
    var onClickFinish: () -> Unit = {}
    /**
     * Set on the first ad tap; after that, further taps are ignored and neither count-down end nor
     * skip calls onAdFinish.
     */
    private var adClicked = false
    /**
     * Internal because the count-down completion handler reads it to avoid finishing again after a
     * skip.
     */
    internal var skipClicked = false
    private var timeLeft = 0

    /**
     * Lazy, so the dimension is read only when the bottom animation first runs.
     */
    private val bottomHeight: Int by lazy {
        Res.getDimensionPixelSize(R.dimen.splash_bottom_height)
    }

    /**
     * Animation durations, in milliseconds.
     */
    private val AD_IMAGE_ANIM_DURATION = 500
    private val BOTTOM_ALPHA_ANIM_DURATION = 500
    private val BOTTOM_TRANSATION_ANIM_DURATION = 500

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)


    fun display() {
        // The first lambda handles failure; the second reads showAd in the background and hands
        // the result to the UI thread.
        doAsync({
            // On failure, still finish the splash after a short delay.
            App.get().runOnUiThread { postDelayed({ onAdFinish() }, 2000L) }
        }) {
            val showAd = SplashManager.showAd

            uiThread {
                if (showAd) {
                    visible()
                    startBottomAnim()
                    binding.adImage.visible()
                    showAd()
                } else {
                    // No ad: the splash ends after one second.
                    postDelayed({ onAdFinish() }, 1000L)
                }
            }
        }

        if (SplashManager.showMarketLogo) {
            checkAndShowMarketLogo()
        }
    }

    private fun checkAndShowMarketLogo() {
        val logoUri = SplashManager.checkMarketLogo()
        // A null URI means there is no logo, and nothing is shown.
        if (logoUri != null) {
            ImageLoaderUtils.displayImage(logoUri.toString(), binding.marketLogo)
            binding.marketLogo.fadeIn(onStart = {
                binding.marketLogo?.visible()
            }) {}
        }
    }

    private fun showAd() {
        // Both the item and the image must be present; otherwise the splash ends at once.
        SplashManager.getSplashAd { item, splashImage ->
            if (item != null && splashImage != null) {
                // The load is sized against the full screen in pixels, with a compress ratio of
                // 0.8.
                val imageSize = ImageLoaderUtils.calculateImageSize(
                    binding.adImage,
                    compressRatio = 0.8f,
                    size = ImageSize(screenWidthPX.toInt(), screenHeightPx.toInt())
                )
                ImageLoaderUtils.displayImage(splashImage, binding.adImage, imageSize = imageSize)

                binding.adImage.setOnClickListener(SplashViewInlinedSamIAndroidViewViewOnClickListenerClosure0 onClick@{
                    if (adClicked) return@onClick

                    adClicked = true
                    SplashManager.handleAdClick(item, this@SplashView, timeLeft, onClickFinish)
                })

                binding.countDownText?.let {
                    // Widens the tap area by 10 dp on each side, because the count-down text also
                    // takes skip taps.
                    it.enlargeTouchArea(10.dp, 10.dp, 10.dp, 10.dp)
                }

                // Five-second count-down. Its end finishes only if the ad was not tapped. Skip
                // sets skipClicked before calling onAdFinish, so a later count-down end does not
                // finish a second time.
                countDownToFinish(5, {
                    if (!adClicked) {
                        onAdFinish()
                    }
                }, {
                    if (!adClicked && !skipClicked) {
                        skipClicked = true
                        onAdFinish()
                        SplashManager.handleAdSkip(item, this@SplashView, timeLeft)
                    }
                })
            } else {
                onAdFinish()
            }
        }
    }

    private fun showPlaceHolder() {
        if (!binding.adImage.isValidContext()) {
            return
        }

        countDownToFinish(2, {
            onAdFinish()
        }, {
            onAdFinish()
        })
    }

    private fun startBottomAnim() {
        binding.appVersion?.text = AppInfo.getVersionName()
        // Starts invisible before the post, so the bar does not show at full opacity before the
        // animation begins.
        binding.bottomContainer?.alpha = 0f
        binding.bottomContainer?.post {
            val set = AnimatorSet()
            val animA = ObjectAnimator.ofFloat(binding.bottomContainer, "alpha", 0f, 1f).apply {
                startDelay = 100
                // 500 − 100 = 400 ms, so the fade ends at 500 ms, together with the slide.
                duration = (BOTTOM_ALPHA_ANIM_DURATION - startDelay).toLong()
                interpolator = LinearInterpolator()
            }

            val animB =
                ObjectAnimator.ofFloat(binding.bottomContainer, View.TRANSLATION_Y, bottomHeight.toFloat(), 0f).apply {
                    duration = BOTTOM_TRANSATION_ANIM_DURATION.toLong()
                    interpolator = LinearInterpolator()
                }
            set.playTogether(animA, animB)
            set.start()
        }
    }

    private fun countDownToFinish(countDownTimeInSeconds: Int, onFinish: () -> Unit, onSkip: () -> Unit) {
        // Runs the count down while the view is shown, then finishes.
        launchOnRepeat({
            onFinish()
        }, block = SplashViewCountDownToFinishClosure2(countDownTimeInSeconds, this, onFinish))

        // Each call replaces the count-down text's skip handler with the one for this count-down.
        binding.countDownText.onSkip = {
            onSkip()
        }
    }
}
