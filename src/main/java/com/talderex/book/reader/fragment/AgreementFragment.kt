package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.fragment.web.GeneralWebFragment
import com.talderex.book.reader.helper.AppUri

/**
 * Shows one of the app's agreements, picked by the "path" argument ("key_agreement",
 * "key_agreement_ark", "key_privacy", "key_user_guideline", "key_member_ship"), as a page of the
 * web site in its app view.
 */
class AgreementFragment : GeneralWebFragment() {

    override val targetUrl: String by lazy {
        val path = when (arguments?.getString("path")) {
            "key_privacy" -> arrayOf("privacy")
            "key_user_guideline" -> arrayOf("guideline")
            "key_member_ship" -> arrayOf("about", "vip_agreement")
            else -> arrayOf("about", "agreement")
        }
        AppUri.withWebPath(*path).buildUpon().appendQueryParameter("view", "app").build().toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An agreement is only read: no share or cart actions.
        enableShare = false
        enableCart = false
    }
}
