/*
 * Wraps a nullable purchase Uri and reads every id from it through ReaderUriUtils on each call;
 * subclasses only supply the Uri.
 */
package com.talderex.book.reader.event

import android.net.Uri
import com.talderex.book.reader.util.ReaderUriUtils

open class PurchaseEvent(
	val purchasedItem: Uri?
) {
	/**
	 * A null worksId gives false rather than a comparison.
	 */
	fun isValidForWorks(worksId: Int?): Boolean = worksId?.let { it == getWorksId() } ?: false

	fun getType(): Int = ReaderUriUtils.getType(purchasedItem)

	fun getPackageId(): Int = ReaderUriUtils.getPackageId(purchasedItem)
	fun getPackageIds(): List<Int> = ReaderUriUtils.getPackageIds(purchasedItem)

	fun getWorksId(): Int = ReaderUriUtils.getWorksId(purchasedItem)

	/**
	 * Renames the JVM getter so it does not clash with getWorksId().
	 */
	@get:JvmName("worksIdProperty")
	val worksId: Int
		get() = getWorksId()

	fun getAudioTrackIds(): List<String> = ReaderUriUtils.getAudioIds(purchasedItem)
}
