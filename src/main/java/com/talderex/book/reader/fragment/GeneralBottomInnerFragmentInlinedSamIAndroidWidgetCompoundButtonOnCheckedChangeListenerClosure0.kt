/*
 * Wraps a Kotlin function as a CompoundButton.OnCheckedChangeListener, passing each checked-state
 * change to it with the button and its new state.
 */
package com.talderex.book.reader.fragment

import android.widget.CompoundButton

class GeneralBottomInnerFragmentInlinedSamIAndroidWidgetCompoundButtonOnCheckedChangeListenerClosure0(
  private val function: (CompoundButton, Boolean) -> Unit
) : CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    function(buttonView, isChecked)
  }
}
