package com.talderex.book.reader.viewbinder.profile

/**
 * The editor's recommendation words shown on a works profile.
 */
data class RecommendWordsEntity(val text: String)
