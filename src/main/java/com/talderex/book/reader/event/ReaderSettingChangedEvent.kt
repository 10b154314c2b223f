/*
 * Records a setting key, its new value and an optional old value, which defaults to null.
 */
package com.talderex.book.reader.event

data class ReaderSettingChangedEvent(
	val setting: String,
	val new_value: Any,
	val old_value: Any? = null
)
