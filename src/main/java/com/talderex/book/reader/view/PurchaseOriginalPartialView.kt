package com.talderex.book.reader.view

/**
 * The purchase fragments' name for the free or priced part of an original works; the layouts
 * hold it as [ItemPurchaseOriginalWorksPartialView].
 */
typealias PurchaseOriginalPartialView = ItemPurchaseOriginalWorksPartialView
