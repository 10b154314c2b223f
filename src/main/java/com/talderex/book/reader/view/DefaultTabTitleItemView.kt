/*
 * Builds one tab title from a layout chosen by gravity, then restyles it each time its selection
 * changes. The init block inflates the layout and finds the title text view, while the indicator
 * and image views are looked up lazily. Callers set flags such as hasIndicator, autoBold,
 * hasSelectIndicatorColor and alwaysBold first. setSelected then reads those flags to show or hide
 * the indicator, recolor the title and indicator, swap in the bg background, and switch text size
 * and typeface. Several style properties are write-only, and reading them throws
 * UnsupportedOperationException.
 */
package com.talderex.book.reader.view

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.DynamicIcon
import com.talderex.book.reader.entity.store.IndexTabEntity
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.invisible
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import okhttp3.internal.toHexString
import org.jetbrains.anko.find

/**
 * gravity should be one of the Gravity constants; it picks the inflated layout and, for CENTER,
 * scales every text size.
 */
class DefaultTabTitleItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, val gravity: Int = Gravity.BOTTOM) : ConstraintLayout(context, attrs, defStyle) {
    companion object {
        /**
         * These sp values are the defaults for selectedTextSize and unSelectedTextSize and are
         * also used by anim; in CENTER gravity they are multiplied by
         * WidgetRegisterDelegate.sizeRadio().
         */
        const val TEXT_SIZE_UNSELECTED = 17f
        const val TEXT_SIZE_SELECTED = 19f
    }

    /**
     * Source-only marker whose companion holds the values that the init block's when branches
     * compare gravity against.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Gravity {
        companion object {
            const val CENTER = 0
            const val BOTTOM = 1
            const val CHART = 2
            const val INDEX = 3
        }
    }

    /**
     * Lazy so findViewById runs on first use, after init has inflated the layout; initializers run
     * in declaration order before init, so an eager lookup here would find nothing.
     */
    private val indicator by lazy { findViewById<View>(R.id.indicator) }
    private val image by lazy { findViewById<ThemedDynamicIcon>(R.id.image) }
    /**
     * When false, setSelected keeps the indicator invisible and also skips the background swap and
     * the text-size change.
     */
    var hasIndicator = true
    /**
     * Applied after the hasSelectIndicatorColor branch, so when both are set this color wins:
     * gray_black_333333 when selected, gray_black50_777777 when not.
     */
    var hasUnSelectTextColor = false
    var hasSelectIndicatorColor = false

    /**
     * When true, a real selection change switches the title between bold and normal, but
     * alwaysBold blocks the switch back to normal.
     */
    var autoBold = false
    var selectedTextSize = TEXT_SIZE_SELECTED
    var unSelectedTextSize = TEXT_SIZE_UNSELECTED
    /**
     * Write-only: setting it gives the title a bold or normal typeface, and reading it throws.
     */
    var bold: Boolean
        get() {
            throw UnsupportedOperationException("get method for tab bold is not supported yet")
        }
        set(value) {
            if (value) {
                tabTitle?.setTypeface(null, Typeface.BOLD)
            } else {
                tabTitle?.setTypeface(null, Typeface.NORMAL)
            }
        }

    var title: CharSequence
        get() {
            throw UnsupportedOperationException("get method for tab title is not supported yet")
        }
        set(value) {
            tabTitle?.text = value
        }

    /**
     * Write-only: the value is handed to ImageLoaderUtils.displayImage together with the image
     * view.
     */
    var titleBg: String?
        get() {
            throw UnsupportedOperationException("get method for tab titleBg is not supported yet")
        }
        set(value) {
            ImageLoaderUtils.displayImage(value, image)
        }

    /**
     * Write-only: sets the indicator's bottom margin, but only when its layout params are
     * ConstraintLayout params; otherwise the value is dropped.
     */
    var indicatorBottomPadding: Int
        get() {
            throw UnsupportedOperationException("get method for tab indicatorBottomPadding is not supported yet")
        }
        set(value) {
            (indicator?.layoutParams as? LayoutParams)?.bottomMargin = value
        }

    private var tabTitle: TextView? = null

    private set

    var showIndicator = true

    // the color is applied right away and kept for later selection changes
    var indicatorColor: IndexTabEntity.TabColor? = null
        set(value) {
            field = value
            // A null color leaves both views unchanged; otherwise the same color string tints the
            // indicator and colors the title text.
            value?.color?.apply {
                updateIndicatorColor(this)
                tabTitle?.setTextColor(Res.parseColor(this))
            }
        }

    /**
     * Each read builds a new 100 ms animator that grows the title's textSize from the unselected
     * constant to the selected one, with the CENTER scaling applied; it is null until the title is
     * found.
     */
    private val anim: ObjectAnimator?
        get() {
            return tabTitle?.run { ObjectAnimator.ofFloat(tabTitle, "textSize", TEXT_SIZE_UNSELECTED * if (gravity == Gravity.CENTER) WidgetRegisterDelegate.sizeRadio() else 1, TEXT_SIZE_SELECTED * if (gravity == Gravity.CENTER) WidgetRegisterDelegate.sizeRadio() else 1).apply { duration = 100 } }
        }

