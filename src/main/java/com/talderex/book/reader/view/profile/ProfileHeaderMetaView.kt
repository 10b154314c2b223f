/*
 * A FrameLayout profile header that shows a WorksV2 in its child views and recolors a host
 * toolbar, its icons and the activity status bar as the page scrolls. Setting entity stores its
 * works, which is passed to each child view, then a posted onScroll(0) sets the starting toolbar
 * colors. onScroll places the scroll position in a band bounded by the header info, title and
 * cover edges, and calls initTitleText with fixed or interpolated colors. The toolbar and the
 * action view lists have to be filled before scrolling for the recoloring to reach them.
 */
package com.talderex.book.reader.view.profile

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.airbnb.lottie.SimpleColorFilter
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.constant.Dimen
import com.talderex.book.reader.databinding.ViewProfileHeaderBinding
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.extension.animateLayoutChanges
import com.talderex.book.reader.extension.attachedActivity
import com.talderex.book.reader.extension.getThemeColorOverridingAlpha
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.viewbinder.BaseProfileHeaderViewBinder
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import kotlin.math.min

open class ProfileHeaderMetaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view at construction, so every child binding exists before any
     * setter runs.
     */
    val binding = ViewProfileHeaderBinding.inflate(inflator(), this, true)
    /**
     * Runs only when both new dimensions are positive, so a collapse to zero size does not trigger
     * it.
     */
    var onSizeChangedCallback: () -> Unit = {}
    var onAttached: (ProfileHeaderMetaView) -> Unit = {}
    var onDetached: (ProfileHeaderMetaView) -> Unit = {}

    var toolbar: Toolbar? = null
    /**
     * A null entity stores null in works, and the works setter then returns early, so the child
     * views keep their last works.
     */
    var entity: BaseProfileHeaderViewBinder.Entity? = null
        set(value) {
            field = value
            works = value?.works
        }

    /**
     * Reserves the status bar plus action bar height as top padding, so the header content starts
     * below the toolbar that overlays it.
     */
    open val top_Padding: Int = Dimen.STATUS_BAR_HEIGHT + Dimen.getActionBarHeight()

    val contentHeight
        get() = height

    init {
        topPadding = top_Padding
        // Clipping is turned off so children can draw outside the view bounds and into the top
        // padding.
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Walks the tree depth first and recolors only TextViews; other leaf views are left as they
     * are.
     */
    private fun updateTextColorInViewTreeForEInk(view: View) {
        when (view) {
            is TextView -> {
                view.textColor = Res.getColor(R.color.gray_black)
            }
            is ViewGroup -> {
                view.children.forEach {
                    updateTextColorInViewTreeForEInk(it)
                }
            }
        }
    }

    private var works: WorksV2? = null
        set(value) {
            field = value
            if (value == null) return
            binding.headerInfo?.works = value
            binding.price?.works = value
            binding.headerActivity?.works = value
            binding.headerPreInclude?.works = value
            binding.headerProfileRallyAbnormal?.works = value

            if (works?.isAudio == true) {
                binding.price.gone()
            }

            if (works?.isPreIncludedWorks() != true) {
                // Layout change animation is enabled only when the works is not pre-included.
                animateLayoutChanges(true)
            }


            // Posted so that layout has run and the title and cover bounds are measured before
            // onScroll reads them.
            post {
                onScroll(0)
                if (App.get().isEInkManufactur) {
                    children.forEach { view ->
                        updateTextColorInViewTreeForEInk(view)
                    }
                }
            }
        }
        get() {
            return field
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            onSizeChangedCallback()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onAttached(this)
    }

    override fun onDetachedFromWindow() {
        // Before detaching, the toolbar is left with the colors computed for a scroll equal to
        // this view's height.
        onScroll(contentHeight)
        super.onDetachedFromWindow()
        onDetached(this)
    }

    private val evaluator by lazy { ArgbEvaluator() }

    var actionViewImages = mutableListOf<ImageView>()
    var actionViewDrawables = mutableListOf<Drawable>()

    /**
     * Picks the toolbar title: blank for id 0, the works title when showWorksTitle is set,
     * otherwise a type label, or blank for null works. The same color filter goes on the
     * navigation, overflow and registered action icons, and the background color goes on both the
     * toolbar and the status bar. With no toolbar, the title is not touched, but the action views
     * and the status bar are still recolored.
     */
    private fun initTitleText(
        showWorksTitle: Boolean,
        titleColor: Int = Res.getColor(R.color.white),
        bgColor: Int = Res.getColor(R.color.transparent)
    ) {
        toolbar?.title = toolbar?.let {
            when {
                works != null && works!!.id == 0 -> " "
                showWorksTitle -> works?.title
                else -> works?.run {
                    when {
                        isAudio() == true -> "有声"
                        isColumnOrSerial() -> "连载"
                        isBundle -> "套装"
                        isOriginal() -> "原创"
                        isOriginal() == false -> "出版"
                        else -> " "
                    }
                } ?: " "
            }
        }
        toolbar?.navigationIcon?.colorFilter = SimpleColorFilter(titleColor)
        toolbar?.overflowIcon?.colorFilter = SimpleColorFilter(titleColor)
        actionViewImages.forEach {
            it.colorFilter = SimpleColorFilter(titleColor)
        }
        actionViewDrawables.forEach {
            it.colorFilter = SimpleColorFilter(titleColor)
        }
        toolbar?.setTitleTextColor(titleColor)
        toolbar?.backgroundColor = bgColor
        (attachedActivity)?.window?.statusBarColor = bgColor

    }

    fun displayOriginalTitle() {
        initTitleText(true, getThemedColor(R.attr.gray_black_333333), getThemedColor(R.attr.white_ffffff))
    }

    fun onScroll(scrollY: Int) {
        // On e-ink devices the maximum scroll is forced, so every call ends in the fully scrolled
        // colors.
        val scrollY = if (App.get().isEInkManufactur) Int.MAX_VALUE else scrollY
        var newTextColor: Int
        var newBackground: Int
        val contentTop = binding.headerInfo.top
        val title = binding.headerInfo.viewBinding.title
        val cover = binding.headerInfo.viewBinding.cover
        val contentScrollY = scrollY - contentTop

        when {
            // Fades the background in. With contentTop 200, title.top 100 and scrollY 150,
            // contentScrollY is -50, which is in this band, and p = 150 / 600 = 0.25. That gives a
            // background 25% of the way from transparent to half-alpha gray_black.
            contentScrollY < title.top && -contentTop <= contentScrollY -> {
                val p = min(scrollY / ((title.top + contentTop).toFloat() * 2), 1f)
                newBackground = evaluator.evaluate(p, Res.getColor(R.color.transparent), getThemeColorOverridingAlpha(R.attr.gray_black_333333, 0.5f)) as Int
                initTitleText(false, bgColor = newBackground)
            }

            // Over the title the background stays at half-alpha and the toolbar keeps showing the
            // type label.
            contentScrollY < title.bottom && title.top <= contentScrollY -> {
                toolbar?.backgroundColor = getThemeColorOverridingAlpha(R.attr.gray_black_333333, 0.5f)
                initTitleText(false, bgColor = getThemeColorOverridingAlpha(R.attr.gray_black_333333, 0.5f))
            }

            // Once the title has scrolled past, the toolbar shows the works title.
            contentScrollY < cover.bottom && title.bottom <= contentScrollY -> {
                initTitleText(true, bgColor = getThemeColorOverridingAlpha(R.attr.gray_black_333333, 0.5f))
            }

            contentScrollY < height && cover.bottom <= contentScrollY -> {
                // With cover.bottom 400, height 1000, paddingTop 200 and contentScrollY 600, p =
                // 200 / 400 = 0.5. The text is then halfway from white to gray_black, and the
                // background is halfway from half-alpha gray to white.
                val p = min((contentScrollY - cover.bottom).toFloat() / (height - cover.bottom - paddingTop), 1f)
                newTextColor = evaluator.evaluate(p, getThemedColor(R.attr.white_ffffff), getThemedColor(R.attr.gray_black_333333)) as Int
                newBackground = evaluator.evaluate(p, getThemeColorOverridingAlpha(R.attr.gray_black_333333, 0.5f), getThemedColor(R.attr.white_ffffff)) as Int
                initTitleText(true, newTextColor, newBackground)
            }

            else -> {
                // Any position outside the bands, whether past the height or above -contentTop,
                // gets the same final colors as displayOriginalTitle.
                initTitleText(true, getThemedColor(R.attr.gray_black_333333), getThemedColor(R.attr.white_ffffff))
            }
        }
    }
}
