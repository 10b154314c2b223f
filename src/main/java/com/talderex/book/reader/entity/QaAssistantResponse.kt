package com.talderex.book.reader.entity

/**
 * Carries a single flag telling whether the QA assistant is enabled.
 */
data class QaAssistantResponse (
    val qa_assistant_enabled: Boolean
)
