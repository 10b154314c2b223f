/*
 * Shows three line-spacing buttons (compact, normal and loose) in one row inside a checked group,
 * with each button tagged with its spacing index. At construction it checks the button whose tag
 * equals FontScaleManager.lineHeightIndex, and only then installs the change listener. When a
 * button becomes checked, the new index is written to FontScaleManager. It then posts a font or
 * spacing change event, but only when the works data is ready, followed by a toast status event
 * and a settings event naming the new and old spacing. Call works first to set the works id,
 * because otherwise 0 is used as the key.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ToastPagingStatusEvent
import com.talderex.book.reader.app.App
import com.talderex.book.reader.constant.center
import com.talderex.book.reader.constant.horizontalPaddingNormal
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ReaderFontOrSpacingChangedEvent
import com.talderex.book.reader.event.ReaderSettingChangedEvent
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.manager.FontScaleManager

import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent

/**
 * 阅读器行距选择
 */
class ReaderLineSpacingSelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : CheckedGroup(context, attrs, defStyle) {
    private val defaultItemHeight = dip(30)
    /**
     * On e-ink the width is 0, so the weights alone split the row evenly. Elsewhere each button
     * starts at 60dp and then takes an equal share of the remaining space.
     */
    private val defaultItemWidth = if (App.get().isEInkManufactur) 0 else dip(60)
    private val defaultGroupHeight = dip(30)

    private var worksId: Int = 0

    init {
        // Turned off on both the group and the inner row so that children can draw outside their
        // own bounds.
        clipChildren = false

        linearLayout {
            clipChildren=false

            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                width = matchParent
                height = defaultGroupHeight
                gravity = center
            }

            viewFactory({ ReaderSelectedButton(context) }) {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    width = defaultItemWidth
                    height = defaultItemHeight
                    // Only the first two buttons get a right margin, so the last button sits flush
                    // with the end of the row.
                    rightMargin = horizontalPaddingNormal
                    weight = 1f
                }

                iconRes = R.drawable.ic_line_height_small
                fontSize = 13f
                // The listener casts each checked child's tag to Int, so every child must carry
                // one of the VERTICAL_SPACING values.
                tag = VERTICAL_SPACING.COMPACT
            }

            viewFactory({ ReaderSelectedButton(context) }) {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    width = defaultItemWidth
                    height = defaultItemHeight
                    rightMargin = horizontalPaddingNormal
                    weight = 1f
                }
                iconRes = R.drawable.ic_line_height_medium
                fontSize = 13f
                tag = VERTICAL_SPACING.NORMAL
            }

            viewFactory({ ReaderSelectedButton(context) }) {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    width = defaultItemWidth
                    height = defaultItemHeight
                    weight = 1f
                }
                iconRes = R.drawable.ic_line_height_large
                fontSize = 13f
                tag = VERTICAL_SPACING.LOOSE
            }

        }.apply {
            // findViewWithTag compares with equals, so a stored index of 2 finds the LOOSE button.
            // An index outside 0..2 finds nothing, and -1 is then passed to check.
            val selectedButton = findViewWithTag<ReaderSelectedButton>(FontScaleManager.lineHeightIndex)
            selectedButton?.setChecked(true)
            check(selectedButton?.id ?: -1)
        }
        // The listener is installed after the initial check, so restoring the saved spacing posts
        // no events and does not rewrite FontScaleManager.
        initSelectedListener()
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class VERTICAL_SPACING {
        companion object {
            const val COMPACT = 0
            const val NORMAL = 1
            const val LOOSE = 2
        }
    }

    /**
     * Any index that is not a known constant falls back to "normal". For example, 5 maps to
     * "normal".
     */
    private fun getNameByIndex(index: Int): String {
        return when (index) {
            VERTICAL_SPACING.LOOSE -> "loose"
            VERTICAL_SPACING.NORMAL -> "normal"
            VERTICAL_SPACING.COMPACT -> "compact"
            else -> "normal"
        }
    }


    fun works(data: Int) {
        worksId = data
    }

    private fun initSelectedListener() {
        setOnChildCheckedChangeListener { checkable, isChecked ->
            if (isChecked) {
                onCheckChanged(checkable.tag as Int)
            }
        }
    }

    private fun onCheckChanged(newSpacing: Int) {
        // Read before the overwrite so that the settings event can report both the old and the new
        // spacing.
        val oldSpacing = FontScaleManager.lineHeightIndex

        FontScaleManager.lineHeightIndex = newSpacing
        // The font or spacing change event is posted only for works data that is ready. The toast
        // and settings events below are posted either way.
        if (WorksData[worksId].isReady) {
            EventBusUtils.post(ReaderFontOrSpacingChangedEvent(true))
        }

        EventBusUtils.post(ToastPagingStatusEvent(worksId, "正在调整行距..."))
        EventBusUtils.post(ReaderSettingChangedEvent("line-spacing", getNameByIndex(newSpacing), getNameByIndex(oldSpacing)))
    }
}
