/*
 * Decides which message id a QA transfer notice is keyed to, or null for none. A baseline id set
 * after unresolved feedback wins until a newer message from the current user, an AI or an editor
 * clears it. Otherwise the last message counts only if the current user sent it and it was
 * reply-transferred.
 */
package com.talderex.book.reader.entity

class QaTransferNoticeState(
    private val currentUserId: Int,
) {
    var initialized = false
        private set

    var feedbackBaselineMessageId: Int? = null
        private set

    fun restore(
        initialized: Boolean,
        feedbackBaselineMessageId: Int?,
    ) {
        this.initialized = initialized
        // An uninitialized state never keeps a baseline, so seeding from history always starts
        // clean.
        this.feedbackBaselineMessageId = if (initialized) {
            feedbackBaselineMessageId
        } else {
            null
        }
    }

    fun onMessageSending() {
        initialized = true
        feedbackBaselineMessageId = null
    }

    fun onUnresolvedFeedbackSubmitted(
        messages: List<WorksConversationMessage>,
        sourceMessageId: Int,
    ) {
        initialized = true

        // The highest positive id wins, e.g. ids 0, 12, 15 give 15; if none is positive,
        // sourceMessageId is used.
        feedbackBaselineMessageId = messages
            .asSequence()
            .map { it.id }
            .filter { it > 0 }
            .maxOrNull()
            ?: sourceMessageId
    }

    fun noticeStateId(messages: List<WorksConversationMessage>): Int? {
        initializeFromHistory(messages)

        feedbackBaselineMessageId?.let { baselineId ->
            if (
                messages.any { message ->
                    message.id > baselineId && isConversationEvent(message)
                }
            ) {
                // E.g. baseline 15 plus an editor message with id 16 clears it, so the result
                // falls back to the last-message check.
                feedbackBaselineMessageId = null
            }
        }

        return feedbackBaselineMessageId
            ?: messages.lastOrNull()
                ?.takeIf { message ->
                    message.user?.id == currentUserId &&
                            message.isReplyTransferred()
                }
                ?.id
    }

    private fun initializeFromHistory(messages: List<WorksConversationMessage>) {
        // An empty list leaves initialized false, so a later non-empty list can still seed the
        // baseline.
        if (initialized || messages.isEmpty()) return

        feedbackBaselineMessageId = messages.lastOrNull()
            ?.takeIf { it.isQaFeedbackWaitingForEditor() }
            ?.id
        initialized = true
    }

    private fun isConversationEvent(message: WorksConversationMessage): Boolean =
        message.user?.id == currentUserId ||
                message.is_ai_msg ||
                message.from_editor
}
