/*
 * Shows the account redeem page in the general web fragment and passes code as a query parameter.
 * A ForcedLoginInterceptor is set at construction as the show interceptor.
 */
package com.talderex.book.reader.fragment

import android.net.Uri

import com.talderex.book.reader.fragment.interceptor.ForcedLoginInterceptor
import com.talderex.book.reader.fragment.web.GeneralWebFragment
import com.talderex.book.reader.helper.AppUri
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage

class RedeemFragment(val code: String = "") : GeneralWebFragment(), TrackablePage {
    init {
        showInterceptor = ForcedLoginInterceptor()
    }

    /**
     * Rebuilt on every read; appendQueryParameter encodes the value, and an empty code still adds
     * a code parameter with no value.
     */
    override val targetUrl: String
        get() = Uri.parse(AppUri.doNotIntercept("https://read.example/account/redeem"))
                .buildUpon()
                .appendQueryParameter("code", code)
                .build()
                .toString()

    override fun getPageInfo(): PageInfo {
        return Page.Redeem()
    }

    override fun forceBack() = false
}
