/*
 * Suspend function run in an AnkoAsyncContext that uploads the optional uri through the view,
 * sends the returned attachments with empty text for view.worksId, and then passes tmpMessage with
 * the send result to the callback.
 */
package com.talderex.book.reader.view

import android.net.Uri
import com.talderex.book.reader.entity.WorksConversationMessage
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.repo.worksRepo

internal class ChatBottomViewSendFileClosure3(
    private val uri: Uri?,
    private val view: ChatBottomView,
    private val tmpMessage: WorksConversationMessage
) : suspend (AnkoAsyncContext<ChatBottomView>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<ChatBottomView>) {
        val uris = mutableListOf<Uri>()
        // When uri is null the list stays empty, but the upload and the send still run.
        uri?.let {
            uris.add(it)
        }

        val attachUriList = view.uploadAttachments(uris)
        val ret = worksRepo.sendMessage(view.worksId, "", attachUriList)

        view.callback?.afterMessageSent(tmpMessage, ret)
    }
}
