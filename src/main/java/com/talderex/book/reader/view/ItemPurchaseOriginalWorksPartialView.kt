/*
 * A full-width row with a checkbox (checkIcon) and a fixed checkmark image (checkIv) reports the
 * checkbox state through onChecked when the row or the box is clicked. Setting unCheckable to
 * false locks the row as checked: the box is hidden, forced on and disabled, the checkmark is
 * shown, and row clicks are ignored. setDownloaded hides both marks and shows the downloaded hint
 * instead.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewPurchaseOriginalPartialBinding
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.util.Res

class ItemPurchaseOriginalWorksPartialView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    val binding = ViewPurchaseOriginalPartialBinding.inflate(inflator, this, true)

    /** False fixes the item as checked; the callers set it as a property or through setUnCheckable. */
    var unCheckable = true
        /**
         * The JVM name is changed because the explicit setUnCheckable(Boolean) builder method
         * would otherwise clash with the generated setter.
         */
        @JvmName("assignUnCheckable") set(value) {
            field = value
            // Only false changes the views, so setting true again does not undo an earlier lock.
            showFixedCheckIfUncheckable()
        }

    /**
     * This is renamed to avoid a clash with the explicit setOnChecked function.
     */
    @set:JvmName("assignOnChecked")
    var onChecked: (isChecked: Boolean) -> Unit = {}

    init {
        params {
            widthMatchParent()
        }

        binding.run {

            checkIcon.setButtonDrawable(Res.getDrawable(R.drawable.check_mark_round_with_uncheck))
            // The checkmark image stays hidden until the row is locked.
            checkIv.gone()

            // A CompoundButton toggles before calling its click listener, so the callback receives
            // the new state.
            checkIcon.setOnClickListener {
                onChecked(checkIcon.isChecked)
            }

            this@ItemPurchaseOriginalWorksPartialView.setOnClickListener {
                // A row click is forwarded as a checkbox click, which toggles it and fires
                // onChecked, only while the row is checkable.
                if (unCheckable) checkIcon.performClick()
            }
        }
    }

    fun setUnCheckable(unCheckable: Boolean): ItemPurchaseOriginalWorksPartialView {
        this.unCheckable = unCheckable
        return this
    }

    private fun showFixedCheckIfUncheckable() {
        if (!unCheckable) {
            binding.checkIcon.run {
                isChecked = true
                gone()
            }
            binding.checkIv.visible()
            binding.checkIv.setImageResource(R.drawable.ic_checkmark)
            binding.checkIcon.isEnabled = false
        }
    }

    /** Read and set as a property by some callers, through isChecked()/setChecked by others. */
    var isChecked: Boolean
        /**
         * These accessors are renamed because the explicit isChecked() and setChecked functions
         * would otherwise share their JVM signatures.
         */
        @JvmName("getCheckedState") get() = binding.checkIcon.isChecked
        @JvmName("setCheckedState") set(value) = setChecked(value)

    fun isChecked(): Boolean = isChecked

    fun setChecked(checked: Boolean) {
        binding.checkIcon.isChecked = checked
    }

    fun setOnChecked(callback: (isChecked: Boolean) -> Unit) {
        onChecked = callback
    }

    /** In the reader's night mode the texts take the reader's colours. */
    fun enableNightMode() {
        binding.title.setTextColor(Res.getReaderColor(R.array.theme_gray_black_333333))
        binding.hint.setTextColor(Res.getReaderColor(R.array.theme_gray_a6a6a6))
        binding.downloadedHint.setTextColor(Res.getReaderColor(R.array.theme_gray_a6a6a6))
    }

    /**
     * The box is cleared before it is disabled, so isChecked reads false for a downloaded item.
     */
    fun setDownloaded() {
        binding.checkIcon.run {
            isChecked = false
            isEnabled = false
        }
        binding.downloadedHint.visible()
        binding.checkIcon.gone()
        binding.checkIv.gone()
    }

}
