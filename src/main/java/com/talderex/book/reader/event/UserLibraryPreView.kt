/*
 * Holds two collections of works entries, a common library and a library, each with a total count
 * and a list of entries.
 */
package com.talderex.book.reader.event

import com.talderex.book.reader.manager.cache.Identifiable

data class UserLibraryPreView(
	val common_library: CommonLibrary,
	val library: Library
): Identifiable {
	/**
	 * Returns 0 for every instance, so all instances report the same id.
	 */
	override val id: Any
	    get() = 0

	data class CommonLibrary(
		val total: Int,
		val data: List<Data>
	)

	data class Library(
		val total: Int,
		val data: List<Data>
	)

	data class Data(
		val works: Works
	)

	data class Works(
		val cover_label: String,
		val cover_url: String,
		val id: Int,
		val title: String
	)
}
