/*
 * A fixed-height settings row with a title, a switch and optional top and bottom dividers. Tapping
 * anywhere on the row toggles the switch. Only user-driven changes reach onCheckChanged. Setting
 * isChecked from code updates the switch silently, because the switch listener forwards a change
 * only while the button is pressed.
 */
package com.talderex.book.reader.view.panel

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.talderex.book.reader.databinding.ViewSwitchListItemBinding
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.util.MathUtils

class SwitchListItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val binding = ViewSwitchListItemBinding.inflate(inflator(this), this, true)
    /**
     * This is the listener for user changes, and it defaults to a no-op, so callers need not set
     * it.
     */
    var onCheckChanged: ((Boolean) -> Unit) = {}

    var text: String = ""
        set(value) {
            field = value
            binding.title?.text = value
        }

    var isChecked: Boolean = false
        set(value) {
            field = value
            binding.switchButton?.isChecked = value
        }

    /**
     * This is a bit set, for example TOP_DIVIDER or BOTTOM_DIVIDER gives 6. The setter updates
     * both dividers on every assignment.
     */
    var dividerFlag = DIVIDER_NONE
        set(value) {
            field = value
            binding.topDivider?.showIf(MathUtils.hasBit(value, TOP_DIVIDER))
            binding.bottomDivider?.showIf(MathUtils.hasBit(value, BOTTOM_DIVIDER))
        }

    init {
        params { widthMatchParent(); height(50.dp) }
        gravity = Gravity.CENTER_VERTICAL

        // A row click toggles the switch and reports the new state here, because the checked
        // listener below skips it when the button itself is not pressed.
        setOnClickListener {
            binding.switchButton?.let {
                it.toggle()
                onCheckChanged(it.isChecked)
            }
        }

        // Only user-initiated changes are reported
        binding.switchButton?.setOnCheckedChangeListener { buttonView, isChecked ->
            this@SwitchListItemView.isChecked = isChecked
            // The field is kept in sync for every change. A programmatic isChecked assignment
            // leaves isPressed false, so only presses on the switch itself are reported here.
            if (buttonView?.isPressed == true) {
                onCheckChanged(isChecked)
            }
        }
    }

    companion object {
        const val DIVIDER_NONE = 0
        /**
         * TOP_DIVIDER and BOTTOM_DIVIDER use distinct bits, so they can be combined.
         */
        const val TOP_DIVIDER = 2
        const val BOTTOM_DIVIDER = 4
    }
}
