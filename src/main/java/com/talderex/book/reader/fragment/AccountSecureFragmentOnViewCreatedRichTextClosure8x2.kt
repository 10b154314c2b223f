/*
 * Like the agreement span beside it, except that the tapped link opens AgreementFragment with path
 * set to key_privacy, hosted from the clicked view.
 */
package com.talderex.book.reader.fragment

import android.view.View

import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.span.LinkTextSpan

class AccountSecureFragmentOnViewCreatedRichTextClosure8x2 internal constructor() : LinkTextSpan() {
    override fun onClick(widget: View) {
        AgreementFragment().withArguments("path" to "key_privacy").showAsActivity(widget)
    }
}
