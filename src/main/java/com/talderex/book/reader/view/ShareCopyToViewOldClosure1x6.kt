/*
 * Sets up an IconCheckButton in the share row as a square icon sized by the owner, with no
 * horizontal padding and a fixed drawable, restores its checked state from app preferences, and
 * attaches check-change and click listeners.
 */
package com.talderex.book.reader.view

import android.widget.LinearLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.lib.view.IconCheckButton
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.Res
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.horizontalPadding

internal class ShareCopyToViewOldClosure1x6(
    private val thisLinearLayout: _LinearLayout,
    private val owner: ShareCopyToViewOld
) : (IconCheckButton) -> Unit {
    override fun invoke(viewFactory: IconCheckButton) {
        viewFactory.setLayoutParams(
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Width and height both replace the WRAP_CONTENT values with owner.iconSize, so
                // the button is square.
                width = owner.iconSize
                height = owner.iconSize
            })
        viewFactory.horizontalPadding = 0
        viewFactory.setButtonDrawable(Res.getDrawable(R.drawable.v_weibo))
        // If the key is absent this yields false, so the button starts unchecked.
        viewFactory.setChecked(
            Pref.ofApp().getBoolean("app_share_to_weibo_selected", false)
        )
        viewFactory.setOnCheckedChangeListener(ShareCopyToViewOldClosure1x6x2)

        // The checked state is read once here, when the click handler is built.
        val checked = viewFactory.isChecked()
        // The handler gets the owner and that Boolean snapshot, so later toggles do not change the
        // value it holds.
        val clickHandler = ShareCopyToViewOldClosure1x6x3(owner, checked)
        viewFactory.setOnClickListener(
            ShareCopyToViewOldInlinedSamIAndroidViewViewOnClickListenerClosure1x6x0(clickHandler)
        )
    }
}
