/*
 * Makes a UserAvatarView when invoked, building it on the shared app context rather than on the
 * Context argument.
 */
package com.talderex.book.reader.view.item

import android.content.Context
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.view.UserAvatarView

internal object NoteDetailItemViewClosure1x2x5 : (Context) -> UserAvatarView {
    override fun invoke(context: Context): UserAvatarView {
        return UserAvatarView(app)
    }
}
