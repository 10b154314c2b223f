/*
 * Sizes and places a UserAvatarView in a FrameLayout as a top-aligned square whose side is the
 * detail view's avatarRadius.
 */
package com.talderex.book.reader.view.item

import android.widget.FrameLayout

import com.talderex.book.reader.constant._top
import com.talderex.book.reader.constant.horizontalPaddingMedium
import com.talderex.book.reader.view.UserAvatarView

import org.jetbrains.anko.dip
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.wrapContent

internal class NoteDetailItemViewSpecialInlinedVerticalLayoutLambda6(
    private val frameLayout: _FrameLayout,
    private val linearLayout: _LinearLayout,
    private val noteDetailItemView: NoteDetailItemView
) : Function1<UserAvatarView, Unit> {
    override operator fun invoke(it: UserAvatarView) {
        val lParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply {
            width = noteDetailItemView.avatarRadius
            height = noteDetailItemView.avatarRadius
            gravity = _top
            // dip(3) converts 3 dp to pixels with the avatar's own context. On a density-2 screen
            // that is 6, so a horizontalPaddingMedium of 40 px gives a left margin of 34 px.
            leftMargin = horizontalPaddingMedium - it.context.dip(3)
            topMargin = noteDetailItemView.avatarTopMargin
        }
        it.layoutParams = lParams
    }
}
