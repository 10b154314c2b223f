/*
 * Creates an AdvancedAvatarView from the app context rather than the Context argument.
 */
package com.talderex.book.reader.view

import android.content.Context
import com.talderex.book.reader.constant.app

object NavigationHeaderViewClosure2x2: (Context) -> AdvancedAvatarView {
    override fun invoke(it: Context) = AdvancedAvatarView(app)
}
