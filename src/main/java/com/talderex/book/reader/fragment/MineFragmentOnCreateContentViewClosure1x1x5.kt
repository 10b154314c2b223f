/*
 * Wires a click on the feed card to clear its unread flag first, then open FeedFragment as an
 * activity.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.view.FeedCardView

internal object MineFragmentOnCreateContentViewClosure1x1x5 : (FeedCardView) -> Unit {
    override fun invoke(cardView: FeedCardView) {
        cardView.setOnClickListener {
            cardView.hasUnread = false
            FeedFragment().showAsActivity(cardView)
        }
    }
}
