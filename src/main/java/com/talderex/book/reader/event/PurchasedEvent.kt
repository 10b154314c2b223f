/*
 * Purchase event that passes its Uri to PurchaseEvent and adds nothing.
 */
package com.talderex.book.reader.event

import android.net.Uri

class PurchasedEvent(
	val uri: Uri?
) : PurchaseEvent(uri)
