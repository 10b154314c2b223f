/*
 * Fetches the popup's background image for the given URL and size inside the async context, then
 * switches to the UI thread to show a PopupDialogFragment bound to the popup data and that bitmap.
 */
package com.talderex.book.reader.activity

import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.Popup
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.PopupDialogFragment
import com.talderex.book.reader.helper.imageloader.ImageSize
import com.talderex.book.reader.util.ImageLoaderUtils

internal class HomeActivityCheckNewbiePopupTaskClosure2x1x1x1(
    private val url: String,
    private val imageSize: ImageSize,
    private val popup: Popup,
    private val activity: HomeActivity,
) : suspend (AnkoAsyncContext<AnkoAsyncContext<HomeActivity>>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<AnkoAsyncContext<HomeActivity>>) {
        val bitmap = ImageLoaderUtils.getImageSync(url, imageSize)
        context.uiThread {
            // If the image fetch returns null, no dialog is shown and the popup is skipped without
            // any message.
            if (bitmap != null) {
                // The dialog is opened from the captured activity, not from the context's
                // receiver.
                PopupDialogFragment().bindData(popup).bindBackground(bitmap).show(PageOpenHelper.from(activity))
            }
        }
    }
}
