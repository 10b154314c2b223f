/*
 * SearchWorks subclass that adds a nullable excerpt, which is null until set.
 */
package com.talderex.book.reader.event

class SearchContentWorks : SearchWorks() {
	var excerpt: String? = null
}
