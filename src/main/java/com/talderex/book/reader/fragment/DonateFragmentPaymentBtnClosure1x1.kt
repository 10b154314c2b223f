/*
 * Builder settings that make the payment button full width and as tall as its content.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.util.ViewUtils

internal object DonateFragmentPaymentBtnClosure1x1 : (ViewUtils.Builder) -> Unit {
    override fun invoke(v: ViewUtils.Builder) {
        v.widthMatchParent()
        v.heightWrapContent()
    }
}
