/*
 * Adds an integer reason to a purchase event built from the same Uri.
 */
package com.talderex.book.reader.event

import android.net.Uri

data class PurchaseFailedEvent(
	val uri: Uri?,
	val reason: Int
) : PurchaseEvent(uri)
