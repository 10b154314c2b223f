package com.talderex.book.reader.entity

import com.talderex.book.reader.R
import com.talderex.book.reader.livedata.Diffable
import com.talderex.book.reader.view.notification.ConversationView
import java.util.Date

/**
 * One message of the conversation between a reader and the editors of a works ("works/ID/
 * author_messages"): the reader's, an editor's, the assistant's answer or a system notice. A
 * message being sent is shown at once with a negative local id and its sending status.
 */
data class WorksConversationMessage(
    val text: String?,
    /** A notice of the system, shown in place of the text. */
    val sys_text: String?,
    val create_time: Date?,
    override val id: Int,
    /** The tint of a system notice: "red", "orange", "green" or "blue". */
    val color: String?,
    /** What became of the reader's question: "pending" while the assistant or an editor answers, "transferred" once handed to an editor. */
    val reply_status: String?,
    val user: User?,
    val from_editor: Boolean,
    var sending_status: SENDING_STATUS?,
    var show_time: Boolean,
    val is_ai_msg: Boolean = false,
    /** The reader's verdict on the assistant's answer: "pending" (not given yet), "resolved" or "unresolved". */
    var qa_feedback: String? = null,
    val attachments: List<Attachment>? = null,
    val contains_editor_mention: Boolean = false
) : Diffable {

    data class User(val avatar: String?, val id: Int, val name: String?)

    enum class SENDING_STATUS { IDEL, SENDING, SUCCESS, FAIL, DOWNLOAD_SUCCESS, DOWNLOAD_FAIL }

    /** The reader's feedback is on its way to the server. */
    @Transient
    var qa_feedback_submitting: Boolean = false

    /** Retries or drops a message that failed to send. */
    @Transient
    var callback: ConversationView.Callback? = null

    /** The message asks the editors by name, so it goes to them and not to the assistant. */
    val at_editor: Boolean
        get() = contains_editor_mention

    val isReplyPending: Boolean
        get() = reply_status == "pending"

    fun isReplyTransferred(): Boolean = reply_status == "transferred"

    fun hasQaFeedback(): Boolean = qa_feedback != null

    val isQaFeedbackPending: Boolean
        get() = qa_feedback == "pending"

    /** The assistant's answer did not help and the question waits for an editor. */
    fun isQaFeedbackWaitingForEditor(): Boolean = is_ai_msg && qa_feedback == "unresolved"

    /** The notice that older servers put on a transferred question; the page shows its own now. */
    fun hasLegacyQaTransferSystemText(): Boolean = !sys_text.isNullOrEmpty() && isReplyTransferred()

    val sysTextColor: Int
        get() = when (color) {
            "red" -> R.color.red_n
            "orange" -> R.color.orange
            "green" -> R.color.green_n
            else -> R.color.blue_n
        }

    val sysBgColor: Int
        get() = R.color.white

    /**
     * The server's copy of this message, keeping what only the device knows: the sending status,
     * whether the time shows, the retry callback, and a feedback still on its way with the verdict
     * the reader gave.
     */
    fun mergedWithServerState(server: WorksConversationMessage): WorksConversationMessage =
        server.copy(
            sending_status = sending_status,
            show_time = show_time,
            qa_feedback = if (qa_feedback_submitting) qa_feedback else server.qa_feedback
        ).also {
            it.qa_feedback_submitting = qa_feedback_submitting
            it.callback = callback
        }

    override fun compareTo(another: Diffable): Boolean = another == this && (another as WorksConversationMessage).qa_feedback_submitting == qa_feedback_submitting

    override fun getChangePayload(another: Diffable): Any? = null
}
