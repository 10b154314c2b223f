/*
 * Click callback for the Weibo share box. wasChecked is fixed when the object is created, and
 * owner supplies both the Weibo authentication state and the button.
 */
package com.talderex.book.reader.view

import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.WeiboAuthActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.fragment.AlertDialogFragment

// Offers to bind Weibo when it isn't bound yet, and leaves the box unchecked meanwhile.
internal class ShareCopyToViewOldClosure1x6x3(private val owner: ShareCopyToViewOld, private val wasChecked: Boolean) : (View) -> Unit {
    override fun invoke(view: View) {
        // Only an unbound account with wasChecked false gets the dialog. Its bind button starts
        // Weibo authentication, and the owner's WEIBO_AUTHENTICATED handler checks the box
        // afterwards.
        if (!owner.hasBoundedWeibo && !wasChecked) {
            AlertDialogFragment.Builder()
                    .setMessage(R.string.dialog_message_bind_weibo_confirm)
                    .setPositiveButton(R.string.dialog_button_bind) {
                        _, _ ->
                    WeiboAuthActivity.startAuth(PageOpenHelper.from(owner))
                    }
                    .setNegativeButton(R.string.dialog_button_cancel, null)
                    .create().show()
            // The box is unchecked right away, because show() returns before the user answers.
            owner.shareToWeibo.isChecked = false
        }
    }
}
