/*
 * Builds a full-width settings row with a title, a hint, a red badge and a switch, and passes user
 * actions out through two callbacks. A tap on the row toggles the switch only while enableSwitch
 * is true, then always calls onClick. Every change of the switch's checked state, whether from a
 * tap or from setting isChecked, reaches onCheckChanged through the switch's listener.
 */
package com.talderex.book.reader.view.panel

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.talderex.book.reader.databinding.ViewReaderSwitchListItemBinding
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import org.jetbrains.anko.horizontalPadding

class ReaderSwitchListItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val binding = ViewReaderSwitchListItemBinding.inflate(inflator, this, true)

    var onCheckChanged: (Boolean) -> Unit = {}
    var onClick: () -> Unit = {}

    /**
     * Reads always come from the switch itself, so a read never returns the backing field written
     * in the setter.
     */
    var isChecked: Boolean = false
        get() = binding.switchButton.isChecked
        set(value) {
            field = value
            binding.switchButton?.isChecked = value
        }

    var text: String = ""
        set(value) {
            field = value
            binding.title?.text = value
        }

    var hint: String = ""
        set(value) {
            field = value
            binding.hint.text = value
        }

    var enableSwitch = true

    init {
        params {
            widthMatchParent()
            heightWrapContent()
        }

        horizontalPadding = 10.dp
        gravity = Gravity.CENTER_VERTICAL

        setOnClickListener {
            if (enableSwitch) {
                binding.switchButton?.toggle()
            }

            onClick()
        }

        binding.switchButton.run {
            setOnCheckedChangeListener { _, isChecked ->
                onCheckChanged(isChecked)
            }
        }
    }

    fun showRedBadge(isShow: Boolean) {
        binding.redBadge.showIf(isShow)
    }

    /**
     * Unlike assigning enableSwitch directly, this also shows the hint while the switch is off and
     * disables the switch; row taps still call onClick either way.
     */
    fun enableSwitch(enableSwitch: Boolean) {
        this.enableSwitch = enableSwitch
        binding.hint.showIf(!enableSwitch)
        binding.switchButton.isEnabled = enableSwitch
    }
}
