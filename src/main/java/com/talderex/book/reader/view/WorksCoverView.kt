package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import com.bumptech.glide.Glide
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.event.ColorThemeChangedEvent
import com.talderex.book.reader.extension.autoDimInNightMode
import com.talderex.book.reader.extension.isValidContext
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.ThemedUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The cover of a works: the cover image sized by [mDrawableRatio] (height to width) from the
 * width it is given, a corner label, an audio badge and the copyright label. Dims in night mode.
 */
class WorksCoverView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * The labels a cover can carry; [key] is the name the server and the view models use.
     */
    enum class Label(val key: String, @StringRes val text: Int) {
        SAMPLE("sample", R.string.works_cover_label_sample),
        VIP("vip-can-read-label", R.string.works_cover_label_vip),
        LIMITED_FREE_READ("limited-free-read-label", R.string.works_cover_label_limited_free_read),
        LIMIT_VIP_CAN_READ("limited-vip-can-read-label", R.string.works_cover_label_limit_vip_can_read);

        companion object {
            fun of(key: String?): Label? = values().firstOrNull { it.key == key }
        }
    }

    /**
     * Where the copyright label sits: across the cover's foot in cover mode, in its corner in list
     * mode.
     */
    enum class CopyRightLabel { CoverMode, ListMode }

    val image: ImageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        setImageResource(R.drawable.works_cover_placeholder)
    }
    private val labelView = TextView(context).apply {
        textSize = 10f
        setTextColor(0xFFFFFFFF.toInt())
        setBackgroundResource(R.drawable.bg_round_corner_label)
        visibility = View.GONE
    }
    private val audioIcon = ImageView(context).apply {
        setImageResource(R.drawable.ic_works_cover_audio)
        visibility = View.GONE
    }
    private val addIcon = ImageView(context).apply {
        setImageResource(R.drawable.ic_add)
        visibility = View.GONE
    }
    private val copyRightView = TextView(context).apply {
        textSize = 10f
        gravity = Gravity.CENTER
        setTextColor(0xFFFFFFFF.toInt())
        setBackgroundColor(0x99000000.toInt())
        setText(R.string.works_cover_copyright_expiring)
        visibility = View.GONE
    }

    /** Height to width ratio of the cover image. */
    var mDrawableRatio: Float = DEFAULT_RATIO
        set(value) {
            field = value
            requestLayout()
        }
    var drawableRatio: Float
        get() = mDrawableRatio
        set(value) {
            mDrawableRatio = value
        }

    /** Height to width ratio used for the cover of a bundle. */
    var mBundleRatio: Float = DEFAULT_RATIO

    private var isBundle = false
    private var showLabels = true
    private var hideCover = false
    private var radius = 0

    /** The url the cover shows, null for the placeholder. */
    var coverUrl: String? = null
        private set

    init {
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(labelView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        val badge = (20 * resources.displayMetrics.density).toInt()
        addView(audioIcon, LayoutParams(badge, badge, Gravity.BOTTOM or Gravity.END))
        addView(copyRightView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        addView(addIcon, LayoutParams(badge * 2, badge * 2, Gravity.CENTER))
    }

    fun url(url: String?): WorksCoverView {
        coverUrl = url
        load()
        return this
    }

    fun works(works: BaseWorks?): WorksCoverView {
        isBundle = works?.isBundle == true
        requestLayout()
        showAudioIcon(works?.isAudio == true, true)
        return url(works?.coverUrl)
    }

    /**
     * The cover of a bundle itself, without any of its items: sized by [mBundleRatio], no labels.
     */
    fun emptyBundle(): WorksCoverView {
        isBundle = true
        requestLayout()
        return noLabel()
    }

    /** Dims the cover image in night mode, as ImageView.autoDimInNightMode does. */
    @set:JvmName("changeAutoDimInNightMode")
    var autoDimInNightMode: Boolean
        get() = image.autoDimInNightMode
        set(value) {
            image.autoDimInNightMode = value
        }

    fun setAutoDimInNightMode(value: Boolean) {
        autoDimInNightMode = value
    }

    /**
     * Rounds the cover's corners by [radius] pixels.
     */
    fun radius(radius: Int): WorksCoverView {
        this.radius = radius
        load()
        return this
    }

    /**
     * A hidden cover shows the placeholder in place of the works' image.
     */
    fun isHideCover(hide: Boolean?): WorksCoverView {
        hideCover = hide == true
        load()
        return this
    }

    /**
     * Shows no label from now on, whatever is set later.
     */
    fun noLabel(): WorksCoverView {
        showLabels = false
        labelView.visibility = View.GONE
        return this
    }

    fun label(label: Label?): WorksCoverView {
        if (label == null || !showLabels) {
            labelView.visibility = View.GONE
        } else {
            labelView.setText(label.text)
            labelView.visibility = View.VISIBLE
        }
        return this
    }

    fun coverLabel(key: String?): WorksCoverView = label(Label.of(key))

    fun vipLabel(show: Boolean): WorksCoverView = label(if (show) Label.VIP else null)

    /**
     * Shows the audio badge; a [small] badge takes the corner, a large one the middle.
     */
    fun showAudioIcon(show: Boolean, small: Boolean = true): WorksCoverView {
        audioIcon.visibility = if (show) View.VISIBLE else View.GONE
        val size = ((if (small) 20 else 40) * resources.displayMetrics.density).toInt()
        audioIcon.layoutParams = LayoutParams(size, size, if (small) Gravity.BOTTOM or Gravity.END else Gravity.CENTER)
        return this
    }

    /** Shows an add mark in the middle of the cover, for a place a works can be picked into. */
    fun showAddIcon(show: Boolean): WorksCoverView {
        addIcon.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }

    /** Whether the small audio badge shows in the corner. */
    var isAudio: Boolean = false
        set(value) {
            field = value
            showAudioIcon(value)
        }

    fun copyRightLabel(label: CopyRightLabel?): WorksCoverView {
        when (label) {
            null -> copyRightView.visibility = View.GONE
            CopyRightLabel.CoverMode -> {
                copyRightView.visibility = View.VISIBLE
                copyRightView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
            }
            CopyRightLabel.ListMode -> {
                copyRightView.visibility = View.VISIBLE
                copyRightView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START)
            }
        }
        return this
    }

    private fun load() {
        val url = coverUrl
        if (hideCover || url.isNullOrEmpty()) {
            if (image.isValidContext) Glide.with(image).clear(image)
            image.setImageResource(R.drawable.works_cover_placeholder)
        } else {
            ImageLoaderUtils.displayImage(url, image, R.drawable.works_cover_placeholder, radius)
        }
        ThemedUtils.setAutoDimInNightMode(image.drawable)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ||
            MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        ) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val ratio = if (isBundle) mBundleRatio else mDrawableRatio
        val height = ((width - paddingLeft - paddingRight) * ratio).toInt() + paddingTop + paddingBottom
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ColorThemeChangedEvent) {
        ThemedUtils.setAutoDimInNightMode(image.drawable)
    }

    companion object {
        /** book_cover_height / book_cover_width. */
        const val DEFAULT_RATIO = 104f / 72f
    }
}
