/*
 * Lets a holder ask its owner to show or hide an ad view.
 */
package com.talderex.book.reader.fragment.tab

interface HideAndShowAdViewCallback {
    fun showAdView()
    fun hideAdView()
}
