package com.talderex.book.reader.entity

/**
 * The older name of a reader's mark, still used by the note detail screens.
 */
typealias Annotation = Note
