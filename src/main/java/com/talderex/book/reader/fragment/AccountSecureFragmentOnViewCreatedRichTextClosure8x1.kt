/*
 * A clickable text span that, when tapped, opens AgreementFragment as an activity with path set to
 * key_agreement, hosted from the tapped view.
 */
package com.talderex.book.reader.fragment

import android.view.View

import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.span.LinkTextSpan

class AccountSecureFragmentOnViewCreatedRichTextClosure8x1 internal constructor() : LinkTextSpan() {
    override fun onClick(widget: View) {
        AgreementFragment().withArguments("path" to "key_agreement").showAsActivity(widget)
    }
}
