/*
 * Builds a DonateAmountSelectView and registers the fragment as both its panel-switch listener and
 * its donate-button listener.
 */
package com.talderex.book.reader.fragment

import android.content.Context
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.view.DonateAmountSelectView

class DonateFragmentInflateViewClosure1x1x1x3x1x1(val fragment: DonateFragment) : (Context) -> DonateAmountSelectView  {
    override fun invoke(context: Context): DonateAmountSelectView {
        // The setters chain, so setDonateBtnClickedListener must return a DonateAmountSelectView
        // for this to satisfy the return type.
        return DonateAmountSelectView(app).setPanelSwitchListener(fragment)
                                          .setDonateBtnClickedListener(fragment)
    }
}
