/*
 * Draws a round color swatch for one reader color theme and applies that theme when tapped.
 * Setting `theme` picks the fill color, and `darkMode` decides whether a moon icon is drawn on it.
 * A tap applies the theme directly. Under force-dark support, when the swatch's darkness differs
 * from the current dark mode, night mode is toggled first and the reader activity is asked to
 * restart. A subscribed theme-change event redraws the swatch and may ask the owner to clear its
 * check through `onClearCheck`.
 */
package com.talderex.book.reader.view.bottom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatRadioButton

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ReaderProxyActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent
import com.talderex.book.reader.event.ReaderSettingChangedEvent
import com.talderex.book.reader.event.RestartActivityEvent
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.libs.getColor
import com.talderex.book.reader.manager.ReaderBackgroundManager
import com.talderex.book.reader.theme.Theme
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ThemedUtils
import com.talderex.book.reader.util.Utils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.dip

class ThemeSelectRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatRadioButton(context, attrs, defStyle) {
    val BORDER = dip(2f)

    private val roundPaint = Paint()
    private val borderPaint = Paint()
    private val BORDER_COLOR_DEFAULT_DAY = R.color.gray_50
    private val BORDER_COLOR_DEFAULT_NIGHT = R.color.gray_black
    private val BORDER_COLOR_SELECT = R.color.semantic_primary

    private val MOON_WIDTH = Utils.dp2pixel(8f)
    private val MOON_HEIGHT = Utils.dp2pixel(10f)

    private var radius = 0f
    private var centerX = 0f

    var onUnCheck = {}
    var onClearCheck = {}

    /**
     * A stored 0 reads back as the first entry of reader_theme_index. The setter uses the value as
     * an index into reader_color_array_blue_5 to set the fill color, falling back to 0 when the
     * entry has no color.
     */
    var theme = 0
        get() {
            if(field == 0) return context.resources.getIntArray(R.array.reader_theme_index)[0]
            return field
        }
        set(value) {
            field = value
            val colors = context.resources.obtainTypedArray(R.array.reader_color_array_blue_5)
            roundPaint.color = colors.getColor(value, 0)
            colors.recycle()
        }

    /**
     * Themes whose value is at or above the fifth entry of reader_theme_index count as dark. This
     * drives both the moon icon and the night-mode check on click.
     */
    val darkMode: Boolean
        get() = theme >= context.resources.getIntArray(R.array.reader_theme_index)[4]

    init {

        roundPaint.isAntiAlias = true
        borderPaint.isAntiAlias = true

        eventAwareHere()
        setOnClickListener {
            // Night mode must be toggled only when force dark is supported and the swatch's
            // darkness disagrees with the current mode. In every other case the theme is applied
            // in place.
            if (ThemedUtils.isForceDarkSupport() && (darkMode && !ThemedUtils.isUsingDarkMode() || !darkMode && ThemedUtils.isUsingDarkMode())) {
                // If the toggle is refused, `onUnCheck` lets the owner undo the selection. If it
                // succeeds, the theme is saved before the restart event so the restarted reader
                // opens with it.
                ThemedUtils.toggleNightMode(PageOpenHelper.from(this), false) { toggeled ->
                    if (!toggeled) {
                        onUnCheck()
                    } else {
                        changeTheme(theme)
                        EventBusUtils.post(RestartActivityEvent(listOf(ReaderProxyActivity::class.java)))
                    }
                }
            } else {
                changeTheme(theme)
            }
        }
    }

    /**
     * Redraws so the selection ring appears or disappears with the checked state.
     */
    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        invalidate()
    }

    private fun changeTheme(theme: Int) {
        ReaderBackgroundManager.clearLocalLightAndDarkImageId()
        Theme.setVipBackground(false)
        // The old name is read before the theme changes so the settings event carries both the new
        // and previous names.
        val previousName = Theme.getCurrentNameReader()
        Theme.setReaderColorTheme(theme)
        val currentName = Theme.getCurrentNameReader()
        EventBusUtils.post(ReaderSettingChangedEvent("theme", currentName, previousName))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The circle's radius comes from the height alone and is centered horizontally. For
        // example, a 60×40 view gives radius 20 and a center at (30, 20).
        radius = h / 2.0f
        centerX = w / 2.0f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.translate(centerX, radius)
        // When checked, a full circle in the selection color is drawn first, then the fill circle
        // shrunk by BORDER, which leaves a ring BORDER pixels wide.
        if (isChecked) {
            borderPaint.color = getColor(BORDER_COLOR_SELECT)
            canvas.drawCircle(0f, 0f, radius, borderPaint)
            canvas.drawCircle(0f, 0f, radius - BORDER, roundPaint)
        } else {
            canvas.drawCircle(0f, 0f, radius, roundPaint)
        }

        // The moon's bounds are centered on the origin, which the earlier translate placed at the
        // swatch center.
        if (darkMode) {
            val drawable = Res.getDrawable(R.drawable.ic_v_moon)
            val halfWidth = MOON_WIDTH / 2
            val halfHeight = MOON_HEIGHT / 2
            drawable?.mutate()?.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight)
            drawable?.draw(canvas)
        }
    }

    /**
     * In image mode no color swatch should stay selected, so the owner is asked to clear the
     * check. The view always redraws to reflect the new theme.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderColorThemeChangedEvent) {
        if (Theme.isImageMode()) {
            onClearCheck()
        }
        invalidate()
    }
}
