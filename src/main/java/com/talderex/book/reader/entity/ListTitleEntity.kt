/*
 * Holds a list section title, empty by default.
 */
package com.talderex.book.reader.entity

data class ListTitleEntity(val titleStr: String = "")
