/*
 * Shows an add-to-shelf switch whose label and enabled state follow isInLibrary. A listener
 * installed at construction copies the switch's checked state into isAddToLibrary, which callers
 * read afterwards.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewShareDoubanRadioBinding
import com.talderex.book.reader.extension.ReaderPanel
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.libs.str
import android.widget.FrameLayout

class ShareToDoubanRadioView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null,
    defStyle: Int = 0,
    val worksId: Int = 0
) : FrameLayout(context, attr, defStyle), ReaderPanel {

    private val binding = ViewShareDoubanRadioBinding.inflate(inflator(), this, true)

    var isInLibrary = false
        set(value) {
            field = value
            // The when reads the property after field is assigned, so it sees the new value: false
            // gets the add-to-shelf label, true the subscribed label.
            binding.voteBottomSwitchAddToShelf?.text  = when(isInLibrary){
                false->str(R.string.add_to_shelf)
                else->str(R.string.text_has_subscribed)
            }
            // Once the work is in the library the switch is disabled, so isAddToLibrary keeps its
            // last value.
            binding.voteBottomSwitchAddToShelf.isEnabled =  !value
        }

    /**
     * Starts as true and changes only when the switch is toggled; setting isInLibrary does not
     * reset it.
     */
    var isAddToLibrary = true
    init {
        val switchBtn = binding.voteBottomSwitchAddToShelf
        switchBtn.setOnCheckedChangeListener { _, isChecked ->
            isAddToLibrary = isChecked
        }
    }
}
