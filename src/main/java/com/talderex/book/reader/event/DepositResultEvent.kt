/*
 * Data class reporting whether a deposit succeeded and which PurchaseHelper.Method was used.
 */
package com.talderex.book.reader.event

import com.talderex.book.reader.helper.PurchaseHelper

data class DepositResultEvent(val success: Boolean, val method: PurchaseHelper.Method)
