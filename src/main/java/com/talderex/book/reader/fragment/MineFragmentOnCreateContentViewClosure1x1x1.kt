/*
 * Creates the user summary card, built with the app context rather than the Context passed in.
 */
package com.talderex.book.reader.fragment

import android.content.Context
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.view.UserSummaryCardView

internal object MineFragmentOnCreateContentViewClosure1x1x1 : (Context) -> UserSummaryCardView {
    override fun invoke(it: Context) = UserSummaryCardView(app)
}
