/*
 * Adapts a Kotlin function to CompoundButton.OnCheckedChangeListener, passing each button and
 * checked state straight through.
 */
package com.talderex.book.reader.view

import android.widget.CompoundButton

class FoldableWorksFiltersViewInlinedSamIAndroidWidgetCompoundButtonOnCheckedChangeListenerClosure0(private val function: (CompoundButton, Boolean) -> Unit) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        function(button, isChecked)
    }
}
