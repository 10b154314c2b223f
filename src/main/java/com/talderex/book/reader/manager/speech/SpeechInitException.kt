/*
 * An unchecked exception that carries only a message, so callers need not declare it.
 */
package com.talderex.book.reader.manager.speech

class SpeechInitException(message: String) : RuntimeException(message)
