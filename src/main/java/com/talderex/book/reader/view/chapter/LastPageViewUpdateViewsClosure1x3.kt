/*
 * Shows the purchase fragment as an activity for the captured view's works, addressed by a works
 * URI, with the download prompt off.
 */
package com.talderex.book.reader.view.chapter

import com.talderex.book.reader.fragment.PurchaseFragment_
import com.talderex.book.reader.util.ReaderUri

internal class LastPageViewUpdateViewsClosure1x3(private val view: LastPageView) :
    () -> Unit {
    override fun invoke() {
        PurchaseFragment_.builder()
                .uri(ReaderUri.works(view.mWorksId))
                .promptDownload(false)
                .build()
                .showAsActivity(view)
    }
}
