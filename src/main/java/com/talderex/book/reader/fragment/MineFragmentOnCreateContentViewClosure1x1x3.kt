/*
 * Wires a click on the cart card to open CartFragment as an activity, passing the card itself.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.view.CartCardView

internal object MineFragmentOnCreateContentViewClosure1x1x3 : (CartCardView) -> Unit {
    override fun invoke(cardView: CartCardView) {
        cardView.setOnClickListener {
            CartFragment().showAsActivity(cardView)
        }
    }
}
