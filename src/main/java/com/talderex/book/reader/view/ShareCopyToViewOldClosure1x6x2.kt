/*
 * Check-change callback that saves the Weibo box's state under its own app preference key.
 */
package com.talderex.book.reader.view

import android.widget.CompoundButton
import com.talderex.book.reader.util.Pref

internal object ShareCopyToViewOldClosure1x6x2 : (CompoundButton, Boolean) -> Unit {
    override fun invoke(compoundButton: CompoundButton, isChecked: Boolean) {
        Pref.ofApp().set("app_share_to_weibo_selected", isChecked)
    }
}
