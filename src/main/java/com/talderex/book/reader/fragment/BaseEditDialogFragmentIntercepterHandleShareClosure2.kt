/*
 * Runs as an async block that prepares the share content and then, on the UI thread, starts the
 * share that matches the fragment's shareTo target.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.ShareTo
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread

internal class BaseEditDialogFragmentIntercepterHandleShareClosure2(
    private val prepareShareDialog: BaseEditDialogFragment.ShareDialog?,
    private val fragment: BaseEditDialogFragment,
    private val openHelper: PageOpenHelper
) : suspend (AnkoAsyncContext<BaseEditDialogFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<BaseEditDialogFragment>) {
        // Share data is loaded off the UI thread, the share itself runs on it
        prepareShareDialog?.loadShareData()
        context.uiThread {
            when (fragment.shareTo) {
                    // A null target and these targets do nothing in this block, so no share runs
                    // for them.
                    null, ShareTo.COPY_LINK, ShareTo.IMAGE, ShareTo.ALBUM, ShareTo.DOUBAN -> {}
                    // 0: chat session, 1: timeline
                    ShareTo.WEIXIN_FRIEND, ShareTo.WEIXIN -> fragment.performShareToWeixin(0)
                    ShareTo.WEIXIN_TIMELINE, ShareTo.TIMELINE -> fragment.performShareToWeixin(1)
                    // Only the Weibo path gets the open helper and the prepared dialog, which may
                    // still be null.
                    ShareTo.WEIBO -> fragment.shareToWeibo(openHelper, prepareShareDialog)
                    // OTHERS and OTHER both lead to the same generic share to another app.
                    ShareTo.OTHERS, ShareTo.OTHER -> fragment.performShareToOtherApp()
                }
        }
    }
}
