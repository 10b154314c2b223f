/*
 * Opens the reader for a works. It first shows a loading dialog on the calling fragment, when that
 * fragment is a BaseFragment. The works id is resolved in a background block, and the intent is
 * then built and opened on the UI thread. Every exit path dismisses the dialog: the error handler
 * does, the illegal-id return does, and so does the success path.
 */
package com.talderex.book.reader.delegate

import com.talderex.book.reader.fragment.BaseFragment
import android.content.Intent
import com.talderex.book.reader.activity.ReaderProxyActivity
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.ToastUtils

object ReaderOpenDelegate {
    fun openReader(worksId: Int, legacyColumnId: Int?, chapterId: Int, pageOpenHelper: PageOpenHelper) {
        (pageOpenHelper.fragment as? BaseFragment)?.showLoadingDialog()
        // The first lambda is the error handler. It shows a toast and posts the dismissal through
        // runOnUiThread so it runs on the main thread.
        doAsync(
            { error ->
                ToastUtils.showToast(error)
                App.get().runOnUiThread {
                    (pageOpenHelper.fragment as? BaseFragment)?.dismissLoadingDialog()
                }
            }
        ) {
            // A positive worksId is used as is. For example, worksId 0 with legacyColumnId 12
            // triggers a repository lookup, while worksId 0 with a null legacyColumnId logs and
            // returns.
            val bookId = when {
                worksId > 0 -> {
                    worksId
                }
                legacyColumnId != null -> {
                    // convert legacy column id to works id
                    worksRepo.getWorksByLegacyColumnId(legacyColumnId).id
                }
                else -> {
                    Logger.ec("illegal works id")
                    // Returning here skips the UI block below, so the loading dialog shown earlier
                    // is dismissed on this path first.
                    uiThread {
                        (pageOpenHelper.fragment as? BaseFragment)?.dismissLoadingDialog()
                    }
                    return@doAsync
                }
            }
            uiThread {
                (pageOpenHelper.fragment as? BaseFragment)?.dismissLoadingDialog()
                // The intent is built against the application context, so FLAG_ACTIVITY_NEW_TASK
                // is added; Android requires it when an activity is started from a non-activity
                // context.
                val intent = Intent(App.get(), ReaderProxyActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    putExtra(ReaderProxyActivity.M_BOOK_ID_EXTRA, bookId)
                    putExtra(ReaderProxyActivity.CHAPTER_TO_SHOW_EXTRA, chapterId)
                    // The referrer extra is added only when referrerSource is neither null nor
                    // empty.
                    if (!pageOpenHelper.referrerSource.isNullOrEmpty()) {
                        putExtra("referrer-source", pageOpenHelper.referrerSource)
                    }
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                pageOpenHelper.open(intent)
            }
        }
    }
}
