/*
 * Runs as an async block that fetches popup data, then switches to the UI thread to decide whether
 * the floating ad view shows an image or is hidden.
 */
package com.talderex.book.reader.fragment.tab

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.PopupRepo
import com.talderex.book.reader.view.FloatingAdView
import java.util.Date

internal class HomeFragmentInitViewClosure1x1x1x1x1(
    private val adView: FloatingAdView
) : suspend (AnkoAsyncContext<FloatingAdView>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<FloatingAdView>) {
        val popup = PopupRepo.fetchPopupData()
        val view = adView
        context.uiThread {
            val endTime = popup?.floatingImage?.endTime

            // Hide the floating ad once it has expired
            if (endTime != null && endTime.before(Date())) {
                view.gone()
                // Leaves only the uiThread lambda, so the display step below is skipped.
                return@uiThread
            }

            val floatingImage = popup?.floatingImage

            // The view is also hidden when there is no popup, no floating image or an empty button
            // image string. Otherwise the button image is shown with the floating image's target
            // and scale.
            if (popup == null || floatingImage == null || popup.floatingBtnImage.isEmpty()) {
                view.gone()
            } else {
                view.displayImage(popup.floatingBtnImage, floatingImage.target, floatingImage.scale)
            }
        }
    }
}
