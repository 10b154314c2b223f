/*
 * Suspend function run in an AnkoAsyncContext that has the view upload the optional uri, sends the
 * returned attachments with empty text for view.worksId, and reports tmpMessage with the result to
 * the callback.
 */
package com.talderex.book.reader.view

import android.net.Uri
import com.talderex.book.reader.entity.WorksConversationMessage
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.repo.worksRepo

internal class ChatBottomViewSendPhotoClosure2(
    private val uri: Uri?,
    private val view: ChatBottomView,
    private val tmpMessage: WorksConversationMessage
) : suspend (AnkoAsyncContext<ChatBottomView>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<ChatBottomView>) {
        val uris = mutableListOf<Uri>()
        uri?.let {
            uris.add(it)
        }
        val attachUriList = view.uploadAttachments(uris)
        val ret = worksRepo.sendMessage(view.worksId, "", attachUriList)

        // If no callback is set, nothing is reported, although the message was still sent.
        view.callback?.afterMessageSent(tmpMessage, ret)
    }
}
