/*
 * A titled grid of tool cells. Each addItem builds a ToolsItemView, gives it a fixed share of the
 * screen width and appends it to a flexbox container, so items wrap into rows of columnCount.
 * Changing columnCount only affects items added afterwards. cleanTool empties the container before
 * a rebuild, and an empty title hides the whole view.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewToolsBinding
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.google.android.flexbox.FlexboxLayout

class ToolsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = ViewToolsBinding.inflate(inflator, this, true)

    /**
     * Must be above zero because each addItem divides by it, using integer division, e.g. 1080 / 3
     * = 360 px per item.
     */
    var columnCount: Int = 3

    init {
        setBackgroundColor(getThemedColor(R.attr.blue5_f8f9f9))
        clipChildren = false
        clipToPadding = false
    }

    fun setTitle(richText: String): ToolsView {
        when (richText.length) {
            // gone() hides this whole tool section, not just its title.
            0 -> gone()
            else -> binding.viewTitle?.setTitle(richText)
        }
        return this
    }

    fun cleanTool() {
        binding.itemContainer.removeAllViews()
    }

    fun addItem(
        @DrawableRes imgRes: Int,
        text: String,
        uri: String?,
        badgeCount: Int = 0,
        onClick: ((uri: String?) -> Unit)? = null
    ): ToolsItemView {
        val item = ToolsItemView(context)
        // Order matters: bindText hides a cell with empty text, then bindImage calls visible(), so
        // such an item is still shown.
        item.bindText(text)
        item.bindImage(imgRes)
        item.badgeCount(badgeCount)
        item.setOnClickListener { _->
            onClick?.invoke(uri) ?: PageOpenHelper.from(this).open(uri)
        }
        // Width comes from the full display width, not from this view's measured width.
        val width = App.get().resources.displayMetrics.widthPixels.div(columnCount)
        val layoutParams = FlexboxLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.itemContainer?.addView(item, layoutParams)
        return item;
    }

    fun addItem(init: (ToolsItemView) -> Unit) {
        val item = ToolsItemView(context)
        // The caller does all setup here, including text, image and clicks; this overload binds
        // nothing itself and does not return the item.
        init(item)
        val width = App.get().resources.displayMetrics.widthPixels.div(columnCount)
        val layoutParams = FlexboxLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.itemContainer?.addView(item, layoutParams)
    }

}
