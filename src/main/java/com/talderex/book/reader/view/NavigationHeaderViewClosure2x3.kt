/*
 * Sizes an AdvancedAvatarView to a fixed 42 by 42 dip square, replacing its layout params; the
 * wrapContent constructor arguments are overwritten before use.
 */
package com.talderex.book.reader.view

import android.widget.LinearLayout
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.wrapContent

class NavigationHeaderViewClosure2x3(val parentLayout: _LinearLayout) : (AdvancedAvatarView) -> Unit {
    override fun invoke(avatar: AdvancedAvatarView) {
        avatar.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
            width = avatar.context.dip(42)
            height = avatar.context.dip(42)
        }
    }
}
