/*
 * Records the PurchaseHelper.Method of a donation and passes worksId, default 0, to WorksEvent.
 */
package com.talderex.book.reader.event

import com.talderex.book.reader.helper.PurchaseHelper

class DonateSuccessfullyEvent(val method: PurchaseHelper.Method, worksId: Int = 0) : WorksEvent(worksId)
