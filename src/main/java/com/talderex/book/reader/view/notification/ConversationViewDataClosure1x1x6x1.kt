/*
 * Reports download progress to a conversation view. Each progress callback passes the fraction
 * done to the progress bar. Finish shows a success status, hides the bar and starts the view's
 * countdown.
 */
package com.talderex.book.reader.view.notification

import android.view.View
import com.talderex.book.reader.entity.WorksConversationMessage
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.util.IOUtils

class ConversationViewDataClosure1x1x6x1 internal constructor(
        private val view: ConversationView
) : IOUtils.ProgressListener {

    override fun onNewProgress(bytesDone: Long, totalBytes: Long) {
        // Posting runs the update on the view's UI thread. Bytes done over total bytes is a 0 to 1
        // fraction: 250 of 1000 gives 0.25.
        view.downLoadProcessView?.post {
            view.downLoadProcessView?.setProcess(bytesDone.toFloat() / totalBytes)
        }
    }

    override fun onFinish() {
        view.sending?.post {
            view.sending?.showIf(true)
            view.sending?.text = view.getStatusText(WorksConversationMessage.SENDING_STATUS.DOWNLOAD_SUCCESS)
        }
        view.downLoadProcessView?.post {
            view.downLoadProcessView?.visibility = View.INVISIBLE
        }
        view.countDown.start()
    }
}
