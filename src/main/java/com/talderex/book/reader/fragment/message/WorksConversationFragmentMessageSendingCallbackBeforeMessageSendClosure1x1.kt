/*
 * Handles retry and cancel for one conversation message, given the fragment, the message, the list
 * adapter and the sending callback. Retry resends the message inside doAsync and hands the result
 * to the callback; cancel drops the message from the adapter's list.
 */
package com.talderex.book.reader.fragment.message

import android.net.Uri
import com.talderex.book.reader.adapter.MultiTypeDiffableAdapter
import com.talderex.book.reader.entity.WorksConversationMessage
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.notification.ConversationView

class WorksConversationFragmentMessageSendingCallbackBeforeMessageSendClosure1x1 internal constructor(
    private val fragment: WorksConversationFragment,
    private val message: WorksConversationMessage,
    private val adapter: MultiTypeDiffableAdapter,
    private val callback: WorksConversationFragment.MessageSendingCallback,
) : ConversationView.Callback {
    override fun retry() {
        // The lambda given first shows its argument as a toast and sets the fragment's
        // refreshDelegate.paused back to false.
        doAsync(
            {
                ToastUtils.showToast(it)
                fragment.refreshDelegate.paused = false
            },
        ) {
            if (message.id <= 0) {
                Logger.e("id < 0 !!!")
            }
            val localUriList: MutableList<Uri> = mutableListOf()
            // Only the first attachment is resent, if there is one.
            message.attachments?.firstOrNull()?.localUri?.let {
                localUriList.add(it)
            }

            // Uploads even when the list is empty; the branch below decides whether this result is
            // used.
            val uploadedRes = fragment.uploadAttachments(localUriList)
            // A text-only message resends with at_editor; one with an attachment sends the upload
            // result instead and passes no at_editor.
            val result = if (localUriList.isEmpty()) {
                worksRepo.sendMessage(
                    fragment.worksId ?: 0,
                    message.text,
                    message.at_editor
                )
            } else {
                worksRepo.sendMessage(
                    fragment.worksId ?: 0,
                    message.text,
                    uploadedRes
                )
            }
            // Looks the item up again by id, so the callback gets whatever the adapter now holds
            // under that id.
            callback.afterMessageSent(adapter.getItemById(message.id), result)
        }
    }

    override fun cancel() {
        val list = adapter.itemList.toMutableList()
        list.removeAll { it is WorksConversationMessage && it.id == message.id }
        // Runs on the copy before submitList, so the notice is based on the list without the
        // cancelled message.
        fragment.applyQaTransferNotice(list)
        adapter.submitList(list)
    }
}
