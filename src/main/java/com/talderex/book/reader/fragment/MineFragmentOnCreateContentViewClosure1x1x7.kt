/*
 * Creates the agent works card, built with the app context rather than the Context passed in.
 */
package com.talderex.book.reader.fragment

import android.content.Context
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.view.AgentWorksCardView

internal object MineFragmentOnCreateContentViewClosure1x1x7 : (Context) -> AgentWorksCardView {
    override fun invoke(it: Context) = AgentWorksCardView(app)
}
