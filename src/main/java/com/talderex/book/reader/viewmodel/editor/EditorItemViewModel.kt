/*
 * View model for one editor toolbar button. It renders the item's icon as rich text tinted by
 * state, runs the item's click action with analytics, and shows the item's hint as a tooltip on
 * long press. Setting item or state rebuilds text, so bound views refresh whenever either changes;
 * key only labels the analytics event.
 */
package com.talderex.book.reader.viewmodel.editor

import android.util.TypedValue
import android.view.View

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.talderex.book.reader.R
import com.talderex.book.reader.constant.pageHorizontalPadding
import com.talderex.book.reader.constant.verticalPaddingSmall
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ThemedUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.ViewTooltip
import com.talderex.book.reader.view.ViewTooltip.Position
import com.talderex.book.reader.view.WorksEditorBottomView

class EditorItemViewModel : ViewModel() {
    var item: Item? = null
        set(value) {
            field = value
            text.set(initText())
        }
    var state: Int = Item.STATUS_NORMAL
        set(value) {
            field = value
            text.set(initText())
        }
    val text = ObservableField<CharSequence>()
    var key: String? = null

    /**
     * Assigning through the state setter also sets text, and with no item yet that text is the
     * empty string.
     */
    init {
        state = Item.STATUS_NORMAL
    }

    /**
     * Zero-width spaces frame the icon, and the expand icon is appended only for items with
     * sub-items. Example: a selected item with hasSub true yields the green icon followed by the
     * small rotated expand icon.
     */
    fun initText(): CharSequence {
        val item = item
        if (item == null) {
            return ""
        } else {
            return RichText()
                    .append('\u200b')
                    .appendIcon(IconFontSpan(item.icon).color(getColor()).ratio(2.5f))
                    .append('\u200b')
                    .appendIconIf(
                            this.item?.hasSub == true,
                            IconFontSpan(R.drawable.ic_icon_expand).useOriginalColor().rotation(-45).verticalOffsetRatio(4.5f).ratio(0.2f).translationX(Utils.dp2pixel(-5f))
                    )
        }
    }


    fun onClick(): Unit? = item?.let { item ->
        val onClick = item.click
        // Invalid items ignore clicks and log nothing. A null item makes the whole call return
        // null instead of Unit.
        if (state != Item.STATUS_INVALID) {
            onClick()
            Analysis.sendEventWithExtra(
                    "editor",
                    "click",
                    JsonUtils.toJson(
                        mutableMapOf(
                            "tools_name" to (key ?: "")
                        )
                    )
            )
        }
        Unit
    }

    fun onLongClick(view: View): Boolean {
        view.also {
            // Without a hint the long press is not consumed, so the method returns false.
            val desc = item?.hint ?: return false

            ViewTooltip.on(it)
                    .padding(pageHorizontalPadding, verticalPaddingSmall, pageHorizontalPadding, verticalPaddingSmall)
                    .position(Position.TOP)
                    .clickToHide(true)
                    .autoHide(true, 3000)
                    .text(desc)
                    .textSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    .textMaxWidth(Utils.dp2pixel(300f))
                    .elevation(1)
                    .corner(Utils.dp2pixel(4F))
                    .color(Res.getColor(R.color.night_highlight_page_bg))
                    .textColor(Res.getColor(R.color.white))
                    .show()
            return true
        }
    }


    /**
     * Returns a color resource id, not a resolved color. Selected is green in both themes, while
     * the invalid and normal colors differ by theme.
     */
    fun getColor() = if (ThemedUtils.isUsingDarkMode()) {
        when (state) {
            Item.STATUS_SELECTED -> R.color.green_n
            Item.STATUS_INVALID -> R.color.blue_black_50
            else -> R.color.gray
        }
    } else {
        when (state) {
            Item.STATUS_SELECTED -> R.color.green_n
            Item.STATUS_INVALID -> R.color.gray_50
            else -> R.color.gray_black
        }
    }


    data class Item(
            var icon: Int,
            val type: WorksEditorBottomView.Type,
            val click: () -> Unit = { },
            val divider: Int = DIVIDER_NONE,
            val hasSub: Boolean = false,
            val hint: String? = null
    ) {
        companion object {
            /**
             * Status values for state; any other integer falls into the normal branch of getColor
             * and is still clickable.
             */
            val STATUS_NORMAL = 0
            val STATUS_SELECTED = 1
            val STATUS_INVALID = 2

            /**
             * Values for Item.divider; this class itself never reads divider.
             */
            val DIVIDER_NONE = 0
            val DIVIDER_LEFT = 1
            val DIVIDER_RIGHT = 2
        }
    }
}
