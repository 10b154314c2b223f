/*
 * A suspending task that downloads a URL into a file through DownloadHelper, handing it the
 * progress listener and the delete callback. If the download fails, it shows a download-failed
 * status on the conversation view.
 */
package com.talderex.book.reader.view.notification

import android.net.Uri
import com.talderex.book.reader.entity.WorksConversationMessage
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.helper.DownloadHelper
import com.talderex.book.reader.util.IOUtils
import java.io.File
import java.io.IOException
import java.net.URL

internal class ConversationViewDownLoadFileClosure(
        private val uri: Uri,
        private val file: File,
        private val process: IOUtils.ProgressListener,
        private val delete: DownloadHelper.OnFileDelete,
        private val url: String,
        private val view: ConversationView
) : suspend (AnkoAsyncContext<ConversationView>) -> Unit {

    /**
     * IOException and InterruptedException are reported the same way. The URL constructor throws
     * MalformedURLException, a subclass of IOException, so a malformed url string also ends up in
     * the first handler. Any other exception goes on to the caller.
     */
    override suspend fun invoke(context: AnkoAsyncContext<ConversationView>) {
        try {
            DownloadHelper(
                    uri, file,
                    process, delete)
                    .download(URL(url))
        } catch (e: IOException) {
            // The status update is posted so that it runs on the view's UI thread and not on the
            // thread running this task.
            view.sending?.post {
                view.sending?.showIf(true)
                view.sending?.text = view.getStatusText(WorksConversationMessage.SENDING_STATUS.DOWNLOAD_FAIL)
            }
        } catch (e: InterruptedException) {
            view.sending?.post {
                view.sending?.showIf(true)
                view.sending?.text = view.getStatusText(WorksConversationMessage.SENDING_STATUS.DOWNLOAD_FAIL)
            }
        }
    }
}
