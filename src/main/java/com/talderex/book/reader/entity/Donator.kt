/*
 * Immutable value holding a donor's id, display name and avatar string.
 */
package com.talderex.book.reader.entity

data class Donator(val id: String, val name: String, val avatar: String)
