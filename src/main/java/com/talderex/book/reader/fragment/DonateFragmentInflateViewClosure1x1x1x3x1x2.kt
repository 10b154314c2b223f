/*
 * Copies the fragment's donation info into the view only when that info is non-null and
 * shouldShowDonor is true; otherwise the view stays unchanged.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.view.DonateAmountSelectView

class DonateFragmentInflateViewClosure1x1x1x3x1x2(val fragment: DonateFragment) : (DonateAmountSelectView) -> Unit {
    override fun invoke(viewFactory: DonateAmountSelectView) {
        fragment._donateInfo?.run {
            if (fragment.shouldShowDonor) {
                viewFactory.donateInfo = this
            }
        }
    }
}
