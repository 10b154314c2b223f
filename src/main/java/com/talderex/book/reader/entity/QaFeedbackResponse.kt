package com.talderex.book.reader.entity

/**
 * Wraps one nullable QA feedback text as a plain data holder.
 */
data class QaFeedbackResponse (
    val qa_feedback: String?
)
