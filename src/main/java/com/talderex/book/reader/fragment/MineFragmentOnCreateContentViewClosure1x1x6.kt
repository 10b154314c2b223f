/*
 * Creates the user own card, built with the app context rather than the Context passed in.
 */
package com.talderex.book.reader.fragment

import android.content.Context
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.view.UserOwnCardView

internal object MineFragmentOnCreateContentViewClosure1x1x6 : (Context) -> UserOwnCardView {
    override fun invoke(it: Context) = UserOwnCardView(app)
}
