/*
 * Invoked with a TextView, it only asks the fragment to show its loading dialog.
 */
package com.talderex.book.reader.fragment

import android.widget.TextView

class DonateFragmentInflateViewClosure1x1x1x3x2x5x2x2x1(val fragment: DonateFragment): (TextView) -> Unit {
    override fun invoke(it: TextView) {
        fragment.showLoadingDialog()
    }
}
