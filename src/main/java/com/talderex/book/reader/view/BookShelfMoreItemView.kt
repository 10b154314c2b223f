/*
 * Renders one entry of the bookshelf more-options dialog as either an icon row or a checkbox row.
 * The label, dark-mode icon, tint, enabled look and icon margin all come from an Item. setData
 * fully configures the row and wires its click or check callback to Item.onClick, while update
 * later refreshes only the icon, text and greyed-out look. The binding is inflated in init, so
 * both methods work on a view that already holds its children.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewBookShelfMoreItemBinding
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.onDebounceClick
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.themedTintColor
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.fragment.BookShelfItemMoreDialogFragment.Item
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ThemedUtils
import org.jetbrains.anko.setTextColor

class BookShelfMoreItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    private val binding: ViewBookShelfMoreItemBinding

    private fun setText(resID: Int, str: String?) {
        binding.icon.setImageResource(resID)
        // The label starts with a zero-width space added through appendAsNewLine, and the item
        // text follows it.
        val text = RichText().appendAsNewLine('\u200B').append(str)
        binding.text.text = text
    }

    private var data: Item? = null

    fun setData(item: Item) {
        data = item
        binding.checkBtn.showIf(item.checkable)
        binding.icon.showIf(!item.checkable)
        var icon = item.icon
        // The dark icon replaces the normal one only when dark mode is on and iconDark is
        // non-zero; zero means there is no dark variant.
        if (ThemedUtils.isUsingDarkMode()) {
            if (item.iconDark != 0) {
                icon = item.iconDark
            }
        }
        setText(icon, item.text)
        if (item.checkable) {
            binding.checkBtn.isChecked = item.checked
            binding.checkBtn.enlargeTouchArea(5.dp, 5.dp, 5.dp, 5.dp)
            // The check state is set before the listener is attached, so restoring item.checked
            // does not fire onClick.
            binding.checkBtn.setOnCheckedChangeListener { buttonView, isChecked ->
                buttonView?.let {
                    item.onClick(this@BookShelfMoreItemView, isChecked, item)
                }
            }
        } else if (!item.disable) {
            // Non-checkable rows report true as the checked flag, and a disabled row gets no click
            // handler in this call.
            onDebounceClick {
                item.onClick(this@BookShelfMoreItemView, true, item)
            }
        }
        if (item.isTint) {
            binding.icon?.themedTintColor(R.attr.blue_black_3e4347)
        }
        // This step runs after the isTint step, so a disabled row ends up gray even when it is
        // also tinted.
        if (item.disable) {
            binding?.icon?.themedTintColor(R.attr.gray_a6a6a6)
            binding?.text?.setTextColor(getThemedColor(R.attr.gray_a6a6a6))
        }
        binding.iconText.showIf(false)

        when (item?.type) {

            "gift" -> {
                binding.icon.params {
                    height(18.dp)
                    width(18.dp)
                }
            }
        }

        val params = binding.operationIcon.layoutParams as ConstraintLayout.LayoutParams
        // The margin below operationIcon depends on the type. For example, "delete" gives 5dp,
        // "mark" gives 10dp, and a null or unknown type gives 12dp. The params are assigned back
        // so the new margin is applied.
        params.bottomMargin = when (item.type) {
            "download", "clean", "delete", "group" -> {
                5.dp
            }
            "gift", "auto_charge", "purchase", "mark" -> {
                10.dp
            }
            else -> {
                12.dp
            }
        }
        binding.operationIcon.layoutParams = params
    }

    /**
     * Refreshes the icon, text and disabled tint for a changed Item. It leaves the checkbox,
     * listeners, tint and margins set by setData untouched.
     */
    fun update(item: Item) {
        data = item
        var icon = item.icon
        if (ThemedUtils.isUsingDarkMode()) {
            if (item.iconDark != 0) {
                icon = item.iconDark
            }
        }
        setText(icon, item.text)
        if (item.disable) {
            binding?.icon?.themedTintColor(R.attr.gray_a6a6a6)
            binding?.text?.setTextColor(getThemedColor(R.attr.gray_a6a6a6))
        }
    }

    init {
        binding = ViewBookShelfMoreItemBinding.inflate(inflator(), this, true)
    }
}
