/*
 * Singleton object with no state, so every use refers to the same instance.
 */
package com.talderex.book.reader.event

object DismissTextSelectionEvent
