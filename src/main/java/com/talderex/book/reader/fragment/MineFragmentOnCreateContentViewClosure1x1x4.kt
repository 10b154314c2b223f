/*
 * Creates the feed card, built with the app context rather than the Context passed in.
 */
package com.talderex.book.reader.fragment

import android.content.Context
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.view.FeedCardView

internal object MineFragmentOnCreateContentViewClosure1x1x4 : (Context) -> FeedCardView {
    override fun invoke(it: Context) = FeedCardView(app)
}
