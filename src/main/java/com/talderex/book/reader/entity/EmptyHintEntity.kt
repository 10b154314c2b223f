/*
 * Mutable holder for a single CharSequence of hint text.
 */
package com.talderex.book.reader.entity

class EmptyHintEntity(var data: CharSequence)
