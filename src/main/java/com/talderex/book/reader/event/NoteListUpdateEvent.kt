/*
 * Carries a single Long pid; as a plain class, it compares by reference.
 */
package com.talderex.book.reader.event

class NoteListUpdateEvent(val pid: Long)
