/*
 * Wraps a Kotlin lambda as a CompoundButton checked-change listener, forwarding each toggle's
 * button and new checked state to it.
 */
package com.talderex.book.reader.fragment

import android.widget.CompoundButton

class ReviewEditCheckedChangeListener(private val function: (buttonView: CompoundButton, isChecked: Boolean) -> Unit) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        function(
                buttonView,
                isChecked
        )
    }
}
