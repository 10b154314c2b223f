/*
 * Builds one bottom-navigation tab from an inflated layout, with an icon, a label and two badge
 * views. Callers set the icon through the `setIcon` overloads, switch the badge among none, a dot
 * and a count, and mark the tab selected, which changes the label color. Touches report every
 * press through `onPressed`. They can also swallow presses that land in a configurable strip at
 * either edge. Tinted icons get a selected-state color list, so the view's selected state drives
 * their color.
 */
package com.talderex.book.reader.view.bottom.navigation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat

import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.util.Font
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.CountLabelView

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.find
import org.jetbrains.anko.textColor

class TabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    companion object {
        private const val NORMAL = 0
        private const val NOTIFICATION = 1
        private const val NOTIFICATION_COUNT = 2
    }

    /**
     * These are looked up lazily because the children exist only after the init block inflates the
     * layout into this view.
     */
    private val tabIcon by lazy { find<ImageView>(R.id.tab_icon) }
    private val tabText by lazy { find<TextView>(R.id.tab_text) }
    private val tabNotification by lazy { find<View>(R.id.notification) }
    private val tabNotificationCount by lazy { find<CountLabelView>(R.id.notification_count) }
    var iconRes: Drawable? = null
    var selectedIconRes: Drawable? = null
    private var currentStatus = NORMAL
    var name: String? = null

    /**
     * The label is write-only; reading it throws.
     */
    var text: CharSequence?
        get() = throw UnsupportedOperationException("")
        set(text) {
            tabText.text = text
        }

    init {
        disableForceDark()
        View.inflate(context, R.layout.view_tab_item, this)
        // Tabs fill their parent's width, and the background comes from a themed selector
        // drawable.
        params { widthMatchParent() }
        backgroundDrawable = Res.getThemeDrawable(context, R.drawable.selector_tab_bg)
    }

    var onPressed: () -> Unit = {}
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // `onPressed` fires on every down, including downs swallowed by the edge checks below.
        if(event.actionMasked == MotionEvent.ACTION_DOWN)
        onPressed()

        // Presses landing in a disabled edge padding are consumed without further handling
        if (isDisableLeftTouchPadding && event.actionMasked == MotionEvent.ACTION_DOWN && event.x < disableTouchPaddingLength) {
            return true
        }
        // For example, a 300 px wide tab with a 75 px padding length swallows downs at x < 75 or x
        // > 225 when the matching flag is set. The parent handler never sees those downs, so its
        // own press handling does not start from them.
        if (isDisableRightTouchPadding && event.actionMasked == MotionEvent.ACTION_DOWN && event.x > width - disableTouchPaddingLength) {
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * This is the width of each edge strip that can swallow presses. It takes effect only with the
     * matching flag set.
     */
    var disableTouchPaddingLength = 25.dp
    var isDisableRightTouchPadding = false
    var isDisableLeftTouchPadding = false

    /**
     * Loads the icon from a resource id and does nothing if the resource yields null. The tinting
     * otherwise matches the Drawable overload below.
     */
    fun setIcon(resId: Int, useOriginalColor: Boolean) {
        val drawable = Res.getDrawable(resId)
        drawable?.let {
            DrawableCompat.wrap(it)
            if (!useOriginalColor) {
                // Tinting happens before the drawable is set on the icon view, so the icon shows
                // in the themed selected and unselected colors from the start.
                DrawableCompat.setTintList(
                    it, ColorStateList(
                        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                        intArrayOf(getThemedColor(R.attr.blue_black_3e4347), getThemedColor(R.attr.gray_a6a6a6))
                    )
                )
            } else {
                // Untinted icons also drop any color filter left on the icon view.
                tabIcon.colorFilter = null
            }
            tabIcon.setImageDrawable(drawable)
        }
    }

    /**
     * If the drawable is null, the current icon is left as it is.
     */
    fun setIcon(drawable: Drawable?, useOriginalColor: Boolean) {
        drawable?.let {
            if (!useOriginalColor) {
                DrawableCompat.setTintList(
                    it, ColorStateList(
                        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                        intArrayOf(getThemedColor(R.attr.blue_black_3e4347), getThemedColor(R.attr.gray_a6a6a6))
                    )
                )
            } else {
                tabIcon.colorFilter = null
            }
            tabIcon.setImageDrawable(it)
        }
    }

    fun setIcon(drawable: Drawable?, selectedDrawable: Drawable?, useOriginalColor: Boolean) {
        drawable?.let {
            if (!useOriginalColor) {
                // Selected icons take the dark tint and all other states the gray.
                DrawableCompat.setTintList(
                    it, ColorStateList(
                        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                        intArrayOf(
                            getThemedColor(R.attr.blue_black_3e4347),
                            getThemedColor(R.attr.gray_a6a6a6)
                        )
                    )
                )
            }
            val icon: Drawable?
            if (useOriginalColor && selectedDrawable != null) {
                val stateListDrawable = StateListDrawable()
                stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
                stateListDrawable.addState(intArrayOf(), drawable)
                icon = stateListDrawable
            } else {
                // Without original colors, or without selected artwork, one drawable is used and
                // its tint alone marks selection.
                icon = drawable
            }
            tabIcon.setImageDrawable(icon)
        }
    }

    /**
     * Selecting the tab's page also clears any badge, through `setTabSelected`.
     */
    fun onPageSelected() {
        setTabSelected(true)
    }

    fun showNormal() {
        switchStatus(NORMAL)
    }

    fun showNotification() {
        switchStatus(NOTIFICATION)
    }

    /**
     * The count is applied before the badge is shown, so it never shows a stale number.
     */
    fun showNotificationCount(count: Int) {
        tabNotificationCount.showFor(count)
        switchStatus(NOTIFICATION_COUNT)
    }

    /**
     * At most one badge view is visible after a switch. An unknown value changes nothing,
     * including `currentStatus`.
     */
    private fun switchStatus(dest: Int) {
        when (dest) {
            NORMAL -> {
                tabNotification.gone()
                tabNotificationCount.gone()
                currentStatus = dest
            }
            NOTIFICATION -> {
                tabNotification.visible()
                tabNotificationCount.gone()
                currentStatus = dest
            }
            NOTIFICATION_COUNT -> {
                tabNotification.gone()
                tabNotificationCount.visible()
                currentStatus = dest
            }
        }
    }

    /**
     * Selecting resets the badge to normal and uses the primary label color. Deselecting only
     * restores the tab text color and leaves badges alone.
     */
    fun setTabSelected(selected: Boolean) {
        if (selected) {
            showNormal()
            tabText.textColor = getThemedColor(R.attr.semantic_primary)
            tabText.typeface = Font.Typeface_SANS_SERIF
        } else {
            tabText.textColor = getThemedColor(R.attr.tab_text_color)
            tabText.typeface = Font.Typeface_SANS_SERIF
        }
    }

}
