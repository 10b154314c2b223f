/*
 * Creates the cart card, built with the app context rather than the Context passed in.
 */
package com.talderex.book.reader.fragment

import android.content.Context
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.view.CartCardView

internal object MineFragmentOnCreateContentViewClosure1x1x2 : (Context) -> CartCardView {
    override fun invoke(it: Context) = CartCardView(app)
}
