/*
 * Shows the profile header background: a blurred book cover, or a tinted image drawn over a mask
 * colour, kept tall enough to fill the header as it scrolls or resizes. The works setter and
 * setImageWithMask each set originImageHeight, the smallest height the image may take.
 * contentHeight sizes the view directly the first time and animates each later change. onScroll
 * moves the view and shifts the image the other way. Every path ends in calcImageSize, which grows
 * the image past originImageHeight only when the header plus any downward offset is taller.
 */
package com.talderex.book.reader.view.profile

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.screenWidth
import com.talderex.book.reader.databinding.ViewProfileBgCoverBinding
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.onGlobalLayout
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.fragment.BaseProfileFragment
import com.talderex.book.reader.helper.CrashHelper
import com.talderex.book.reader.helper.imageloader.ImageLoaderListener
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res

import jp.wasabeef.glide.transformations.BlurTransformation

import org.jetbrains.anko.backgroundColor

class ProfileBgCoverView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewProfileBgCoverBinding.inflate(inflator(), this, true)

    /**
     * Cover height divided by cover width, so the full-width image below keeps book-cover
     * proportions.
     */
    private val worksCoverRatio = Res.getDimension(R.dimen.book_cover_height) / Res.getDimension(R.dimen.book_cover_width)
    private val originWorksCoverHeight = screenWidth.dp * worksCoverRatio
    /**
     * Lower bound used by calcImageSize; stays 0 until works is set or a masked image loads or
     * fails.
     */
    private var originImageHeight = 0

    var works: BaseWorks? = null
        set(value) {
            field = value
            value?.let {
                // A null rally or a show_pre_profile that is not true both take this branch;
                // otherwise the setter only stores the value and loads nothing.
                if (it.rally?.show_pre_profile != true) {
                    (binding.image?.layoutParams as ViewGroup.LayoutParams).height = originWorksCoverHeight.toInt()
                    binding.image?.requestLayout()
                    originImageHeight = originWorksCoverHeight.toInt()
                    ImageLoaderUtils.displayImage(value.coverUrl, binding.image, requestOptions = RequestOptions.bitmapTransform(BlurTransformation(20, 2)))
                }
            }
        }

    /**
     * Set by the first accepted contentHeight, so only that first value skips the animation.
     */
    private var inited = false
    var contentHeight: Int = BaseProfileFragment.DEFAULT_HEADER_HEIGHT
        set(value) {
            // Zero and repeated heights are ignored, so a header that has not measured yet cannot
            // collapse the view.
            if (field != value && value != 0) {
                field = value

                if (inited.not()) {
                    inited = true
                    layoutParams.height = field
                    requestLayout()

                    // The image is resized only after layout, since before then height still holds
                    // the old size and calcImageSize would compare against it.
                    onGlobalLayout {
                        calcImageSize(translationY.toInt())
                    }
                } else {
                    onHeightChanged(value)
                }
            }
        }

    init {
        clipChildren = false
        clipToPadding = false
        params {
            height(BaseProfileFragment.DEFAULT_HEADER_HEIGHT)
            widthMatchParent()
        }
        backgroundColor = Res.getColor(R.color.gray_black)
    }

    fun setImageWithMask(imageUrl: String?, maskColorString: String?) {
        // Switches to mask mode: the view's own grey background is cleared, the container shows
        // the mask colour until the image arrives, and the separate mask view is hidden.
        backgroundColor = Color.TRANSPARENT
        binding.container.backgroundColor = Res.parseColor(maskColorString)
        binding.mask.gone()
        try {
            binding.image.apply {
                alpha = 1.0F
                // The tint uses the mask colour with alpha forced to 0.9, and falls back to black
                // when no colour string is given.
                val color = Res.parseColorOverridingAlpha(maskColorString ?: "#000000", 0.9f, R.color.transparent)
                setColorFilter(color)

                Glide.with(this)
                        .load(imageUrl)
                        .downsample(DownsampleStrategy.CENTER_INSIDE)
                        .addListener(ImageLoaderUtils.wrapListener(imageUrl, object : ImageLoaderListener<Drawable> {
                            override fun onResourceReady(uri: String, resource: Drawable) {
                                // The image is never shorter than the view, e.g. a drawable 300 px
                                // tall in a 500 px view gives 500.
                                originImageHeight = Integer.max(resource.intrinsicHeight, this@ProfileBgCoverView.height)
                                postDelayed({ calcImageSize(this@ProfileBgCoverView.translationY.toInt()) }, 200)
                                // Once the image has loaded, the container colour is cleared so
                                // the tinted image shows through.
                                binding.container?.backgroundColor = Color.TRANSPARENT
                            }

                            override fun onLoadFailed(uri: String, e: Throwable?) {
                                // On failure the image falls back to the cover-proportioned height
                                // and is filled with the same tint, so the header still shows the
                                // mask colour.
                                originImageHeight = originWorksCoverHeight.toInt()
                                (binding.image?.layoutParams as ViewGroup.LayoutParams).height = originWorksCoverHeight.toInt()
                                binding.image?.requestLayout()
                                binding.image?.setBackgroundColor(color)
                                requestLayout()

                            }
                        }))
                        .into(this)
            }
        } catch (e: Throwable) {
            // Any exception raised while setting up the request is reported, not rethrown, so
            // binding the header goes on.
            CrashHelper.postCaughtException(e)
        }
    }

    private var currentAnimation: Animator? = null
    /**
     * Cancels any running animation so only one animator writes layoutParams.height. It then
     * animates from the current height to the new one over 100 ms and resizes the image on each
     * frame.
     */
    private fun onHeightChanged(height: Int) {
        currentAnimation?.cancel()
        currentAnimation = ValueAnimator.ofInt(layoutParams.height, height).apply {
            addUpdateListener {
                layoutParams.height = it.animatedValue as Int
                calcImageSize(translationY.toInt())
            }
            duration = 100
            start()
        }
    }

    /**
     * Parallax: an offset of 100 moves the header down 100 and the image up 50 inside it; percent
     * is not read.
     */
    fun onScroll(offset: Int, percent: Float) {
        translationY = offset.toFloat()
        binding.image?.translationY = offset.toFloat() / -2
        calcImageSize(offset)

    }

    /**
     * The image height becomes the larger of height + max(offset, 0) and originImageHeight. With a
     * 600 px view, offset 100 and floor 500, that gives 700. With offset -50 the offset counts as
     * 0, which gives 600. With a floor of 800 the floor wins.
     */
    private fun calcImageSize(offset: Int) {
        if (height + Integer.max((offset), 0) > originImageHeight) {
            (binding.image?.layoutParams as ViewGroup.LayoutParams).height = height + Integer.max((offset), 0)
            binding.image?.requestLayout()
        } else {
            (binding.image?.layoutParams as ViewGroup.LayoutParams).height = originImageHeight
            binding.image?.requestLayout()
        }
    }
}