    var unChangeColor = false
    /**
     * Background shown only while selected, and set only when setSelected sees a real change with
     * hasIndicator true.
     */
    var bg: Drawable? = null
    /**
     * Setting this applies the matching typeface at once, and the init block runs before any caller
     * can set it, so its check there sees false.
     */
    var alwaysBold = false
        set(value) {
            field = value
            bold = value
        }

    init {
        // Each branch inflates its own layout into this view and makes the view wrap content; any
        // other gravity value inflates nothing.
        when (gravity) {
            Gravity.CHART -> {
                inflate(getContext(), R.layout.view_chart_tab_item, this)
                params { heightWrapContent();widthWrapContent() }
            }
            Gravity.BOTTOM -> {
                inflate(getContext(), R.layout.view_channel_tab_item_bottom, this)
                params { heightWrapContent();widthWrapContent() }
            }
            Gravity.INDEX ->{
                inflate(getContext(), R.layout.view_channel_tab_item_index, this)
                params { heightWrapContent();widthWrapContent() }
            }
            Gravity.CENTER -> {
                inflate(getContext(), R.layout.view_channel_tab_item, this)
                params { heightWrapContent();widthWrapContent() }
            }
        }

        tabTitle = find<TextView>(R.id.title)
        if (alwaysBold && tabTitle != null) {
            tabTitle!!.setTypeface(null, Typeface.BOLD)
        }
        // Turning off clipping lets children such as the indicator draw outside this view's
        // padding and bounds.
        clipToPadding = false
        clipChildren = false
    }

    /**
     * Has an effect only when the indicator is a RoundedConstraintLayout, which becomes 1 dp tall
     * with square corners.
     */
    fun smallIndicator() {
        (indicator as? RoundedConstraintLayout)?.run {
            params {
                height(1.getDp())
            }
            cornerRadius = 0
        }
    }

    override fun setSelected(selected: Boolean) {
        // Read before super.setSelected updates isSelected; read afterwards it would always equal
        // selected, and changed would always be false.
        val changed = isSelected != selected
        super.setSelected(selected)
        if (hasIndicator) {

            // The indicator is shown only for a selected tab with showIndicator true; a non-empty
            // stored indicatorColor is then reapplied.
            indicator?.showIf(selected && showIndicator)
            indicatorColor?.color?.let {
                if (it.isNotEmpty()) {
                    updateIndicatorColor(it)
                }
            }
        } else {
            indicator?.invisible()
        }
        tabTitle?.apply {
            // The themed primary color (selected) or secondary text color (unselected) goes to
            // both the title and the indicator, replacing the indicatorColor applied above;
            // unChangeColor turns this off.
            if (hasSelectIndicatorColor && !unChangeColor) {

                if (selected) {
                    val primary = this@DefaultTabTitleItemView.getThemedColor(R.attr.semantic_primary)
                    setTextColor(primary)
                    updateIndicatorColor(primary.toHexString())
                } else {
                    val primary = this@DefaultTabTitleItemView.getThemedColor(R.attr.text_text_secondary)
                    setTextColor(primary)
                    updateIndicatorColor(primary.toHexString())
                }

            }
            if (hasUnSelectTextColor) {
                setTextColor(if (selected) {
                    this@DefaultTabTitleItemView.getThemedColor(R.attr.gray_black_333333)
                } else {
                    this@DefaultTabTitleItemView.getThemedColor(R.attr.gray_black50_777777)
                })

            }

            // Typeface and size change only on a real transition, so calling setSelected(true)
            // twice does not redo them.
            if (changed && autoBold) {
                if (selected) {
                    tabTitle!!.setTypeface(null, Typeface.BOLD)
                } else if (!alwaysBold) {
                    tabTitle!!.setTypeface(null, Typeface.NORMAL)
                }
            }

            if (changed && hasIndicator) {
                if (selected) {
                    this@DefaultTabTitleItemView.background = bg
                    // For example, with default sizes and BOTTOM gravity, selecting sets 19 sp and
                    // unselecting sets 17 sp; CENTER multiplies both by sizeRadio().
                    setTextSize(selectedTextSize * if (gravity == Gravity.CENTER) WidgetRegisterDelegate.sizeRadio() else 1)
                } else {
                    this@DefaultTabTitleItemView.background = null
                    setTextSize(unSelectedTextSize * if (gravity == Gravity.CENTER) WidgetRegisterDelegate.sizeRadio() else 1)
                }
            }
            // Reapplied last so that alwaysBold wins over any typeface set earlier in this method.
            if (alwaysBold) {
                tabTitle!!.setTypeface(null, Typeface.BOLD)
            }

        }
    }


    /**
     * An ImageView indicator gets the color as a tint; any other view gets it as its background
     * color.
     */
    private fun updateIndicatorColor(color: String) {
        if (indicator is ImageView) {
            (indicator as? ImageView)?.imageTintList = ColorStateList.valueOf(Res.parseColor(color))
        } else {
            indicator.setBackgroundColor(Res.parseColor(color))
        }
    }

    /**
     * Gives the image 10 dp side margins, then hands it both icon states; pressedStatus may be
     * null.
     */
    fun dynamicIcon(normalStatus: DynamicIcon, pressedStatus: DynamicIcon?) {
        (image?.layoutParams as? LayoutParams)?.apply {
            leftMargin = 10.getDp()
            rightMargin = 10.getDp()
        }

        image?.init(normalStatus, pressedStatus)
    }

}
