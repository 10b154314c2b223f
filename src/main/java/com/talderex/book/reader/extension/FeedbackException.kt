package com.talderex.book.reader.extension

/**
 * Shorthand for a exception which migrates to feedback
 */
class FeedbackException(content: String) : Exception(content)
